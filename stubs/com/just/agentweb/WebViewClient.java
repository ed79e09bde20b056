/*
 * Stand-in for AgentWeb (io.github.justson:agentweb-core, not served; obfuscated d_2/h1_2/s1_2/v_2 in the app): WebViewClient. See the class comment.
 */
package com.just.agentweb;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/**
 * Stand-in for AgentWeb's {@code WebViewClient} (io.github.justson:agentweb-core, not served): an
 * {@link android.webkit.WebViewClient} that keeps http(s) pages in the WebView, hands other
 * schemes to the app that handles them (or drops them when AgentWeb intercepts unknown URLs), and
 * shows AgentWeb's error page when the main page fails to load.
 */
public class WebViewClient extends android.webkit.WebViewClient {

    AgentWeb mAgentWeb;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        String scheme = uri.getScheme();
        if (scheme == null || scheme.equals("http") || scheme.equals("https")) {
            return false;
        }
        AgentWeb agentWeb = mAgentWeb;
        if (agentWeb != null && agentWeb.mOpenOtherPageWays == DefaultWebClient.OpenOtherPageWays.DERECT) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getContext().startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                // No app handles it: fall through.
            }
        }
        return agentWeb != null && agentWeb.mInterceptUnknownUrl;
    }

    @Override
    public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (mAgentWeb != null) {
            mAgentWeb.hideErrorPage();
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (mAgentWeb != null && request.isForMainFrame()) {
            mAgentWeb.showErrorPage();
        }
    }
}
