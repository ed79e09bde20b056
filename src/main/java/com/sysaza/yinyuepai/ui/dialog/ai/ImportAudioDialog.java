package com.sysaza.yinyuepai.ui.dialog.ai;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import com.sysaza.yinyuepai.R;

import click.SingleClick;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.c_2;

/**
 * Bottom sheet offering two audio sources; the chosen one is reported to sourceListener.
 */
public class ImportAudioDialog extends BasePopupWindow {
    /**
     * Each tap on a source calls one of these methods; the close button calls neither.
     */
    public interface SourceListener {
        public void onExtractAudio();
        public void onLocalMusic();
    }

    public SourceListener sourceListener;
    public ImportAudioDialog(Context context) {
        super(context, 0, 0, 0);
        T0(R.layout.dialog_import_audio);
        H1(Gravity.BOTTOM);
        findViewById(R.id.tvExtractAudio).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                // In both handlers n() runs before the callback. With no sourceListener set, the
                // tap does nothing further.
                n();
                if (sourceListener != null) {
                    sourceListener.onExtractAudio();
                }
            }
        });
        findViewById(R.id.tvLocalMusic).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                n();
                if (sourceListener != null) {
                    sourceListener.onLocalMusic();
                }
            }
        });
        findViewById(R.id.imageView16).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                n();
            }
        });
    }

    /**
     * Enter and exit animations use the same builder with different i_2 constants, the same pair
     * ChangerMoreDialog uses.
     */
    @Override
    public Animation h0() {
        c_2.a_2 builder = new c_2.a_2();
        builder.a(razerdp.util.animation.i_2.D);
        return builder.h();
    }

    @Override
    public Animation l0() {
        c_2.a_2 builder = new c_2.a_2();
        builder.a(razerdp.util.animation.i_2.z);
        return builder.h();
    }

    public void setSourceListener(SourceListener sourceListener) {
        this.sourceListener = sourceListener;
    }
}
