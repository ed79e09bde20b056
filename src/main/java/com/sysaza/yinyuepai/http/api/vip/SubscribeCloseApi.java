/*
 * Request spec for order/subscribeClose carrying one id, order_subscribe_id, which stays 0 until
 * setOrderSubscribeId is called.
 */
package com.sysaza.yinyuepai.http.api.vip;

import request.ApiSpec;

/**
 * 取消订阅
 */
public class SubscribeCloseApi implements ApiSpec {
    private int order_subscribe_id;

    @Override
    public String getApiPath() {
        return "order/subscribeClose";
    }

    public SubscribeCloseApi setOrderSubscribeId(int order_subscribe_id) {
        this.order_subscribe_id = order_subscribe_id;
        return this;
    }
}
