package com.sysaza.yinyuepai.http.api.user;

import yd.b_2;

/**
 * 获取用户信息
 */
public class UserInfoApi implements b_2 {
    /**
     * Takes no parameters, so every request is identical.
     */
    @Override
    public String a() {
        return "user/info";
    }
}
