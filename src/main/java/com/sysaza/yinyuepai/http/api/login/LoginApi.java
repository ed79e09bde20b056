/*
 * Supplies the fixed path user/login through getApiPath and holds six string fields and an int
 * type. Each is set through a setter that returns this for chaining, and nothing in the class
 * reads them back.
 */
package com.sysaza.yinyuepai.http.api.login;

import request.ApiSpec;

public class LoginApi implements ApiSpec {
    private String openid, nickname, avatar, sms_code, unionid, pwd;
    private int type;

    @Override
    public String getApiPath() {
        return "user/login";
    }

    public LoginApi setAvatar(String avatar) {
        this.avatar = avatar;
        return this;
    }

    public LoginApi setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public LoginApi setOpenid(String openid) {
        this.openid = openid;
        return this;
    }

    public LoginApi setPwd(String pwd) {
        this.pwd = pwd;
        return this;
    }

    /**
     * Stores the value in the snake_case field sms_code. Any string field that is never set stays
     * null.
     */
    public LoginApi setSmsCode(String smsCode) {
        this.sms_code = smsCode;
        return this;
    }

    /**
     * The type field starts at 0 until this is called.
     */
    public LoginApi setType(int type) {
        this.type = type;
        return this;
    }

    public LoginApi setUnionid(String unionid) {
        this.unionid = unionid;
        return this;
    }
}
