package com.sysaza.yinyuepai.http.api.ai;

import yd.b_2;

public class AiPayApi implements b_2 {

    /**
     * Defaults to 8. setType replaces it and returns this for chaining.
     */
    private int type = 8;//支付类型

    @Override
    public String a() {
        return "ai/pay";
    }

    public AiPayApi setType(int type) {
        this.type = type;
        return this;
    }
}
