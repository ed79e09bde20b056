/*
 * The constructor sets the bottom layout, wires the close icon, and looks up the two action views.
 * It then calls bindClicks, which attaches rename and delete handlers to those views. Listener has
 * no default methods, so an implementer must supply both onRename and delete.
 */
package com.sysaza.yinyuepai.ui.dialog.user;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import aop.SingleClick;

import com.sysaza.yinyuepai.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;

/**
 * Bottom action sheet for a work with rename and delete. Unlike SongMoreDialog, neither action
 * checks UserUtils.isLogin() first.
 */
public class WorkerMoreDialog extends BasePopupWindow {

    /**
     * These views are assigned before bindClicks runs, and bindClicks depends on them being set.
     */
    public final TextView renameView;
    public final TextView deleteView;

    /**
     * May be null, and then rename and delete taps only dismiss.
     */
    public WorkerMoreDialog.Listener listener;

    public WorkerMoreDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_worker_more);
        setPopupGravity(Gravity.BOTTOM);

        findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                dismiss();
            }
        });

        renameView = findViewById(R.id.tv_worker_rename);
        deleteView = findViewById(R.id.tv_worker_delete);

        // Must come after the two lookups above. Called earlier, it would dereference null fields.
        bindClicks();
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
     * Each click calls dismiss() first and then the listener, if one is set.
     */
    public void bindClicks() {
        // 重命名
        renameView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                dismiss();

                if (listener != null) {
                    listener.onRename();
                }
            }
        });

        // 删除作品
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                dismiss();

                if (listener != null) {
                    listener.delete();
                }
            }
        });
    }

    /**
     * Replaces any earlier listener. The handlers read the field at tap time, so a listener set
     * after construction still takes effect.
     */
    public void setListener(WorkerMoreDialog.Listener listener) {
        this.listener = listener;
    }

    public interface Listener {

        void onRename();

        void delete();
    }
}
