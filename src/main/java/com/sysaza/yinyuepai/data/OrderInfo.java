/*
 * Order summary holding an id, a payment-way code and a type. The constructor takes them as type,
 * payWay, orderId, which is not the field order.
 */
package com.sysaza.yinyuepai.data;

public class OrderInfo {

    private final int orderId;
    private final int payWay;
    private int type;

    public OrderInfo(int type, int payWay, int orderId) {
        this.type = type;
        this.payWay = payWay;
        this.orderId = orderId;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getPayWay() {
        return payWay;
    }

    public int getType() {
        return type;
    }
}
