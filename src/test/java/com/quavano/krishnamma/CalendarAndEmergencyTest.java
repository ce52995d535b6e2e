/*
 * Robolectric tests that seed the local database through TestSupport, open a screen from a
 * signed-in MainActivity and drive it by clicks and typed text. Each test inserts its rows before
 * opening the screen, so they exist when the screen first reads.
 */
package com.quavano.krishnamma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CalendarAndEmergencyTest {

	@Test
	public void calendarDayShowsItsEventOrNoEvent() throws Exception {
		SQLiteDatabase db = TestSupport.localDb();
		db.execSQL("insert into events values (?,?,?,?,?,?,?,?)",
				new Object[] { 1, "2016-08-14", 1, 1, "<p>Maha Harathi</p>", 1, "d", "d" });
		// The two rows differ in date and in their fourth value, 1 against 2; the test expects the
		// 15th to show the no-event text even though a row for that date exists.
		db.execSQL("insert into events values (?,?,?,?,?,?,?,?)",
				new Object[] { 2, "2016-08-15", 1, 2, "<p>Elsewhere</p>", 1, "d", "d" });
		Fragment calendar = TestSupport.open(TestSupport.signedInMain(), R.id.menu_events);
		WebView web = (WebView) calendar.getView().findViewById(R.id.disweb);
		calendar.getView().findViewById(R.id.fourteen).performClick();
		assertEquals("<p>Maha Harathi</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
		calendar.getView().findViewById(R.id.fifteen).performClick();
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("No Event Available"));
	}

	@Test
	public void emergencyNumbersSearchConfirmAndCall() throws Exception {
		SQLiteDatabase db = TestSupport.localDb();
		// Each row holds an id, a grouping value (1, 1, 2), the service name and its number; the
		// screen is expected to list only the two rows with 1.
		Object[][] rows = { { 1, 1, "Police", "100" }, { 2, 1, "Ambulance", "108" }, { 3, 2, "Fire", "101" } };
		for (Object[] r : rows) {
			db.execSQL("insert into emergency_calls values (?,?,?,?,'d','d')", r);
		}
		MainActivity main = TestSupport.signedInMain();
		Fragment screen = TestSupport.open(main, R.id.menu_emergency);
		ListView list = (ListView) screen.getView().findViewById(R.id.emergencycalllistview);
		EditText search = (EditText) screen.getView().findViewById(R.id.search);
		assertEquals(2, list.getAdapter().getCount());
		// The search matches the name regardless of case ("POL" finds Police) and also the number
		// ("108" finds Ambulance), each leaving one row; no idle call is made, so filtering takes
		// effect at once.
		search.setText("POL");
		assertEquals(1, list.getAdapter().getCount());
		search.setText("108");
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Ambulance", ((TextView) row.findViewById(R.id.servicename)).getText().toString());

		// Clicking the row first shows a confirmation; only its OK starts the ACTION_CALL intent
		// with the row's number as a tel: URI.
		row.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure, do you want to make a call?",
				((TextView) dialog.findViewById(R.id.vaccine_desc)).getText().toString());
		dialog.findViewById(R.id.ok).performClick();
		Intent call = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:108", call.getData().toString());
	}
}
