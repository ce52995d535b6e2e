/*
 * A holder for one service entry, filled through setters; getters cover name, description, both
 * contact numbers, e-mail, web site, image URL and coordinates, while id, locationId, the two
 * dates and the address can only be set. Every text value is stored and returned as given, with no
 * trimming, validation or null check.
 */
package com.quavano.krishnamma;

/**
 * Holds one travel service (bus, cab, boat...): name, description, two contact numbers,
 * e-mail, web site, full image URL, coordinates as strings, address and dates.
 */
public class TravelsListModel {
	private int id;
	private String travels_name;
	private String travels_desc;
	/**
	 * Phone numbers are strings, so leading zeros and a plus sign survive; the two numbers are
	 * independent and either may be left null or empty.
	 */
	private String travels_contactNo;
	private String travels_contactno2;
	private String travels_email;
	private String travels_website;
	private String thumb_image;
	private int locationId;
	/**
	 * The coordinates keep the raw strings given, with no range check.
	 */
	private String latitude;
	private String longitude;
	private String createdDate;
	/**
	 * Set through setModifieedDate, spelled as it stands; the address setter is likewise
	 * setTarvels_address, and callers must use these exact names.
	 */
	private String modifieedDate;
	private String tarvels_address;

	public void setId(int id) {
		this.id = id;
	}

	public String getTravels_name() {
		return travels_name;
	}

	public void setTravels_name(String travels_name) {
		this.travels_name = travels_name;
	}

	public String getTravels_desc() {
		return travels_desc;
	}

	public void setTravels_desc(String travels_desc) {
		this.travels_desc = travels_desc;
	}

	public String getTravels_contactNo() {
		return travels_contactNo;
	}

	public void setTravels_contactNo(String travels_contactNo) {
		this.travels_contactNo = travels_contactNo;
	}

	public String getTravels_contactno2() {
		return travels_contactno2;
	}

	public void setTravels_contactno2(String travels_contactno2) {
		this.travels_contactno2 = travels_contactno2;
	}

	public String getTravels_email() {
		return travels_email;
	}

	public void setTravels_email(String travels_email) {
		this.travels_email = travels_email;
	}

	public String getTravels_website() {
		return travels_website;
	}

	public void setTravels_website(String travels_website) {
		this.travels_website = travels_website;
	}

	public String getThumb_image() {
		return thumb_image;
	}

	public void setThumb_image(String thumb_image) {
		this.thumb_image = thumb_image;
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

	public void setModifieedDate(String modifieedDate) {
		this.modifieedDate = modifieedDate;
	}

	public void setTarvels_address(String tarvels_address) {
		this.tarvels_address = tarvels_address;
	}
}
