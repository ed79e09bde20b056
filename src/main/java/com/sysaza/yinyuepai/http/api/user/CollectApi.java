/*
 * Request spec for user/collect. obj_ids is a single string rather than a list, status defaults to
 * 0 and type to 1, and every setter returns this so calls can be chained.
 */
package com.sysaza.yinyuepai.http.api.user;

import request.ApiSpec;

/**
 * 收藏
 */
public class CollectApi implements ApiSpec {
    private String obj_ids;
    private int status;
    private int type = 1;

    @Override
    public String getApiPath() {
        return "user/collect";
    }

    public CollectApi setObjIds(String obj_ids) {
        this.obj_ids = obj_ids;
        return this;
    }

    public CollectApi setStatus(int status) {
        this.status = status;
        return this;
    }

    public CollectApi setType(int type) {
        this.type = type;
        return this;
    }
}
