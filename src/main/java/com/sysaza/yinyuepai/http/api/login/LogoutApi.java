package com.sysaza.yinyuepai.http.api.login;

import request.ApiSpec;

/**
 * Carries no fields; getApiPath() only supplies the fixed user/logout string.
 */
public final class LogoutApi implements ApiSpec {
    @Override
    public String getApiPath() {
        return "user/logout";
    }
}
