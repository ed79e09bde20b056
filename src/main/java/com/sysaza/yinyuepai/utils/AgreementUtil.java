/*
 * Builds the agreement line shown in a TextView. It starts with a lead-in phrase and a bold,
 * clickable title that opens the membership agreement page. When the flag is set, it adds a second
 * clickable title for the auto-renew agreement and then a plain renewal notice. Every piece is
 * appended to one span builder bound to the view, and nothing reaches the view until the final
 * create call runs.
 */
package com.sysaza.yinyuepai.utils;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.sysaza.config.WebActivity;
import com.sysaza.yinyuepai.R;

import androidx.annotation.NonNull;

import androidx.core.content.ContextCompat;

public class AgreementUtil {

    /**
     * Created eagerly and holds no state, so every caller shares this one object.
     */
    private static final AgreementUtil instance = new AgreementUtil();

    public static AgreementUtil getInstance() {
        return instance;
    }

    /**
     * isLongRepay decides whether the auto-renew clause is added; false produces only the single
     * membership agreement link.
     */
    public void applyAgreementText(final Context context, final TextView textView, boolean isLongRepay) {

        SpanUtils builder = SpanUtils.with(textView);
        // A transparent highlight stops a tapped link from flashing the default selection color.
        textView.setHighlightColor(0);

        // setClickSpan and setBold act on the last appended segment, so only the bracketed title
        // becomes clickable and bold, not the lead-in phrase.
        SpanUtils agreementSpan = builder.append("开通即接受")
                .append("《会员服务协议》");
        // 协议文字可点击
        agreementSpan.setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                WebActivity.start(context, context.getString(R.string.membership_agreement), "http://www.policy-site.example/policy/vip_agreement.html?package_name=com.sysaza.yinyuepai");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The base method runs first so that the color and underline settings below
                // override the default link styling.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(context, R.color.c_origin));
                ds.bgColor = 0;//点击后的背景颜色，这样就不会出现一片灰色
            }
        });
        agreementSpan.setBold();

        if (isLongRepay) {
            SpanUtils autoRenewSpan = builder.append("和")
                    .append("《会员自动续费服务协议》");
            // 协议文字可点击
            autoRenewSpan.setClickSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    WebActivity.start(context, context.getString(R.string.user_vip_auto_agreement), "http://www.policy-site.example/policy/auth.html?package_name=com.sysaza.yinyuepai");
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(context, R.color.c_origin));
                    ds.setUnderlineText(false);
                    ds.bgColor = 0;//点击后的背景颜色，这样就不会出现一片灰色
                }
            });
            autoRenewSpan.setBold();
            // This is appended after setBold and after the click span, so the notice stays plain
            // text and is not part of the second link.
            autoRenewSpan.append("，到期前24小时自动续费，可随时取消。在此之前您可以在支付宝'我的->设置->支付设置->免密扣款/自动扣款'页面取消。");
        }

        // Writes the accumulated spans into the TextView passed to with(); without this call the
        // view shows none of the text built above.
        builder.create();
    }
}
