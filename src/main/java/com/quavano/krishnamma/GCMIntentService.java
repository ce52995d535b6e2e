/*
 * Receives push messages and turns each one into a system notification that opens MainActivity.
 * onMessage passes the "message" and "image" extras to generateNotification. When an image URL is
 * present, generateNotification downloads the picture with getBitmapFromURL and shows it expanded.
 * Registration stores the device id in ApplicationData.regId. Static fields hold the counter for
 * notification ids and the last message, and they are shared by every instance in the process.
 */
package com.quavano.krishnamma;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;

import com.google.android.gcm.GCMBaseIntentService;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;

public class GCMIntentService extends GCMBaseIntentService {
	private static final String TAG = "GCMIntentService";
	public static String EXTRA_MESSAGE = "sendingMessageFromGCMIntent";
	public static String TestFlag = "fromGCMIntenet";
	/**
	 * Counter for notification ids. It lives in a static field, so it restarts from 0 when the
	 * process is recreated.
	 */
	static int i = 0;
	Context ctx;
	String text;
	static Bitmap image;
	JSONArray users;
	String userRegisterData;
	static String gcmMessage;
	public static String globalmessage;
	static Integer newi;
	public static String getGlobalmessage() {
		return globalmessage;
	}
	public static void setGlobalmessage(String globalmessage) {
		GCMIntentService.globalmessage = globalmessage;
	}
	public GCMIntentService() 
	{
		// The string is passed as the sender id to GCMBaseIntentService.
		super("YOUR_GCM_SENDER_ID");
	}
	private static void generateNotification(Context context, String message,
			String imageUrl) {

		// Each call uses the counter before it is incremented below, so the ids run 1, 2, 3 and so
		// on. Every notification is kept separately rather than replaced.
		int NOTIFICATION_ID = i + 1;

		gcmMessage = message;

		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Intent notificationIntent = new Intent(context, MainActivity.class);
		notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Both extras carry the message text.
		notificationIntent.putExtra(EXTRA_MESSAGE, message);
		notificationIntent.putExtra("NOTIFICATION_TYPE", message);
		i++;
		TestFlag = "afterNoti";
		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent. A tap on any earlier
		// notification therefore opens MainActivity with the extras of the latest message.
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
				notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		NotificationCompat.Builder builder;
		// A null or empty URL gives a plain text notification. Otherwise the image is fetched
		// synchronously inside this call before the notification is posted.
		if (imageUrl == null || imageUrl.isEmpty()) {
			builder = new NotificationCompat.Builder(context)
					.setSmallIcon(R.drawable.app_icon)
					.setContentTitle(context.getString(R.string.app_name))
					.setDefaults(Notification.DEFAULT_ALL).setAutoCancel(true)
					.setContentText(message);
		} else {
			image = getBitmapFromURL(imageUrl);
			builder = new NotificationCompat.Builder(context)
					.setSmallIcon(R.drawable.app_icon)
					.setContentTitle(context.getString(R.string.app_name))
					.setDefaults(Notification.DEFAULT_ALL).setAutoCancel(true)
					.setContentText(message)
					.setStyle(new NotificationCompat.BigPictureStyle()
							.bigPicture(image).setSummaryText(message));
		}
		builder.setContentIntent(contentIntent);
		notificationManager.notify(NOTIFICATION_ID, builder.build());

		RemoteViews myView = new RemoteViews(context.getPackageName(),
				R.layout.custom_notification_layout);
		myView.setImageViewResource(R.id.image, R.drawable.app_icon);
		myView.setTextViewText(R.id.notification_title, "Pushkara App");
		myView.setTextViewText(R.id.text, message);
		myView.setImageViewResource(R.id.attachment, R.drawable.app_icon);

	}

	@Override
	protected void onError(Context context, String errorId) {
		System.out.println("error registering device" + errorId);

	}

	@Override
	protected void onMessage(Context context, Intent intent) {
		// Only "message" and "image" affect the notification. The id and type extras are printed
		// and not used further.
		Log.d("GCM", "RECIEVED A MESSAGE");
		System.out.println("nid ::: "
				+ intent.getStringExtra("notification_id"));
		System.out.println("ntype ::: "
				+ intent.getStringExtra("notification_type"));
		System.out.println("image....." + intent.getStringExtra("image"));
		generateNotification(context, intent.getStringExtra("message"),
				intent.getStringExtra("image"));
	}

	@Override
	protected void onRegistered(Context context, String registrationId) {
		Log.i(TAG, "Device registered: regId = " + registrationId);
		// Stores the registration id in ApplicationData.regId for other classes to read.
		ApplicationData.regId = registrationId;
	}

	@Override
	protected void onUnregistered(Context context, String registrationId) {

	}

	/**
	 * Opens the URL, decodes the response body into a Bitmap and returns it. On an IOException it
	 * prints the trace and returns null, so callers must accept null.
	 */
	public static Bitmap getBitmapFromURL(String strURL) {
		Bitmap img = null;
		try {
			URL url = new URL(strURL);
			HttpURLConnection connection = (HttpURLConnection) url
					.openConnection();
			connection.setDoInput(true);
			connection.connect();
			InputStream input = connection.getInputStream();
			img = BitmapFactory.decodeStream(input);
			input.close();
			connection.disconnect();
			return img;
		} catch (IOException e) {
			e.printStackTrace();
			return img;
		}
	}
}
