/*
 * Checks where SplashScreen sends the user after its delay for three preference settings, and that
 * an App Opened analytics line is logged only once a user is signed in. routeAfterSplash writes
 * the preferences, advances the main looper by 8 seconds to show nothing has started yet, then by
 * one more second, and returns the class name of the activity started.
 */
package com.quavano.krishnamma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

	/** Starts the splash with these preferences and returns the activity it starts after 9 s, in its place. */
	private static String routeAfterSplash(boolean loggedIn, boolean located) {
		// user_id 7 is the number the analytics message is checked for below.
		PreferenceManager.getDefaultSharedPreferences(TestSupport.app()).edit().putBoolean("isLoggedIn", loggedIn)
				.putInt("user_id", 7).putBoolean("isSelectedLocation", located).commit();
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		// Idling 8 and then 1 seconds brackets the delay: nothing at 8 s, a start by 9 s.
		shadowOf(Looper.getMainLooper()).idleFor(8, TimeUnit.SECONDS);
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertTrue(splash.isFinishing());
		return next.getComponent().getClassName();
	}

	@Test
	public void routesAfterNineSecondsAndCountsTheOpening() {
		// Robolectric's MediaPlayer knows no media unless told, and the splash plays a sound; 200
		// is the duration in milliseconds.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(200, 0));
		assertEquals(Registration.class.getName(), routeAfterSplash(false, true));
		// A logged-out user leaves nothing under the Analytics tag.
		assertTrue(ShadowLog.getLogsForTag("Analytics").isEmpty());
		assertEquals(SelectLocation.class.getName(), routeAfterSplash(true, false));
		assertTrue(ShadowLog.getLogsForTag("Analytics").get(0).msg.contains("App Opened - 7"));
		assertEquals(MainActivity.class.getName(), routeAfterSplash(true, true));
	}
}
