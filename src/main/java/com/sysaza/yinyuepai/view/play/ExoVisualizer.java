/*
 * Spectrum bar display. After setActive(true) registers this view as the listener of
 * fftAudioProcessor, each onFftReady folds the magnitudes into 32 averaged bands and scales them
 * against the loudest band. It stores the results in levels, and a redraw paints them as bars
 * along the bottom. fftAudioProcessor must be set before setActive, or nothing is registered.
 * levels is locked both where it is written and in onDraw, so the callback can run off the UI
 * thread.
 */
package com.sysaza.yinyuepai.view.play;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import fft.FftAudioProcessor;

/**
 * 播放频谱：激活后从播放器的 FFT 处理器接收频谱，画成一排竖条
 */
public class ExoVisualizer extends View implements FftAudioProcessor.Listener {

    /** 竖条个数 */
    private static final int BAR_COUNT = 32;

    /** 提供频谱的处理器，激活前设置 */
    public FftAudioProcessor fftAudioProcessor;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] levels = new float[BAR_COUNT];

    public ExoVisualizer(Context context) {
        this(context, null);
    }

    public ExoVisualizer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExoVisualizer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.WHITE);
    }

    /**
     * 开始或停止接收频谱；停止后竖条归零
     */
    public void setActive(boolean active) {
        if (fftAudioProcessor != null) {
            fftAudioProcessor.setListener(active ? this : null);
        }
        if (!active) {
            java.util.Arrays.fill(levels, 0f);
            postInvalidate();
        }
    }

    @Override
    public void onFftReady(int sampleRateHz, int channelCount, float[] magnitudes) {
        // 低频部分分成 BAR_COUNT 段，每段取平均
        int usable = magnitudes.length / 2;
        // Example: 1024 magnitudes give usable 512 and perBar 16, so the bars cover bins 0 to 511.
        // With fewer than 64 magnitudes, perBar is 1.
        int perBar = Math.max(1, usable / BAR_COUNT);
        // The maximum starts at 1, so a spectrum whose bands are all below 1 keeps its real size
        // instead of being stretched to full height.
        float max = 1f;
        float[] values = new float[BAR_COUNT];
        for (int i = 0; i < BAR_COUNT; i++) {
            float sum = 0f;
            for (int j = i * perBar; j < (i + 1) * perBar && j < magnitudes.length; j++) {
                sum += Math.abs(magnitudes[j]);
            }
            // Always divides by perBar, even when a band is cut short by the end of the array.
            values[i] = sum / perBar;
            max = Math.max(max, values[i]);
        }
        synchronized (levels) {
            for (int i = 0; i < BAR_COUNT; i++) {
                levels[i] = values[i] / max;
            }
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float slot = getWidth() / (float) BAR_COUNT;
        // Each bar takes 60% of its slot and is centred in it.
        float barWidth = slot * 0.6f;
        synchronized (levels) {
            for (int i = 0; i < BAR_COUNT; i++) {
                // At least 2 pixels tall, so silent bands still show.
                float height = Math.max(2f, levels[i] * getHeight());
                float left = i * slot + (slot - barWidth) / 2f;
                canvas.drawRect(left, getHeight() - height, left + barWidth, getHeight(), paint);
            }
        }
    }
}
