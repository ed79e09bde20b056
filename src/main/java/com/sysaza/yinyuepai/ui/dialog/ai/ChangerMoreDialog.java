/*
 * A bottom-anchored popup that offers three actions on one item: rename, share and delete. Each
 * action row dismisses the popup and then, if an actionListener is set, gives it one of the
 * ACTION_ constants, so one callback can branch on the chosen action. A separate close icon
 * dismisses without reporting anything. The show and dismiss animations slide the content in from
 * the bottom edge and out to it.
 */
package com.sysaza.yinyuepai.ui.dialog.ai;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import com.blankj.utilcode.util.Utils;
import com.sysaza.yinyuepai.R;

import aop.SingleClick;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;

public class ChangerMoreDialog extends BasePopupWindow {

    /**
     * These int codes are the only values handed to actionListener, so a receiver can switch on
     * them; for example, a tap on the share row delivers 1.
     */
    public static final int ACTION_RENAME = 0;
    public static final int ACTION_SHARE = 1;
    public static final int ACTION_DELETE = 2;
    /**
     * May stay null; taps then still run dismiss() but report nothing.
     */
    public Utils.Consumer<Integer> actionListener;

    public ChangerMoreDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_changer_more);
        setPopupGravity(Gravity.BOTTOM);
        findViewById(R.id.tvChangerRename).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                // In all three handlers dismiss() runs before the listener, and the listener is skipped
                // when none is set.
                dismiss();
                if (actionListener != null) {
                    actionListener.accept(ACTION_RENAME);
                }
            }
        });
        findViewById(R.id.tvChangerShare).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                dismiss();
                if (actionListener != null) {
                    actionListener.accept(ACTION_SHARE);
                }
            }
        });
        findViewById(R.id.tvChangerDelete).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                dismiss();
                if (actionListener != null) {
                    actionListener.accept(ACTION_DELETE);
                }
            }
        });
        // The close icon only dismisses, so no action code reaches actionListener when the user
        // cancels.
        findViewById(R.id.imageView16).setOnClickListener(this::onCancelClick);
    }

    /**
     * Slides the content down off the bottom on dismissal, mirroring the entry slide built in
     * onCreateShowAnimation.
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

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * Replaces any earlier listener. The field is public, so it can also be assigned directly.
     */
    public void setActionListener(Utils.Consumer<Integer> actionListener) {
        this.actionListener = actionListener;
    }
}
