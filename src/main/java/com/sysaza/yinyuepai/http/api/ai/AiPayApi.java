/*
 * Request spec for the relative path ai/pay; its one parameter, type, starts at 8 and is changed
 * through a chainable setter.
 */
package com.sysaza.yinyuepai.http.api.ai;

import request.ApiSpec;

public class AiPayApi implements ApiSpec {

    private int type = 8;//支付类型

    @Override
    public String getApiPath() {
        return "ai/pay";
    }

    public AiPayApi setType(int type) {
        this.type = type;
        return this;
    }
}
