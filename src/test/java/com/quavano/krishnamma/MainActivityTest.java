package com.quavano.krishnamma;

import static com.quavano.krishnamma.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void menuOpensEachScreen() {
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
			assertEquals(screen[1], open(main, (Integer) screen[0]).getClass());
		}
		shadowOf(main).clickMenuItem(R.id.menu_location);
		assertEquals(SelectLocation.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void pushMessageOpensMessages() {
		offline();
		signedInMain();
		Intent push = new Intent(app(), MainActivity.class).putExtra(GCMIntentService.EXTRA_MESSAGE, "Ghat closed");
		assertTrue(current(Robolectric.buildActivity(MainActivity.class, push).setup().get()) instanceof NotificationFragment);
	}
}
