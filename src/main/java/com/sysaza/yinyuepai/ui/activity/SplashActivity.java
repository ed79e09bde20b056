/*
 * Runs the app's launch sequence. On the first launch it shows an agreement dialog that cannot be
 * dismissed, and acceptance is recorded in the SETTING store before continuing. The flow then
 * fetches the common config, or falls back to the copy cached in SETTING, or finishes with a toast
 * if neither exists. It applies that config, queries IP info, and shows the splash ad whether or
 * not that query succeeds. When the from-background extra is set, it goes straight to the ad.
 * Leaving happens through proceedToNext, which can be reached from the ad callback or from
 * onResume, and enterCount lets only the first of those calls act.
 */
package com.sysaza.yinyuepai.ui.activity;

import com.hjq.toast.Toaster;

import android.content.Intent;

import com.tencent.mmkv.MMKV;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.ad.AdManager;
import com.sysaza.yinyuepai.common.AppActivityVB;
import com.sysaza.yinyuepai.common.AppApplication;
import com.sysaza.yinyuepai.http.api.common.IpQueryApi;
import com.sysaza.yinyuepai.http.api.common.IpQueryResult;
import com.sysaza.yinyuepai.http.api.config.CommonConfigApi;
import com.sysaza.yinyuepai.http.model.HttpData;
import com.sysaza.yinyuepai.ui.activity.home.HomeActivity;
import com.sysaza.yinyuepai.ui.dialog.splash.AgreementDialog;
import com.sysaza.yinyuepai.utils.ConfigUtil;
import com.sysaza.yinyuepai.utils.GlideUtils;
import com.sysaza.yinyuepai.utils.IntentParam;
import com.sysaza.yinyuepai.utils.ShanYanUtil;

import request.ApiRequest;

import androidx.annotation.NonNull;

import com.gyf.immersionbar.ImmersionBar;

import app.binding.SplashActivityBinding;
import com.gyf.immersionbar.BarHide;

public final class SplashActivity extends AppActivityVB<SplashActivityBinding> {
    public static final String TAG = "SplashActivity";

    /**
     * proceedToNext acts only when enterCount equals this value, so with 1 only the first call
     * navigates and later calls return early.
     */
    public static final int SPLASH_MODE = 1;
    /**
     * Created on first use by showAgreementDialog and reused if that method runs again.
     */
    public AgreementDialog agreementDialog;
    /**
     * Read from the intent in initViews. When true, the config fetch is skipped, and proceedToNext
     * finishes back to the caller instead of opening home.
     */
    public boolean isFromBackground = false;
    public boolean wasStopped;
    public boolean adStarted;
    /**
     * Set only in onAgreementAccepted, so it is true only when the dialog was accepted in this
     * instance, not when consent was stored by an earlier launch.
     */
    public boolean agreed;
    /**
     * Counts calls to proceedToNext, which can arrive from both the ad callback and onResume.
     */
    public int enterCount;

    public final void queryIpInfo() {
        new ApiRequest(this)
                .api(new IpQueryApi())
                .request(new listener.HttpCallback<HttpData<IpQueryResult>>() {

                    @Override
                    public void onSucceed(HttpData<IpQueryResult> data) {
                        // The ad is shown before the result is stored and also on failure, so the
                        // splash never waits on a successful IP lookup.
                        onIpQueryFinished(SplashActivity.this);
                        if (data != null && data.getData() != null) {
                            IpQueryResult ipInfo = data.getData();
                            // Stored in the default MMKV instance under IP_QUERY_RESULT, not in
                            // the SETTING instance used for the config.
                            MMKV.defaultMMKV().encode("IP_QUERY_RESULT",ipInfo);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        onIpQueryFinished(SplashActivity.this);
                    }
                });
    }

    public final void fetchCommonConfig() {
        new ApiRequest(this)
                .api(new CommonConfigApi())
                .request(new listener.HttpCallback<HttpData<CommonConfigApi.CommonConfigData>>() {

                    @Override
                    public void onSucceed(HttpData<CommonConfigApi.CommonConfigData> result) {
                        // An empty response is handled like a network failure and falls back to
                        // the cached copy.
                        if (result == null || result.getData() == null) {
                            fallbackToCachedConfig(SplashActivity.this);
                            return;
                        }
                        CommonConfigApi.CommonConfigData data = result.getData();
                        // Caching the fresh config lets a later launch continue through
                        // loadCachedConfig if this request fails.
                        MMKV.mmkvWithID("SETTING").encode("COMMON_CONFIG", data);

                        onConfigLoaded(SplashActivity.this, data);
                    }

                    @Override
                    public void onFail(Exception e) {
                        fallbackToCachedConfig(SplashActivity.this);
                    }
                });
    }

    private void onAgreementAccepted(AgreementDialog dialog) {
        agreed = true;
        dialog.dismiss();
        // Startup initialisation runs only after consent, and before the consent flag is written
        // and the config is fetched.
        AppApplication.initStartup(getApplication());
        onPermissionGranted();
    }

    private void onAdFinished(Boolean success) {
        // The container is cleared whatever the success value is, and the flow moves on in both
        // cases.
        binding.advertContainer.removeAllViews();
        proceedToNext();
    }

    /**
     * These static forwarders are called from the anonymous HTTP callbacks to reach the instance
     * methods.
     */
    public static void fallbackToCachedConfig(SplashActivity self) {
        self.loadCachedConfig();
    }

    public static void onConfigLoaded(SplashActivity self, CommonConfigApi.CommonConfigData data) {
        self.applyCommonConfig(data);
    }

    public static void onIpQueryFinished(SplashActivity self) {
        self.showSplashAd();
    }

    @Override
    public SplashActivityBinding createBinding() {
        return SplashActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getLayoutId() {
        return com.sysaza.yinyuepai.R.layout.splash_activity;
    }

     /* -------------------- Initialization -------------------- */

    @Override
    public void initialize() {
        // Prevent duplicate Activities from being started
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            // Only a launcher MAIN intent arriving while this is not the task root, such as the
            // icon being tapped again, closes this instance. Any other intent carries on into
            // initialisation.
            if (intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                    && Intent.ACTION_MAIN.equals(intent.getAction())) {
                finish();
                return;
            }
        }

        super.initialize();
    }

    @Override
    public void initData() {
    }

    public final void loadCachedConfig() {
        MMKV kv = MMKV.mmkvWithID("SETTING");
        CommonConfigApi.CommonConfigData data = kv.decodeParcelable("COMMON_CONFIG", CommonConfigApi.CommonConfigData.class);

        // With no response and no cached copy there is nothing to apply, so the flow ends here
        // with a toast and the activity closes.
        if (data == null) {
            Toaster.show(getString(R.string.load_config_failed_tip));
            finish();
            return;
        }

        applyCommonConfig(data);
    }

    public final void applyCommonConfig(CommonConfigApi.CommonConfigData data) {
        if (data.getCommon() != null) {
            // When the common section is absent, OSS_URLS keeps whatever value it already held.
            GlideUtils.OSS_URLS = data.getCommon().getOssPath();
        }
        ConfigUtil.getInstance().reset();
        if (data.getConfig() != null) {
            ShanYanUtil shanYanUtil = ShanYanUtil.INSTANCE;
            shanYanUtil.initConfig(data.getConfig().getClSyIdAndroid());
            shanYanUtil.init(getApplication());
        }
        // This is the only route from config to the IP query and, through it, to the ad.
        queryIpInfo();
    }

    /* -------------------- Flow control -------------------- */


    @Override
    public void initViews() {
        isFromBackground = getIntent().getBooleanExtra(IntentParam.isComeFromBackground, false);

        MMKV kv = MMKV.mmkvWithID("SETTING");
        // This key is written as true only in onPermissionGranted, so the default of false makes
        // the agreement dialog appear until it has been accepted once.
        boolean acceptedAgreement = kv.getBoolean("SHOW_PERMISSION_PAGE_v2", false);

        if (!acceptedAgreement) {
            showAgreementDialog();
            return;
        }

        if (isFromBackground) {
            showSplashAd();
        } else {
            fetchCommonConfig();
        }
    }

    public final void showAgreementDialog() {
        if (agreementDialog == null) {
            agreementDialog = new AgreementDialog(this);
        }
        // Outside taps do not dismiss the dialog, so the flow continues only through its agree
        // listener.
        agreementDialog.setOutSideDismiss(false);
        agreementDialog.showPopupWindow();

        // The listener is set after the popup is shown, and each call replaces the previous
        // listener.
        agreementDialog.setAgreeListener(dialog -> this.onAgreementAccepted(dialog));
    }

    public final void showSplashAd() {
        // Stops before the ad starts do not count towards moving on from onResume.
        wasStopped = false;
        // Together with agreed, this lets onResume advance only after the ad has been requested.
        adStarted = true;
        AdManager.INSTANCE.loadSplashAd(this,
                binding.advertContainer,
                success -> onAdFinished(success));
    }


    /**
     * Back does nothing on this screen, so the launch flow cannot be abandoned midway.
     */
    @Override

    public void onBackPressed() {

    }

    @Override
    @Deprecated
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // A resume advances only after a stop that followed showSplashAd, in an instance where the
        // agreement was accepted. The enterCount guard in proceedToNext stops this from repeating
        // navigation already done by the ad callback.
        if (wasStopped && agreed && adStarted) {
            proceedToNext();
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Set after super, and cleared when the ad starts, so only resumes after the ad qualify.
        wasStopped = true;
    }

    public final void onPermissionGranted() {
        MMKV kv = MMKV.mmkvWithID("SETTING");
        // The flag is written before the fetch, so later launches skip the dialog even if this
        // config load fails.
        kv.putBoolean("SHOW_PERMISSION_PAGE_v2", true);
        fetchCommonConfig();
    }

    public final void proceedToNext() {
        enterCount++;
        // For example, if the ad callback calls first, enterCount becomes 1 and navigation
        // happens. A later onResume call makes it 2 and returns here.
        if (enterCount != SPLASH_MODE) return;

        if (isFromBackground) {
            finish();
            // The fade transition replaces the default close animation when returning to the
            // screen that requested the splash.
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } else {
            openHome();
        }
    }

    public final void openHome() {
        // Finishing after starting home removes the splash from the back stack.
        HomeActivity.start(this);
        finish();
    }

    @Override
    @NonNull
    public ImmersionBar configureImmersiveBar() {
        // Adds full bar hiding to the base immersive configuration while the splash is visible.
        return super.configureImmersiveBar()
                .hideBar(BarHide.FLAG_HIDE_BAR);
    }


}
