/*
 * Checks that the Registration form refuses to register without a name or without a network. Each
 * refusal is read from the latest alert's text, and the test ends by showing that no activity was
 * started.
 */
package com.quavano.krishnamma;

import static com.quavano.krishnamma.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

	@Test
	public void registerNeedsNameAndNetwork() {
		Registration reg = Robolectric.buildActivity(Registration.class).setup().get();
		EditText name = reg.findViewById(R.id.regName);
		// A name of only spaces counts as missing, while the mobile number is filled.
		name.setText("  ");
		((EditText) reg.findViewById(R.id.regMobile)).setText("9876543210");
		reg.findViewById(R.id.register).performClick();
		assertEquals("Please enter your name and mobile number", alert());
		offline();
		name.setText("Ravi");
		reg.findViewById(R.id.register).performClick();
		assertEquals(ApplicationData.networkMessage, alert());
		// Queued work runs first, so a start that comes later would still be seen.
		idle();
		assertNull(shadowOf(reg).getNextStartedActivity());
	}

	private static String alert() {
		return ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.vaccine_desc)).getText().toString();
	}
}
