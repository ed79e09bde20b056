package com.sysaza.yinyuepai.ui.dialog.ai;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import com.blankj.utilcode.util.b2_2;
import com.sysaza.yinyuepai.R;

import click.SingleClick;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.c_2;

/**
 * Bottom menu with rename, share and delete; each tap reports one of the ACTION_ constants to
 * actionListener.
 */
public class ChangerMoreDialog extends BasePopupWindow {

    /**
     * These values are what actionListener receives, so a listener that switches on them must
     * change with them.
     */
    public static final int ACTION_RENAME = 0;
    public static final int ACTION_SHARE = 1;
    public static final int ACTION_DELETE = 2;
    /**
     * May stay null; taps then still run n() but report nothing.
     */
    public b2_2.b_2<Integer> actionListener;

    public ChangerMoreDialog(Context context) {
        super(context, 0, 0, 0);
        T0(R.layout.dialog_changer_more);
        H1(Gravity.BOTTOM);
        findViewById(R.id.tvChangerRename).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                // In all three handlers n() runs before the listener, and the listener is skipped
                // when none is set.
                n();
                if (actionListener != null) {
                    actionListener.accept(ACTION_RENAME);
                }
            }
        });
        findViewById(R.id.tvChangerShare).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                n();
                if (actionListener != null) {
                    actionListener.accept(ACTION_SHARE);
                }
            }
        });
        findViewById(R.id.tvChangerDelete).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                n();
                if (actionListener != null) {
                    actionListener.accept(ACTION_DELETE);
                }
            }
        });
        findViewById(R.id.imageView16).setOnClickListener(this::onCancelClick);
    }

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

    private void onCancelClick(View view) {
        n();
    }

    public void setActionListener(b2_2.b_2<Integer> actionListener) {
        this.actionListener = actionListener;
    }
}
