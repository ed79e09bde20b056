/*
 * Builds the consent popup: a title with the app name and body text holding two bold, clickable
 * links that open WebActivity on the user agreement and privacy policy pages. Back press is
 * disabled, so the user must pick a button. Disagree exits the app. Agree calls AgreeListener with
 * this dialog, and the dialog does not dismiss itself, so the listener has to.
 */
package com.sysaza.yinyuepai.ui.dialog.splash;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.sysaza.config.WebActivity;
import com.sysaza.yinyuepai.R;

import androidx.annotation.NonNull;

import aop.SingleClick;

import razerdp.basepopup.BasePopupWindow;

import androidx.core.content.ContextCompat;

public class AgreementDialog extends BasePopupWindow implements View.OnClickListener {
    public AgreeListener agreeListener;

    public AgreementDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_agreement);
        TextView agree = findViewById(R.id.tv_agree);
        agree.setOnClickListener(this);
        findViewById(R.id.tv_disagree).setOnClickListener(this);
        TextView agreementDesc = findViewById(R.id.tv_content);
        TextView titleTV = findViewById(R.id.tvTitle);

        // Inserts the app_name string into the fixed greeting.
        titleTV.setText(String.format("感谢您选择：%s", getContext().getString(R.string.app_name)));
        // Blocks back press so the dialog cannot be skipped without an answer.
        setBackPressEnable(false);

        setupAgreementText(getContext(), agreementDesc);
    }

    /**
     * SpanUtils styles only the text from its most recent append, so each setClickSpan and setBold
     * below must come right after the link text it targets.
     */
    public void setupAgreementText(Context context, TextView contentView) {
        SpanUtils builder = SpanUtils.with(contentView);
        SpanUtils userAgreementSpan = builder.append("在使用之前，请仔细阅读");
        userAgreementSpan = userAgreementSpan.append("《用户协议》");
        ClickableSpan userAgreementClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.start(getContext(), context.getString(R.string.user_agreement),
                        "http://www.agreement-site.example/policy/user_agreement.html?package_name=com.sysaza.yinyuepai");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, R.color.c_origin));
                ds.bgColor = 0;
                ds.setUnderlineText(false);
            }
        };
        userAgreementSpan.setClickSpan(userAgreementClick);
        userAgreementSpan.setBold();
        // "及" and the link are separate appends, so the click span and bold apply only to the
        // privacy link and "及" stays plain.
        SpanUtils privacyPolicySpan = builder.append("及").append("《隐私政策》");
        ClickableSpan privacyClickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.start(getContext(), context.getString(R.string.private_protocol),
                        "http://www.agreement-site.example/policy/privacy.html?package_name=com.sysaza.yinyuepai");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, R.color.c_origin));
                ds.bgColor = 0;
                ds.setUnderlineText(false);
            }
        };
        privacyPolicySpan.setClickSpan(privacyClickSpan);
        privacyPolicySpan.setBold();
        privacyPolicySpan.append("，当您选择【同意】即表示您已充分阅读、理解并接受前述政策和规则，为您提供更好的服务。若不同意将无法使用我们的产品和服务，实在抱歉。");
        // Builds the styled text and applies it to contentView, which was bound through
        // SpanUtils.with. Without this call the TextView shows nothing from this builder.
        builder.create();
    }

    public void setAgreeListener(AgreeListener listener) {
        this.agreeListener = listener;
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // Disagree calls AppUtils.exitApp(). Agree only notifies the listener, and does nothing when no
        // listener is set.
        if (v.getId() == R.id.tv_disagree) {//Not agree
            AppUtils.exitApp();
        } else if (v.getId() == R.id.tv_agree) {//agree
            if (agreeListener != null) {
                // The dialog is passed in so the listener can dismiss it and continue.
                agreeListener.onAgree(this);
            }
        }
    }

    /**
     * Receives the agreeing dialog. It is called only for the agree button.
     */
    public interface AgreeListener {
        void onAgree(AgreementDialog dialog);
    }
}
