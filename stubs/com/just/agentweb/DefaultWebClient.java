/*
 * Stand-in for AgentWeb (io.github.justson:agentweb-core, not served; obfuscated d_2/h1_2/s1_2/v_2 in the app): DefaultWebClient. See the class comment.
 */
package com.just.agentweb;

/**
 * Stand-in for AgentWeb's {@code DefaultWebClient} (io.github.justson:agentweb-core, not served):
 * only its choice of how links to other apps are opened.
 */
public final class DefaultWebClient {

    private DefaultWebClient() {
    }

    public enum OpenOtherPageWays {
        /** Open the other app directly. */
        DERECT
    }
}
