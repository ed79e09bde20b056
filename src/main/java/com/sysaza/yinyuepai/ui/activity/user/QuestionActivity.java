/*
 * Shows a web page inside an AgentWeb view placed in the layout's container, loading the URL given
 * in the "url" extra that start() puts there. The activity forwards pause, resume and destroy to
 * AgentWeb's lifecycle and lets AgentWeb handle key presses first. agentWeb is built in initView
 * and used without null checks afterwards, so initView must have run before the lifecycle and key
 * methods.
 */
package com.sysaza.yinyuepai.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.just.agentweb.DefaultWebClient;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.common.AppActivityVB;

import log.AppLog;

import text.Strings;

import app.binding.QuestionActivityBinding;

public class QuestionActivity extends AppActivityVB<QuestionActivityBinding> {

    /**
     * Assigned once in initView; onPause, onResume, onDestroy and onKeyDown all dereference it.
     */
    public AgentWeb agentWeb;
    /**
     * Only logs page starts; URL overriding keeps the default behavior.
     */
    public final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            AppLog.info("BaseWebActivity onPageStarted");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }
    };

    /**
     * Passes received titles straight to the default handling.
     */
    public final WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public void initView() {
        // The -1, -1 layout params are MATCH_PARENT for width and height, so the web view fills
        // the container.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.container, new LinearLayout.LayoutParams(-1, -1))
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

        // Set by start(); the page loads whatever URL this extra holds.
        String url = getIntent().getStringExtra("url");

        agentWeb.getWebCreator().getWebView().setHorizontalScrollBarEnabled(false);
        agentWeb.getWebCreator().getWebView().setVerticalScrollBarEnabled(false);

        agentWeb.getUrlLoader().loadUrl(url);
    }

    @Override
    public void initData() {

    }

    @Override
    public QuestionActivityBinding inflateBinding() {
        return QuestionActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Logs the request and result codes before handing the result on to super.
        AppLog.info(Strings.format("onResult:", requestCode, " onResult:", resultCode));
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Web lifecycle is destroyed after super, whereas onPause and onResume notify AgentWeb
        // before super.
        agentWeb.getWebLifeCycle().onDestroy();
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A key AgentWeb handles is consumed here; only unhandled keys reach the activity.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds the intent that supplies the "url" extra initView reads.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, QuestionActivity.class);
        intent.putExtra("url", url);

        context.startActivity(intent);
    }
}
