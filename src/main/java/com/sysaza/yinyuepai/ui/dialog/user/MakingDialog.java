package com.sysaza.yinyuepai.ui.dialog.user;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysaza.yinyuepai.R;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import nh.SingleClick;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import qi.b0_2;

import razerdp.basepopup.BasePopupWindow;

import ti.a_2;

import vh.ErrorLog;

import vi.c_2;

import ud.AppLog;

/**
 * Progress popup with a GIF and a tip text. It can finish on its own after durationMs or when
 * confirm is clicked, and either way it runs onFinish.
 */
public class MakingDialog extends BasePopupWindow {
    public static final int DEFAULT_DURATION_MS = 5000;
    public static final int MAX_DURATION_MS = 10000;
    public final ImageView closeView;
    public final ImageView confirmView;
    public final TextView contentText;
    public int durationMs = DEFAULT_DURATION_MS;
    public GifDrawable gifDrawable;
    public Runnable onFinish;
    public c_2 timerDisposable;

    public MakingDialog(Context context, String tip) {
        super(context, 0, 0, 0);
        T0(R.layout.dialog_making);
        H1(17);
        z1(false);
        y1(false);
        contentText = findViewById(R.id.tvContent);
        confirmView = findViewById(R.id.tvConfirm);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                completeAndRun();
            }
        });
        closeView = findViewById(R.id.ivClose);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                // Close only dismisses; onFinish is not run.
                MakingDialog.this.n();
            }
        });
        showLoading(tip);
    }

    @Override
    public void n() {
        // The timer is disposed here, so once dismissed a pending timer no longer completes.
        o(true);
        cancelTimer();
        if (gifDrawable != null) {
            gifDrawable.stop();
        }
    }

    /**
     * Dismissing first cancels the timer. onFinish then runs once, even if confirm is clicked just
     * before the timer would fire.
     */
    public final void completeAndRun() {
        n();
        if (onFinish != null) {
            onFinish.run();
        }
    }

    public final void cancelTimer() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }

    /**
     * durationMs is read when the timer starts, so setDurationMs must be called before this.
     */
    public MakingDialog setTimerEnabled(boolean enabled) {
        if (enabled) startTimer();
        return this;
    }

    public void showLoading(String tip) {
        contentText.setText(tip);
        // Any running timer is dropped. After a new tip, auto-finish needs setTimerEnabled(true)
        // again.
        cancelTimer();
        try {
            GifImageView view = findViewById(R.id.gifImageView);
            gifDrawable = new GifDrawable(r().getAssets(), "doing_animation.gif");
            view.setImageDrawable(gifDrawable);
            gifDrawable.start();
        } catch (IOException e) {
            AppLog.log("GifDrawable err" + e.getLocalizedMessage());
        }
    }

    public final void startTimer() {
        // The timer fires once after durationMs and then dismisses and runs onFinish. Errors are
        // only logged.
        timerDisposable = b0_2.N6(durationMs, TimeUnit.MILLISECONDS, a_2.c())
                .C5(l -> completeAndRun(), MakingDialog::onTimerError);
    }

    public static void onTimerError(Throwable it) throws Exception {
        ErrorLog.log("error:", it);
    }

    public void setOnFinish(Runnable onFinish) {
        this.onFinish = onFinish;
    }

    public MakingDialog setDurationMs(int durationMs) {
        this.durationMs = durationMs;
        return this;
    }

    public MakingDialog setCloseVisible(boolean visible) {
        closeView.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public MakingDialog setConfirmVisible(boolean visible) {
        confirmView.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
