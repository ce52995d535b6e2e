/*
 * A plain holder filled through its setters. Getters exist for the name, description, first
 * contact number, e-mail, web site, picture URL and coordinates. The id, location id, second
 * number, address and dates can be set but not read back.
 */
package com.quavano.krishnamma;

/**
 * Holds one hotel: name, description, two contact numbers, e-mail, web site, full image
 * URL, coordinates as strings, address and dates.
 */
public class HotelsPlacesListModel {
	private int id;
	private String hotel_name;
	private String hotel_desc;
	/**
	 * Contact numbers are text, so spaces or a leading plus sign stay as stored.
	 */
	private String hotel_contactNo;
	private String hotel_contactNo2;
	private String hotel_email;
	private String hotel_website;
	/**
	 * Holds a full URL as stored, under this spelling in both its getter and setter.
	 */
	private String thumbimge;
	private int locationId;
	/**
	 * Coordinates are kept as strings and are not parsed or checked as numbers in this class.
	 */
	private String latitude;
	private String longitude;
	private String createdDate;
	private String modifiedDate;
	private String hotel_add;

	public void setId(int id) {
		this.id = id;
	}

	public String getHotel_name() {
		return hotel_name;
	}

	public void setHotel_name(String hotel_name) {
		this.hotel_name = hotel_name;
	}

	public String getHotel_desc() {
		return hotel_desc;
	}

	public void setHotel_desc(String hotel_desc) {
		this.hotel_desc = hotel_desc;
	}

	/**
	 * Only the first number has a getter; the second can be set but not read back here.
	 */
	public String getHotel_contactNo() {
		return hotel_contactNo;
	}

	public void setHotel_contactNo(String hotel_contactNo) {
		this.hotel_contactNo = hotel_contactNo;
	}

	public void setHotel_contactNo2(String hotel_contactNo2) {
		this.hotel_contactNo2 = hotel_contactNo2;
	}

	public String getHotel_email() {
		return hotel_email;
	}

	public void setHotel_email(String hotel_email) {
		this.hotel_email = hotel_email;
	}

	public String getHotel_website() {
		return hotel_website;
	}

	public void setHotel_website(String hotel_website) {
		this.hotel_website = hotel_website;
	}

	public String getThumbimge() {
		return thumbimge;
	}

	public void setThumbimge(String thumbimge) {
		this.thumbimge = thumbimge;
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

	public void setHotel_add(String hotel_add) {
		this.hotel_add = hotel_add;
	}
}
