package com.sysaza.yinyuepai.ui.dialog.user;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import aop.SingleClick;

import com.blankj.utilcode.util.b2_2;
import com.sysaza.yinyuepai.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.c_2;

/**
 * Bottom sheet for choosing how to upload. callback gets true for recording and false for import.
 */
public class UploadMethodDialog extends BasePopupWindow {

    public b2_2.b_2<Boolean> callback;

    public UploadMethodDialog(Context context) {
        super(context, 0, 0, 0);

        setContentView(R.layout.dialog_upload_method);
        setPopupGravity(Gravity.BOTTOM);
        // Closing through the icon never invokes callback, so the caller sees no choice.
        findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                n();
            }
        });

        // 上传录音
        findViewById(R.id.tv_upload_record).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                n();

                if(callback != null){
                    // true marks the record option; the import button sends false.
                    callback.accept(true);
                }
            }
        });

        // 上传导入
        findViewById(R.id.tv_upload_import).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                n();

                if(callback != null){
                    callback.accept(false);
                }
            }
        });

    }

    @Override
    public Animation h0() {
        Animation showAnim = new c_2.a_2()
                .a(razerdp.util.animation.i_2.D)
                .h();
        return showAnim;
    }

    @Override
    public Animation l0() {
        Animation dismissAnim = new c_2.a_2()
                .a(razerdp.util.animation.i_2.z)
                .h();
        return dismissAnim;
    }

    /**
     * Set this before the sheet is used. Taps made while callback is null are dropped.
     */
    public void setCallback(b2_2.b_2<Boolean> callback) {
        this.callback = callback;
    }
}
