package com.quavano.krishnamma;

/**
 * Holds one row of the places table: map icon, thumbnail, title, description and the two
 * dates, all as stored. DBOperations.insertData only fills it, so it has setters only.
 */
public class PlacesModel {
	private int id;
	private String map_icon;
	private String thumb_image;
	private String description;
	private String title;
	private String created_date;
	private String modified_date;

	public void setId(int id) {
		this.id = id;
	}

	public void setMap_icon(String map_icon) {
		this.map_icon = map_icon;
	}

	public void setThumb_image(String thumb_image) {
		this.thumb_image = thumb_image;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setCreated_date(String created_date) {
		this.created_date = created_date;
	}

	public void setModified_date(String modified_date) {
		this.modified_date = modified_date;
	}
}
