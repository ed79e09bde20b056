/*
 * Stand-in for EasyHttp's IRequestServer (reached as yd.i_2). EasyHttp is not served.
 */
package com.hjq.http.config;

import com.hjq.http.model.BodyType;

/**
 * 请求服务器配置
 */
public interface IRequestServer {

    /**
     * 服务器地址
     */
    String getHost();

    /**
     * 服务器地址后面的路径
     */
    String getPath();

    /**
     * 请求体的类型
     */
    BodyType getBodyType();
}
