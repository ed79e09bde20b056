/*
 * Parameterless request spec that supplies only the order/showList path.
 */
package com.sysaza.yinyuepai.http.api.user;

import request.ApiSpec;

public class ShowListApi implements ApiSpec {

    @Override
    public String getApiPath() {
        return "order/showList";
    }
}
