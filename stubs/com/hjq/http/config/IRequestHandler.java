/*
 * Stand-in for EasyHttp's IRequestHandler. EasyHttp is not served; the app's own
 * com.sysaza.yinyuepai.http.model.RequestHandler implements it.
 */
package com.hjq.http.config;

import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * 请求处理策略：把响应解析成回调要的类型，把失败转换成应用的异常
 */
public interface IRequestHandler {

    /**
     * 请求成功时调用（在后台线程），返回解析好的对象；不能算成功时抛出异常
     */
    Object requestSucceed(Response response, Type type) throws Exception;

    /**
     * 请求失败时调用，返回交给回调 onFail 的异常
     */
    Exception requestFail(Exception e);
}
