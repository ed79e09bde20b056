/*
 * Starts a Umeng platform-info request for the chosen ThirdParty and passes its success, error or
 * cancel on to a ThirdPartyCallbacks.Listener, tagged with that same ThirdParty. The host Activity
 * must forward its own onActivityResult to onActivityResult here, so that Umeng can deliver the
 * platform's answer to the callback.
 */
package thirdparty;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 第三方登录（QQ、微信），经友盟取得账号信息后回调 {@link ThirdPartyCallbacks.Listener}。
 */
public final class ThirdPartyLogin {

    private ThirdPartyLogin() {
    }

    public static void login(Activity activity, ThirdParty type, ThirdPartyCallbacks.Listener listener) {
        UMShareAPI.get(activity).getPlatformInfo(activity, type.getThirdParty(), new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                ThirdPartyCallbacks.Result result = new ThirdPartyCallbacks.Result();
                // A key missing from the map gives null, so a caller must allow for a Result whose
                // accessToken, openId or unionId is null.
                result.accessToken = data.get("accessToken");
                result.openId = data.get("openid");
                result.unionId = data.get("unionid");
                listener.onThirdPartyLogin(type, result);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                listener.onLoginError(type, t);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                listener.onLoginCancel(type);
            }
        });
    }

    /** 把登录页面的结果交给友盟 */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }
}
