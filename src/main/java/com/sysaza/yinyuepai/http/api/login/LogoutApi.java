package com.sysaza.yinyuepai.http.api.login;

import yd.b_2;

/**
 * Carries no fields; a() only supplies the fixed user/logout string.
 */
public final class LogoutApi implements b_2 {
    @Override
    public String a() {
        return "user/logout";
    }
}
