/*
 * Stand-in for Umeng share's SLog: writes to logcat.
 */
package com.umeng.socialize.utils;

import android.util.Log;

public final class SLog {

    private static final String TAG = "umengsocial";

    private SLog() {
    }

    public static void E(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void error(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }

    public static void error(String message, Throwable throwable) {
        Log.e(TAG, String.valueOf(message), throwable);
    }
}
