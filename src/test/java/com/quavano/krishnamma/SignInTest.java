/*
 * Follows one user through registration, logout and signing in again, under the class rule from
 * server(). register fills the form, taps the button, waits until the screen has started an
 * activity and returns that intent. Login is passed where a Registration is expected, so register
 * serves both screens. The test checks the preferences written on sign-up, cleared on logout and
 * written again on sign-in, and that the user_id stays the same for the same mobile number.
 */
package com.quavano.krishnamma;

import static com.quavano.krishnamma.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

	@ClassRule
	public static final TestRule SERVER = server();

	/** Fills the form, taps Register and returns the activity it starts. */
	private static Intent register(Registration screen, String name, String mobile) throws Exception {
		((EditText) screen.findViewById(R.id.regName)).setText(name);
		((EditText) screen.findViewById(R.id.regMobile)).setText(mobile);
		screen.findViewById(R.id.register).performClick();
		// peek leaves the intent queued so getNextStartedActivity below can still take it.
		waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
		return shadowOf(screen).getNextStartedActivity();
	}

	@Test
	public void registerLogoutAndSignInAgainKeepsTheUserId() throws Exception {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app());
		Registration registration = Robolectric.buildActivity(Registration.class).setup().get();
		Intent next = register(registration, "Ravi Kumar", "9876500001");
		assertEquals(SelectLocation.class.getName(), next.getComponent().getClassName());
		assertTrue(prefs.getBoolean("isLoggedIn", false));
		int userId = prefs.getInt("user_id", 0);
		// No exact id is pinned, only that it is above 100.
		assertTrue(userId > 100);
		// Registration finishes itself after starting SelectLocation.
		assertTrue(registration.isFinishing());

		SelectLocation select = Robolectric.buildActivity(SelectLocation.class, next).setup().get();
		select.findViewById(R.id.logout).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure, do you want to logout ?",
				((TextView) confirm.findViewById(R.id.vaccine_desc)).getText().toString());
		// Confirming removes user_id as well as clearing isLoggedIn.
		confirm.findViewById(R.id.ok).performClick();
		assertFalse(prefs.getBoolean("isLoggedIn", false));
		assertFalse(prefs.contains("user_id"));
		next = shadowOf(select).getNextStartedActivity();
		assertEquals(Login.class.getName(), next.getComponent().getClassName());

		Login login = Robolectric.buildActivity(Login.class, next).setup().get();
		assertEquals(SelectLocation.class.getName(),
				register(login, "Ravi", "9876500001").getComponent().getClassName());
		assertTrue(prefs.getBoolean("isLoggedIn", false));
		assertEquals(userId, prefs.getInt("user_id", 0));
	}
}
