/*
 * Builds the first screen once in onCreate. After that, every fragment menu choice replaces the
 * fragment in R.id.frame_container with a new instance, without adding to the back stack. The
 * location item instead starts the SelectLocation activity. Menu ids not listed go to the Activity
 * default.
 */
package com.quavano.krishnamma;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Holds every screen as a Fragment in R.id.frame_container and switches them from the options
 * menu. Opens on Maps, or on the messages when started from a push notification.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// A recreated activity gets its fragment back from the saved state.
		if (savedInstanceState == null) {
			// Only whether the extra exists matters here; its value is not read by this activity.
			Fragment first = getIntent().hasExtra(GCMIntentService.EXTRA_MESSAGE)
					? new NotificationFragment() : new Maps();
			getFragmentManager().beginTransaction().replace(R.id.frame_container, first).commit();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Fragment fragment;
		// Each case builds a fresh fragment, so a screen's state is not kept when it is chosen
		// again.
		switch (item.getItemId()) {
		case R.id.menu_home: fragment = new Maps(); break;
		case R.id.menu_festival: fragment = new AboutPushkaraFragment(); break;
		case R.id.menu_events: fragment = new CalenderFragment(); break;
		case R.id.menu_pandits: fragment = new PanditsFragment(); break;
		case R.id.menu_nagars: fragment = new PushkarnagarFragment(); break;
		case R.id.menu_temples: fragment = new TemplesFragment(); break;
		case R.id.menu_tourism: fragment = new TourismPlacesFragment(); break;
		case R.id.menu_hotels: fragment = new HotelListFragment(); break;
		case R.id.menu_travel: fragment = new TravelNamesFragment(); break;
		case R.id.menu_cab: fragment = new CabFragment(); break;
		case R.id.menu_emergency: fragment = new EmergencyFragment(); break;
		case R.id.menu_car: fragment = new GetMyCar(); break;
		case R.id.menu_messages: fragment = new NotificationFragment(); break;
		case R.id.menu_lost: fragment = new LostandFoundFragment(); break;
		case R.id.menu_rating: fragment = new RatingFragment(); break;
		case R.id.menu_donts: fragment = new DonotFragment(); break;
		case R.id.menu_aboutus: fragment = new AboutFragment(); break;
		// Returns before the shared transaction below, since this choice opens another activity
		// rather than a fragment.
		case R.id.menu_location:
			startActivity(new Intent(this, SelectLocation.class));
			return true;
		default:
			// Leaves the current fragment in place and reports the framework's own result.
			return super.onOptionsItemSelected(item);
		}
		// Nothing is added to the back stack, so Back leaves the activity instead of returning to
		// the previous screen.
		getFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).commit();
		return true;
	}
}
