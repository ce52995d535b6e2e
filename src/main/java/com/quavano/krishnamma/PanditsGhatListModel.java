/*
 * A plain holder filled through its setters. PanditsMapView reads back the name and mobile number
 * for its list rows and the latitude and longitude strings for the map. The row id, ghat id, user
 * id and available flag can be set but not read back.
 */
package com.quavano.krishnamma;

/**
 * Holds one pandit available at a ghat: the pujari_ghat_maps row joined to the pandit's
 * name, mobile number and position from users.
 */
public class PanditsGhatListModel {
	private int id;
	private int ghatId;
	private int userId;
	/**
	 * An int flag as stored; nothing in this class interprets its values.
	 */
	private int available;
	private String userName;
	/**
	 * Text, so the number appears exactly as stored on the second line of each list row.
	 */
	private String mobileNumber;
	private String latitude;
	private String longitude;

	public void setId(int id) {
		this.id = id;
	}

	public void setGhatId(int ghatId) {
		this.ghatId = ghatId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setAvailable(int available) {
		this.available = available;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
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
