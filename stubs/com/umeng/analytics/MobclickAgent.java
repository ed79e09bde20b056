/*
 * Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent), a remote statistics SDK that
 * is not served. Records nothing.
 */
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {

    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void setCatchUncaughtExceptions(boolean enable) {
    }
}
