/*
 * A plain holder filled through its setters; the id, name and coordinates can be read back, while
 * the festival id, state, address and dates can only be set.
 */
package com.quavano.krishnamma;

/**
 * Holds one festival location from the locations table. Coordinates and dates are kept
 * as unparsed strings.
 */
public class LocationListModel {
	/**
	 * The only int with a getter; pushkerId can be set but not read back.
	 */
	private int id;
	private int pushkerId;
	private String locationName;
	private String stateName;
	private String address;
	private String createdDate;
	private String modifiedDate;
	/**
	 * Kept as stored text and not parsed in this class.
	 */
	private String latitude;
	private String longitude;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setPushkerId(int pushkerId) {
		this.pushkerId = pushkerId;
	}

	public String getLocationName() {
		return locationName;
	}

	public void setLocationName(String locationName) {
		this.locationName = locationName;
	}

	public void setStateName(String stateName) {
		this.stateName = stateName;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	public void setModifiedDate(String modifiedDate) {
		this.modifiedDate = modifiedDate;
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
}
