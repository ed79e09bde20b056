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
 * Bottom sheet for picking where to send. The choice is reported through callback as an integer
 * code.
 */
public class SendTypeDialog extends BasePopupWindow {

    /**
     * 2: 微信 3: QQ
     */
    public b2_2.b_2<Integer> callback;

    public SendTypeDialog(Context context) {
        super(context, 0, 0, 0);
        setContentView(R.layout.dialog_send_type);
        setPopupGravity(Gravity.BOTTOM);

        // 微信
        findViewById(R.id.tvSendWx).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                n();

                // With no callback set, a tap only runs n() and the choice is dropped.
                if (callback != null) {
                    // Codes must stay 2 for WeChat and 3 for QQ, as documented on callback.
                    callback.accept(2);
                }
            }
        });
        // QQ
        findViewById(R.id.tvSendQQ).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                n();

                if (callback != null) {
                    callback.accept(3);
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
     * The latest callback set receives every later tap.
     */
    public void setCallback(b2_2.b_2<Integer> callback) {
        this.callback = callback;
    }
}
