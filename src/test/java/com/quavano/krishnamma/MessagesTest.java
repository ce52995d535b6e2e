/*
 * Robolectric tests for the message and lost-and-found screens of MainActivity, run under the
 * class rule from server(). Each test signs in and opens a screen by its menu id. It waits until
 * the list view has an adapter, builds rows with getView to read their texts, and clicks a row to
 * reach its detail fragment. Recreating the activity checks that the detail survives a rotation.
 * The lost-and-found test changes the stored locationId between opens to choose which screen
 * appears, then goes offline to show that the list still fills.
 */
package com.quavano.krishnamma;

import static com.quavano.krishnamma.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

	/**
	 * A class rule wraps the whole class, so every test here runs inside what server() sets up.
	 */
	@ClassRule
	public static final TestRule SERVER = server();

	/** The shown list once the server's reply is in. */
	private static ListView loadedList(MainActivity main) throws Exception {
		ListView list = current(main).getView().findViewById(R.id.notificationslistview);
		// The adapter is null until then, so a caller reading getCount right after opening would
		// throw without this wait.
		waitFor(() -> list.getAdapter() != null);
		return list;
	}

	/**
	 * The cast is unchecked, so the id must name a TextView inside row.
	 */
	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void messagesListOpensDetailAndBack() throws Exception {
		ActivityController<MainActivity> shown = signedIn();
		MainActivity main = shown.get();
		assertTrue(open(main, R.id.menu_messages) instanceof NotificationFragment);
		ListView list = loadedList(main);
		assertEquals(2, list.getAdapter().getCount());
		// A null convertView makes the adapter build a fresh row, so the checks don't depend on
		// which rows the ListView has laid out.
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("Traffic diversion", text(first, R.id.title));
		assertEquals("Heavy vehicles from Hyderabad are diverted via Ibrahimpatnam bypass until 23 August.",
				text(first, R.id.type));
		assertEquals("2016-08-13", text(first, R.id.dateText));

		// The next assertions show that this click replaces the shown fragment with the message
		// detail.
		list.getAdapter().getView(1, null, list).performClick();
		Fragment detail = current(main);
		assertTrue(detail instanceof NotificationImageView);
		assertEquals("Holy dip timings", text(detail.getView(), R.id.title));
		WebView message = detail.getView().findViewById(R.id.message);
		// The body goes into a WebView through loadDataWithBaseURL, so the shadow's last loaded
		// data is searched for a substring.
		assertTrue(shadowOf(message).getLastLoadDataWithBaseURL().data.contains("Bathing at all Vijayawada ghats"));
		// the message's picture comes from the server in place of the placeholder
		ImageView picture = detail.getView().findViewById(R.id.notificationImageView);
		// Polls until the drawable's bitmap is 64 pixels wide, the width expected of the server's
		// picture.
		waitFor(() -> ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() == 64);

		// a rotation brings the message back with its picture
		shown.recreate();
		// After recreate the controller holds a new activity, so the fragment is looked up again;
		// the old detail reference belongs to the destroyed one.
		detail = current(shown.get());
		assertEquals("Holy dip timings", text(detail.getView(), R.id.title));
		ImageView again = detail.getView().findViewById(R.id.notificationImageView);
		waitFor(() -> ((BitmapDrawable) again.getDrawable()).getBitmap().getWidth() == 64);

		// Back on the list, loadedList waits for the adapter again before counting.
		detail.getView().findViewById(R.id.backToList).performClick();
		assertTrue(current(shown.get()) instanceof NotificationFragment);
		assertEquals(2, loadedList(shown.get()).getAdapter().getCount());
	}

	@Test
	public void lostAndFoundByLocationAndOfflineFromItsOwnCache() throws Exception {
		ActivityController<MainActivity> shown = signedIn();
		MainActivity main = shown.get();
		// With locationId 2 the screen ends as EmptyNotificationFragment, which is waited for
		// rather than taken from open's return.
		PreferenceManager.getDefaultSharedPreferences(main).edit().putInt("locationId", 2).commit();
		open(main, R.id.menu_lost);
		waitFor(() -> current(main) instanceof EmptyNotificationFragment);

		PreferenceManager.getDefaultSharedPreferences(main).edit().putInt("locationId", 1).commit();
		assertTrue(open(main, R.id.menu_lost) instanceof LostandFoundFragment);
		ListView list = loadedList(main);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Lost: black hand bag", text(list.getAdapter().getView(0, null, list), R.id.title));
		list.getAdapter().getView(1, null, list).performClick();
		assertTrue(current(main) instanceof LostandFoundImageView);
		assertEquals("Found: a boy of about 6 years", text(current(main).getView(), R.id.title));
		shown.recreate();
		MainActivity again = shown.get();
		assertTrue(current(again) instanceof LostandFoundImageView);
		assertEquals("Found: a boy of about 6 years", text(current(again).getView(), R.id.title));
		open(again, R.id.menu_messages);
		loadedList(again);

		// With the network off the same two rows still appear, filled from what the earlier online
		// load left behind.
		offline();
		assertTrue(open(again, R.id.menu_lost) instanceof LostandFoundFragment);
		list = loadedList(again);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Lost: black hand bag", text(list.getAdapter().getView(0, null, list), R.id.title));
		assertEquals("Found: a boy of about 6 years", text(list.getAdapter().getView(1, null, list), R.id.title));
	}
}
