/*
 * Drives the travel section under Robolectric, from the travel menu of a signed-in MainActivity
 * through the private-bus list, its search, a detail screen with its call and back buttons, and on
 * to another travel type shown in a pager. Four rows are first written to the local travels table.
 * After each tap the test reads the new screen again from the frame container.
 */
package com.quavano.krishnamma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TravelTest {

	/** Taps a row as the user would: each row view carries its own click listener. */
	private static void tapRow(Fragment screen, int listId, int position) {
		ListView list = (ListView) screen.getView().findViewById(listId);
		// A row view built fresh from the adapter with no recycled view carries its own click
		// listener, which performClick fires.
		list.getAdapter().getView(position, null, list).performClick();
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	@Test
	public void privateBusesSearchDetailsCallAndOtherTypes() throws Exception {
		SQLiteDatabase db = TestSupport.localDb();
		// Each row is an id, a name, and the values for the ninth and last columns. The asserts
		// expect only the two rows with 1 in both in the bus list, and only City Cab under the
		// third type.
		Object[][] travels = { { 1, "Sri Travels", 1, 1 }, { 2, "Kaveri Bus", 1, 1 }, { 3, "Far Bus", 2, 1 },
				{ 4, "City Cab", 1, 3 } };
		for (Object[] t : travels) {
			db.execSQL("insert into travels values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[] { t[0], t[1],
					"About " + t[1], "111", "222", "a@b.in", "bus.in", "b.png", t[2], "16.5", "80.6", "d", "d",
					"MG Road", t[3] });
		}
		MainActivity main = TestSupport.signedInMain();
		Fragment names = TestSupport.open(main, R.id.menu_travel);
		ListView types = (ListView) names.getView().findViewById(R.id.travelsList);
		assertEquals(6, types.getAdapter().getCount());

		tapRow(names, R.id.travelsList, 0);
		Fragment buses = TestSupport.current(main);
		assertTrue(buses instanceof TravelsPrivateBusFragment);
		ListView busList = (ListView) buses.getView().findViewById(R.id.privateBusesListView);
		assertEquals(2, busList.getAdapter().getCount());
		((EditText) buses.getView().findViewById(R.id.searchText)).setText("KAV");
		// "KAV" matches only Kaveri Bus, so row 0 tapped next is that bus.
		assertEquals(1, busList.getAdapter().getCount());

		tapRow(buses, R.id.privateBusesListView, 0);
		Fragment detail = TestSupport.current(main);
		assertTrue(detail instanceof SingleItemView);
		assertEquals("Kaveri Bus", text(detail.getView(), R.id.titleTemple));
		detail.getView().findViewById(R.id.call).performClick();
		// The call button should start ACTION_CALL with the fourth column, "111".
		Intent call = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:111", call.getData().toString());
		detail.getView().findViewById(R.id.goBack).performClick();
		assertTrue(TestSupport.current(main) instanceof TravelsPrivateBusFragment);

		tapRow(TestSupport.open(main, R.id.menu_travel), R.id.travelsList, 2);
		Fragment cabs = TestSupport.current(main);
		assertTrue(cabs instanceof TravelsFragment);
		ViewPager pager = (ViewPager) cabs.getView().findViewById(R.id.myfivepanelpager);
		// Idles again before the pager's page count is read.
		TestSupport.idle();
		assertEquals(1, pager.getAdapter().getCount());
		assertEquals("City Cab", text(pager.getChildAt(0), R.id.title));
	}
}
