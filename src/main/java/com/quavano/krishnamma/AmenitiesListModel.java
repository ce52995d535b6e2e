/*
 * A plain holder filled field by field through its setters; only the title can be read back, which
 * Maps collects from getAmenitiesFromDb to fill its amenity-type spinner.
 */
package com.quavano.krishnamma;

/**
 * Holds one amenity type from the amenities table: its title, description, image names
 * and dates, as stored.
 */
public class AmenitiesListModel {
	/**
	 * There is no getter for the id, so Maps gets a type's key back from its title through
	 * getIdFromAmenities.
	 */
	private int id;
	private String thumb_image;
	private String map_icon;
	private String title;
	private String description;
	private String created_date;
	private String modifiedDate;

	public void setId(int id) {
		this.id = id;
	}

	public void setThumb_image(String thumb_image) {
		this.thumb_image = thumb_image;
	}

	public void setMap_icon(String map_icon) {
		this.map_icon = map_icon;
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

	public void setCreated_date(String created_date) {
		this.created_date = created_date;
	}

	public void setModifiedDate(String modifiedDate) {
		this.modifiedDate = modifiedDate;
	}
}
