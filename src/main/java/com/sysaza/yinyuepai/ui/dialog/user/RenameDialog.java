/*
 * Shows a bottom input sheet for renaming a work, opening the keyboard on the name field and
 * keeping the sheet aligned with it. The two constructors differ only in whether a hint is set,
 * and both go through setInitialName, which also wires the confirm button. Confirm rejects an
 * empty field with a toast; otherwise it dismisses the sheet and passes the text to
 * resultCallback.
 */
package com.sysaza.yinyuepai.ui.dialog.user;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import aop.SingleClick;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.StringUtils;
import com.sysaza.yinyuepai.R;

import razerdp.basepopup.BasePopupWindow;

import com.hjq.toast.Toaster;

public class RenameDialog extends BasePopupWindow {
    public final EditText nameInput;
    public Utils.Consumer<String> resultCallback;

    public RenameDialog(Context context, String toneName) {
        super(context);
        setContentView(R.layout.dialog_rename);
        setPopupGravity(Gravity.BOTTOM);
        nameInput = findViewById(R.id.etName);
        setInitialName(toneName);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public RenameDialog(Context context, String toneName, String hint) {
        super(context);
        setContentView(R.layout.dialog_rename);
        setPopupGravity(Gravity.BOTTOM);
        nameInput = findViewById(R.id.etName);
        setInitialNameAndHint(toneName, hint);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Each call sets the text again and replaces the confirm listener rather than adding a second
     * one.
     */
    public void setInitialName(String name) {
        nameInput.setText(name);
        setAutoShowKeyboard(nameInput, true);
        setKeyboardAdaptionMode(FLAG_KEYBOARD_ALIGN_TO_ROOT | FLAG_KEYBOARD_ANIMATE_ALIGN);
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // StringUtils.isEmpty checks only for null or zero length, so a name made only of
                // spaces passes and is returned as typed.
                if (StringUtils.isEmpty(nameInput.getText())) {
                    Toaster.show("请输入新的作品名称");
                    return;
                }
                // The sheet closes before the callback runs; with no callback set, confirm only
                // closes it.
                dismiss();
                if (resultCallback != null) {
                    resultCallback.accept(nameInput.getText().toString());
                }
            }
        });
    }

    /**
     * The hint is set after setInitialName and shows whenever the name field is empty.
     */
    public void setInitialNameAndHint(String name, String hint) {
        setInitialName(name);
        nameInput.setHint(hint);
    }

    public void setResultCallback(Utils.Consumer<String> onResultListener) {
        this.resultCallback = onResultListener;
    }
}
