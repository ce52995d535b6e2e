/*
 * Tests what choosing a location on SelectLocation does, under the class rule from server(). A
 * choice stores the location in preferences, syncs that location's rows into the local database,
 * records a sync date and starts MainActivity. The first test covers a first sync, a later sync
 * after the saved date is moved back and local rows are altered, and a location with no data. The
 * second uses replying() for a reply in which one row fails and shows that no sync date is saved.
 * The third covers the cancel and connect buttons of the offline dialog.
 */
package com.quavano.krishnamma;

import static com.quavano.krishnamma.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SyncTest {

	@ClassRule
	public static final TestRule SERVER = server();

	/**
	 * Finds the row by the adapter item's location name, not by view text, then builds that row
	 * and clicks it; a name not in the list fails the test.
	 */
	private static void tap(SelectLocation select, String name) {
		ListView list = select.findViewById(R.id.locationsList);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (((LocationListModel) list.getAdapter().getItem(i)).getLocationName().equals(name)) {
				list.getAdapter().getView(i, null, list).performClick();
				return;
			}
		}
		fail("no row " + name);
	}

	/**
	 * Waits without taking the intent, then takes it, so the next wait starts from an empty queue.
	 */
	private static Intent waitForStart(SelectLocation select) throws Exception {
		waitFor(() -> shadowOf(select).peekNextStartedActivity() != null);
		return shadowOf(select).getNextStartedActivity();
	}

	/**
	 * Gives the first column of the first row as a string, or null when there are no rows; counts
	 * come back as text such as "3".
	 */
	private static String one(SQLiteDatabase db, String sql) {
		try (Cursor c = db.rawQuery(sql, null)) {
			return c.moveToFirst() ? c.getString(0) : null;
		}
	}

	@Test
	public void choosingLocationSyncsItsRowsAndOpensMain() throws Exception {
		SelectLocation select = Robolectric.buildActivity(SelectLocation.class).setup().get();
		tap(select, "Vijayawada");
		assertEquals(MainActivity.class.getName(), waitForStart(select).getComponent().getClassName());

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app());
		// The choice is kept as id, name and coordinates, the coordinates stored as strings.
		assertEquals(1, prefs.getInt("locationId", 0));
		assertEquals("Vijayawada", prefs.getString("locationName", null));
		assertEquals("16.5062", prefs.getString("selectedLatitude", null));
		assertEquals("80.6480", prefs.getString("selectedLongitude", null));
		assertTrue(prefs.getBoolean("isSelectedLocation", false));

		SQLiteDatabase db = localDb();
		// These counts follow from what the server sends for location 1; location 2's ghats stay
		// at zero since only the chosen location is synced.
		assertEquals("3", one(db, "select count(*) from ghats where location_id = 1"));
		assertEquals("2", one(db, "select count(*) from hotels where location_id = 1"));
		assertEquals("4", one(db, "select count(*) from travels where location_id = 1"));
		assertEquals("5", one(db, "select count(*) from events where location_id = 1"));
		// pujari_ghat_maps and users are counted across all locations.
		assertEquals("5", one(db, "select count(*) from pujari_ghat_maps"));
		assertEquals("4", one(db, "select count(*) from users"));
		assertEquals("0", one(db, "select count(*) from ghats where location_id = 2"));
		assertEquals("Durga Ghat", one(db, "select ghat_name from ghats where id = 1"));
		DataBaseHelper helper = new DataBaseHelper(app());
		helper.openDataBase();
		// Only the synced location has a date; location 2 was never chosen.
		assertNotNull(helper.getSyncDateFromDb(1));
		assertNull(helper.getSyncDateFromDb(2));

		// a later sync brings rows modified and created after the saved date
		db.execSQL("update location_sync_dates set sync_date = ? where location_id = ?",
				new Object[] { "2016-08-02 00:00:00", 1 });
		// Hotel 2 is renamed and emergency call 5 removed, so the next sync has to bring back both
		// the old name and the deleted row.
		db.execSQL("update hotels set hotel_name = ? where id = ?", new Object[] { "Old name", 2 });
		db.execSQL("delete from emergency_calls where id = ?", new Object[] { 5 });
		// The same activity is tapped again; waitForStart already took the previous start intent.
		tap(select, "Vijayawada");
		assertEquals(MainActivity.class.getName(), waitForStart(select).getComponent().getClassName());
		assertEquals("Hotel Durga Comforts", one(db, "select hotel_name from hotels where id = 2"));
		assertEquals("Women Helpline", one(db, "select name from emergency_calls where id = 5"));
		// The saved date is replaced by each sync rather than kept.
		assertNotEquals("2016-08-02 00:00:00", helper.getSyncDateFromDb(1));

		// a location the server has nothing for (syncdata null): still dated and opened
		tap(select, "Srisailam");
		assertEquals(MainActivity.class.getName(), waitForStart(select).getComponent().getClassName());
		assertNotNull(helper.getSyncDateFromDb(3));
	}

	@Test
	public void syncDateWaitsUntilAllRowsAreIn() throws Exception {
		// Two new hotel rows for location 1, the second without hotel_name.
		HttpServer http = replying("{\"status\":\"Sucess\",\"data\":{\"syncdate\":\"2016-08-10 00:00:00\","
				+ "\"syncdata\":{\"hotels\":{\"newrecords\":[{\"id\":90,\"hotel_name\":\"Ghat View\",\"location_id\":1},"
				+ "{\"id\":91,\"location_id\":1}]}}}}", new ArrayList<>());
		try {
			SelectLocation select = Robolectric.buildActivity(SelectLocation.class).setup().get();
			tap(select, "Vijayawada");
			assertEquals(MainActivity.class.getName(), waitForStart(select).getComponent().getClassName());
			// The complete row is stored even though the other row failed.
			assertEquals("Ghat View", one(localDb(), "select hotel_name from hotels where id = 90"));
			DataBaseHelper helper = new DataBaseHelper(app());
			helper.openDataBase();
			// the row without a name failed, so the next sync asks for the rows again
			assertNull(helper.getSyncDateFromDb(1));
		} finally {
			http.stop(0);
		}
	}

	@Test
	public void offlineChoiceOffersConnectOrCancel() throws Exception {
		// Set before the activity is built, so the tap meets no network.
		offline();
		SelectLocation select = Robolectric.buildActivity(SelectLocation.class).setup().get();
		tap(select, "Vijayawada");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(ApplicationData.networkMessage,
				((TextView) dialog.findViewById(R.id.vaccine_desc)).getText().toString());
		// Cancel still starts MainActivity and keeps locationId 1 stored.
		dialog.findViewById(R.id.cancel).performClick();
		assertEquals(MainActivity.class.getName(),
				shadowOf(select).getNextStartedActivity().getComponent().getClassName());
		assertEquals(1, PreferenceManager.getDefaultSharedPreferences(app()).getInt("locationId", 0));

		tap(select, "Vijayawada");
		// OK on the same dialog starts the Wi-Fi settings screen instead.
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.ok).performClick();
		assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(select).getNextStartedActivity().getAction());
	}
}
