/*
 * Holds the listener a login caller implements and the Result carrying token and ids, which
 * ThirdPartyLogin fills from Umeng's data map before calling the listener for each outcome.
 */
package thirdparty;

/**
 * 第三方登录回调
 */
public final class ThirdPartyCallbacks {

    private ThirdPartyCallbacks() {
    }

    /**
     * 登录结果监听
     */
    public interface Listener {
        /** 登录成功 */
        void onThirdPartyLogin(ThirdParty type, Result result);

        /** 登录失败 */
        void onLoginError(ThirdParty type, Throwable throwable);

        /** 用户取消 */
        void onLoginCancel(ThirdParty type);
    }

    /**
     * 第三方账号信息
     */
    public static final class Result {
        public String accessToken;
        public String openId;
        public String unionId;
    }
}
