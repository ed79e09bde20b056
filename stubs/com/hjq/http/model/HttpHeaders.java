/*
 * Stand-in for EasyHttp's HttpHeaders (reached as ce.g_2). EasyHttp is not served.
 */
package com.hjq.http.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求头
 */
public final class HttpHeaders {

    private final Map<String, String> mHeaders = new LinkedHashMap<>();

    public Map<String, String> getHeaders() {
        return mHeaders;
    }
}
