/*
 * Runs a purchase from order to result event. pay registers the calling activity as a listener
 * when it implements the marker interface. It then asks the server to create an order and hands
 * the returned pay data to WeChat or Alipay, depending on the requested pay type. Every outcome
 * decided here is posted through post, which moves it onto the main thread before going out on the
 * default EventBus. Listeners must stay registered until their result arrives and should be
 * unregistered afterwards.
 */
package com.sysaza.yinyuepai.utils.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.alipay.sdk.app.PayTask;
import com.sysaza.yinyuepai.http.api.user.OrderCreateApi;
import com.sysaza.yinyuepai.http.api.user.PayWay;
import com.sysaza.yinyuepai.http.api.vip.OrderEntity;
import com.sysaza.yinyuepai.http.model.HttpData;
import com.sysaza.yinyuepai.utils.WxApiUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

import listener.HttpCallback;
import log.AppLog;
import request.ApiRequest;

/**
 * 购买会员/金币：创建订单后交给支付宝或微信支付，结果以
 * {@link PaySuccessEvent}、{@link PayCancelEvent}、{@link PayFailEvent} 通过 EventBus 发出。
 * 监听者（{@link OnPayCompleteListener}）在 register 时注册到 EventBus，用 @Subscribe 接收结果。
 */
public final class BuyVipUtil {

    private static final String TAG = "BuyVipUtil";

    /** 支付宝：支付成功 */
    private static final String ALI_PAY_SUCCESS = "9000";
    /** 支付宝：用户取消 */
    private static final String ALI_PAY_CANCEL = "6001";

    private static final BuyVipUtil INSTANCE = new BuyVipUtil();

    /**
     * Bound to the main looper, so events posted from the Alipay worker thread are delivered on
     * the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private BuyVipUtil() {
    }

    public static BuyVipUtil getInstance() {
        return INSTANCE;
    }

    /** 注册支付结果监听（注册到 EventBus，已注册的不重复注册） */
    public void register(OnPayCompleteListener listener) {
        // The isRegistered check matters because EventBus throws when the same subscriber is
        // registered twice.
        if (listener != null && !EventBus.getDefault().isRegistered(listener)) {
            EventBus.getDefault().register(listener);
        }
    }

    /** 同 {@link #register(OnPayCompleteListener)} */
    public void addListener(OnPayCompleteListener listener) {
        register(listener);
    }

    /** 同 {@link #register(OnPayCompleteListener)} */
    public void registerListener(OnPayCompleteListener listener) {
        register(listener);
    }

    /** 取消支付结果监听 */
    public void unregister(OnPayCompleteListener listener) {
        if (listener != null && EventBus.getDefault().isRegistered(listener)) {
            EventBus.getDefault().unregister(listener);
        }
    }

    /** 同 {@link #unregister(OnPayCompleteListener)} */
    public void removeListener(OnPayCompleteListener listener) {
        unregister(listener);
    }

    /** 同 {@link #pay(FragmentActivity, int, int, int)} */
    public void startPay(FragmentActivity activity, int type, int payType, int dataId) {
        pay(activity, type, payType, dataId);
    }

    /**
     * 创建订单并拉起支付
     *
     * @param type    订单类型 {@link com.sysaza.yinyuepai.http.api.user.OrderType}
     * @param payType 支付方式 {@link PayWay}
     * @param dataId  套餐 id
     */
    public void pay(FragmentActivity activity, int type, int payType, int dataId) {
        // 发起支付的页面若是监听者则注册（HomeActivity 不自己注册，只在 onDestroy 中移除）
        if (activity instanceof OnPayCompleteListener) {
            register((OnPayCompleteListener) activity);
        }
        // The order request is asynchronous. The captured payType and activity choose the payment
        // route once the server answers.
        new ApiRequest(activity).api(new OrderCreateApi().setType(type).setPayType(payType).setDataId(dataId))
                .request(new HttpCallback<HttpData<OrderEntity>>() {
                    @Override
                    public void onSucceed(HttpData<OrderEntity> result) {
                        OrderEntity order = result == null ? null : result.getData();
                        AppLog.d(TAG, "order create:" + order);
                        // A missing response or missing data becomes a fail event. Any pay type
                        // other than WE_PAY is sent to Alipay.
                        if (order == null) {
                            post(new PayFailEvent());
                        } else if (payType == PayWay.WE_PAY) {
                            wxPay(order.getPayData().getWxPay());
                        } else {
                            aliPay(activity, order.getPayData().getAliPay().getBody());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        AppLog.e(TAG, "order create fail:" + e);
                        post(new PayFailEvent());
                    }
                });
    }

    /** 微信支付：请求发不出去（未安装微信等）即为失败，结果由微信回调 */
    private void wxPay(OrderEntity.WxPay wxPay) {
        PayReq req = new PayReq();
        req.appId = wxPay.getAppid();
        req.partnerId = wxPay.getPartnerid();
        req.prepayId = wxPay.getPrepayid();
        req.nonceStr = wxPay.getNoncestr();
        req.timeStamp = wxPay.getTimestamp();
        req.packageValue = wxPay.getPackageX();
        req.sign = wxPay.getSign();
        // sendReq returning false means WeChat never got the request, so no later result can
        // arrive and a fail event is posted at once.
        if (!WxApiUtil.getInstance().iwxapi.sendReq(req)) {
            post(new PayFailEvent());
        }
    }

    /** 支付宝支付：在子线程中调用 SDK，按返回的 resultStatus 发出结果 */
    private void aliPay(Activity activity, String orderInfo) {
        // An empty order string fails straight away instead of opening the payment SDK.
        if (TextUtils.isEmpty(orderInfo)) {
            post(new PayFailEvent());
            return;
        }
        // payV2 blocks until the user finishes paying, so it runs on its own thread. The second
        // argument asks the SDK to show its loading view.
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            // Only the resultStatus entry is used: 9000 means success, 6001 means cancel, and
            // anything else, including a null map, means failure.
            String status = result == null ? null : result.get("resultStatus");
            AppLog.d(TAG, "ali pay result:" + result);
            if (ALI_PAY_SUCCESS.equals(status)) {
                post(new PaySuccessEvent());
            } else if (ALI_PAY_CANCEL.equals(status)) {
                post(new PayCancelEvent());
            } else {
                post(new PayFailEvent());
            }
        }, "AliPay").start();
    }

    /** 在主线程发出支付结果 */
    private void post(Object event) {
        // EventBus's default delivery runs on the posting thread, so posting through the main
        // handler keeps subscriber code on the UI thread.
        mainHandler.post(() -> EventBus.getDefault().post(event));
    }

    /**
     * 支付结果监听者：实现类用 @Subscribe 接收 {@link PaySuccessEvent}、{@link PayCancelEvent}、
     * {@link PayFailEvent}。
     */
    public interface OnPayCompleteListener {
    }
}
