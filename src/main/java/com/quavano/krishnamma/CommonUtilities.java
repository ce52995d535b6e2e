/*
 * Holds a sender id constant, a message extra key and a display helper with an empty body.
 */
package com.quavano.krishnamma;

import android.content.Context;

public final class CommonUtilities {
	
    public static final String SENDER_ID = "000000000000";

    public static final String EXTRA_MESSAGE = "message";

    static void displayMessage(Context context, String message) {
    }
}
