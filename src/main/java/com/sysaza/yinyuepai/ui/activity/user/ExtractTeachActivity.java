/*
 * Shows a web page whose address comes from the url extra of the starting intent, which start
 * builds. initView creates an AgentWeb inside the container view with strict security checks, an
 * error layout and no scrollbars, then loads that address. Lifecycle callbacks and key presses are
 * passed on to AgentWeb, so agentWeb has to exist from initView onward.
 */
package com.sysaza.yinyuepai.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.just.agentweb.DefaultWebClient;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.common.AppActivityVB;

import app.binding.ActivityExtractTeachBinding;

import log.AppLog;

import text.Strings;

import aop.SingleClick;

public class ExtractTeachActivity extends AppActivityVB<ActivityExtractTeachBinding> {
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

    @Override
    public void initView() {
        // One chain: the page fills the container, main-frame errors show the agentweb_error_page
        // layout, and other pages open directly.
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
        // getStringExtra gives null when the extra is missing, and that value reaches loadUrl as
        // it is.
        String url = getIntent().getStringExtra("url");
        agentWeb.getWebCreator().getWebView().setHorizontalScrollBarEnabled(false);
        agentWeb.getWebCreator().getWebView().setVerticalScrollBarEnabled(false);
        agentWeb.getUrlLoader().loadUrl(url);
        binding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                // Goes through onBackPressed, not onKeyDown, so AgentWeb's key handling is not
                // consulted for this button.
                ExtractTeachActivity.this.onBackPressed();
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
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
        // The web view is paused before the base class handler runs; onResume below likewise
        // resumes it first.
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
    public ActivityExtractTeachBinding inflateBinding() {
        return ActivityExtractTeachBinding.inflate(getLayoutInflater());
    }


    /**
     * Static entry point: the page address is stored under the url key that initView reads.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, ExtractTeachActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
