/*
 * Shows a centered rating prompt with two buttons. The comment button closes the popup, stores -1
 * as COMMENT_TIME in the SETTING MMKV store and then calls AppUtils.openMarket with the
 * constructor's context. The cancel button only closes it.
 */
package com.sysaza.yinyuepai.ui.dialog.user;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.tencent.mmkv.MMKV;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.utils.AppUtils;

import aop.SingleClick;

import razerdp.basepopup.BasePopupWindow;

public class CommentDialog extends BasePopupWindow {
    public CommentDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_comment);
        setPopupGravity(Gravity.CENTER);
        findViewById(R.id.tvComment).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dismiss();
                // The -1 marker is written to the SETTING store before AppUtils.openMarket runs, so
                // it is saved whatever that call does.
                MMKV.mmkvWithID("SETTING").putInt("COMMENT_TIME", -1);
                AppUtils.openMarket(context);
            }
        });
        findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // Cancel leaves COMMENT_TIME untouched, so only the comment button changes the
                // stored value.
                dismiss();
            }
        });
    }
}
