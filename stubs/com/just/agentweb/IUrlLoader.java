/*
 * Stand-in for AgentWeb (io.github.justson:agentweb-core, not served; obfuscated d_2/h1_2/s1_2/v_2 in the app): IUrlLoader. See the class comment.
 */
package com.just.agentweb;

/**
 * Stand-in for AgentWeb's {@code IUrlLoader} (io.github.justson:agentweb-core, not served): loads
 * a page into AgentWeb's WebView.
 */
public interface IUrlLoader {
    void loadUrl(String url);
}
