/*
 * Stand-in for the WeChat OpenSDK customer-service chat request. The WeChat SDK is a sign-in /
 * share SDK talking to the WeChat app; it is not used here.
 */
package com.tencent.mm.opensdk.modelbiz;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class WXOpenCustomerServiceChat {

    private WXOpenCustomerServiceChat() {
    }

    public static class Req extends BaseReq {
        /**
         * 企业 ID
         */
        public String corpId;
        /**
         * 客服地址
         */
        public String url;
    }
}
