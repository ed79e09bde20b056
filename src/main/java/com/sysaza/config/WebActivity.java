/*
 * Shows a title bar above an AgentWeb page that initView builds inside binding.container, then
 * loads the url extra in initData. initData uses agentWeb, which initView creates, so initView has
 * to run first. The title extra is shown at once; while it is empty, the chrome client replaces it
 * with the title the page reports. Pause, resume and destroy are passed on to the AgentWeb life
 * cycle, and key presses reach AgentWeb before the activity.
 */
package com.sysaza.config;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.common.AppActivityVB;

import app.binding.ActivityWebBinding;

/**
 * 网页：标题栏加 AgentWeb 网页，打开给定的地址（用户协议、隐私政策、活动页等）。
 * 没有给标题时显示网页自己的标题；返回键先在网页里后退。
 */
public final class WebActivity extends AppActivityVB<ActivityWebBinding> {

    /**
     * Intent extra keys written by start and read back through getStringExtra.
     */
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_URL = "url";

    public AgentWeb agentWeb;

    /**
     * Checked on every title the page reports, so while the title extra is empty each newly loaded
     * page's title replaces the one shown.
     */
    public final WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // 没有指定标题时显示网页标题
            if (TextUtils.isEmpty(getStringExtra(EXTRA_TITLE))) {
                binding.titleBar.setTitle(title);
            }
        }
    };

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        // A context that is not an Activity, such as the application context, has no task to join,
        // so a new task flag is added; from an Activity the page joins the caller's task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public ActivityWebBinding inflateBinding() {
        return ActivityWebBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle(getStringExtra(EXTRA_TITLE));
        // The -1, -1 layout params are MATCH_PARENT on both sides, so the web view fills the
        // container; the chrome client field is passed in so page titles reach the title bar.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.container, new FrameLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebChromeClient(webChromeClient)
                .setWebViewClient(new WebViewClient())
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DERECT)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .get();
    }

    @Override
    public void initData() {
        String url = getStringExtra(EXTRA_URL);
        // A null or empty url loads nothing, leaving the web area blank under the title bar.
        if (!TextUtils.isEmpty(url)) {
            agentWeb.getUrlLoader().loadUrl(url);
        }
    }

    @Override
    public void onPause() {
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Here super runs before AgentWeb is told, the reverse of pause and resume, where AgentWeb
        // is told first.
        super.onDestroy();
        agentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When AgentWeb handles the key, returning true stops the activity's own handling, so back
        // steps back in the page before it can close the activity.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
