/*
 * Login result holding a token and a UserInfo, each exposed only through a getter.
 */
package com.sysaza.yinyuepai.data;

import com.sysaza.yinyuepai.http.api.user.UserInfo;

public class LoginResult {
    private String token;
    private UserInfo user_info;

    public String getToken() {
        return token;
    }

    public UserInfo getUserInfo() {
        return user_info;
    }
}
