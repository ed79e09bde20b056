/*
 * Request spec for user/bindPwd holding org_pwd, pwd and unionid. Each is set by a chainable
 * setter that returns this, and any string left unset stays null.
 */
package com.sysaza.yinyuepai.http.api.user;

import request.ApiSpec;

/**
 * 绑定密码
 */
public class BindPwdApi implements ApiSpec {
    private String org_pwd;
    private String pwd;
    private String unionid;

    @Override
    public String getApiPath() {
        return "user/bindPwd";
    }

    public BindPwdApi setOrgPwd(String org_pwd) {
        this.org_pwd = org_pwd;
        return this;
    }

    public BindPwdApi setPwd(String pwd) {
        this.pwd = pwd;
        return this;
    }

    public BindPwdApi setUnionid(String unionid) {
        this.unionid = unionid;
        return this;
    }
}
