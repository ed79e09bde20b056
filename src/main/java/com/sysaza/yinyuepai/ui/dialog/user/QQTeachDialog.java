/*
 * Shows a centered guide for sending voice content through QQ, with two highlighted step texts, a
 * send button and a tutorial button. Both buttons dismiss the popup and save the checkbox state in
 * the MMKV "SETTING" store under a key chosen by type: 0 selects the detail key and any other
 * value the shop key. Send then runs successCallback if one is set, while the tutorial button
 * opens TeachActivity with TEACH_TYPE 3.
 */
package com.sysaza.yinyuepai.ui.dialog.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import aop.SingleClick;

import com.blankj.utilcode.util.SpanUtils;
import com.tencent.mmkv.MMKV;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.ui.activity.user.TeachActivity;

import util.TextPaintUtil;

import razerdp.basepopup.BasePopupWindow;

public class QQTeachDialog extends BasePopupWindow {

    public QQTeachDialog(Context context, int type) {
        super(context);
        setContentView(R.layout.dialog_send_qq_teach);
        setPopupGravity(Gravity.CENTER);
        findViewById(R.id.ivClose).setOnClickListener(v -> dismiss());
        CheckBox ck = findViewById(R.id.cbTip);
        findViewById(R.id.ivSend).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dismiss();
                // The checkbox value is written whether it is checked or not, so an unchecked box
                // stores false.
                MMKV.mmkvWithID("SETTING")
                        .encode(type == 0 ? "SEND_QQ_TEACH_DETAIL" : "SEND_QQ_TEACH_SHOP", ck.isChecked());
                if (successCallback != null) {
                    successCallback.run();
                }
            }
        });
        findViewById(R.id.ivTeach).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dismiss();
                MMKV.mmkvWithID("SETTING")
                        .encode(type == 0 ? "SEND_QQ_TEACH_DETAIL" : "SEND_QQ_TEACH_SHOP", ck.isChecked());
                getContext().startActivity(new Intent(getContext(), TeachActivity.class).putExtra("TEACH_TYPE", 3));
            }
        });
        // type also chooses the button label quoted in step one.
        bindSteps(type);
    }

    /**
     * Each setClickSpan colors only the segment appended just before it, and its empty onClick
     * means the span serves only as highlight styling.
     */
    public final void bindSteps(int type) {
        SpanUtils.with(findViewById(R.id.tvSendStep1))
                .append(String.format("1.点击【%s】跳至QQ，选择", type == 0 ? "发送至QQ" : "QQ"))
                .append("需要发送的好友")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View v) {

                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        TextPaintUtil.apply(ds, false, "#FFFF5454");
                    }
                }).create();
        SpanUtils.with(findViewById(R.id.tvSendStep2))
                .append("2.切换成语音按钮，按住说话键，")
                .append("语音资源会自动播放")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View v) {

                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        TextPaintUtil.apply(ds, false, "#FFFF5454");
                    }
                })
                .append("，播放完成放开手指就发送成功啦")
                .create();
    }

    /**
     * Stays null unless set; with no callback, the send button only dismisses and saves the
     * setting.
     */
    public Runnable successCallback;

    public void setSuccessCallback(Runnable successCallback) {
        this.successCallback = successCallback;
    }
}
