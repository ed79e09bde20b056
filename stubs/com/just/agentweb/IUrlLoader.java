package com.just.agentweb;

/**
 * Stand-in for AgentWeb's {@code IUrlLoader} (io.github.justson:agentweb-core, not served): loads
 * a page into AgentWeb's WebView.
 */
public interface IUrlLoader {
    void loadUrl(String url);
}
