/*
 * Collects free text from et_content and, on ivConfirm, dismisses and hands it to confirmListener.
 * ivClose dismisses without notifying anyone.
 */
package com.sysaza.yinyuepai.ui.dialog.song;

import android.content.Context;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.StringUtils;
import com.sysaza.yinyuepai.R;

import aop.SingleClick;

import razerdp.basepopup.BasePopupWindow;

public class StyleCustomizeDialog extends BasePopupWindow {
    public Utils.Consumer<String> confirmListener;

    public StyleCustomizeDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_customize_style);
        findViewById(R.id.ivClose).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                dismiss();
            }
        });
        EditText contentEditText = findViewById(R.id.et_content);
        findViewById(R.id.ivConfirm).setOnClickListener(new android.view.View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(android.view.View v) {
                // Read at click time. StringUtils.isEmpty only rejects null or zero length, so
                // whitespace-only text passes through untrimmed.
                String text = contentEditText.getText().toString();
                // When StringUtils.isEmpty(text) is true, a toast asks for input and the dialog stays open.
                if (StringUtils.isEmpty(text)) {
                    ToastUtils.showShort("请输入内容");
                    return;
                }
                // Dismissed before the listener runs, so the listener sees the dialog already
                // closing.
                dismiss();
                if (confirmListener != null) {
                    confirmListener.accept(text);
                }
            }
        });
    }

    /**
     * Replaces any earlier listener. A null listener means confirm only closes the dialog.
     */
    public void setConfirmListener(Utils.Consumer<String> confirmListener) {
        this.confirmListener = confirmListener;
    }
}
