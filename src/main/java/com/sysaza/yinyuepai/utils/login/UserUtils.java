/*
 * Keeps the login token and a Parcelable user record in the default MMKV store and derives login,
 * VIP and coin state from them on each call. Nothing is cached in memory, so every getter reads
 * MMKV again. A user counts as logged in only when both the token and the user record are present.
 * The VIP and coin queries all build on that record.
 */
package com.sysaza.yinyuepai.utils.login;

import android.text.TextUtils;

import com.sysaza.yinyuepai.http.api.user.UserInfo;
import com.tencent.mmkv.MMKV;

/**
 * 用户工具：登录 token、用户信息和会员状态，保存在默认 MMKV 中。
 * 退出登录时 SettingActivity 清空默认 MMKV，这里保存的内容随之清除。
 */
public final class UserUtils {

    /** 用户信息（Parcelable）的 MMKV key */
    private static final String KEY_USER_INFO = "USER_INFO";
    /** 登录 token 的 MMKV key */
    private static final String KEY_TOKEN = "USER_TOKEN";
    /** vip_status：永久会员 */
    private static final int VIP_STATUS_FOREVER = 2;

    private static final UserUtils INSTANCE = new UserUtils();

    private UserUtils() {
    }

    public static UserUtils getInstance() {
        return INSTANCE;
    }

    /** 保存用户信息；null 表示清除 */
    public static void saveUserInfo(UserInfo userInfo) {
        MMKV mmkv = MMKV.defaultMMKV();
        if (userInfo == null) {
            mmkv.remove(KEY_USER_INFO);
        } else {
            mmkv.encode(KEY_USER_INFO, userInfo);
        }
    }

    /** 同 {@link #saveUserInfo(UserInfo)} */
    public static void saveUser(UserInfo userInfo) {
        saveUserInfo(userInfo);
    }

    /** 同 {@link #saveUserInfo(UserInfo)} */
    public static void setUserInfo(UserInfo userInfo) {
        saveUserInfo(userInfo);
    }

    /** 已保存的用户信息，未登录时为 null */
    public static UserInfo getUserInfo() {
        return MMKV.defaultMMKV().decodeParcelable(KEY_USER_INFO, UserInfo.class);
    }

    /** 保存登录 token */
    public static void saveToken(String token) {
        // A null token is stored as "", which getToken and isLogin treat the same as no token.
        MMKV.defaultMMKV().putString(KEY_TOKEN, token == null ? "" : token);
    }

    /** 登录 token，未登录时为空串 */
    public static String getToken() {
        return MMKV.defaultMMKV().getString(KEY_TOKEN, "");
    }

    /** 是否已登录：有 token 且有用户信息 */
    public static boolean isLogin() {
        // Both parts are required, so a token with no saved user record still counts as logged
        // out.
        return !TextUtils.isEmpty(getToken()) && getUserInfo() != null;
    }

    /** 同 {@link #isLogin()} */
    public static boolean isLoggedIn() {
        return isLogin();
    }

    /** 是否会员 */
    public static boolean isVip() {
        UserInfo userInfo = getUserInfo();
        // The && short-circuit means getVipStatus runs only once isLogin has seen a stored record.
        // Any status above 0 counts, including the permanent status 2.
        return isLogin() && userInfo.getVipStatus() > 0;
    }

    /** 是否永久会员 */
    public static boolean isForeverVip() {
        UserInfo userInfo = getUserInfo();
        return isLogin() && userInfo.getVipStatus() == VIP_STATUS_FOREVER;
    }

    /** 金币余额，未登录时为 0 */
    public int getGoldNum() {
        UserInfo userInfo = getUserInfo();
        // A missing record gives 0 rather than throwing, so this is safe to call while logged out.
        return userInfo == null ? 0 : userInfo.getCurrency();
    }

    /** 同 {@link #getGoldNum()} */
    public int getGoldCoins() {
        return getGoldNum();
    }
}
