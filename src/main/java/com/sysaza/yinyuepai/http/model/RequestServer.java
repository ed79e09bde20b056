/*
 * Tells the HTTP library where and how to send requests: the host, the "api/" path prefix and form
 * encoding.
 */
package com.sysaza.yinyuepai.http.model;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestServer;

public class RequestServer implements IRequestServer {

    /**
     * 服务器基础地址
     */
    @Override
    public String getHost() {
        // The system property, if set, replaces the built-in host.
        return System.getProperty("yinyuepai.api.host", "http://api.musicapp.example/");
    }

    /**
     * 基础地址后面的路径，可以在这里进行统一配置
     */
    @Override
    public String getPath() {
        return "api/";
    }

    /**
     * 表单类型配置
     */
    @Override
    public BodyType getBodyType() {
        // Parameters, including the encrypted "code" field, are sent as form fields.
        return BodyType.FORM;
    }
}
