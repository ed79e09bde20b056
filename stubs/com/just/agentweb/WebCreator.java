package com.just.agentweb;

import android.webkit.WebView;

/**
 * Stand-in for AgentWeb's {@code WebCreator} (io.github.justson:agentweb-core, not served): gives
 * the WebView AgentWeb made.
 */
public interface WebCreator {
    WebView getWebView();
}
