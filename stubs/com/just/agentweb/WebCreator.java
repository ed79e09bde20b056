/*
 * Stand-in for AgentWeb (io.github.justson:agentweb-core, not served; obfuscated d_2/h1_2/s1_2/v_2 in the app): WebCreator. See the class comment.
 */
package com.just.agentweb;

import android.webkit.WebView;

/**
 * Stand-in for AgentWeb's {@code WebCreator} (io.github.justson:agentweb-core, not served): gives
 * the WebView AgentWeb made.
 */
public interface WebCreator {
    WebView getWebView();
}
