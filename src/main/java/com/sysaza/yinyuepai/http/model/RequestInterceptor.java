/*
 * Runs before each request and adds the shared parameters: app version, platform, channel, user
 * token, package name, device id, system tag, speech language and, when cached, location. It then
 * turns the whole parameter map into JSON, encrypts it with AesUtils into upper-case hex, and
 * replaces the map with the single field "code". Any parameters the request set itself are folded
 * into that encrypted value too, so the server receives only "code".
 */
package com.sysaza.yinyuepai.http.model;

import com.hjq.http.model.HttpParams;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.nirvana.tools.core.AppUtils;
import com.tencent.mmkv.MMKV;
import com.sysaza.yinyuepai.common.AppApplication;
import com.sysaza.yinyuepai.http.api.common.IpQueryResult;
import com.sysaza.yinyuepai.http.api.config.CommonConfigApi;
import com.sysaza.yinyuepai.utils.ChannelUtil;
import com.sysaza.yinyuepai.utils.UniqueUtil;
import com.sysaza.yinyuepai.utils.login.UserUtils;

import ih.c_2;

import request.ApiSpec;
import com.hjq.http.config.IRequestInterceptor;
import com.hjq.http.model.HttpHeaders;

public class RequestInterceptor implements IRequestInterceptor {

    /**
     * A single Gson instance is reused for every request this interceptor handles.
     */
    private final Gson gson = new Gson();

    @Override
    public void interceptArguments(ApiSpec apiSpec, HttpParams temp, HttpHeaders chain) {
        temp.put("version", AppUtils.getVersionName(AppApplication.getInstance()));
        temp.put("platform", "android");
        temp.put("channel", ChannelUtil.getChannel());
        temp.put("token", UserUtils.getToken());
        temp.put("package_name", "com.example.musicapp");
        String oaid = c_2.a;
        // An empty or null c_2.a is replaced by UniqueUtil's id, so the oaid key is always sent.
        if (StringUtils.isEmpty(oaid))
            temp.put("oaid", UniqueUtil.INSTANCE.getUniqueId());
        else
            temp.put("oaid", oaid);
        temp.put("system_tag", UniqueUtil.INSTANCE.getSystemTag());
        // The language is read from the "SETTING" MMKV store; if none is saved, "zh" is sent.
        CommonConfigApi.Language language = MMKV.mmkvWithID("SETTING")
                .decodeParcelable("LANGUAGE", CommonConfigApi.Language.class);
        temp.put("spk_language", language == null ? "zh" : language.getTag());
        IpQueryResult ipQueryResult = MMKV.defaultMMKV().decodeParcelable("IP_QUERY_RESULT", IpQueryResult.class);

        // Without a cached IP query result, the addr and city_ids keys are left out completely.
        if (ipQueryResult != null) {
            temp.put("addr", ipQueryResult.getAddr());
            temp.put("city_ids", ipQueryResult.getCityIds());
        }
        temp.put("share_tactics", "2");

        // 全部参数序列化后加密，只以 code 字段提交
        String text = gson.toJson(temp.getParams());
        // AesUtils pads or cuts these key and IV strings to 16 characters before encrypting.
        String sec = AesUtils.encryptToHex(text, "AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER");
        // The map is cleared only after the JSON is built; clearing it first would encrypt an
        // empty map.
        temp.getParams().clear();
        temp.put("code", sec);
    }
}
