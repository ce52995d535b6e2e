/*
 * A plain data holder for one ghat: identity, name, address lines, thumbnail, description, crowd
 * level, capacity and the location it belongs to. Each field has one getter and one setter with no
 * checks.
 */
package com.quavano.krishnamma;

public class GhatListModel {
	private int id;
	private String createdDate;
/**
 * Coordinates are kept as strings, so callers must parse them before doing arithmetic.
 */
private String ghat_longitude;	
private String ghat_latitude;	
private String thumb_Image;
private String ghat_addr1;
private String ghat_addr2;
private String ghatName;
/**
 * Stored beside ghatCapacity without any check between the two. The class itself does not limit
 * either value.
 */
private int ghatCrowdValue;
private int ghatCapacity;
/**
 * Capitalized field; setLocationId assigns it without "this." because the parameter name differs
 * in case.
 */
private int LocationId;
private String description;
public int getId() {
	return id;
}
public void setId(int id) {
	this.id = id;
}
public String getCreatedDate() {
	return createdDate;
}
public void setCreatedDate(String createdDate) {
	this.createdDate = createdDate;
}
public String getGhat_longitude() {
	return ghat_longitude;
}
public void setGhat_longitude(String ghat_longitude) {
	this.ghat_longitude = ghat_longitude;
}
public String getGhat_latitude() {
	return ghat_latitude;
}
public void setGhat_latitude(String ghat_latitude) {
	this.ghat_latitude = ghat_latitude;
}
public String getThumb_Image() {
	return thumb_Image;
}
public void setThumb_Image(String thumb_Image) {
	this.thumb_Image = thumb_Image;
}
public String getGhat_addr1() {
	return ghat_addr1;
}
public void setGhat_addr1(String ghat_addr1) {
	this.ghat_addr1 = ghat_addr1;
}
public String getGhat_addr2() {
	return ghat_addr2;
}
public void setGhat_addr2(String ghat_addr2) {
	this.ghat_addr2 = ghat_addr2;
}
public String getGhatName() {
	return ghatName;
}
public void setGhatName(String ghatName) {
	this.ghatName = ghatName;
}
public int getGhatCrowdValue() {
	return ghatCrowdValue;
}
public void setGhatCrowdValue(int ghatCrowdValue) {
	this.ghatCrowdValue = ghatCrowdValue;
}
public int getGhatCapacity() {
	return ghatCapacity;
}
public void setGhatCapacity(int ghatCapacity) {
	this.ghatCapacity = ghatCapacity;
}
public int getLocationId() {
	return LocationId;
}
public void setLocationId(int locationId) {
	LocationId = locationId;
}
public String getDescription() {
	return description;
}
public void setDescription(String description) {
	this.description = description;
}


}
