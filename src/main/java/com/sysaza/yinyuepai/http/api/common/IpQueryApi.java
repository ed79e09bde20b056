/*
 * Names the common/IpQuery endpoint for ApiSpec; this request declares no fields.
 */
package com.sysaza.yinyuepai.http.api.common;

import request.ApiSpec;

public class IpQueryApi implements ApiSpec {

    @Override
    public String getApiPath() {
        return "common/IpQuery";
    }
}
