/*
 * Request spec for user/unbind. type starts at 4, the same default BindApi uses, and the other
 * fields are set through chained setters.
 */
package com.sysaza.yinyuepai.http.api.user;

import request.ApiSpec;

/**
 * 解绑
 */
public class UnbindApi implements ApiSpec {
    private int type = 4;
    private int user_third_id;
    private String unionid;

    @Override
    public String getApiPath() {
        return "user/unbind";
    }

    /**
     * Returns void, so unlike setUnionid and setUserThirdId it cannot be chained.
     */
    public void setType(int type) {
        this.type = type;
    }

    public UnbindApi setUnionid(String unionid) {
        this.unionid = unionid;
        return this;
    }

    public UnbindApi setUserThirdId(int user_third_id) {
        this.user_third_id = user_third_id;
        return this;
    }
}
