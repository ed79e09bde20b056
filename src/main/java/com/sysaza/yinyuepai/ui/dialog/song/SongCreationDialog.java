package com.sysaza.yinyuepai.ui.dialog.song;

import android.content.Context;
import android.view.animation.Animation;

import com.sysaza.yinyuepai.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.c_2;
import razerdp.util.animation.i_2;

/**
 * Shows dialog_text_creation with a close button only, using the same h0/l0 builder setup as the
 * other song dialogs.
 */
public class SongCreationDialog extends BasePopupWindow {
    public SongCreationDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_text_creation);
        findViewById(R.id.ivClose).setOnClickListener((v)->{
            dismiss();
        });
    }
    @Override
    public Animation h0() {
        c_2.a_2 builder = new c_2.a_2();
        builder.a(i_2.D);
        return builder.h();
    }

    @Override
    public Animation l0() {
        c_2.a_2 builder = new c_2.a_2();
        builder.a(i_2.z);
        return builder.h();
    }
}
