/*
 * Stand-in for EasyHttp's BodyType (reached as ce.a_2). EasyHttp is not served.
 */
package com.hjq.http.model;

/**
 * 请求体的类型
 */
public enum BodyType {

    /**
     * 表单（application/x-www-form-urlencoded）
     */
    FORM
}
