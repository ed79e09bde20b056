/*
 * Stand-in for EasyHttp's PostRequest (com.hjq.http.request.PostRequest), which the app reaches as
 * request.ApiRequest, request.HttpRequest, de.k_2, de.HttpRequest, app.http.ApiRequest and
 * app.request.ApiRequest. EasyHttp is not served. It does the real call with OkHttp: the installed
 * network.HttpConfig gives the client, the server (host + path), the interceptor (which rewrites
 * the parameters) and the handler (which parses the body into the callback's type). The callback
 * runs on the main thread and is dropped once the LifecycleOwner is destroyed.
 */
package request;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyLog;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import listener.HttpCallback;
import listener.OnHttpListener;
import network.HttpConfig;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * POST 请求：new ApiRequest(owner).api(new XxxApi()...).request(new HttpCallback&lt;T&gt;() {...})
 */
public final class ApiRequest {

    private final LifecycleOwner mLifecycleOwner;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private ApiSpec mApi;
    private volatile Call mCall;
    private int mRetried;

    public ApiRequest(LifecycleOwner owner) {
        mLifecycleOwner = owner;
    }

    /**
     * 设置请求接口（路径和参数）
     */
    public ApiRequest api(ApiSpec api) {
        mApi = api;
        return this;
    }

    /**
     * 发起请求，结果交给 listener（主线程）
     */
    public void request(OnHttpListener<?> listener) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            start(listener);
        } else {
            mMainHandler.post(() -> start(listener));
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void start(OnHttpListener listener) {
        if (isDestroyed()) {
            return;
        }
        HttpConfig config = HttpConfig.getInstance();
        Type type = findResponseType(listener);
        Request request;
        try {
            request = buildRequest(config);
        } catch (Exception e) {
            listener.onFail(config.handler.requestFail(e));
            listener.onEnd(null);
            return;
        }
        mCall = config.getClient().newCall(request);
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event != Lifecycle.Event.ON_DESTROY) {
                        return;
                    }
                    source.getLifecycle().removeObserver(this);
                    Call call = mCall;
                    if (call != null) {
                        call.cancel();
                    }
                }
            });
        }
        listener.onStart(mCall);
        enqueue(config, listener, type);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void enqueue(HttpConfig config, OnHttpListener listener, Type type) {
        EasyLog.print("RequestUrl", mCall.request().url().toString());
        mCall.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // 网络出错时按配置的次数重试（被取消的请求不重试）
                if (!call.isCanceled() && mRetried < config.getRetryCount()) {
                    mRetried++;
                    mCall = call.clone();
                    enqueue(config, listener, type);
                    return;
                }
                deliverFail(config, listener, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                Object result;
                try {
                    result = config.handler.requestSucceed(response, type);
                } catch (Exception e) {
                    deliverFail(config, listener, e);
                    return;
                } finally {
                    response.close();
                }
                mMainHandler.post(() -> {
                    if (isDestroyed()) {
                        return;
                    }
                    listener.onSucceed(result);
                    listener.onEnd(call);
                });
            }
        });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void deliverFail(HttpConfig config, OnHttpListener listener, Exception e) {
        Exception error = config.handler.requestFail(e);
        EasyLog.print("RequestFail", String.valueOf(error));
        Call call = mCall;
        mMainHandler.post(() -> {
            if (isDestroyed()) {
                return;
            }
            listener.onFail(error);
            listener.onEnd(call);
        });
    }

    private boolean isDestroyed() {
        return mLifecycleOwner != null
                && mLifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED;
    }

    /**
     * 地址 = host + path + 接口路径；参数 = 接口对象的字段，经拦截器处理后按表单提交
     */
    private Request buildRequest(HttpConfig config) throws IllegalAccessException {
        IRequestServer server = config.server;
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        for (Class<?> clazz = mApi.getClass(); clazz != null && clazz != Object.class;
             clazz = clazz.getSuperclass()) {
            for (Field field : clazz.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                // Each field goes in under its own Java name and with its value as it stands;
                // EasyHttp's @HttpRename and @HttpIgnore annotations on API fields are not looked
                // at here.
                params.put(field.getName(), field.get(mApi));
            }
        }
        if (config.interceptor != null) {
            config.interceptor.interceptArguments(mApi, params, headers);
        }
        // The body here is always form-encoded; EasyHttp chooses between a form and a JSON body
        // from the request's body type, which this stub never reads.
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : params.getParams().entrySet()) {
            body.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        // The host and path always come from the installed config's server; in EasyHttp an API
        // object can supply its own server or host by implementing those interfaces, and this stub
        // ignores that.
        Request.Builder builder = new Request.Builder()
                .url(server.getHost() + server.getPath() + mApi.getApiPath())
                .post(body.build());
        for (Map.Entry<String, String> entry : headers.getHeaders().entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    /**
     * 回调的泛型参数（匿名子类写出的 HttpCallback&lt;T&gt; / OnHttpListener&lt;T&gt; 中的 T）
     */
    private static Type findResponseType(Object listener) {
        for (Class<?> clazz = listener.getClass(); clazz != null && clazz != Object.class;
             clazz = clazz.getSuperclass()) {
            Type superType = clazz.getGenericSuperclass();
            if (superType instanceof ParameterizedType
                    && ((ParameterizedType) superType).getRawType() == HttpCallback.class) {
                return ((ParameterizedType) superType).getActualTypeArguments()[0];
            }
            for (Type face : clazz.getGenericInterfaces()) {
                if (face instanceof ParameterizedType
                        && ((ParameterizedType) face).getRawType() == OnHttpListener.class) {
                    return ((ParameterizedType) face).getActualTypeArguments()[0];
                }
            }
        }
        return Object.class;
    }
}
