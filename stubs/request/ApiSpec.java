/*
 * Stand-in for EasyHttp's IRequestApi (com.hjq.http.config.IRequestApi), which the app reaches as
 * request.ApiSpec and yd.b_2. EasyHttp is not served. The fields of an ApiSpec object are the
 * request parameters; ApiRequest reads them.
 */
package request;

/**
 * 请求接口：给出接口路径，对象的字段就是请求参数
 */
public interface ApiSpec {

    /**
     * 接口路径，接在服务器地址和 RequestServer 的 path 后面，例如 "user/login"
     */
    String getApiPath();
}
