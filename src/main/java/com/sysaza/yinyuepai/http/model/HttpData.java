/*
 * Holds one decoded server reply: a code, a message, a status and a typed data value, which
 * callers read through getters. Callers check status values with the helpers below.
 */
package com.sysaza.yinyuepai.http.model;

public class HttpData<T> {

    /**
     * 状态码
     */
    private int code;
    /**
     * 消息
     */
    private String msg;
    /**
     * 状态
     */
    private int status;
    /**
     * 数据
     */
    private T data;

    /**
     * Both values must match; for example, code 200 with status 0 does not count as success.
     */
    public boolean isSuccess() {
        return getCode() == 200 && getStatus() == 1;
    }

    public boolean isStatus10001() {
        return getStatus() == 10001;
    }

    public boolean isStatus1001() {
        return getStatus() == 1001;
    }

    public T getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }
}
