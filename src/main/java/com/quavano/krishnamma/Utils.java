/*
 * Holds two static helpers: a chunked stream copy, and a notification whose tap opens the system
 * uninstall prompt for this app's package. The notification manager and the uninstall intent are
 * kept in static fields that each generateNotification call overwrites.
 */
package com.quavano.krishnamma;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Utils {

	public static NotificationManager mManager;
	static Intent uninstallIntent;

	/**
	 * Copies in 1024-byte chunks until read returns -1. A read or write error stops the copy and is
	 * thrown on to the caller; neither stream is closed here.
	 */
	public static void CopyStream(InputStream is, OutputStream os) throws IOException {
		final int buffer_size = 1024;
		byte[] bytes = new byte[buffer_size];
		for (;;) {
			int count = is.read(bytes, 0, buffer_size);
			if (count == -1)
				break;
			os.write(bytes, 0, count);
		}
	}

	@SuppressLint("NewApi")
	public static void generateNotification(Context mContext) {

		mManager = (NotificationManager) mContext
				.getSystemService(Context.NOTIFICATION_SERVICE);

		uninstallIntent = new Intent(Intent.ACTION_DELETE);
		uninstallIntent.setData(Uri.parse("package:" + mContext.getPackageName()));

		// FLAG_UPDATE_CURRENT reuses an existing matching PendingIntent and updates its extras.
		// Request code 0 is what makes repeated calls match the same one.
		PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0,
				uninstallIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		Notification notification1 = new Notification.Builder(mContext)
				.setSmallIcon(R.drawable.app_icon)
				.setContentTitle("Krishnamma App ")
				.setContentText("Thank you for using Krishnamma APP.")
				.setContentIntent(pendingIntent).setAutoCancel(true)
				.setStyle(new Notification.BigTextStyle().bigText("Thank you for using Krishnamma APP.")).build();

		// Assigning flags replaces any the builder set. FLAG_INSISTENT repeats the sound until the
		// notification is cancelled or opened, and auto-cancel removes it on tap.
		notification1.flags = Notification.FLAG_AUTO_CANCEL
				| Notification.FLAG_INSISTENT;
		// Id 0 means each call replaces the earlier notification instead of adding another.
		mManager.notify(0, notification1);
	}
}
