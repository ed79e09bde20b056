/*
 * Shows the plant-show web page named in the common config inside an AgentWeb view, set up with
 * strict security checks, an error layout and no scrollbars. The address is chosen once in
 * initView, from the config object captured when the activity is created. Lifecycle callbacks and
 * key presses are passed on to AgentWeb, so agentWeb must be built in initView before any of them
 * run.
 */
package com.sysaza.yinyuepai.ui.activity.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.StringUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.just.agentweb.DefaultWebClient;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.common.AppActivityVB;
import com.sysaza.yinyuepai.http.api.config.CommonConfigApi;
import com.sysaza.yinyuepai.utils.ConfigUtil;

import app.binding.ActivityFloatTeachBinding;

import log.AppLog;

import text.Strings;

/**
 * Loads the configured plant-show page, or DEFAULT_URL when the config value fails the StringUtils.isEmpty
 * check.
 */
public class FloatTeachActivity extends AppActivityVB<ActivityFloatTeachBinding> {

    /**
     * Fallback page, used only when StringUtils.isEmpty returns true for the configured URL.
     */
    public static final String DEFAULT_URL = "http://www.company-site.example/policy/plant_show.html?platform=android";
    public AgentWeb agentWeb;
    /**
     * Logs each page start and leaves every loading decision to the default client.
     */
    public final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            AppLog.i("BaseWebActivity onPageStarted");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }
    };

    /**
     * Keeps the default title handling unchanged.
     */
    public final WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };

    /**
     * Captured when the activity object is created, before initView reads the page address from
     * it.
     */
    public final CommonConfigApi.Common commonConfig = ConfigUtil.getInstance().getCommon();

    @Override
    public void initView() {

        // The page fills the container, main-frame errors show the agentweb_error_page layout, and
        // other pages open directly.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.container, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebChromeClient(webChromeClient)
                .setWebViewClient(webViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DERECT)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .get();
        agentWeb.getWebCreator().getWebView().setHorizontalScrollBarEnabled(false);
        agentWeb.getWebCreator().getWebView().setVerticalScrollBarEnabled(false);

        // getUrlPlantShow is called twice, once for the emptiness check and once for the value
        // that is loaded.
        String url = StringUtils.isEmpty( commonConfig.getUrlPlantShow() )? DEFAULT_URL : commonConfig.getUrlPlantShow();
        agentWeb.getUrlLoader().loadUrl(url);

    }

    @Override
    public void initData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only logs the request and result codes before the default handling.
        AppLog.i(Strings.format("onResult:", requestCode, " onResult:", resultCode));
        super.onActivityResult(requestCode, resultCode, data);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Web view teardown runs after the base class's onDestroy.
        agentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    public void onPause() {
        // The web view is paused before the base class handler; onResume below likewise resumes it
        // before its base handler.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();

    }

    @Override
    public void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();

    }

    @Override
    public int getTitleRes() {
        return 0;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // AgentWeb sees the key first, for example back for page history; only keys it leaves
        // unhandled reach the activity.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public ActivityFloatTeachBinding inflateBinding() {
        return ActivityFloatTeachBinding.inflate(getLayoutInflater());
    }


}
