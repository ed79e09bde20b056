/*
 * Stand-in for the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk.OneKeyLoginManager), a
 * carrier sign-in service that is not served and is not rebuilt here. It takes the device's own
 * number from Android's TelephonyManager (the line-1 number): without one, pre-fetching answers
 * "unavailable"; with one, the masked number with the carrier's terms, and a sign-in answers a
 * token that the stand-in server's type-6 login turns back into that number (the carrier's
 * exchange of the token). Any app id is accepted, the empty one the server sends too.
 */
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Base64;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.LoginAuthListener;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public final class OneKeyLoginManager {

    /** Codes of the SDK: init and pre-fetch succeeded, sign-in succeeded, failed. */
    private static final int OK = 1022, TOKEN_OK = 1000, FAILED = 1023;

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private Context mContext;

    private OneKeyLoginManager() {
    }

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, InitListener listener) {
        mContext = context.getApplicationContext();
        listener.getInitStatus(OK, "{\"message\":\"初始化成功\"}");
    }

    /** Pre-fetch: the masked number, the carrier and its terms. */
    public void getPhoneInfo(GetPhoneInfoListener listener) {
        String number = number();
        if (number == null) {
            listener.getPhoneInfoStatus(FAILED, "{\"message\":\"无法获取本机号码\"}");
            return;
        }
        String operator = ((TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
        // the carrier by its network code (MNC); China Mobile when the SIM names none
        String mnc = operator == null || operator.length() < 5 ? "" : operator.substring(3);
        String[] carrier = CARRIERS[mnc.matches("01|06|09") ? 1 : mnc.matches("03|05|11") ? 2 : 0];
        try {
            listener.getPhoneInfoStatus(OK, new JSONObject()
                    .put("number", number.substring(0, 3) + "****" + number.substring(7))
                    .put("telecom", carrier[0]).put("protocolName", carrier[1]).put("protocolUrl", carrier[2])
                    .toString());
        } catch (Exception e) {
            listener.getPhoneInfoStatus(FAILED, "{}");
        }
    }

    /** Sign-in without the SDK's own screen: the carrier's token for the number. */
    public void loginAuth(LoginAuthListener listener) {
        String number = number();
        if (number == null) {
            listener.getToken(FAILED, "{\"message\":\"无法获取本机号码\"}");
            return;
        }
        String token = Base64.encodeToString(("shanyan:" + number).getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        listener.getToken(TOKEN_OK, "{\"token\":\"" + token + "\"}");
    }

    private static final String[][] CARRIERS = {
            {"CMCC", "中国移动认证服务条款", "https://wap.cmpassport.com/resources/html/contract.html"},
            {"CUCC", "中国联通认证服务协议", "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true"},
            {"CTCC", "天翼账号服务与隐私协议", "https://e.189.cn/sdk/agreement/detail.do?hidetop=true"}};

    /** The device's own 11-digit number (a +86 prefix dropped), or null without one or without init. */
    private String number() {
        if (mContext == null) {
            return null;
        }
        try {
            String line1 = ((TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
            String digits = line1 == null ? "" : line1.replaceAll("\\D", "").replaceFirst("^86(?=\\d{11}$)", "");
            return digits.matches("1\\d{10}") ? digits : null;
        } catch (SecurityException e) { // no permission to read the phone's state
            return null;
        }
    }
}
