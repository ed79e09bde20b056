/*
 * Stand-in for the Pangle / CSJ ad SDK (com.bytedance.sdk.openadsdk), which is not served. There
 * are no ads: every load answers with an error on the main thread, so the app goes on as when
 * no ad fills.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {

    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig config) {
    }

    /**
     * 没有广告 SDK，启动总是失败
     */
    public static void start(Callback callback) {
        if (callback != null) {
            callback.fail(TTAdNative.NO_AD, TTAdNative.NO_AD_MESSAGE);
        }
    }

    public static boolean isSdkReady() {
        return false;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public interface Callback {

        void success();

        void fail(int code, String msg);
    }
}
