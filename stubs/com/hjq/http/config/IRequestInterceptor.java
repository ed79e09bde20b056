/*
 * Stand-in for EasyHttp's IRequestInterceptor (reached as yd.g_2). EasyHttp is not served.
 */
package com.hjq.http.config;

import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;

import request.ApiSpec;

/**
 * 请求参数拦截器：请求发出前可以改写参数和请求头
 */
public interface IRequestInterceptor {

    void interceptArguments(ApiSpec api, HttpParams params, HttpHeaders headers);
}
