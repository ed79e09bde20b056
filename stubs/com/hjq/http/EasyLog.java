/*
 * Stand-in for EasyHttp's EasyLog (reached as ud.c_2). EasyHttp is not served. Prints to logcat
 * while the installed HttpConfig has logEnabled set.
 */
package com.hjq.http;

import android.util.Log;

import network.HttpConfig;

/**
 * 网络框架的日志
 */
public final class EasyLog {

    private static final String TAG = "EasyHttp";

    private EasyLog() {
    }

    public static void print(String log) {
        print(TAG, log);
    }

    public static void print(String tag, String log) {
        if (HttpConfig.isInstalled() && !HttpConfig.getInstance().logEnabled) {
            return;
        }
        Log.i(tag, String.valueOf(log));
    }
}
