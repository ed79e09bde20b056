/*
 * Shows a modal notice about sharing a trained voice with the platform. The mask stays on, taps
 * outside do not close it, and only the right-hand button dismisses it. A positive coin gives two
 * points with the coin amount highlighted; otherwise only the review notice is shown.
 */
package com.sysaza.yinyuepai.ui.dialog.user;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SpanUtils;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.data.Channel;
import com.sysaza.yinyuepai.utils.ConfigUtil;

import java.util.Locale;

import razerdp.basepopup.BasePopupWindow;

public class QuestionDialog extends BasePopupWindow {
    public QuestionDialog(Context context, int coin) {
        super(context);
        setContentView(R.layout.dialog_question);
        setOverlayMask(true);
        setOutSideDismiss(false);
        TextView content = findViewById(R.id.tv_content);
        findViewById(R.id.tv_right).setOnClickListener(v -> dismiss());
        SpanUtils spanUtils = SpanUtils.with(content);
        if (coin > 0) {
            spanUtils
                    .append("1.只需分享给平台即可获得")
                    .append(String.format(Locale.getDefault(), "%d金币", coin))
                    .setClickSpan(new ClickableSpan() {

                        @Override
                        public void onClick(@NonNull View v) {

                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(false);
                            ds.setColor(Color.parseColor("#FFFF5454"));
                            ds.setFakeBoldText(true);
                        }
                    })
                    .append("返现！\n2.您训练的音色通过平台人员审核，可能会公开给其他用户使用！");
        } else {
            spanUtils.append("您训练的音色通过平台人员审核，可能会公开给其他用户使用！");
        }
        spanUtils.create();
    }

    /**
     * Returns the default channel's reprint discount currency, or 0 when there is no channel or
     * the value is not positive, so -5 gives 0 and 30 gives 30.
     */
    public final int getCoinBonus() {
        Channel channel = ConfigUtil.getInstance().getDefaultChannel();
        if (channel == null || channel.getReprintDiscountCurrency() <= 0) {
            return 0;
        }
        return channel.getReprintDiscountCurrency();
    }
}
