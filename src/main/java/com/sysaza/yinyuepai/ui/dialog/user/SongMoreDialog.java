/*
 * A bottom action sheet for a song with report, edit, delete and share actions and a close icon.
 * Each action dismisses the sheet. It then opens LoginActivity when UserUtils.isLogin() is false,
 * or otherwise calls the matching Listener method. Three chainable setters show or hide report,
 * delete and share. Edit has no field or setter, so its visibility comes only from the layout.
 * Listener requires only onEdit; the other three do nothing by default.
 */
package com.sysaza.yinyuepai.ui.dialog.user;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import aop.SingleClick;

import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.ui.activity.login.LoginActivity;
import com.sysaza.yinyuepai.utils.login.UserUtils;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;

public class SongMoreDialog extends BasePopupWindow {

    /**
     * These views are kept as fields so the visibility setters can reach them after construction.
     */
    public final TextView reportView;
    public final TextView deleteView;
    public final TextView shareView;

    /**
     * The listener may stay null, and then a logged-in tap only dismisses.
     */
    public Listener listener;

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

    public SongMoreDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_song_more);
        setPopupGravity(Gravity.BOTTOM);

        // These lookups depend on setContentView having run just above. Otherwise findViewById has
        // no content to search.
        reportView = findViewById(R.id.tvReport);
        deleteView = findViewById(R.id.tvDelete);
        shareView = findViewById(R.id.tvShare);

        findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                dismiss();
            }
        });

        // 举报
        reportView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                dismiss();

                // When UserUtils.isLogin() is false, the login screen opens instead and the listener is
                // not called. The same gate guards edit, delete and share.
                if (!UserUtils.isLogin()) {
                    // The login screen opens from the popup's context, and the requested action is
                    // not kept for after login.
                    getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }

                if (listener != null) {
                    listener.onReport();
                }
            }
        });

        // 编辑
        findViewById(R.id.tvEdit).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                dismiss();

                if (!UserUtils.isLogin()) {
                    getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }

                if (listener != null) {
                    // Edit is the only action whose Listener method has no default, so every
                    // listener handles it.
                    listener.onEdit();
                }
            }
        });

        // 删除
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                dismiss();

                if (!UserUtils.isLogin()) {
                    getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }

                if (listener != null) {
                    listener.onDelete();
                }
            }
        });

        // 分享
        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                dismiss();

                if (!UserUtils.isLogin()) {
                    getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }

                if (listener != null) {
                    listener.onShare();
                }
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public SongMoreDialog setDeleteVisible(boolean deleteVisible) {
        // GONE rather than INVISIBLE, so a hidden row takes no space. Returning this lets the
        // calls chain, e.g. setDeleteVisible(false).setShareVisible(true).
        deleteView.setVisibility(deleteVisible ? View.VISIBLE : View.GONE);
        return this;
    }

    public SongMoreDialog setReportVisible(boolean reportVisible) {
        reportView.setVisibility(reportVisible ? View.VISIBLE : View.GONE);
        return this;
    }


    public SongMoreDialog setShareVisible(boolean shareVisible) {
        shareView.setVisibility(shareVisible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Only onEdit is abstract, so a listener can be a lambda for onEdit alone and still receive
     * no-op delete, share and report calls.
     */
    public interface Listener{

        void onEdit();

        default void onDelete(){};

        default void onShare(){};

        default void onReport(){};
    }
}
