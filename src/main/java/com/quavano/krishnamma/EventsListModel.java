package com.quavano.krishnamma;

/**
 * Holds one event of the calendar: its date as yyyy-MM-dd text, the HTML description and
 * the row's ids, active flag and dates.
 */
public class EventsListModel {
	private int id;
	private String eventDate;
	private int pushkerId;
	private int locationId;
	private String discription;
	private int active;
	private String createdDate;
	private String modifiedDate;

	public void setId(int id) {
		this.id = id;
	}

	public String getEventDate() {
		return eventDate;
	}

	public void setEventDate(String eventDate) {
		this.eventDate = eventDate;
	}

	public void setPushkerId(int pushkerId) {
		this.pushkerId = pushkerId;
	}

	public void setLocationId(int locationId) {
		this.locationId = locationId;
	}

	public String getDiscription() {
		return discription;
	}

	public void setDiscription(String discription) {
		this.discription = discription;
	}

	public void setActive(int active) {
		this.active = active;
	}

	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	public void setModifiedDate(String modifiedDate) {
		this.modifiedDate = modifiedDate;
	}
}
