/*
 * Stand-in for AgentWeb (io.github.justson:agentweb-core, not served; obfuscated d_2/h1_2/s1_2/v_2 in the app): WebLifeCycle. See the class comment.
 */
package com.just.agentweb;

/**
 * Stand-in for AgentWeb's {@code WebLifeCycle} (io.github.justson:agentweb-core, not served):
 * passes the screen's lifecycle on to AgentWeb's WebView.
 */
public interface WebLifeCycle {
    void onResume();

    void onPause();

    void onDestroy();
}
