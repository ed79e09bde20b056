package com.sysaza.yinyuepai.http.model;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.hjq.http.config.IRequestHandler;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import errors.AppException;
import errors.DataException;
import errors.HttpResponseException;
import errors.IoException;
import errors.ParseException2;
import errors.TimeoutException;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 请求处理策略：把响应体用 Gson 解析成回调要的类型（一般是 HttpData），
 * 服务器答复失败时抛出 DataException（带上解析好的 HttpData），其它失败换成 errors 包里的异常
 */
public final class RequestHandler implements IRequestHandler {

    private final Application mApplication;
    private final Gson mGson = new Gson();

    public RequestHandler(Application application) {
        mApplication = application;
    }

    @Override
    public Object requestSucceed(Response response, Type type) throws Exception {
        if (!response.isSuccessful()) {
            throw new HttpResponseException("服务器响应异常，请稍后再试（" + response.code() + "）", response);
        }
        ResponseBody body = response.body();
        String text = body == null ? "" : body.string();
        Object result;
        try {
            result = mGson.fromJson(text, type);
        } catch (JsonParseException e) {
            throw new ParseException2("数据解析异常，请稍后再试", e);
        }
        if (result == null) {
            throw new ParseException2("数据解析异常，请稍后再试");
        }
        if (result instanceof HttpData && !((HttpData<?>) result).isSuccess()) {
            // 服务器答复了失败（余额不足等），调用方从 DataException 里取出 HttpData 判断状态
            throw new DataException(((HttpData<?>) result).getMsg(), result);
        }
        return result;
    }

    @Override
    public Exception requestFail(Exception e) {
        if (e instanceof AppException) {
            return e;
        }
        if (e instanceof SocketTimeoutException) {
            return new TimeoutException("服务器请求超时，请稍后再试", e);
        }
        if (e instanceof UnknownHostException) {
            ConnectivityManager manager = (ConnectivityManager) mApplication.getSystemService(
                    Application.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return new IoException("网络连接不可用，请检查网络", e);
            }
            return new IoException("服务器连接异常，请稍后再试", e);
        }
        if (e instanceof IOException) {
            return new IoException("网络请求出错，请稍后再试", e);
        }
        return new AppException(e.getMessage(), e);
    }
}
