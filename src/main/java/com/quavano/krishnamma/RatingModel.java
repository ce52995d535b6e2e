package com.quavano.krishnamma;

/**
 * Holds one service to rate: its id, its name and the rating the user gives it.
 */
public class RatingModel {
	private int id;
	private String serviceName;
	private double rateValue;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public double getRateValue() {
		return rateValue;
	}

	public void setRateValue(double rateValue) {
		this.rateValue = rateValue;
	}
}
