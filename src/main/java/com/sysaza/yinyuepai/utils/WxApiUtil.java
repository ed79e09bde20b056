/*
 * Wraps the WeChat open SDK to open customer service. The shared instance is created when the
 * class loads, and its constructor registers the app with WeChat, so iwxapi is set before any
 * method runs. openCustomerService reads the login config. When WeChat is enabled, it sends a
 * customer-service request if the installed WeChat is new enough. Otherwise it copies a WeChat ID
 * to the clipboard and launches WeChat if it is installed. Every path that does not hand off to
 * WeChat ends in a toast.
 */
package com.sysaza.yinyuepai.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.StringUtils;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.sysaza.yinyuepai.common.AppApplication;
import com.sysaza.yinyuepai.http.api.config.CommonConfigApi;

import li.ConfigManager;

import com.hjq.toast.Toaster;

public class WxApiUtil {

    public IWXAPI iwxapi;


    private static final WxApiUtil instance = new WxApiUtil();

    public WxApiUtil() {
        registerWxApi();
    }

    public static WxApiUtil getInstance() {
        return instance;
    }


    public void openCustomerService(Context context) {
        String msg;
        if (ConfigManager.INSTANCE.getLoginConfig().isWechatEnabled()) {

            // SDK calls go through the static instance's iwxapi, not this object's, so any other
            // instance never sends with its own handle.
            if (WxApiUtil.instance.iwxapi.getWXAppSupportAPI() >= 671090490) {
                WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                req.corpId = "YOUR_CORP_ID"; // 企业ID
                String url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"; // 客服URL
                CommonConfigApi.Common common = ConfigUtil.getInstance().getCommon();
                // The server-provided link replaces the default URL only when the common config
                // exists and the link is non-empty.
                if (common != null && !StringUtils.isEmpty(common.getKfWxLink())) {
                    url = common.getKfWxLink();
                }
                req.url = url;
                WxApiUtil.instance.iwxapi.sendReq(req);
                return;

            } else {

                msg = "当前版本微信不支持客服，请升级微信版本后再重试";
            }


        } else {
            copyToClipboard(context, "demo_wechat_id");
            Toaster.show("微信号已复制到粘贴板，去微信添加好友吧~");
            // getLaunchIntentForPackage returns null when WeChat has no launchable activity
            // visible to this app.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            if (intent != null) {
                context.startActivity(intent);
                return;
            } else {
                msg = "未安装微信哦";
            }
        }
        Toaster.show(msg);
    }

    // 将内容复制到粘贴板
    public final void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", text);
        clipboard.setPrimaryClip(clip);
    }

    public final void registerWxApi() {

        // 注册微信
        iwxapi = WXAPIFactory.createWXAPI(AppApplication.getInstance(), "YOUR_WECHAT_APP_ID", true);
        boolean result = iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        com.hjq.http.EasyLog.print("微信注册：result:" + result);
    }
}
