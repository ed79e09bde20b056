/*
 * A bottom popup with a volume seek bar that reports its value as progress × 0.01. Dragging
 * updates the percentage label and sends each value through onVolumeChanged; confirm dismisses and
 * sends the final value through onVolumeConfirmed. Close only dismisses. The listener is optional
 * and is set after construction through setListener.
 */
package com.sysaza.yinyuepai.ui.dialog.ai;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.SeekBar;
import android.widget.TextView;

import aop.SingleClick;

import com.sysaza.yinyuepai.R;

import java.util.Locale;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

/**
 * 音量调节对话框：支持实时监听与确定后回调。
 */
public class VolumeSetDialog extends BasePopupWindow {
    /**
     * Optional and checked for null before each call, so the dialog works with none set.
     */
    private VolumeChangeListener listener;

    public VolumeSetDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_volume_set);
        setPopupGravity(Gravity.BOTTOM);
        findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                // 关闭对话框
                dismiss();
            }
        });
        SeekBar sbVolume = findViewById(R.id.sbVolume);
        findViewById(R.id.ivConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                // The popup is dismissed before the listener runs. A progress of 75 is reported as
                // 0.75.
                dismiss();
                if (listener != null) {
                    listener.onVolumeConfirmed(sbVolume.getProgress() * 0.01f);
                }
            }
        });
        TextView tvVolumePro = findViewById(R.id.tvVolumePro);
        sbVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Only changes made by the user update the label and notify the listener. Setting
                // progress in code does neither, so the label keeps its layout text until the
                // first drag.
                if (b) {
                    tvVolumePro.setText(String.format(Locale.getDefault(), "%d%%", progress));
                    if (listener != null) {
                        listener.onVolumeChanged(progress * 0.01f);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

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

    /**
     * Can be set or replaced at any time, because each callback reads the current field.
     */
    public void setListener(VolumeChangeListener listener) {
        this.listener = listener;
    }

    public interface VolumeChangeListener {
        /**
         * 音量实时变化回调。
         *
         * @param vol 音量比例（0~1）
         */
        void onVolumeChanged(float vol);

        /**
         * 用户点击确定后回调。
         *
         * @param vol 音量比例（0~1）
         */
        void onVolumeConfirmed(float vol);
    }
}
