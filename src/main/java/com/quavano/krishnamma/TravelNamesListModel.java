package com.quavano.krishnamma;

/**
 * Holds one travel type: its id and name.
 */
public class TravelNamesListModel {
	private int id;
	private String travel_type;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTravel_type() {
		return travel_type;
	}

	public void setTravel_type(String travel_type) {
		this.travel_type = travel_type;
	}
}
