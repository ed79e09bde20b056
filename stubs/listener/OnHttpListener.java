/*
 * Stand-in for EasyHttp's OnHttpListener (com.hjq.http.listener.OnHttpListener), which the app
 * reaches as listener.OnHttpListener, http.HttpListener and listener.ApiObserver. EasyHttp is not
 * served. ApiRequest calls these methods on the main thread.
 */
package listener;

import okhttp3.Call;

/**
 * 请求回调。T 是响应体要解析成的类型，由实现类的泛型参数给出
 */
public interface OnHttpListener<T> {

    /**
     * 请求开始
     */
    default void onStart(Call call) {
    }

    /**
     * 请求成功，result 为解析好的响应
     */
    void onSucceed(T result);

    /**
     * 请求出错（errors 包里的异常）
     */
    void onFail(Exception e);

    /**
     * 请求结束（成功和失败之后都会调用）
     */
    default void onEnd(Call call) {
    }
}
