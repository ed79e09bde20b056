package com.sysaza.yinyuepai.utils.pay;

/**
 * 支付成功事件（EventBus），由 {@link BuyVipUtil} 发出。
 */
public class PaySuccessEvent {
}
