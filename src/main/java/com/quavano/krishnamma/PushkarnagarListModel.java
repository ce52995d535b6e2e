/*
 * A holder filled through setters whose getters expose only name, description, image URL and
 * coordinates; id, locationId and the two dates can be set but not read back. ViewPagerAdapter
 * builds these from temples and fills only the five readable fields, so such pages keep id and
 * locationId at 0 and both dates null.
 */
package com.quavano.krishnamma;

/**
 * Holds one pushkar nagar: name, HTML description, full image URL, coordinates as
 * strings and the row's dates.
 */
public class PushkarnagarListModel {
	private int id;
	private String pushkarName;
	private String pushkarDiscrption;
	private String thumbImage;
	private int locationId;
	/**
	 * Kept as the raw string with no parsing or range check; a caller that needs a number must
	 * parse it and handle a blank or null value.
	 */
	private String latitude;
	private String longitude;
	private String createdDate;
	private String modifiedDate;

	public void setId(int id) {
		this.id = id;
	}

	public String getPushkarName() {
		return pushkarName;
	}

	public void setPushkarName(String pushkarName) {
		this.pushkarName = pushkarName;
	}

	public String getPushkarDiscrption() {
		return pushkarDiscrption;
	}

	public void setPushkarDiscrption(String pushkarDiscrption) {
		this.pushkarDiscrption = pushkarDiscrption;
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
