/*
 * A holder filled through setters; only name, description, image URL and coordinates have getters,
 * and these five are what ViewPagerAdapter copies into each PushkarnagarListModel page. id,
 * locationId and the dates are write-only here, so a new field meant to reach the pager needs a
 * getter and a matching copy line in that adapter.
 */
package com.quavano.krishnamma;

/**
 * Holds one temple: name, HTML description, full image URL, coordinates as strings and
 * the row's dates.
 */
public class TempleDatailsModel {
	private int id;
	private String templeName;
	private String templeDiscrption;
	private String thumbImage;
	private int locationId;
	/**
	 * Raw string, passed through unparsed and unchecked to the page model.
	 */
	private String latitude;
	private String longitude;
	private String createdDate;
	private String modifiedDate;

	public void setId(int id) {
		this.id = id;
	}

	public String getTempleName() {
		return templeName;
	}

	public void setTempleName(String templeName) {
		this.templeName = templeName;
	}

	public String getTempleDiscrption() {
		return templeDiscrption;
	}

	public void setTempleDiscrption(String templeDiscrption) {
		this.templeDiscrption = templeDiscrption;
	}

	public String getThumbImage() {
		return thumbImage;
	}

	public void setThumbImage(String thumbImage) {
		this.thumbImage = thumbImage;
	}

	public void setLocationId(int locationId) {
		this.locationId = locationId;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	public void setModifiedDate(String modifiedDate) {
		this.modifiedDate = modifiedDate;
	}
}
