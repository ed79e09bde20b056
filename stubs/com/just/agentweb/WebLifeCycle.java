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
