/*
 * Stand-in for the WeChat OpenSDK API (com.tencent.mm.opensdk.openapi.IWXAPI). The WeChat SDK
 * talks to the WeChat app, which is not there: registration fails, the supported API level is 0
 * (as the SDK reports without WeChat) and no request is sent.
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    int getWXAppSupportAPI();

    boolean sendReq(BaseReq req);
}
