/*
 * A View drawn by hand in white: when selected, two bars for pause, otherwise a right-pointing
 * triangle for play, both sized to the area inside the padding. setSelected redraws, so the symbol
 * changes as soon as the state does.
 */
package com.sysaza.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 播放/暂停按钮：选中（setSelected(true)）表示正在播放，画暂停符号，否则画播放三角
 */
public class PlayButton extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public PlayButton(Context context) {
        this(context, null);
    }

    public PlayButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawing area inside the padding; for a 90 px view with 15 px padding all round, w and h
        // are 60.
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        if (isSelected()) {
            // Each bar is a third of the width and the middle third is the gap: with w at 60, the
            // bars span 0 to 20 and 40 to 60 past the left padding.
            float bar = w / 3f;
            canvas.drawRect(left, top, left + bar, top + h, paint);
            canvas.drawRect(left + w - bar, top, left + w, top + h, paint);
        } else {
            path.reset();
            // The triangle runs from top-left to the middle of the right edge and back to
            // bottom-left.
            path.moveTo(left, top);
            path.lineTo(left + w, top + h / 2f);
            path.lineTo(left, top + h);
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // invalidate queues a new onDraw so the symbol matches the new state.
        invalidate();
    }
}
