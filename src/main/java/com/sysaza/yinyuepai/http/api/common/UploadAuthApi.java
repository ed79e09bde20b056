/*
 * Names the uploads/auth endpoint and holds an int path_type, set through a chained setter that
 * returns this.
 */
package com.sysaza.yinyuepai.http.api.common;

import request.ApiSpec;

public class UploadAuthApi implements ApiSpec {

    private int path_type;

    @Override
    public String getApiPath() {
        return "uploads/auth";
    }

    public UploadAuthApi setPathType(int path_type) {
        this.path_type = path_type;
        return this;
    }
}
