/*
 * Names the common/smsCodeSend endpoint and holds the target phone, set by a chained setter that
 * returns this.
 */
package com.sysaza.yinyuepai.http.api.common;

import request.ApiSpec;

public class SmsCodeSendApi implements ApiSpec {

    private String phone;

    @Override
    public String getApiPath() {
        return "common/smsCodeSend";
    }

    public SmsCodeSendApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }
}
