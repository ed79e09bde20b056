/*
 * Draws a ring track with a progress arc that starts at twelve o'clock and runs clockwise; while
 * spinning, it draws a quarter arc that rotates instead. Progress is one fraction in 0..1, written
 * by updateProgress (percent) or setProgress (units of maxProgress). setMaxProgress resets the
 * fraction, so call it before setProgress. setAnimating lazily creates one repeating animator
 * whose updates set rotation and redraw, and onDraw chooses the spinning arc whenever that
 * animator is running. Detaching from the window cancels the animator.
 */
package com.sysaza.yinyuepai.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 圆环进度条：底色圆环上从顶部顺时针画出进度。也可以转圈表示正在进行（setAnimating）。
 */
public class CircleProgressBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    /** 最大进度（setProgress 的单位） */
    private int maxProgress = 100;

    /** 进度比例 0..1 */
    private float fraction;

    /** 转圈动画的起始角度 */
    private float rotation;
    /**
     * Created on the first setAnimating(true) and reused after that.
     */
    private ValueAnimator animator;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A 4dp stroke is shared by both paints; onDraw insets the ring by half of it.
        float stroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.parseColor("#33FFFFFF"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.WHITE);
    }

    /**
     * 按百分比（0..100）更新进度
     */
    public void updateProgress(float percent) {
        // Example: 45 gives 0.45, 130 is clamped to 1, and a negative value gives 0.
        fraction = Math.max(0f, Math.min(1f, percent / 100f));
        invalidate();
    }

    /**
     * 按最大进度的单位更新进度
     */
    public void setProgress(int progress) {
        // A max of zero or less gives 0 instead of dividing by it. Example: max 200 and progress
        // 50 give 0.25.
        fraction = maxProgress <= 0 ? 0f : Math.max(0f, Math.min(1f, progress / (float) maxProgress));
        invalidate();
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        // The fraction is reset because the old progress was measured against the previous
        // maximum.
        fraction = 0f;
        invalidate();
    }

    public void setTrackColor(int color) {
        trackPaint.setColor(color);
        invalidate();
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    /**
     * 开始或停止转圈
     */
    public void setAnimating(boolean animating) {
        if (animating) {
            if (animator == null) {
                // One full turn per second from 0 to 360 degrees at constant speed, repeating
                // without end.
                animator = ValueAnimator.ofFloat(0f, 360f);
                animator.setDuration(1000);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.setInterpolator(new LinearInterpolator());
                animator.addUpdateListener(a -> {
                    rotation = (float) a.getAnimatedValue();
                    invalidate();
                });
            }
            animator.start();
        } else {
            if (animator != null) {
                animator.cancel();
            }
            // With the animator cancelled, the next draw shows the fraction arc again, and
            // rotation restarts from the top on the next spin.
            rotation = 0f;
            invalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the endless animator from continuing to invalidate a view that is no longer
        // attached.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Inset by half the stroke so the ring's outer edge is not cut off by the view bounds.
        float half = progressPaint.getStrokeWidth() / 2f;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        if (animator != null && animator.isRunning()) {
            // An angle of -90 degrees is the top of the ring. The spinner is a fixed 90-degree arc
            // that starts rotation degrees clockwise from the top.
            canvas.drawArc(oval, rotation - 90, 90, false, progressPaint);
        } else {
            // Example: fraction 0.25 sweeps 90 degrees, from the top to three o'clock.
            canvas.drawArc(oval, -90, 360 * fraction, false, progressPaint);
        }
    }
}
