/*
 * Integer order-type codes 1 and 2, held as plain constants rather than an enum.
 */
package com.sysaza.yinyuepai.http.api.user;

/**
 * 创建订单类型
 */
public class OrderType {
    //货币
    public static final int TYPE_CURRENCY = 1;
    public static final int TYPE_VIP = 2;

}
