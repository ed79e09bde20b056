/*
 * Request spec for order/create with three int fields set through chained setters. No defaults are
 * given, so a request built without setType or setPayType carries 0 for them.
 */
package com.sysaza.yinyuepai.http.api.user;

import request.ApiSpec;

/**
 * 创建订单
 */
public class OrderCreateApi implements ApiSpec {
    private int data_id;
    private int pay_type;
    private int type;

    @Override
    public String getApiPath() {
        return "order/create";
    }


    public OrderCreateApi setDataId(int data_id) {
        this.data_id = data_id;
        return this;
    }

    public OrderCreateApi setPayType(int pay_type) {
        this.pay_type = pay_type;
        return this;
    }

    public OrderCreateApi setType(int type) {
        this.type = type;
        return this;
    }
}
