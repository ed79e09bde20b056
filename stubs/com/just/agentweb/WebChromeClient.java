/*
 * Stand-in for AgentWeb (io.github.justson:agentweb-core, not served; obfuscated d_2/h1_2/s1_2/v_2 in the app): WebChromeClient. See the class comment.
 */
package com.just.agentweb;

import android.webkit.WebView;

/**
 * Stand-in for AgentWeb's {@code WebChromeClient} (io.github.justson:agentweb-core, not served): an
 * {@link android.webkit.WebChromeClient} that moves AgentWeb's progress bar.
 */
public class WebChromeClient extends android.webkit.WebChromeClient {

    AgentWeb mAgentWeb;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (mAgentWeb != null) {
            mAgentWeb.setProgress(newProgress);
        }
    }
}
