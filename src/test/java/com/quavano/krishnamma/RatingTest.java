/*
 * Exercises the rating screen: five service rows with rating bars, a suggestions box and a submit
 * button, under the class rule from server(). The first test shows that an empty suggestion is
 * refused. It then submits and reads back the JSON the fragment built in finalObj and the
 * isSubmittedRating preference, and shows that a second submission gets the already-submitted
 * message. The second test uses the HttpServer from replying(), stopped in finally, to check that
 * a Telugu suggestion arrives intact in the request body. Every outcome is read from the latest
 * AlertDialog's vaccine_desc text.
 */
package com.quavano.krishnamma;

import static com.quavano.krishnamma.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RatingTest {

	@ClassRule
	public static final TestRule SERVER = server();

	/** The text of the latest app alert, or null while none (or a progress dialog) is on top. */
	private static String alertText() {
		// A dialog without a vaccine_desc view, such as a progress dialog, gives null here, which
		// keeps waitFor conditions polling rather than throwing.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		TextView text = dialog == null ? null : dialog.findViewById(R.id.vaccine_desc);
		return text == null ? null : text.getText().toString();
	}

	private static void submit(Fragment rating, String suggestion) {
		((EditText) rating.getView().findViewById(R.id.suggetions)).setText(suggestion);
		rating.getView().findViewById(R.id.submit).performClick();
	}

	@Test
	public void ratingIsSentOncePerUserAndLocation() throws Exception {
		MainActivity main = signedInMain();
		Fragment rating = open(main, R.id.menu_rating);
		assertTrue(rating instanceof RatingFragment);
		ListView list = rating.getView().findViewById(R.id.ratinglistview);
		// One row per service; the submitted array below follows the same order.
		assertEquals(5, list.getAdapter().getCount());
		assertEquals("Ghats cleanliness",
				((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.ratingName)).getText().toString());

		((RatingBar) list.getChildAt(0).findViewById(R.id.ratingItemBar)).setRating(5);
		((RatingBar) list.getChildAt(3).findViewById(R.id.ratingItemBar)).setRating(1);
		// Rows 0 and 3 are now 5 and 1; an empty suggestion is answered by an alert at once,
		// checked without waiting.
		submit(rating, "");
		assertEquals("Please enter your suggestions", alertText());

		submit(rating, "More water taps please");
		waitFor(() -> "Thank you for your feedback".equals(alertText()));
		// finalObj is the request JSON the fragment built, read straight off the fragment after
		// the reply.
		JSONArray sent = ((RatingFragment) rating).finalObj.getJSONArray("service_ratings");
		assertEquals(5, sent.length());
		for (int i = 0; i < 5; i++) {
			assertEquals(i + 1, sent.getJSONObject(i).getInt("service_id"));
			// Untouched bars send 3, so service ids 1 to 5 expect 5, 3, 3, 1, 3; a delta of 0
			// demands an exact match.
			assertEquals(i == 0 ? 5 : i == 3 ? 1 : 3, sent.getJSONObject(i).getDouble("rating"), 0);
		}
		assertTrue(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("isSubmittedRating", false));
		// OK on the thank-you alert starts MainActivity again.
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.ok).performClick();
		assertEquals(MainActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		rating = open(main, R.id.menu_rating);
		submit(rating, "Again");
		// A newly opened rating screen still ends in the already-submitted message once
		// isSubmittedRating is stored.
		waitFor(() -> "You have already submitted your rating for this location".equals(alertText()));
	}

	@Test
	public void suggestionInTeluguReachesTheServerWhole() throws Exception {
		List<String> bodies = new ArrayList<>();
		// Answers with this fixed success body and collects each request body into bodies.
		HttpServer http = replying("{\"status\":\"Success\",\"message\":\"Thank you for your feedback\"}", bodies);
		try {
			submit(open(signedInMain(), R.id.menu_rating), "మంచి ఏర్పాట్లు");
			waitFor(() -> "Thank you for your feedback".equals(alertText()));
			// The first body must parse as JSON with comments equal to the text exactly, so an
			// encoding step that mangles non-ASCII characters fails here.
			assertEquals("మంచి ఏర్పాట్లు", new JSONObject(bodies.get(0)).getString("comments"));
		} finally {
			http.stop(0);
		}
	}
}
