/*
 * A bottom sheet with two send targets. Each button dismisses the sheet and then passes a code to
 * the callback: 2 from the WeChat button and 3 from the QQ button. The receiver is supplied
 * through setCallback or the public field. The overrides slide the sheet up from the bottom on
 * show and back down on dismiss.
 */
package com.sysaza.yinyuepai.ui.dialog.user;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import aop.SingleClick;

import com.blankj.utilcode.util.Utils;
import com.sysaza.yinyuepai.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;

public class SendTypeDialog extends BasePopupWindow {

    /**
     * 2: 微信 3: QQ
     */
    public Utils.Consumer<Integer> callback;

    public SendTypeDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_send_type);
        setPopupGravity(Gravity.BOTTOM);

        // 微信
        findViewById(R.id.tvSendWx).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                // dismiss() runs before the callback, so the sheet is already closing when the
                // receiver acts on the choice.
                dismiss();

                // With no callback set, a tap only runs dismiss() and the choice is dropped.
                if (callback != null) {
                    callback.accept(2);
                }
            }
        });
        // QQ
        findViewById(R.id.tvSendQQ).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                dismiss();

                if (callback != null) {
                    callback.accept(3);
                }
            }
        });


    }

    @Override
    public Animation onCreateDismissAnimation() {
        return new AnimationHelper.AnimationBuilder()
                .withTranslation(razerdp.util.animation.TranslationConfig.TO_BOTTOM)
                .toDismiss();
    }

    @Override
    public Animation onCreateShowAnimation() {
        return new AnimationHelper.AnimationBuilder()
                .withTranslation(razerdp.util.animation.TranslationConfig.FROM_BOTTOM)
                .toShow();
    }

    /**
     * Replaces any earlier receiver. Passing null turns both buttons into plain dismiss actions.
     */
    public void setCallback(Utils.Consumer<Integer> callback) {
        this.callback = callback;
    }
}
