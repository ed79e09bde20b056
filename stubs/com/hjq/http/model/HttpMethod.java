/*
 * Stand-in for EasyHttp's HttpMethod (reached as ce.h_2). EasyHttp is not served.
 */
package com.hjq.http.model;

/**
 * 请求方式
 */
public enum HttpMethod {

    GET
}
