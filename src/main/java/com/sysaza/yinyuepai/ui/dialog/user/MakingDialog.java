/*
 * Shows a centered progress popup with a looping GIF and a tip text; touches outside it cannot
 * close it. It ends in one of two ways. completeAndRun, reached from the confirm button or from an
 * optional one-shot timer, dismisses and then runs onFinish; the close button only dismisses.
 * dismiss cancels the timer and stops the GIF, so a timer that has not fired yet cannot run
 * onFinish after the popup closes. Callers set it up through the chained setters, and the timer
 * starts only when setTimerEnabled(true) is called.
 */
package com.sysaza.yinyuepai.ui.dialog.user;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysaza.yinyuepai.R;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import aop.SingleClick;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import io.reactivex.rxjava3.core.Observable;

import razerdp.basepopup.BasePopupWindow;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import report.ErrorLog;

import io.reactivex.rxjava3.disposables.Disposable;

import log.AppLog;

public class MakingDialog extends BasePopupWindow {
    /**
     * Delay in milliseconds that startTimer uses unless setDurationMs changes it.
     */
    public static final int DEFAULT_DURATION_MS = 5000;
    public static final int MAX_DURATION_MS = 10000;
    public final ImageView closeView;
    public final ImageView confirmView;
    public final TextView contentText;
    public int durationMs = DEFAULT_DURATION_MS;
    public GifDrawable gifDrawable;
    public Runnable onFinish;
    public Disposable timerDisposable;

    public MakingDialog(Context context, String tip) {
        super(context);
        setContentView(R.layout.dialog_making);
        setPopupGravity(Gravity.CENTER);
        setOutSideTouchable(false);
        setOutSideDismiss(false);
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
                MakingDialog.this.dismiss();
            }
        });
        showLoading(tip);
    }

    @Override
    public void dismiss() {
        dismiss(true);
        cancelTimer();
        if (gifDrawable != null) {
            gifDrawable.stop();
        }
    }

    /**
     * Dismiss comes first, and dismiss cancels the timer, so a confirm click before the timer
     * fires runs onFinish once.
     */
    public final void completeAndRun() {
        dismiss();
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
     * startTimer reads durationMs when it runs, so setDurationMs must be called before this to
     * take effect; false leaves any running timer as it is.
     */
    public MakingDialog setTimerEnabled(boolean enabled) {
        if (enabled) startTimer();
        return this;
    }

    public void showLoading(String tip) {
        contentText.setText(tip);
        // Replacing the tip also cancels a pending timer, so calling showLoading again after
        // setTimerEnabled(true) stops the automatic finish.
        cancelTimer();
        try {
            GifImageView view = findViewById(R.id.gifImageView);
            // The GIF is loaded from app assets. On IOException the error is logged and
            // gifDrawable keeps its previous value, which is null on first use; dismiss checks for
            // null before calling stop.
            gifDrawable = new GifDrawable(getContext().getAssets(), "doing_animation.gif");
            view.setImageDrawable(gifDrawable);
            gifDrawable.start();
        } catch (IOException e) {
            AppLog.log("GifDrawable err" + e.getLocalizedMessage());
        }
    }

    public final void startTimer() {
        // Emits once after durationMs on the main thread and then calls completeAndRun; errors go
        // to onTimerError rather than to RxJava's global handler.
        timerDisposable = Observable.timer(durationMs, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(l -> completeAndRun(), MakingDialog::onTimerError);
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
        // GONE removes the view from layout rather than only hiding it.
        closeView.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public MakingDialog setConfirmVisible(boolean visible) {
        confirmView.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
