/*
 * Integer payment-channel codes 1 and 2, held as plain constants rather than an enum.
 */
package com.sysaza.yinyuepai.http.api.user;

public class PayWay {
    //1:支付宝
    public static final int ALI_PAY = 1;

    public static final int WE_PAY = 2;
}
