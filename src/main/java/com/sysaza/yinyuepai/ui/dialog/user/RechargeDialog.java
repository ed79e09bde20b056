/*
 * Shows a centered recharge prompt: the close icon only dismisses it, and the recharge button
 * dismisses it and opens RechargeActivity with the Context passed to the constructor.
 */
package com.sysaza.yinyuepai.ui.dialog.user;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import aop.SingleClick;

import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.ui.activity.user.RechargeActivity;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class RechargeDialog extends BasePopupWindow {
    public RechargeDialog(Context c) {
        super(c);
        setContentView(R.layout.dialog_recharge);
        setPopupGravity(Gravity.CENTER);
        findViewById(R.id.ivClose).setOnClickListener(v -> dismiss());
        findViewById(R.id.tvRecharge).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dismiss();
                c.startActivity(new Intent(c, RechargeActivity.class));
            }
        });
    }

    /**
     * The popup is centered, yet it slides out toward the bottom here and, in
     * onCreateShowAnimation, slides in from the bottom.
     */
    @Override
    public Animation onCreateDismissAnimation() {
        AnimationHelper.AnimationBuilder builder = new AnimationHelper.AnimationBuilder();
        builder.withTranslation(TranslationConfig.TO_BOTTOM);
        return builder.toDismiss();
    }

    @Override
    public Animation onCreateShowAnimation() {
        AnimationHelper.AnimationBuilder builder = new AnimationHelper.AnimationBuilder();
        builder.withTranslation(TranslationConfig.FROM_BOTTOM);
        return builder.toShow();
    }
}
