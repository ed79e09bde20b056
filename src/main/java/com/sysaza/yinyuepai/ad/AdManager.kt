package com.sysaza.yinyuepai.ad

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.sysaza.yinyuepai.R
import com.sysaza.yinyuepai.utils.ConfigUtil
import com.sysaza.yinyuepai.utils.login.UserUtils
import constants.AdConstants
import timber.log.Timber
import log.AppLog

/**
 * Each load creates its own TTAdNative for the given context. The only shared state is the init
 * flag and the pending full-screen ad.
 */
object AdManager {
    private var fullScreenAd: TTFullScreenVideoAd? = null
    /**
     * Set only after TTAdSdk.init returns. startSdk refuses to run until it is true.
     */
    private var initialized = false

    /**
     * A second call only logs and returns, so the options of later calls are never applied. A
     * first call also starts the SDK.
     */
    fun initSdk(context: Context) {
        if (initialized) {
            AppLog.log("您已经初始化过了")
            return
        }
        val options = TTAdConfig.Builder()
            .appId("YOUR_APP_ID")
            .appName(context.resources.getString(R.string.app_name))
            .titleBarTheme(1)
            .allowShowNotify(true)
            .debug(false)
            .directDownloadNetworkType(4)
            .supportMultiProcess(false)
            .build()
        TTAdSdk.init(context, options)
        // Set before startSdk so its initialized check passes on the call below.
        initialized = true
        AppLog.log("初始化成功")
        startSdk(context)
    }

    /**
     * The outcome of start is only logged. Callers get no success or failure signal.
     */
    fun startSdk(context: Context) {
        if (!initialized) {
            AppLog.log("还没初始化SDK，请先进行初始化")
            return
        }
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {
                Timber.i("success: %s", TTAdSdk.isSdkReady())
            }

            override fun fail(code: Int, msg: String) {
                Timber.i("fail:  code = $code msg = $msg")
            }
        })
    }

    //Banner广告
    fun loadBannerAd(context: Activity, mBannerContainer: ViewGroup) {
        // For VIP users or a disabled banner config this returns without touching the container,
        // so whatever it already holds stays.
        if (UserUtils.isVip() || !ConfigUtil.getInstance().isAdDataEnabled(ConfigUtil.getInstance().getBannerAdData())) return

        // The first configured ad item's id replaces the built-in code id when the list is
        // non-empty and StringUtils.isEmpty returns false for that id. Later items are never read.
        var codeId = AdConstants.BANNER_CODE_ID
        if (ConfigUtil.getInstance().getBannerAdData().getItems().isNotEmpty() && !StringUtils.isEmpty(ConfigUtil.getInstance().getBannerAdData().getItems()[0].getId())) {
            codeId = ConfigUtil.getInstance().getBannerAdData().getItems()[0].getId()
        }
        val mTTAdNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(context)
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setAdCount(1)
            .setExpressViewAcceptedSize(350f, 175f)
            .setAdLoadType(TTAdLoadType.LOAD)
            .build()
        mTTAdNative.loadBannerExpressAd(
            adSlot,
            object : TTAdNative.NativeExpressAdListener {
                override fun onError(i: Int, s: String?) {
                    LogUtils.e("Banner广告:onError")

                }

                override fun onNativeExpressAdLoad(list: List<TTNativeExpressAd>?) {
                    LogUtils.d("Banner广告:onNativeExpressAdLoad")
                    // The container is cleared as soon as an ad arrives, but the new view is added
                    // only on render success. A render failure therefore leaves the container
                    // empty.
                    mBannerContainer.removeAllViews()
                    // Only the first ad of the list is used. A null list ends here.
                    val mBannerAd = list?.get(0) ?: return
                    mBannerAd.render()
                    mBannerAd.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
                        override fun onAdClicked(view: View?, type: Int) {
                            LogUtils.d("Banner广告:onAdClicked")
                        }

                        override fun onAdShow(view: View?, type: Int) {
                            LogUtils.d("Banner广告:onAdShow")
                        }

                        override fun onRenderFail(view: View?, s: String?, i: Int) {
                            LogUtils.d("Banner广告:onRenderFail")
                        }

                        override fun onRenderSuccess(view: View?, v: Float, v1: Float) {
                            LogUtils.d("Banner广告:onRenderSuccess")
                            mBannerContainer.addView(view)
                        }
                    })
                    //弹出式对话框式-检测是否选了dislike选项
                    mBannerAd.setDislikeCallback(
                        context,
                        object : TTAdDislike.DislikeInteractionCallback {
                            override fun onSelected(i: Int, s: String?, b: Boolean) {
                                // A dislike choice only removes the banner. Nothing reloads it.
                                mBannerContainer.removeAllViews()
                            }

                            override fun onCancel() {
                            }

                            override fun onShow() {
                            }
                        })
                }
            }
        )
    }


    //信息流
    fun loadInfoFlowAd(
        mActivity: Activity,
        block: (TTNativeExpressAd) -> Unit
    ) {
        // Half of ScreenUtils.getScreenWidth() minus SizeUtils.dp2px(8f), then passed through SizeUtils.px2dp. The slot comment below
        // says the result is in dp.
        val expressViewWidth =
            SizeUtils.px2dp(((ScreenUtils.getScreenWidth() / 2) - SizeUtils.dp2px(8f)).toFloat())
        val mTTAdNative: TTAdNative =
            TTAdSdk.getAdManager().createAdNative(mActivity)
        val adSlot = AdSlot.Builder()
            .setCodeId(
                AdConstants.FEED_CODE_ID
            ) // 融合信息流广告位id

            .setSupportDeepLink(true)
            .setAdCount(1)
            .setExpressViewAcceptedSize(
                expressViewWidth.toFloat(),
                0f
            ) // 单位是dp
            .setAdLoadType(TTAdLoadType.LOAD)
            .build()
        // There is no VIP or config check here. The block runs only when an ad arrives, and an
        // error never calls it.
        mTTAdNative.loadNativeExpressAd(
            adSlot,
            object : TTAdNative.NativeExpressAdListener {
                override fun onError(i: Int, s: String?) {
                    LogUtils.e("信息流:onError $i  $s")
                }

                override fun onNativeExpressAdLoad(list: List<TTNativeExpressAd>?) {
                    LogUtils.d("信息流:onNativeExpressAdLoad")
                    val nativeExpressAd = list?.get(0)?: return
                    // 广告获取成 返回一个广告
                    nativeExpressAd.let {
                        block.invoke(it)
                    }
                }
            }
        )
    }


    /**
     * viewBlock gets the rendered view on render success and null when the user picks a dislike
     * option, so null means remove the ad. A render failure calls nothing.
     */
    fun renderInfoFlowAd(
        mActivity: Activity,
        mNativeExpressAd: TTNativeExpressAd,
        viewBlock: (View?) -> Unit
    ) {
        // 展示信息流广告
        mNativeExpressAd.render()
        mNativeExpressAd.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdShow(view: View?, i: Int) {
                LogUtils.d("信息流:onAdShow")

            }

            override fun onAdClicked(view: View?, i: Int) {
                LogUtils.d("信息流:onAdClicked")

            }

            override fun onRenderSuccess(view: View?, v: Float, v1: Float) {
                //返回view的宽高 单位 dp
                LogUtils.d("信息流:onRenderSuccess")

                view?.let { viewBlock.invoke(it) }
            }

            override fun onRenderFail(view: View?, s: String?, i: Int) {
                LogUtils.d("信息流:onRenderFail")

            }
        })
        //弹出式对话框式-检测是否选了dislike选项
        mNativeExpressAd.setDislikeCallback(
            mActivity,
            object : TTAdDislike.DislikeInteractionCallback {
                override fun onSelected(i: Int, s: String?, b: Boolean) {
                    viewBlock.invoke(null)
                }

                override fun onCancel() {
                }

                override fun onShow() {
                }
            })
    }

    private fun showRewardVideo(
        ad: TTRewardVideoAd?,
        context: Activity,
        jump: (Boolean) -> Unit
    ) {
        // Captured by the listener below and set only by onRewardVerify, whatever its rewardVerify
        // argument. Whatever it holds when the ad closes or the video errors is what jump
        // receives.
        var rewarded = false
        // With a null ad nothing is shown and jump is never called from here.
        ad?.also {
            it.showRewardVideoAd(context)
            it.setRewardAdInteractionListener(object :
                TTRewardVideoAd.RewardAdInteractionListener {
                override fun onAdShow() {
                    LogUtils.d("激励视频:onAdShow")
                }

                override fun onAdVideoBarClick() {
                    LogUtils.d("激励视频:onAdVideoBarClick")

                }

                override fun onAdClose() {
                    LogUtils.d("激励视频:onAdClose")
                    jump.invoke(rewarded)
                }

                override fun onVideoComplete() {
                    LogUtils.d("激励视频:onVideoComplete")

                }

                override fun onVideoError() {
                    LogUtils.d("激励视频:onVideoError")
                    jump.invoke(rewarded)
                }

                override fun onRewardVerify(
                    rewardVerify: Boolean,
                    rewardAmount: Int,
                    rewardName: String?,
                    errorCode: Int,
                    errorMsg: String?
                ) {
                    LogUtils.d("激励视频:onRewardVerify")
                    rewarded = true
                }

                override fun onSkippedVideo() {
                    LogUtils.d("激励视频:onSkippedVideo")
                }

                override fun onRewardArrived(p0: Boolean, p1: Int, p2: Bundle?) {
                    LogUtils.d("激励视频:onRewardArrived")
                }
            })
        }
    }


//激励视频广告2

    fun loadRewardVideoAd2(context: Activity, jump: (Boolean) -> Unit) {
        // VIP users and a disabled reward config count as rewarded, so jump gets true without any
        // ad. A load error gives false.
        if (UserUtils.isVip() || !ConfigUtil.getInstance().isAdDataEnabled(ConfigUtil.getInstance().getRewardAdData())){
            jump.invoke(true)
            return
        }

        var codeId = AdConstants.REWARD_VIDEO_CODE_ID
        if (ConfigUtil.getInstance().getRewardAdData().getItems().isNotEmpty() && !StringUtils.isEmpty(ConfigUtil.getInstance().getRewardAdData().getItems()[0].getId())) {
            codeId = ConfigUtil.getInstance().getRewardAdData().getItems()[0].getId()
        }
        val mTTAdNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(context)
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setAdLoadType(TTAdLoadType.LOAD)
            .build()
        mTTAdNative.loadRewardVideoAd(
            adSlot, object : TTAdNative.RewardVideoAdListener {
                override fun onError(p0: Int, p1: String?) {
                    LogUtils.e("激励视频:onError $p0  $p1")
                    jump.invoke(false)
                }

                override fun onRewardVideoAdLoad(p0: TTRewardVideoAd?) {
                    LogUtils.d("激励视频:onRewardVideoAdLoad")
                    showRewardVideo(p0, context) {
                        jump.invoke(it)
                    }
                }

                override fun onRewardVideoCached() {
                    LogUtils.d("激励视频:onRewardVideoCached")
                }

                override fun onRewardVideoCached(p0: TTRewardVideoAd?) {
                    LogUtils.d("激励视频:onRewardVideoCached")
                    showRewardVideo(p0, context) {
                        jump.invoke(it)
                    }
                }
            })
    }


    /**
     * VIP users and a disabled slot config get the block at once with no ad stored. A load error
     * never calls the block.
     */
    fun loadFullScreenVideoAd2(context: Activity, block: () -> Unit) {
        if (UserUtils.isVip() || !ConfigUtil.getInstance().isAdDataEnabled(ConfigUtil.getInstance().getSlotAdData())){
                block.invoke()
            return
        }

        var codeId = "YOUR_FULL_SCREEN_CODE_ID"
        if (ConfigUtil.getInstance().getSlotAdData().getItems().isNotEmpty() && !StringUtils.isEmpty(ConfigUtil.getInstance().getSlotAdData().getItems()[0].getId())) {
            codeId = ConfigUtil.getInstance().getSlotAdData().getItems()[0].getId()
        }
        val mTTAdNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(context)
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setSupportDeepLink(true)
            .setAdLoadType(TTAdLoadType.LOAD)
            .build()
        mTTAdNative.loadFullScreenVideoAd(
            adSlot, object : TTAdNative.FullScreenVideoAdListener {
                override fun onError(p0: Int, p1: String?) {
                    LogUtils.e("插屏广告:onError $p0  $p1")

                }

                @Deprecated(
                    "Deprecated in Java",
                    ReplaceWith("LogUtils.d(\"插屏广告:onFullScreenVideoCached\")", "com.blankj.utilcode.util.LogUtils")
                )
                override fun onFullScreenVideoCached() {
                    LogUtils.d("插屏广告:onFullScreenVideoCached")
                }

                // Either the load callback or the cached callback stores the ad for
                // showFullScreenVideoAd. The block runs from each one that fires.
                override fun onFullScreenVideoAdLoad(p0: TTFullScreenVideoAd?) {
                    LogUtils.d("插屏广告:onFullScreenVideoAdLoad")
                    block.invoke()
                    fullScreenAd = p0
                }

                override fun onFullScreenVideoCached(p0: TTFullScreenVideoAd?) {
                    LogUtils.d("插屏广告:onFullScreenVideoCached")
                    block.invoke()
                    fullScreenAd = p0

                }
            })
    }

    /**
     * The stored ad is cleared right after showing, so each loaded ad is shown at most once. With
     * nothing stored this does nothing.
     */
    fun showFullScreenVideoAd(context: Activity) {
        fullScreenAd?.showFullScreenVideoAd(
            context,
            TTAdConstant.RitScenes.GAME_GIFT_BONUS, null
        )
        fullScreenAd = null
    }


    /**
     * Timeout in milliseconds, passed as the last argument of loadSplashAd.
     */
    const val SPLASH_TIMEOUT_MS = 5000

    //开屏广告
    fun loadSplashAd(
        context: Activity,
        container: ViewGroup,
        jump: Utils.Consumer<Boolean>
    ) {
        // The splash ad ignores VIP status and is gated only by its config. A disabled config
        // gives jump true without loading. Close, render failure, load failure and a finishing
        // activity all give false.
        if (!ConfigUtil.getInstance().isAdDataEnabled(ConfigUtil.getInstance().getSplashAdData())){
            jump.accept(true)
            return
        }

        val screenSize: Pair<Int, Int> =
            Pair(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(context)
        var codeId = "YOUR_SPLASH_CODE_ID"
        if (ConfigUtil.getInstance().getSplashAdData().getItems().isNotEmpty() && !StringUtils.isEmpty(ConfigUtil.getInstance().getSplashAdData().getItems()[0].getId())) {
            codeId = ConfigUtil.getInstance().getSplashAdData().getItems()[0].getId()
        }
        // The image size takes the raw ScreenUtils values, while the express size takes them after
        // SizeUtils.px2dp.
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setImageAcceptedSize(screenSize.first, screenSize.second)
            .setExpressViewAcceptedSize(
                SizeUtils.px2dp(screenSize.first.toFloat()).toFloat(),
                SizeUtils.px2dp(screenSize.second.toFloat()).toFloat()
            )
            .setAdLoadType(TTAdLoadType.LOAD)
            .build()
        mTTAdNative.loadSplashAd(
            adSlot, object : TTAdNative.CSJSplashAdListener {
                override fun onSplashRenderSuccess(csjSplashAd: CSJSplashAd?) {
                    LogUtils.d("开屏广告:onSplashRenderSuccess")
                    // 请求成功
                    if (csjSplashAd == null) return
                    // A finishing activity never gets the splash view attached, but jump still
                    // fires so the caller can move on.
                    if (!context.isFinishing()) {
                        container.removeAllViews()
                        csjSplashAd.showSplashView(container)
                        csjSplashAd.setSplashAdListener(object : CSJSplashAd.SplashAdListener{
                            override fun onSplashAdClose(csjSplashAd: CSJSplashAd?, i: Int) {
                                LogUtils.d("开屏广告:onSplashAdClose")
                                jump.accept(false)
                            }

                            override fun onSplashAdShow(csjSplashAd: CSJSplashAd?) {
                                LogUtils.d("开屏广告:onSplashAdShow")

                            }

                            override fun onSplashAdClick(csjSplashAd: CSJSplashAd?) {
                                LogUtils.d("开屏广告:onSplashAdClick")

                            }
                        })
                    } else {
                        jump.accept(false)
                    }
                }

                override fun onSplashRenderFail(csjSplashAd: CSJSplashAd?, csjAdError: CSJAdError?) {
                    LogUtils.d("开屏广告:onSplashRenderFail ${csjAdError?.getMsg()}")
                    jump.accept(false)
                }

                // Loading alone shows nothing. The view is attached only in onSplashRenderSuccess.
                override fun onSplashLoadSuccess(csjSplashAd: CSJSplashAd?) {
                    LogUtils.d("开屏广告:onSplashLoadSuccess")

                }

                override fun onSplashLoadFail(csjAdError: CSJAdError?) {
                    LogUtils.d("开屏广告:onSplashLoadFail ${csjAdError?.getMsg()}")
                    jump.accept(false)

                }
            },
            SPLASH_TIMEOUT_MS
        )
    }


}
