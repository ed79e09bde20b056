/*
 * Parameterless request spec that supplies only the user/info path.
 */
package com.sysaza.yinyuepai.http.api.user;

import request.ApiSpec;

/**
 * 获取用户信息
 */
public class UserInfoApi implements ApiSpec {
    @Override
    public String getApiPath() {
        return "user/info";
    }
}
