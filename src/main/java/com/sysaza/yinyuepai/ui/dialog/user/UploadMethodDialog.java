/*
 * A bottom sheet for choosing how to upload. The record button passes true to the callback and the
 * import button passes false, each after dismissing the sheet. The close icon only dismisses. The
 * callback is set through setCallback or the public field; when it is null, a tap only closes the
 * sheet.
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

public class UploadMethodDialog extends BasePopupWindow {

    /**
     * Receives true from the record button and false from the import button.
     */
    public Utils.Consumer<Boolean> callback;

    public UploadMethodDialog(Context context) {
        super(context);

        setContentView(R.layout.dialog_upload_method);
        setPopupGravity(Gravity.BOTTOM);
        findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                dismiss();
            }
        });

        // 上传录音
        findViewById(R.id.tv_upload_record).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                // The sheet is dismissed before the callback, so the receiver runs with the sheet
                // already closing.
                dismiss();

                if(callback != null){
                    callback.accept(true);
                }
            }
        });

        // 上传导入
        findViewById(R.id.tv_upload_import).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                dismiss();

                if(callback != null){
                    callback.accept(false);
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
     * Replaces any earlier callback. Null makes both buttons only close the sheet.
     */
    public void setCallback(Utils.Consumer<Boolean> callback) {
        this.callback = callback;
    }
}
