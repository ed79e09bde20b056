/*
 * Draws a selection bar over a whole audio clip and lets the user drag two handles to pick a
 * sub-range, held as fractions start and end of the whole in 0..1. setDuration must come before
 * setRange, because setRange divides millisecond positions by the stored duration. Touch handling
 * maps x onto the same track geometry that onDraw uses (trackLeft and trackWidth), so a handle is
 * grabbed where it is drawn. The listener gets one start call on press, a changing call on every
 * move, and a final changed call on release or cancel.
 */
package com.sysaza.yinyuepai.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 音频片段选择条：整条代表整段音频，两个把手之间是选中的片段。拖动把手时通过
 * {@link RangeChangeListener} 报告起点和终点，数值是占整段的比例（0..1）。
 */
public class AudioEditView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Handle width of 8dp in pixels; half of it is inset at each end of the track so handles at 0
     * and 1 stay inside the padding.
     */
    private final float handleWidth;

    /** 整段时长（毫秒） */
    private long duration;

    /** 选中片段的起点和终点（比例 0..1） */
    private float start = 0f;
    private float end = 1f;

    /** 正在拖动的把手：0 没有，1 起点，2 终点 */
    private int dragging;

    private RangeChangeListener listener;

    public AudioEditView(Context context) {
        this(context, null);
    }

    public AudioEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        handleWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        trackPaint.setColor(Color.parseColor("#33FFFFFF"));
        rangePaint.setColor(Color.parseColor("#667B5CFF"));
        handlePaint.setColor(Color.WHITE);
    }

    /**
     * 设置整段时长（毫秒）
     */
    public void setDuration(long durationMs) {
        this.duration = durationMs;
        invalidate();
    }

    /**
     * 设置选中片段（毫秒），超出整段的部分截掉
     */
    public void setRange(long startMs, long endMs) {
        // With no usable duration the range cannot be converted, so it falls back to the whole
        // clip.
        if (duration <= 0) {
            start = 0f;
            end = 1f;
        } else {
            // Example: duration 10000 ms, startMs 2500 gives 0.25; endMs 12000 gives 1.2, which is
            // clamped to 1.
            start = clamp(startMs / (float) duration);
            end = clamp(endMs / (float) duration);
            // Keeps the invariant start <= end by collapsing the range onto start when the caller
            // passes them reversed.
            if (end < start) {
                end = start;
            }
        }
        invalidate();
    }

    public void setOnRangeChangeListener(RangeChangeListener listener) {
        this.listener = listener;
    }

    private static float clamp(float value) {
        return Math.max(0f, Math.min(1f, value));
    }

    private float trackLeft() {
        // The track begins half a handle in, so a handle centred at fraction 0 touches the left
        // padding edge exactly.
        return getPaddingLeft() + handleWidth / 2f;
    }

    private float trackWidth() {
        // Floored at 1 pixel so the division in onTouchEvent cannot divide by zero or a negative
        // width when the view is narrower than padding plus handle.
        return Math.max(1f, getWidth() - getPaddingLeft() - getPaddingRight() - handleWidth);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: paddingLeft 0, handleWidth 16px, view width 216px gives trackLeft 8 and
        // trackWidth 200; a touch at x 108 gives 0.5. Touches outside the track clamp to 0 or 1.
        float fraction = clamp((event.getX() - trackLeft()) / trackWidth());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 按下位置离哪个把手近就拖哪个
                // 两个把手重合时，按下位置在右侧就拖终点（终点已到最右时拖起点）
                float toStart = Math.abs(fraction - start);
                float toEnd = Math.abs(fraction - end);
                // Example: start = end = 0.4 and a touch at 0.6 gives equal distances of 0.2, and
                // fraction is not below start, so the end handle (2) is chosen. A touch exactly
                // midway between two separate handles also ties and picks the end handle.
                dragging = toStart < toEnd || (toStart == toEnd && (fraction < start || start >= 1f)) ? 1 : 2;
                // Stops an enclosing scrolling parent from taking over the gesture while a handle
                // is dragged; it is released again on up or cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onRangeTouchStart(start, end);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 1) {
                    // min and max keep the handles from crossing: a start handle dragged past end
                    // stops at end, and an end handle stops at start.
                    start = Math.min(fraction, end);
                } else if (dragging == 2) {
                    end = Math.max(fraction, start);
                }
                invalidate();
                if (listener != null) {
                    listener.onRangeChanging(start, end);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The final callback is sent only if a drag was started by ACTION_DOWN, so a stray
                // up or cancel reports nothing.
                if (dragging != 0) {
                    dragging = 0;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    if (listener != null) {
                        listener.onRangeChanged(start, end);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float left = trackLeft();
        float width = trackWidth();
        // The background track spans the full track width and the padded height.
        rect.set(left, top, left + width, bottom);
        canvas.drawRect(rect, trackPaint);
        // Uses the same fraction-to-x mapping as onTouchEvent: left plus fraction times width.
        float startX = left + start * width;
        float endX = left + end * width;
        rect.set(startX, top, endX, bottom);
        canvas.drawRect(rect, rangePaint);
        // Each handle is a bar handleWidth wide, centred on its range edge.
        rect.set(startX - handleWidth / 2f, top, startX + handleWidth / 2f, bottom);
        canvas.drawRect(rect, handlePaint);
        rect.set(endX - handleWidth / 2f, top, endX + handleWidth / 2f, bottom);
        canvas.drawRect(rect, handlePaint);
    }

    /**
     * 片段变化监听，数值是占整段的比例（0..1）
     */
    public interface RangeChangeListener {

        /**
         * 松手，片段确定
         */
        void onRangeChanged(float startRange, float endRange);

        /**
         * 按下把手，开始拖动
         */
        default void onRangeTouchStart(float startRange, float endRange) {
        }

        /**
         * 拖动中
         */
        default void onRangeChanging(float startRange, float endRange) {
        }
    }
}
