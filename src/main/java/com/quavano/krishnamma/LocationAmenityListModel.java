/*
 * A plain holder filled through its setters, with getters for the amenity id, title and
 * coordinates. Maps shows lists of these by title and passes the coordinate strings unchanged to
 * showOnMap. The other ids, the dates, the description and amenityTitle can be set but not read
 * back here.
 */
package com.quavano.krishnamma;

/**
 * Holds one amenity place at a location: the location_amenities row (coordinates as
 * strings) plus the title of its amenity type.
 */
public class LocationAmenityListModel {
	private int id;
	private int location_id;
	private int amenity_id;
	/**
	 * Concatenated unchanged into the map URI by Maps.showOnMap, so any text stored here appears
	 * in that URI as it is.
	 */
	private String latitude;
	private String longitude;
	private String createddDate;
	private String modifiedDate;
	/**
	 * The title names this place and is what Maps lists; amenityTitle holds the type's name and
	 * has no getter.
	 */
	private String title;
	private String description;
	private String amenityTitle;

	public void setId(int id) {
		this.id = id;
	}

	public void setLocation_id(int location_id) {
		this.location_id = location_id;
	}

	public int getAmenity_id() {
		return amenity_id;
	}

	public void setAmenity_id(int amenity_id) {
		this.amenity_id = amenity_id;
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

	public void setCreateddDate(String createddDate) {
		this.createddDate = createddDate;
	}

	public void setModifiedDate(String modifiedDate) {
		this.modifiedDate = modifiedDate;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setAmenityTitle(String amenityTitle) {
		this.amenityTitle = amenityTitle;
	}
}
