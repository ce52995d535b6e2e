/*
 * Stand-in for Google Analytics (com.google.android.gms.analytics), which is not served here.
 * It hands out trackers that log each hit and send nothing.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

	private static GoogleAnalytics instance;

	public static synchronized GoogleAnalytics getInstance(Context context) {
		if (instance == null) {
			instance = new GoogleAnalytics();
		}
		return instance;
	}

	public Tracker newTracker(String trackingId) {
		return new Tracker(trackingId);
	}

	/** A tracker configured from an XML resource; the stand-in names it by the resource id. */
	public Tracker newTracker(int configResId) {
		return new Tracker("xml:" + configResId);
	}
}
