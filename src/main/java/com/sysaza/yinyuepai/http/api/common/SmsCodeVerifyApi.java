/*
 * Names the common/smsCodeVerify endpoint and holds a phone number and the SMS code to check, each
 * set by a setter that returns this for chaining.
 */
package com.sysaza.yinyuepai.http.api.common;

import request.ApiSpec;

public class SmsCodeVerifyApi implements ApiSpec {

    private String phone, sms_code;

    @Override
    public String getApiPath() {
        return "common/smsCodeVerify";
    }

    public SmsCodeVerifyApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public SmsCodeVerifyApi setSmsCode(String sms_code) {
        this.sms_code = sms_code;
        return this;
    }
}
