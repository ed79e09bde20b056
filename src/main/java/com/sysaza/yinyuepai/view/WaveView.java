/*
 * Scrolling level meter. addData turns a signed byte sample into an amplitude from 0 to 1 and
 * appends it to a bounded deque. onDraw paints the newest sample at the right edge and older ones
 * further left, one rounded vertical bar each. Both methods lock the deque, so samples can arrive
 * from a recording thread while drawing runs on the UI thread, and postInvalidate schedules the
 * redraw.
 */
package com.sysaza.yinyuepai.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayDeque;

/**
 * 录音波形：每收到一个采样（有符号字节）画一根竖线，新的采样从右边进入，旧的向左移出
 */
public class WaveView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** 最近的采样振幅（0..1） */
    private final ArrayDeque<Float> samples = new ArrayDeque<>();

    /** 竖线宽度和间距（像素） */
    private final float barWidth;
    private final float barGap;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        barWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        // The gap equals the bar width, so each sample takes two bar widths (4dp).
        barGap = barWidth;
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(barWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * 添加一个采样，可以在任意线程调用
     */
    public void addData(byte sample) {
        // Example: -128 gives 1.0, 127 gives about 0.99, and 0 gives 0.
        float amplitude = Math.abs(sample) / 128f;
        synchronized (samples) {
            samples.addLast(amplitude);
            // Keeps just enough samples to fill the width, plus one. Example: width 400px with 4px
            // per bar gives 51. Before layout, when the width is 0, up to 200 are kept.
            int capacity = getWidth() > 0 ? (int) (getWidth() / (barWidth + barGap)) + 1 : 200;
            while (samples.size() > capacity) {
                samples.removeFirst();
            }
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        // Leaves one bar width at the top and bottom so the round caps stay inside the view.
        float maxHalf = getHeight() / 2f - barWidth;
        float x = getWidth() - barWidth / 2f;
        synchronized (samples) {
            java.util.Iterator<Float> iterator = samples.descendingIterator();
            while (iterator.hasNext() && x >= 0) {
                // At least half a bar width, so silence still draws a dot.
                float half = Math.max(barWidth / 2f, iterator.next() * maxHalf);
                canvas.drawLine(x, centerY - half, x, centerY + half, paint);
                x -= barWidth + barGap;
            }
        }
    }
}
