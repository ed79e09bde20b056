package com.sysaza.yinyuepai.http.api.vip;

import yd.b_2;

/**
 * 取消订阅
 */
public class SubscribeCloseApi implements b_2 {
    /**
     * Starts at 0, so set the subscription id before sending.
     */
    private int order_subscribe_id;

    @Override
    public String a() {
        return "order/subscribeClose";
    }

    public SubscribeCloseApi setOrderSubscribeId(int order_subscribe_id) {
        this.order_subscribe_id = order_subscribe_id;
        return this;
    }
}
