/*
 * Drives GCMIntentService with push intents and checks the notifications it posts, under the class
 * rule from server(). deliver builds the service and calls onHandleIntent of GCMBaseIntentService
 * by reflection, so each intent is handled on the test thread before deliver returns. The first
 * test posts three messages: one with a picture, one without and one whose picture is absent. It
 * then starts MainActivity from one notification's tap intent to show that the message list opens.
 * The other tests check that a registration intent keeps its id and that the thank-you
 * notification opens the uninstall screen.
 */
package com.quavano.krishnamma;

import static com.quavano.krishnamma.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.ListView;

import com.google.android.gcm.GCMBaseIntentService;

import java.lang.reflect.Method;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

	@ClassRule
	public static final TestRule SERVER = server();

	/** Hands a c2dm intent to GCMIntentService as the GCM receiver does. */
	private static void deliver(Intent intent) throws Exception {
		// create() runs the service's onCreate, so the service is set up before the intent is
		// handed to it.
		GCMIntentService service = Robolectric.buildService(GCMIntentService.class, intent).create().get();
		// getDeclaredMethod sees only methods declared on the named class, so the lookup names
		// GCMBaseIntentService; setAccessible lifts the access check for the call.
		Method handle = GCMBaseIntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
		handle.setAccessible(true);
		handle.invoke(service, intent);
	}

	private static Intent message(String text, String image) {
		Intent intent = new Intent(GCMBaseIntentService.ACTION_RECEIVE);
		intent.putExtra("message", text);
		// With a null image the extra is left out, which is how a message without a picture is
		// sent.
		if (image != null) {
			intent.putExtra("image", image);
		}
		return intent;
	}

	private static Notification find(List<Notification> all, String text) {
		// Matches on EXTRA_TEXT; get() throws NoSuchElementException when no notification has that
		// text, failing the test.
		return all.stream().filter(n -> text.equals(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString()))
				.findFirst().get();
	}

	@Test
	public void messagesBecomeNotificationsThatOpenTheMessages() throws Exception {
		String files = "http://" + System.getProperty("krishnamma.server") + "/krishnamma/app/webroot/files/";
		NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
		deliver(message("Ghats open at 4 AM", files + "msg1.png"));
		deliver(message("Heavy rush at Durga Ghat", null));
		// A picture URL naming a file that isn't there.
		deliver(message("Picture missing", files + "nosuch.png"));

		List<Notification> all = shadowOf(nm).getAllNotifications();
		// Three notifications for three messages, so the message with the missing picture is still
		// posted.
		assertEquals(3, all.size());
		assertNotNull(find(all, "Ghats open at 4 AM").extras.getParcelable(Notification.EXTRA_PICTURE));
		assertFalse(find(all, "Heavy rush at Durga Ghat").extras.containsKey(Notification.EXTRA_PICTURE));

		// The content intent's saved Intent is what a tap starts; it must target MainActivity and
		// carry the text under EXTRA_MESSAGE.
		Intent tap = shadowOf(find(all, "Picture missing").contentIntent).getSavedIntent();
		assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
		assertEquals("Picture missing", tap.getStringExtra(GCMIntentService.EXTRA_MESSAGE));
		// Stored before the activity is built, so the list opened from the tap has a location to
		// load.
		PreferenceManager.getDefaultSharedPreferences(app()).edit().putInt("locationId", 1).commit();
		MainActivity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
		assertTrue(current(main) instanceof NotificationFragment);
		ListView list = current(main).getView().findViewById(R.id.notificationslistview);
		waitFor(() -> list.getAdapter() != null);
		assertEquals(2, list.getAdapter().getCount());
	}

	@Test
	public void registrationIdIsKept() throws Exception {
		Intent intent = new Intent(GCMBaseIntentService.ACTION_REGISTRATION);
		intent.putExtra("registration_id", "reg-42");
		deliver(intent);
		assertEquals("reg-42", ApplicationData.regId);
	}

	@Test
	public void thankYouNotificationOpensTheUninstallScreen() {
		Utils.generateNotification(app());
		NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
		// Id 0 is where generateNotification's notification is read back.
		Notification thanks = shadowOf(nm).getNotification(0);
		assertEquals("Thank you for using Krishnamma APP.", thanks.extras.getCharSequence(Notification.EXTRA_TEXT));
		Intent tap = shadowOf(thanks.contentIntent).getSavedIntent();
		assertEquals(Intent.ACTION_DELETE, tap.getAction());
		// ACTION_DELETE on a package: URI naming the app's own package is the platform's uninstall
		// request.
		assertEquals("package:com.quavano.krishnamma", tap.getDataString());
	}
}
