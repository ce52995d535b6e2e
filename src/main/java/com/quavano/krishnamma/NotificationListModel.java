package com.quavano.krishnamma;

/**
 * Holds one message from the server (a notice or a lost and found entry): subject, text,
 * picture URL and creation date as sent.
 */
public class NotificationListModel {
	private int id;
	private String subject;
	private String message;
	private String attachment;
	private String createdDate;

	public void setId(int id) {
		this.id = id;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getAttachment() {
		return attachment;
	}

	public void setAttachment(String attachment) {
		this.attachment = attachment;
	}

	public String getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}
}
