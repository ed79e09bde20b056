/*
 * Stand-in for EasyHttp's EasyConfig (com.hjq.http.config.EasyConfig), which the app reaches as
 * network.HttpConfig and ud.a_2. EasyHttp is not served. AppApplication fills one and installs it;
 * ApiRequest and DownloadRequest read it.
 */
package network;

import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestInterceptor;
import com.hjq.http.config.IRequestServer;

import okhttp3.OkHttpClient;

/**
 * 网络请求配置
 */
public final class HttpConfig {

    private static volatile HttpConfig sConfig;

    private final OkHttpClient mClient;

    /**
     * 是否打印日志（EasyLog）
     */
    public boolean logEnabled = true;
    /**
     * 请求的服务器
     */
    public IRequestServer server;
    /**
     * 请求处理策略
     */
    public IRequestHandler handler;
    /**
     * 请求参数拦截器
     */
    public IRequestInterceptor interceptor;

    private int mRetryCount;

    public HttpConfig(OkHttpClient client) {
        mClient = client;
    }

    /**
     * 已安装的配置
     */
    public static HttpConfig getInstance() {
        if (sConfig == null) {
            throw new IllegalStateException("HttpConfig has not been installed");
        }
        return sConfig;
    }

    public static boolean isInstalled() {
        return sConfig != null;
    }

    /**
     * 网络出错（IO 异常）时的重试次数
     */
    public HttpConfig setRetryCount(int count) {
        mRetryCount = Math.max(0, count);
        return this;
    }

    public int getRetryCount() {
        return mRetryCount;
    }

    public OkHttpClient getClient() {
        return mClient;
    }

    /**
     * 安装为全局配置
     */
    public void install() {
        if (mClient == null || server == null || handler == null) {
            throw new IllegalArgumentException("client, server and handler must be set");
        }
        sConfig = this;
    }
}
