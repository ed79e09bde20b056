/*
 * Request spec for user/infoSet. nickname and sex are set through chained setters, and a sex that
 * is never set stays 0.
 */
package com.sysaza.yinyuepai.http.api.user;

import request.ApiSpec;

/**
 * 更新用户信息
 */
public class UserInfoSetApi implements ApiSpec {
    private String nickname;
    private int sex;

    @Override
    public String getApiPath() {
        return "user/infoSet";
    }

    public UserInfoSetApi setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public UserInfoSetApi setSex(int sex) {
        this.sex = sex;
        return this;
    }
}
