/*
 * Stand-in for Umeng share's sign-in entry (com.umeng.socialize.UMShareAPI). The real SDK signs
 * the user in through the WeChat or QQ app, which is not there. This stand-in answers with a plain
 * local identity instead: one id per platform, made once and kept in the app's preferences, given
 * as uid, openid and unionid together with an access token, so the app's own login goes on to its
 * server with it.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class UMShareAPI {

    /** action code of a sign-in with user info */
    public static final int ACTION_GET_PROFILE = 2;

    private static final String PREFS = "umeng_local_identity";

    private final Context mContext;

    private UMShareAPI(Context context) {
        mContext = context.getApplicationContext();
    }

    public static UMShareAPI get(Context context) {
        return new UMShareAPI(context);
    }

    /**
     * Signs in on the platform and answers the local identity through the listener.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        SharedPreferences prefs = mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String key = platform.name();
        String id = prefs.getString(key, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(key, id).apply();
        }
        Map<String, String> data = new HashMap<>();
        data.put("uid", id);
        data.put("openid", id);
        data.put("unionid", id);
        data.put("accessToken", UUID.randomUUID().toString().replace("-", ""));
        data.put("name", "");
        data.put("iconurl", "");
        listener.onComplete(platform, ACTION_GET_PROFILE, data);
    }

    /**
     * Hands a sign-in screen's result on; the local identity needs none.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
