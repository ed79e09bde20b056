/*
 * Stand-in for the WeChat Pay request (com.tencent.mm.opensdk.modelpay.PayReq). It only carries
 * the signed order fields to IWXAPI.sendReq, which sends nothing here (no WeChat app), so the
 * payment stays unpaid.
 */
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
}
