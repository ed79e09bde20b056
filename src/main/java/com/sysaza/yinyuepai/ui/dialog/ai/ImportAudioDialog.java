/*
 * A bottom-anchored popup that lets the user choose between two audio sources, each reported
 * through SourceListener. Each option row dismisses the popup and then calls its matching listener
 * method, while a close icon only dismisses. The content slides in from the bottom edge and out to
 * it.
 */
package com.sysaza.yinyuepai.ui.dialog.ai;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import com.sysaza.yinyuepai.R;

import aop.SingleClick;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;

public class ImportAudioDialog extends BasePopupWindow {
    /**
     * Each tap on an option row calls exactly one of these. Neither method takes arguments, so the
     * implementer must start the chosen flow itself.
     */
    public interface SourceListener {
        public void onExtractAudio();
        public void onLocalMusic();
    }

    /**
     * Public and nullable; it is set directly or through setSourceListener.
     */
    public SourceListener sourceListener;
    public ImportAudioDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_import_audio);
        setPopupGravity(Gravity.BOTTOM);
        findViewById(R.id.tvExtractAudio).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                // In both handlers dismiss() runs before the callback. With no sourceListener set, the
                // tap does nothing further.
                dismiss();
                if (sourceListener != null) {
                    sourceListener.onExtractAudio();
                }
            }
        });
        findViewById(R.id.tvLocalMusic).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                dismiss();
                if (sourceListener != null) {
                    sourceListener.onLocalMusic();
                }
            }
        });
        // The close icon dismisses without calling either SourceListener method.
        findViewById(R.id.imageView16).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Enter and exit animations use the same builder with different TranslationConfig constants, the same pair
     * ChangerMoreDialog uses.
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

    /**
     * Replaces any earlier listener. Passing null turns later option taps into plain dismissals.
     */
    public void setSourceListener(SourceListener sourceListener) {
        this.sourceListener = sourceListener;
    }
}
