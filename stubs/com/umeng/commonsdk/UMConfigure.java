/*
 * Stand-in for Umeng common (com.umeng.commonsdk.UMConfigure), a remote statistics SDK. Sends
 * nothing; it only keeps the application context for the share utilities (ContextUtil).
 */
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.socialize.utils.ContextUtil;

public final class UMConfigure {

    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
        ContextUtil.setContext(context);
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        ContextUtil.setContext(context);
    }
}
