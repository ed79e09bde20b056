/*
 * Stand-in for EasyHttp's HttpParams (reached as ce.i_2). EasyHttp is not served.
 */
package com.hjq.http.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求参数（按放入的顺序）
 */
public final class HttpParams {

    private final Map<String, Object> mParams = new LinkedHashMap<>();

    public void put(String key, Object value) {
        if (key == null || value == null) {
            return;
        }
        mParams.put(key, value);
    }

    /**
     * 参数表本身（不是副本），可以直接修改
     */
    public Map<String, Object> getParams() {
        return mParams;
    }
}
