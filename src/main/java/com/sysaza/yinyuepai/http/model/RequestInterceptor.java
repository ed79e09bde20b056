package com.sysaza.yinyuepai.http.model;

import ce.i_2;

import com.blankj.utilcode.util.u1_2;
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

import yd.b_2;
import yd.g_2;

public class RequestInterceptor implements g_2 {

    private final Gson gson = new Gson();

    @Override
    public void a(b_2 apiSpec, i_2 temp, ce.g_2 chain) {
        temp.f("version", AppUtils.getVersionName(AppApplication.getInstance()));
        temp.f("platform", "android");
        temp.f("channel", ChannelUtil.getChannel());
        temp.f("token", UserUtils.getToken());
        temp.f("package_name", "com.example.musicapp");
        String oaid = c_2.a;
        if (u1_2.g(oaid))
            temp.f("oaid", UniqueUtil.INSTANCE.getUniqueId());
        else
            temp.f("oaid", oaid);
        temp.f("system_tag", UniqueUtil.INSTANCE.getSystemTag());
        CommonConfigApi.Language language = MMKV.mmkvWithID("SETTING")
                .decodeParcelable("LANGUAGE", CommonConfigApi.Language.class);
        temp.f("spk_language", language == null ? "zh" : language.getTag());
        IpQueryResult ipQueryResult = MMKV.defaultMMKV().decodeParcelable("IP_QUERY_RESULT", IpQueryResult.class);

        if (ipQueryResult != null) {
            temp.f("addr", ipQueryResult.getAddr());
            temp.f("city_ids", ipQueryResult.getCityIds());
        }
        temp.f("share_tactics", "2");

        // 全部参数序列化后加密，只以 code 字段提交
        String text = gson.toJson(temp.a);
        String sec = AesUtils.encryptToHex(text, "AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER");
        temp.a.clear();
        temp.f("code", sec);
    }
}
