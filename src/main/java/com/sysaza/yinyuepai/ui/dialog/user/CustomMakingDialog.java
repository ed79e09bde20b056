/*
 * Progress popup that fills a circular bar once per second and closes with finishCallback when the
 * elapsed time reaches timeoutMillis. bindContent, also called from the constructor, sets the
 * text, stops any running timer and ticker, and restarts the ticker from zero. A separate one-shot
 * timer started by setTimeoutEnabled(true) can also end it. Confirm ends it early the same way,
 * while cancel closes it and runs cancelCallback instead. The overridden dismiss disposes both
 * subscriptions, so closing through dismiss stops the timers.
 */
package com.sysaza.yinyuepai.ui.dialog.user;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.view.CircleProgressBar;

import java.util.concurrent.TimeUnit;

import aop.SingleClick;

import io.reactivex.rxjava3.disposables.Disposable;

import log.AppLog;

import io.reactivex.rxjava3.core.Observable;

import razerdp.basepopup.BasePopupWindow;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import report.ErrorLog;

public class CustomMakingDialog extends BasePopupWindow {
    public static final String TAG = "CustomMakingDialog";
    public final TextView contentView;
    public final ImageView confirmView;
    public final ImageView cancelView;
    public final CircleProgressBar progressBar;
    public Runnable finishCallback;
    public Runnable cancelCallback;
    public Disposable timeoutDisposable;
    /**
     * onTick reads this on every tick, while startTimeout and the progress bar's maximum take its
     * value at the moment they run.
     */
    public int timeoutMillis = TIMEOUT_MS;
    public Disposable tickDisposable;
    public int tickCount;
    /**
     * 10 × 1000 × 12 = 120000 ms, which is two minutes by default.
     */
    public static final int TIMEOUT_MS = 10 * 1000 * 12;
    public static final int INTERVAL_MS = 10 * 1000;

    public CustomMakingDialog(Context context, String content) {
        super(context);
        setContentView(R.layout.dialog_custom_making);
        setPopupGravity(Gravity.CENTER);
        contentView = findViewById(R.id.tvContent);
        confirmView = findViewById(R.id.tvConfirm);
        confirmView.setOnClickListener(new View.OnClickListener() {

            @SingleClick
            @Override
            public void onClick(View v) {
                finishWithCallback();
            }
        });
        cancelView = findViewById(R.id.tvCancel);
        cancelView.setOnClickListener(new View.OnClickListener() {

            @SingleClick
            @Override
            public void onClick(View v) {
                dismiss();
                if (cancelCallback != null) cancelCallback.run();
            }
        });
        progressBar = findViewById(R.id.circleProgressBar);
        bindContent(content);
    }

    /**
     * 每秒推进一次进度，到达超时时间时结束
     */
    private void onTick(Long number) {
        // Each tick adds 1000 ms. With the default 120000 ms, tick 30 gives 30000 ms and 25
        // percent, and tick 120 reaches the limit.
        tickCount++;
        int ms = tickCount * 1000;
        float percent = ms * 100.f / timeoutMillis;
        AppLog.d("interval", "count:" + tickCount + ",progress:" + percent);
        progressBar.updateProgress(percent);
        // Finishes only when the elapsed milliseconds equal timeoutMillis exactly.
        if (ms == timeoutMillis) {
            finishWithCallback();
        }
    }

    public final void finishWithCallback() {
        dismiss();
        if (finishCallback != null) finishCallback.run();
    }

    public final void cancelTimeout() {
        if (timeoutDisposable != null) timeoutDisposable.dispose();
    }

    public void setCancelCallback(Runnable cancelCallback) {
        this.cancelCallback = cancelCallback;
    }

    /**
     * Passing false starts nothing and leaves any running timer as it is.
     */
    public CustomMakingDialog setTimeoutEnabled(boolean timeoutEnabled) {
        if (timeoutEnabled) startTimeout();
        return this;
    }

    public void bindContent(String content) {
        this.contentView.setText(content);
        // The existing timer and ticker are stopped first, so rebinding does not leave two tickers
        // running.
        cancelTimeout();
        stopTicker();
        progressBar.setMaxProgress(timeoutMillis);
        progressBar.setTrackColor(Color.parseColor("#FF222222"));
        progressBar.setProgressColor(Color.parseColor("#ffffff"));
        startTicker();
    }

    public void setFinishCallback(Runnable finishCallback) {
        this.finishCallback = finishCallback;
    }

    /**
     * 设置超时时间 毫秒
     */
    public CustomMakingDialog setTimeout(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
        return this;
    }

    public CustomMakingDialog setCancelVisible(boolean visible) {
        cancelView.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public CustomMakingDialog setConfirmVisible(boolean visible) {
        confirmView.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public final void startTimeout() {
        // Fires once on the main thread after timeoutMillis ms; errors are only logged.
        timeoutDisposable = Observable
                .timer(timeoutMillis, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(number -> finishWithCallback(), error -> ErrorLog.log("error:", error));
    }

    public final void startTicker() {
        // The count restarts at zero. interval with a zero initial delay emits at once, so the
        // first tick lands immediately at 1000 ms of progress.
        tickCount = 0;
        tickDisposable = Observable
                .interval(0L, 1000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(number -> onTick(number));
    }

    public final void stopTicker() {
        if (tickDisposable != null && !tickDisposable.isDisposed())
            tickDisposable.dispose();
    }

    @Override
    public void dismiss() {
        // Closes with the library's dismiss(true) first, then disposes the timeout and ticker so
        // no later tick calls finishWithCallback again.
        dismiss(true);
        cancelTimeout();
        stopTicker();
    }
}
