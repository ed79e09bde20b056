/*
 * Wraps the one-key login SDK, which works from the handset's own number, as a singleton.
 * initConfig must run before init, because init passes the stored appKey to the SDK at call time.
 * init's asynchronous callback sets the initialized flag. getPhoneInfo checks that flag and
 * answers null until initialization has succeeded. getPhoneNumber calls the SDK without that check
 * and reduces every outcome to a token or an empty string.
 */
package com.sysaza.yinyuepai.utils;

import android.app.Application;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.sysaza.yinyuepai.data.PhoneInfo;
import com.sysaza.yinyuepai.data.TokenInfo;

/**
 * 闪验（运营商本机号码一键登录）。
 * 启动页拿到通用配置后用其中的 appKey 初始化；登录页先预取号（脱敏号码与运营商协议），
 * 点“一键登录”再向运营商取 token，交给服务端的一键登录（type 6）换回手机号。
 */
public final class ShanYanUtil {

    public static final ShanYanUtil INSTANCE = new ShanYanUtil();

    /** 闪验的成功码：初始化、预取号为 1022，取 token 为 1000 */
    private static final int CODE_OK = 1022;
    private static final int CODE_TOKEN_OK = 1000;

    private String appKey = "";
    private boolean initialized;

    private ShanYanUtil() {
    }

    /** 记下闪验 appKey（来自通用配置） */
    public void initConfig(String appKey) {
        this.appKey = appKey == null ? "" : appKey;
    }

    /** 初始化 */
    public void init(Application application) {
        // The flag is set inside the SDK callback, so it stays false until that callback reports
        // code 1022. Any other code leaves it false.
        OneKeyLoginManager.getInstance().init(application, appKey, (code, result) -> initialized = code == CODE_OK);
    }

    /** 预取号：回调本机号码信息，不可用时为 null */
    public void getPhoneInfo(Utils.Consumer<PhoneInfo> consumer) {
        if (!initialized) {
            consumer.accept(null);
            return;
        }
        OneKeyLoginManager.getInstance().getPhoneInfo((code, result) ->
                consumer.accept(code == CODE_OK ? GsonUtils.fromJson(result, PhoneInfo.class) : null));
    }

    /** 一键登录取号：回调运营商 token（服务端据此换回手机号），不可用时为空串 */
    public void getPhoneNumber(Utils.Consumer<String> consumer) {
        // Only code 1000 is parsed as JSON into a token. Every other code hands the consumer ""
        // rather than null.
        OneKeyLoginManager.getInstance().loginAuth((code, result) ->
                consumer.accept(code == CODE_TOKEN_OK ? GsonUtils.fromJson(result, TokenInfo.class).getToken() : ""));
    }
}
