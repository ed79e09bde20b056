/*
 * A TextView that counts down by posting itself as a Runnable once a second. startCountdown saves
 * the current text unless a countdown is already running, disables the view and shows the first
 * tick at once; run shows the remaining seconds and reposts until they reach zero, then restores
 * the text, re-enables the view and calls onFinishListener. resetCountdown stops early without
 * calling the listener.
 */
package com.sysaza.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 验证码倒计时按钮：开始后不可点击，每秒显示剩余秒数，结束后恢复原来的文字并通知
 * {@link #onFinishListener}
 */
public class CountdownView extends AppCompatTextView implements Runnable {

    /** 倒计时秒数 */
    private static final int TOTAL_SECONDS = 60;

    /** 倒计时结束时调用 */
    public Runnable onFinishListener;

    /** 剩余秒数 */
    private int remaining;

    /** 倒计时开始前的文字 */
    private CharSequence originalText;

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 开始倒计时
     */
    public void startCountdown() {
        // Removing any pending tick first keeps a restart from running two chains of ticks at
        // once.
        removeCallbacks(this);
        // While a countdown runs, remaining is above zero, so a restart keeps the text saved at
        // the first start instead of saving a tick such as "42s".
        if (remaining == 0) {
            originalText = getText();
        }
        remaining = TOTAL_SECONDS;
        setEnabled(false);
        run();
    }

    /**
     * 停止倒计时，恢复原来的文字
     */
    public void resetCountdown() {
        removeCallbacks(this);
        if (remaining > 0) {
            setText(originalText);
        }
        remaining = 0;
        setEnabled(true);
    }

    @Override
    public void run() {
        if (remaining <= 0) {
            // remaining is already 0 here, so resetCountdown skips its own restore and this line
            // restores the text instead.
            setText(originalText);
            resetCountdown();
            if (onFinishListener != null) {
                onFinishListener.run();
            }
            return;
        }
        // The first tick shows 60s, then 59s down to 1s; the call after 1s sees remaining 0 and
        // finishes, about 60 seconds after the start.
        setText(remaining + "s");
        remaining--;
        postDelayed(this, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops a pending tick once the view leaves the window, so no posted callback runs after
        // that.
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
