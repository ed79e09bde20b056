/*
 * Contact-support popup that slides up from the bottom and reads the shared common config once in
 * its constructor. The four bind methods run in order, and each either hides a channel's group or
 * attaches its tap action. The QQ group opens QQ through a deep link, WeChat calls WxApiUtil, the
 * phone opens the dialer, and the email is copied to the clipboard. A tip line with a red asterisk
 * and the working hours sits below them, and the close icon dismisses the popup.
 */
package com.sysaza.yinyuepai.ui.dialog.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.http.api.config.CommonConfigApi;
import com.sysaza.yinyuepai.utils.AppUtils;
import com.sysaza.yinyuepai.utils.ConfigUtil;
import com.sysaza.yinyuepai.utils.WxApiUtil;

import androidx.annotation.NonNull;

import aop.SingleClick;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;

import log.AppLog;

import com.hjq.toast.Toaster;

/**
 * Contact-support popup. Each channel (QQ group, WeChat, phone, email) is hidden when the config
 * is null or the StringUtils.isEmpty check on its value passes. Otherwise its view gets a click handler.
 */
public class CustomerDialog extends BasePopupWindow {
    /**
     * Taken once at construction; when it is null, all four channels are hidden. The email and
     * phone handlers read their values from it again at tap time.
     */
    public final CommonConfigApi.Common common;

    /**
     * 联系客服弹框
     */
    public CustomerDialog(Context context) {
        super(context);
        this.common = ConfigUtil.getInstance().getCommon();
        setContentView(R.layout.dialog_customer);
        setPopupGravity(Gravity.CENTER);
        bindQq();
        bindWx();
        bindPhone();
        bindEmail();
        TextView tvCustomerTip = findViewById(R.id.tvCustomerTip);
        SpanUtils spanUtils = SpanUtils.with(tvCustomerTip)
                .append("*");
        // The click handler is empty; the span exists so updateDrawState can paint the asterisk
        // red without an underline.
        ClickableSpan starSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {}

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(Color.RED);
            }
        };
        spanUtils.setClickSpan(starSpan);
        // Appended after setClickSpan, so the working-hours text keeps the default style.
        spanUtils.append("工作日： \n周一至周五上午09:00~11:30  下午13:00~18:00")
                .create();
        findViewById(R.id.ivClose).setOnClickListener(v -> dismiss());
    }

    /**
     * Dismiss slides the popup down off the bottom edge, mirroring the show animation.
     */
    @Override
    public Animation onCreateDismissAnimation() {
        AnimationHelper.AnimationBuilder builder = new AnimationHelper.AnimationBuilder();
        builder.withTranslation(razerdp.util.animation.TranslationConfig.TO_BOTTOM);
        return builder.toDismiss();
    }

    @Override
    public Animation onCreateShowAnimation() {
        AnimationHelper.AnimationBuilder builder = new AnimationHelper.AnimationBuilder();
        builder.withTranslation(razerdp.util.animation.TranslationConfig.FROM_BOTTOM);
        return builder.toShow();
    }

    public final void bindEmail() {
        if (common == null || StringUtils.isEmpty(common.getKfEmail())) {
            findViewById(R.id.groupEmail).setVisibility(View.GONE);
        } else {
            findViewById(R.id.tvContactEmail).setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View v) {
                    dismiss();
                    // Order is dismiss, toast, then copy, with the email read from common at tap
                    // time.
                    Toaster.show(getContext().getString(R.string.copy_email_tip));
                    AppUtils.copyToClipboard(getContext(), common.getKfEmail());
                }
            });
        }
    }

    public final void bindPhone() {
        if (common == null || StringUtils.isEmpty(common.getKfPhone())) {
            findViewById(R.id.groupPhone).setVisibility(View.GONE);
        } else {
            findViewById(R.id.tvContactPhone).setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View v) {
                    // Unlike the other channels, the phone tap does not dismiss the popup.
                    callPhone(common.getKfPhone());
                }
            });
        }
    }

    public final void bindQq() {
        if (common == null || StringUtils.isEmpty(common.getQqGroupAndroid())) {
            findViewById(R.id.groupQQGroup).setVisibility(View.GONE);
        } else {
            findViewById(R.id.tvContactQQ).setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View v) {
                    dismiss();
                    openQqGroup(common.getQqGroupAndroid());
                }
            });
        }
    }

    public final void bindWx() {
        if (common == null || StringUtils.isEmpty(common.getKfWxLink())) {
            findViewById(R.id.groupWx).setVisibility(View.GONE);
        } else {
            findViewById(R.id.tvContactWx).setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View v) {
                    dismiss();
                    WxApiUtil.getInstance().openCustomerService(getContext());
                }
            });
        }
    }

    /**
     * 拨打电话
     */
    public final void callPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in and places no call, so no
        // call permission is involved.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // NEW_TASK lets the start work from a context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            getContext().startActivity(intent);
        } catch (Exception e) {
            AppLog.e("callPhone err:" + e.getLocalizedMessage());
        }
    }

    public final void openQqGroup(String group) {
        Intent intent = new Intent();
        // The group key is appended unescaped at the end of a fixed deep-link URI, and an
        // installed app must handle this scheme for the start to work.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + group));
        try {
            getContext().startActivity(intent);
        }catch (Exception e){
            Toaster.show("未安装手Q或安装的版本不支持");
        }
    }
}
