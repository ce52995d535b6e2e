/*
 * A plain holder filled through its setters; only the name and phone number can be read back,
 * while the ids and dates can be set but not read here.
 */
package com.quavano.krishnamma;

/**
 * Holds one emergency contact of a location: its name and phone number as text.
 */
public class EmergencyCallModel {
	private int id;
	private int locationId;
	private String name;
	/**
	 * Kept as text, so spaces, a leading plus sign or leading zeros stay exactly as stored.
	 */
	private String phoneNumber;
	private String createdDate;
	private String modifiedDate;

	public void setId(int id) {
		this.id = id;
	}

	public void setLocationId(int locationId) {
		this.locationId = locationId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	public void setModifiedDate(String modifiedDate) {
		this.modifiedDate = modifiedDate;
	}
}
