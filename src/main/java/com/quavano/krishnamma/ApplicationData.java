/*
 * Defines an Application subclass that holds process-wide static state and helpers shared by the
 * screens: server base URLs, timeouts, a cached application context, analytics trackers and two
 * custom dialogs. onCreate has to run before any static helper, because ShowAlert, AppAlert and
 * isOnline all read applicationContext, which stays null until then. Trackers are created lazily
 * for each TrackerName and cached on the application instance, so callers reach them by casting
 * getApplication(). Both alert helpers inflate a custom layout into a dialog that ignores back
 * presses and outside touches, so only its buttons close it.
 */
package com.quavano.krishnamma;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.HashMap;

public class ApplicationData extends Application {
	
	public static String networkMessage="Please Connect Your Mobile To Stable Internet Connection";

	/**
	 * Base for sync requests; onCreate may rewrite its host and port, so read it after the
	 * application has started.
	 */
	public static String serverUrl = "http://203.0.113.10:8080/krishnamma/syncs/";
	/**
	 * Base for image files; it is rewritten together with serverUrl.
	 */
	public static String ImageUrl = "http://203.0.113.10:8080/krishnamma/app/webroot/files/";
	
	public static ArrayList<ItemModel> selectedList;
	/**
	 * Assigned in onCreate and null before then; every static helper below dereferences it.
	 */
	public static Context applicationContext;
	public static String regId = "";
	public static String currentLatLong;
	public static int connectionTo = 90000;
	public static int socketTo = 90000;
	public static int GENERAL_TRACKER = 0;
	public static int selectLocationId = 0;

	/**
	 * Keys into mTrackers; the key decides which configuration getTracker uses to build the
	 * tracker.
	 */
	public enum TrackerName {
		APP_TRACKER,
		GLOBAL_TRACKER,
		ECOMMERCE_TRACKER,
	}

	private static final String PROPERTY_ID = "UA-00000000-0";
	/**
	 * Raw-typed cache of created trackers keyed by TrackerName, so reads are cast back to Tracker;
	 * this file touches it only inside the synchronized getTracker.
	 */
	public HashMap mTrackers = new HashMap<>();

	/**
	 * Synchronized on the application instance, so two threads asking for the same name at once
	 * cannot both create and store a tracker.
	 */
	synchronized public Tracker getTracker(TrackerName trackerId) {

		if (!(mTrackers.containsKey(trackerId))) {
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
			// APP_TRACKER is built from the property id constant and GLOBAL_TRACKER from the
			// global_tracker XML; any other value, which leaves ECOMMERCE_TRACKER, uses the
			// ecommerce_tracker XML.
			Tracker t = (trackerId == TrackerName.APP_TRACKER) ? analytics
					.newTracker(PROPERTY_ID)

					: (trackerId == TrackerName.GLOBAL_TRACKER) ? analytics
							.newTracker(R.xml.global_tracker) : analytics
							.newTracker(R.xml.ecommerce_tracker);

			mTrackers.put(trackerId, t);
		}
		System.out.println("app tracker..."
				+ mTrackers.get(trackerId));
		return (Tracker) mTrackers.get(trackerId);

	}

	/**
	 * Shows a one-button dialog from the immunization_info_alert layout, with the title and
	 * message placed in its two text views and OK dismissing it. The inflater comes from
	 * applicationContext, but the dialog is built on context, which must be able to host a window.
	 */
	public static void ShowAlert(Context context, String title, String msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// The dialog is created empty and then given the custom view, so the builder adds no title
		// or buttons of its own.
		final AlertDialog alertDialog = builder.create();
		LayoutInflater inflater = (LayoutInflater) applicationContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View convertView = inflater.inflate(
				R.layout.immunization_info_alert, null);
		TextView title_t = (TextView) convertView
				.findViewById(R.id.vaccine_title);
		title_t.setText(title);

		TextView disc_t = (TextView) convertView.findViewById(R.id.vaccine_desc);
		disc_t.setText(msg);

		Button ok = (Button) convertView.findViewById(R.id.ok);

		alertDialog.setView(convertView);
		alertDialog.setCancelable(false);
		alertDialog.setCanceledOnTouchOutside(false);

		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();

			}
		});

		alertDialog.show();
	}
	/**
	 * Shows the share prompt from regconformlayout. OK starts an ACTION_SEND intent with a fixed
	 * plain-text link through ctx and then dismisses the dialog; Cancel only dismisses it.
	 */
	public static void AppAlert(final Context ctx, String title, String msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		final AlertDialog dialog = builder.create();
		LayoutInflater inflater = (LayoutInflater) applicationContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View convertView = inflater.inflate(
				R.layout.regconformlayout, null);
		System.out.println(convertView);
		System.out.println(dialog);
		TextView title_t = (TextView) convertView
				.findViewById(R.id.vaccine_title);
		title_t.setText(title);

		TextView disc_t = (TextView) convertView
				.findViewById(R.id.vaccine_desc);
		disc_t.setText(msg);

		Button ok = (Button) convertView.findViewById(R.id.ok);
		Button cancel = (Button) convertView.findViewById(R.id.cancel);
		cancel.setText("Cancel");

		dialog.setView(convertView);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);

		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent
						.putExtra(
								Intent.EXTRA_TEXT,
								"https://play.google.com/store/apps/details?id=com.quavano.krishnamma&hl=en");
				sendIntent.setType("text/plain");
				ctx.startActivity(sendIntent);
				dialog.dismiss();

			}
		});

		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();

			}
		});

		dialog.show();
	}

	@Override
	public void onCreate() {
		// Cached before anything else in this method, since the static helpers depend on it.
		applicationContext = getApplicationContext();
		// The system property krishnamma.server (host:port) points both addresses at another server.
		String server = System.getProperty("krishnamma.server");
		if (server != null) {
			serverUrl = serverUrl.replaceFirst("//[^/]+/", "//" + server + "/");
			ImageUrl = ImageUrl.replaceFirst("//[^/]+/", "//" + server + "/");
		}
		super.onCreate();
	}

	/**
	 * Returns true when an active network is connected or still connecting, and false when there
	 * is no active network. Because connecting counts, a request can still fail right after a true
	 * result.
	 */
	public static boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) applicationContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netinfo = cm.getActiveNetworkInfo();

		if (netinfo != null && netinfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}

}
