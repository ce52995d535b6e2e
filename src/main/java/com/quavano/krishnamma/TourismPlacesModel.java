/*
 * A holder filled through setters; getters exist for image URL, title, description and
 * coordinates, while id, locationId and the two dates can only be set. No value is checked or
 * converted, so whatever string a caller sets is what the getter returns, null included.
 */
package com.quavano.krishnamma;

/**
 * Holds one tourist place: title, HTML description, full image URL and coordinates as
 * strings.
 */
public class TourismPlacesModel {
	private int id;
	private int locationId;
	private String thumbImage;
	private String title;
	/**
	 * Reached through getDiscrption and setDiscrption; callers must use that spelling.
	 */
	private String discrption;
	/**
	 * Coordinates stay as the strings given; no parsing happens here.
	 */
	private String latitude;
	private String longitude;
	private String createdDate;
	private String modifiedDate;

	public void setId(int id) {
		this.id = id;
	}

	public void setLocationId(int locationId) {
		this.locationId = locationId;
	}

	public String getThumbImage() {
		return thumbImage;
	}

	public void setThumbImage(String thumbImage) {
		this.thumbImage = thumbImage;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDiscrption() {
		return discrption;
	}

	public void setDiscrption(String discrption) {
		this.discrption = discrption;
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
