/*
 * Final class holding a static tag string and a static register method.
 */
package com.quavano.krishnamma;

import android.content.Context;

public final class ServerUtilities {
	static String TAG = "server utilities";

	public static void register(final Context context,String userid,
			final String regId) {
	}
}
