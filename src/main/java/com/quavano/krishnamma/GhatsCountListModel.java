/*
 * Pairs a ghat name with a count through one getter and setter for each.
 */
package com.quavano.krishnamma;

public class GhatsCountListModel {
private String ghatName;
public String getGhatName() {
	return ghatName;
}
public void setGhatName(String ghatName) {
	this.ghatName = ghatName;
}
public int getGhatCount() {
	return ghatCount;
}
public void setGhatCount(int ghatCount) {
	this.ghatCount = ghatCount;
}
private int ghatCount;
}
