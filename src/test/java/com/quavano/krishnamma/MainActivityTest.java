/*
 * Robolectric tests of MainActivity's menu and of the static information pages, run with the
 * network reported offline. open() selects a menu id and returns the fragment then shown, and
 * getNextStartedActivity hands back started intents one at a time in order, so each assertion sees
 * the intent its own click produced.
 */
package com.quavano.krishnamma;

import static com.quavano.krishnamma.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void menuOpensEachScreen() {
		// offline() is set first so every screen opens in the no-network state.
		offline();
		MainActivity main = signedInMain();
		Object[][] screens = { { R.id.menu_festival, AboutPushkaraFragment.class },
				{ R.id.menu_events, CalenderFragment.class }, { R.id.menu_pandits, PanditsFragment.class },
				{ R.id.menu_nagars, PushkarnagarFragment.class }, { R.id.menu_temples, TemplesFragment.class },
				{ R.id.menu_tourism, TourismPlacesFragment.class }, { R.id.menu_hotels, HotelListFragment.class },
				{ R.id.menu_travel, TravelNamesFragment.class }, { R.id.menu_cab, CabFragment.class },
				{ R.id.menu_emergency, EmergencyFragment.class }, { R.id.menu_car, GetMyCar.class },
				{ R.id.menu_messages, NotificationFragment.class }, { R.id.menu_lost, LostandFoundFragment.class },
				{ R.id.menu_rating, RatingFragment.class }, { R.id.menu_donts, DonotFragment.class },
				{ R.id.menu_aboutus, AboutFragment.class }, { R.id.menu_home, Maps.class } };
		for (Object[] screen : screens) {
			// Each menu id must show a fragment of exactly the listed class; the home item leads
			// back to Maps.
			assertEquals(screen[1], open(main, (Integer) screen[0]).getClass());
		}
		// The location item starts the SelectLocation activity instead of swapping a fragment.
		shadowOf(main).clickMenuItem(R.id.menu_location);
		assertEquals(SelectLocation.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void staticPagesShowTheirTextLinksAndSharePrompt() {
		offline();
		MainActivity main = signedInMain();
		WebView festival = open(main, R.id.menu_festival).getView().findViewById(R.id.about);
		// The HTML pages are checked with contains, so only the phrase is fixed, not the whole
		// text.
		assertTrue(shadowOf(festival).getLastLoadDataWithBaseURL().data.contains("12th - 23rd of August month 2016"));
		WebView donts = open(main, R.id.menu_donts).getView().findViewById(R.id.about);
		assertTrue(shadowOf(donts).getLastLoadDataWithBaseURL().data.contains("Take holy dip in notified ghats only"));

		View about = open(main, R.id.menu_aboutus).getView();
		// Opening About shows a share prompt at once; its OK sends ACTION_SEND whose text must
		// carry the app's package id.
		ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
		Intent share = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.quavano.krishnamma"));
		int[] links = { R.id.ntrimageview, R.id.satyaimage, R.id.tdpparty };
		String[] urls = { "http://ntrtrust.org/", "http://www.vendor.example/", "http://www.telugudesam.org/" };
		for (int i = 0; i < links.length; i++) {
			about.findViewById(links[i]).performClick();
			assertEquals(urls[i], shadowOf(main).getNextStartedActivity().getDataString());
		}
	}
}
