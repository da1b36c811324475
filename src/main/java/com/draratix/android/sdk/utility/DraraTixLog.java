/*
 * Sends every message to android.util.Log under TAG, so a Logcat filter on that tag shows them
 * all. d logs at debug level and e at error level, with an optional stack trace.
 */
package com.draratix.android.sdk.utility;

import android.util.Log;

/**
 * The library's log: every message goes to [Log] under one tag.
 */
public final class DraraTixLog {
    /**
     * The tag of every message.
     */
    public static final String TAG = "DraraTix";

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void e(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
