/*
 * Stand-in for the Pangle / CSJ ad SDK (com.bytedance.sdk.openadsdk), which is not served. There
 * are no ads: every load answers with an error on the main thread, so the app goes on as when
 * no ad fills.
 */
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * Every load method ignores its AdSlot (and, for splash, the timeout) and posts one error with
 * code 20001 to the main looper, so the listener runs after the call returns; unlike the real SDK,
 * no ad is ever requested.
 */
public final class TTAdNative {

    static final int NO_AD = 20001;
    static final String NO_AD_MESSAGE = "no ad: the ad SDK is not available";

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    TTAdNative() {
    }

    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        mHandler.post(() -> listener.onError(NO_AD, NO_AD_MESSAGE));
    }

    public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        mHandler.post(() -> listener.onError(NO_AD, NO_AD_MESSAGE));
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        mHandler.post(() -> listener.onError(NO_AD, NO_AD_MESSAGE));
    }

    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        mHandler.post(() -> listener.onError(NO_AD, NO_AD_MESSAGE));
    }

    public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
        mHandler.post(() -> listener.onSplashLoadFail(new CSJAdError(NO_AD, NO_AD_MESSAGE)));
    }

    public interface NativeExpressAdListener {

        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {

        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        @Deprecated
        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener {

        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        @Deprecated
        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface CSJSplashAdListener {

        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }
}
