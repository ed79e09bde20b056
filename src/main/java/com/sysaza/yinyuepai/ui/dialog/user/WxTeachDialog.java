/*
 * A centered popup of numbered sending instructions with a checkbox. The send and tutorial buttons
 * both dismiss the popup and store the checkbox state in the MMKV store "SETTING", under a key
 * chosen by type. Send then runs confirmAction, while tutorial opens TeachActivity. bindStepTexts
 * builds the two instruction lines with SpanUtils, and the step-1 wording depends on type. The
 * close icon only dismisses, through dismissOnClick.
 */
package com.sysaza.yinyuepai.ui.dialog.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import aop.SingleClick;

import com.blankj.utilcode.util.SpanUtils;
import com.tencent.mmkv.MMKV;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.ui.activity.user.TeachActivity;

import razerdp.basepopup.BasePopupWindow;

import util.TextPaintUtil;

public class WxTeachDialog extends BasePopupWindow {

    public Runnable confirmAction;
    public WxTeachDialog(Context context, final int type) {
        super(context);
        setContentView(R.layout.dialog_send_teach);
        setPopupGravity(Gravity.CENTER);
        // Unlike the other buttons, the close icon is not wrapped in a @SingleClick handler.
        findViewById(R.id.ivClose).setOnClickListener(this::dismissOnClick);



        //不再提醒点击
        CheckBox tipBox = findViewById(R.id.cbTip);

        findViewById(R.id.ivSend).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                dismiss();

                // type 0 writes "SEND_WX_TEACH"; any other value, e.g. 1, writes
                // "SEND_WX_SHOP_TEACH". The stored value is the checkbox state itself, so an
                // unchecked box writes false over an earlier true.
                MMKV.mmkvWithID("SETTING").encode(type == 0 ? "SEND_WX_TEACH" : "SEND_WX_SHOP_TEACH", tipBox.isChecked());
                if (confirmAction != null) {
                    confirmAction.run();
                }
            }
        });

        // 教程
        findViewById(R.id.ivTeach).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                dismiss();

                // The same key and value are written here too, so the checkbox choice is saved
                // whichever of the two buttons is tapped.
                MMKV.mmkvWithID("SETTING").encode(type == 0 ? "SEND_WX_TEACH" : "SEND_WX_SHOP_TEACH", tipBox.isChecked());

                // TEACH_TYPE is always 2 here, whatever type the dialog was built with.
                getContext().startActivity(
                        new Intent(getContext(), TeachActivity.class)
                                .putExtra("TEACH_TYPE",2));
            }
        });


        // 设置分步文本
        bindStepTexts(type);


    }

    /**
     * SpanUtils styles the most recently appended segment. So in each step, only the second
     * appended piece gets the clickable span, and create() writes the result into the TextView.
     */
    public final void bindStepTexts(int type) {
        // 第一步文本
        TextView tvSendStep1 = findViewById(R.id.tvSendStep1);
        SpanUtils sendStep1Builder = SpanUtils.with(tvSendStep1)
                .append(String.format("1.点击【%s】跳至微信，选择",
                        type == 0 ? "发送至微信" : "微信"))
                .append("需要发送的好友");
        ClickableSpan step1ClickableSpan = new ClickableSpan() {

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The parent styling is applied first, and TextPaintUtil then overrides the paint
                // with its own settings.
                super.updateDrawState(ds);
                // 设置到字体
                TextPaintUtil.apply(ds,
                        false,
                        "#FFFF5454");
            }

            @Override
            public void onClick(@NonNull View widget) {
            }
        };
        sendStep1Builder.setClickSpan(step1ClickableSpan);
        sendStep1Builder.create();


        // 第二步文本
        TextView tvSendStep2 = findViewById(R.id.tvSendStep2);
        SpanUtils sendStep2Builder = SpanUtils.with(tvSendStep2)
                .append("2.切换成语音按钮，按住说话键，")
                .append("语音资源会自动播放");
        ClickableSpan step2ClickableSpan = new ClickableSpan() {

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // 设置到字体
                TextPaintUtil.apply(ds,
                        false,
                        "#FFFF5454");
            }

            @Override
            public void onClick(@NonNull View widget) {
            }
        };

        sendStep2Builder.setClickSpan(step2ClickableSpan);
        // This third segment is appended after setClickSpan, so it keeps the default styling.
        sendStep2Builder.append("，播放完成放开手指就发送成功啦").create();
    }

    /**
     * Adapts dismiss() to the View.OnClickListener signature for use as a method reference.
     */
    private void dismissOnClick(View view) {
        dismiss();
    }


    public void setConfirmAction(Runnable confirmAction) {
        this.confirmAction = confirmAction;
    }
}
