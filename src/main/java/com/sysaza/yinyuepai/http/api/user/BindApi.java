/*
 * Request spec for the user/bind path. Its values are filled through setters that each return the
 * same instance, so calls can be chained; type starts at 4 until replaced.
 */
package com.sysaza.yinyuepai.http.api.user;

import request.ApiSpec;

/**
 * 绑定
 */
public class BindApi implements ApiSpec {
    private String sms_code;
    private int type = 4;
    private String unionid;
    private int user_third_id;

    @Override
    public String getApiPath() {
        return "user/bind";
    }

    public BindApi setSmsCode(String sms_code) {
        this.sms_code = sms_code;
        return this;
    }

    /**
     * Returns void, unlike the other setters here, so it cannot sit inside a setter chain.
     */
    public void setType(int type) {
        this.type = type;
    }

    public BindApi setUnionid(String unionid) {
        this.unionid = unionid;
        return this;
    }

    public BindApi setUserThirdId(int user_third_id) {
        this.user_third_id = user_third_id;
        return this;
    }
}
