/*
 * Stand-in for EasyHttp's HttpCallback (com.hjq.http.listener.HttpCallback), which the app reaches
 * as listener.HttpCallback, be.c_2, be.HttpCallback, callback.HttpCallback, callback.ApiCallback,
 * app.http.HttpCallback and app.callback.ResultCallback. EasyHttp is not served.
 */
package listener;

/**
 * 请求回调的基类：调用方以匿名子类写 onSucceed / onFail，泛型参数就是响应体要解析成的类型
 */
public abstract class HttpCallback<T> implements OnHttpListener<T> {
}
