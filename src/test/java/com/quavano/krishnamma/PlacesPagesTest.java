/*
 * Checks the nagars, temples and tourism screens against rows written straight into the local
 * SQLite database. The first test inserts one row per location into each of three tables and signs
 * in. For each screen it asserts that the pager holds only location 1's page, then checks the
 * page's title, its HTML body and the geo intent its show-on-map button starts. The second test
 * inserts nothing and shows that each screen's empty layout leads back to the Maps fragment.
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
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlacesPagesTest {

	/**
	 * The three menu entries whose empty layouts all carry a goBackInEmpty button.
	 */
	private static final int[] MENUS = { R.id.menu_nagars, R.id.menu_temples, R.id.menu_tourism };

	/** Opens the screen, checks its only page (location 1's row) and taps show on map. */
	private static void checkPage(MainActivity main, int menu, int pagerId, String name) {
		Fragment screen = TestSupport.open(main, menu);
		ViewPager pager = (ViewPager) screen.getView().findViewById(pagerId);
		// Called between opening the screen and reading the pager, so the page views read next are
		// in place.
		TestSupport.idle();
		// Only one page although both locations have rows, so the screen shows the signed-in
		// location's rows alone.
		assertEquals(1, pager.getAdapter().getCount());
		View page = pager.getChildAt(0);
		assertEquals(name, ((TextView) page.findViewById(R.id.titleTemple)).getText().toString());
		String html = shadowOf((WebView) page.findViewById(R.id.textview)).getLastLoadDataWithBaseURL().data;
		assertTrue(html, html.contains("About " + name));
		page.findViewById(R.id.showonmap).performClick();
		Intent map = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, map.getAction());
		// The URI uses the row's latitude and longitude, 16.5 and 80.6, for both the point and the
		// query, with the name in brackets; for Nagar 1 it reads geo:16.5,80.6?q=16.5,80.6(Nagar
		// 1).
		assertEquals("geo:16.5,80.6?q=16.5,80.6(" + name + ")", map.getData().toString());
	}

	@Test
	public void nagarsTemplesAndTouristPlacesShowTheLocationsPages() throws Exception {
		SQLiteDatabase db = TestSupport.localDb();
		for (int loc = 1; loc <= 2; loc++) {
			// Nine values with loc both first and fifth; the same array is reused for temples with
			// only the name and text changed.
			Object[] row = { loc, "Nagar " + loc, "About Nagar " + loc, "n.png", loc, "16.5", "80.6", "d", "d" };
			db.execSQL("insert into pushkar_nagars values (?,?,?,?,?,?,?,?,?)", row);
			row[1] = "Temple " + loc;
			row[2] = "About Temple " + loc;
			db.execSQL("insert into temples values (?,?,?,?,?,?,?,?,?)", row);
			// tourist_places takes its name and text fourth and fifth, so it gets its own array.
			db.execSQL("insert into tourist_places values (?,?,?,?,?,?,?,?,?)",
					new Object[] { loc, loc, "t.png", "Fort " + loc, "About Fort " + loc, "16.5", "80.6", "d", "d" });
		}
		MainActivity main = TestSupport.signedInMain();
		checkPage(main, R.id.menu_nagars, R.id.panelpager, "Nagar 1");
		checkPage(main, R.id.menu_temples, R.id.myfivepanelpager, "Temple 1");
		checkPage(main, R.id.menu_tourism, R.id.panelpager, "Fort 1");
	}

	@Test
	public void withoutRowsEachScreenShowsTheEmptyLayoutBackToMaps() {
		MainActivity main = TestSupport.signedInMain();
		for (int menu : MENUS) {
			Fragment screen = TestSupport.open(main, menu);
			// With no rows inserted, each screen must show the empty layout, or findViewById
			// returns null and the click throws.
			screen.getView().findViewById(R.id.goBackInEmpty).performClick();
			assertTrue(TestSupport.current(main) instanceof Maps);
		}
	}
}
