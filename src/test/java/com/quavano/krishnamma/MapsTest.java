/*
 * Robolectric tests of the home screen: showing the current location, listing amenities by type,
 * and parking the car so GetMyCar and ShowCarOnMap can show it later. Location fixes are fed
 * through the shadow LocationManager, and helper methods read the latest alert dialog and consume
 * started intents.
 */
package com.quavano.krishnamma;

import static com.quavano.krishnamma.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MapsTest {

	@Test
	public void homeShowsLocationAndAmenitiesByType() throws Exception {
		SQLiteDatabase db = localDb();
		// Each row holds an id, a location value, an amenity type, latitude, longitude, two nulls
		// and the title.
		String sql = "insert into location_amenities values (?,?,?,?,?,null,null,?,'')";
		db.execSQL(sql, new Object[] { 1, 1, 2, "16.51", "80.61", "Toilet block" });
		db.execSQL(sql, new Object[] { 2, 1, 4, "16.52", "80.62", "Lot P1" });
		db.execSQL(sql, new Object[] { 3, 2, 4, "16.57", "80.37", "Amaravati lot" });
		db.execSQL(sql, new Object[] { 4, 1, 4, "16.53", "80.63", "Lot P2" });
		MainActivity main = signedInMain();
		View v = current(main).getView();
		assertEquals("Vijayawada", text(v, R.id.mapLocation));
		v.findViewById(R.id.mapShow).performClick();
		// The location button uses the location's own coordinates, not any amenity's.
		assertEquals("geo:16.5062,80.6480?q=16.5062,80.6480(Vijayawada)", started(main));
		Spinner types = v.findViewById(R.id.amenityTypes);
		// Spinner position 3 is Parking and lists only type-4 rows of location 1: Lot P1 and Lot
		// P2, but not row 3 (location 2) or row 1 (type 2). idle() lets the selection callback run
		// first.
		types.setSelection(3);
		idle();
		assertEquals("Parking", types.getSelectedItem());
		ListView places = v.findViewById(R.id.amenityList);
		assertEquals(2, places.getCount());
		assertEquals("Lot P1", places.getItemAtPosition(0));
		assertEquals("Lot P2", places.getItemAtPosition(1));
		// Position 1 is Lot P2, so its own coordinates and title form the geo URI.
		places.performItemClick(null, 1, 1);
		assertEquals("geo:16.53,80.63?q=16.53,80.63(Lot P2)", started(main));
	}

	@Test
	public void parkMyCarThenFindItOnTheMap() {
		MainActivity main = signedInMain();
		View home = current(main).getView();
		park(home, "Near gate 3");
		// Parking with no last known position only shows this alert.
		assertEquals("Your position is not known yet. Please turn on location and try again.", alert());
		Location at = new Location(LocationManager.GPS_PROVIDER);
		at.setLatitude(16.5);
		at.setLongitude(80.6);
		// A GPS fix of 16.5, 80.6 is set as the last known location, so the second attempt saves
		// it with the landmark.
		shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, at);
		park(home, "Near gate 3");
		View car = open(main, R.id.menu_car).getView();
		assertEquals("Near gate 3", text(car, R.id.smalltext1));
		assertEquals("16.5,80.6", text(car, R.id.smalltext2));
		car.findViewById(R.id.showonmap).performClick();
		WebView map = current(main).getView().findViewById(R.id.carMap);
		assertEquals("http://maps.google.com/maps?q=loc:16.5,80.6 (Near gate 3)", shadowOf(map).getLastLoadedUrl());
		// Offline, Show on map alerts with the network message and GetMyCar stays on screen.
		offline();
		open(main, R.id.menu_car).getView().findViewById(R.id.showonmap).performClick();
		assertEquals(ApplicationData.networkMessage, alert());
		assertTrue(current(main) instanceof GetMyCar);
	}

	/**
	 * Opens the park dialog, types the landmark, presses the positive button and runs idle() so
	 * queued work completes before the caller checks.
	 */
	private static void park(View home, String landmark) {
		home.findViewById(R.id.parkCar).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(R.id.landmark)).setText(landmark);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	private static String started(MainActivity main) {
		return shadowOf(main).getNextStartedActivity().getDataString();
	}

	private static String alert() {
		return ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.vaccine_desc)).getText().toString();
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}
}
