/*
 * Static shortcuts that send info and error messages to android.util.Log under one fixed tag.
 */
package com.oblelio.fusionsdk.util;

import android.util.Log;

public final class JyLog {
    private static final String TAG = "FusionSDK";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg, Throwable tr) {
        Log.e(TAG, msg, tr);
    }
}
