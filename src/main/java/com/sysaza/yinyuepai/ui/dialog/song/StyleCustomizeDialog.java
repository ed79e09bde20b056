package com.sysaza.yinyuepai.ui.dialog.song;

import android.content.Context;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.b2_2;
import com.blankj.utilcode.util.u1_2;
import com.sysaza.yinyuepai.R;

import aop.SingleClick;

import razerdp.basepopup.BasePopupWindow;

/**
 * Free-text style input. The confirm listener receives exactly what was typed, untrimmed.
 */
public class StyleCustomizeDialog extends BasePopupWindow {
    public b2_2.b_2<String> confirmListener;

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
                String text = contentEditText.getText().toString();
                // When u1_2.g(text) is true, a toast asks for input and the dialog stays open.
                if (u1_2.g(text)) {
                    ToastUtils.V("请输入内容");
                    return;
                }
                // The dialog closes before the listener receives the text.
                dismiss();
                if (confirmListener != null) {
                    confirmListener.accept(text);
                }
            }
        });
    }

    public void setConfirmListener(b2_2.b_2<String> confirmListener) {
        this.confirmListener = confirmListener;
    }
}
