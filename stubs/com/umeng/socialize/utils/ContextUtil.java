/*
 * Stand-in for Umeng share's ContextUtil: holds the application context (set by UMConfigure).
 */
package com.umeng.socialize.utils;

import android.content.Context;

public final class ContextUtil {

    private static Context sContext;

    private ContextUtil() {
    }

    public static void setContext(Context context) {
        if (context != null) {
            sContext = context.getApplicationContext();
        }
    }

    public static Context getContext() {
        return sContext;
    }
}
