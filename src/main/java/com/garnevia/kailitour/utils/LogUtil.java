/*
 * Sends debug and error lines to android.util.Log.
 */
package com.garnevia.kailitour.utils;

import android.util.Log;

/**
 * Logging under the app's tag.
 */
public class LogUtil {

    private static final String TAG = "kailitour";

    public static void d(String msg) {
        // Concatenating with "" logs a null message as the text null.
        Log.d(TAG, "" + msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, "" + msg);
    }

    public static void e(String msg) {
        Log.e(TAG, "" + msg);
    }
}
