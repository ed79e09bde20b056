/*
 * Seek bar that paints a vertical tick at the middle of its padded track before the normal bar and
 * thumb, marking the neutral middle value.
 */
package com.sysaza.yinyuepai.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * 以中点为基准的拖动条（例如变调、变速：中点是原始值），在中点画一条刻度线
 */
public class CenterSeekBar extends AppCompatSeekBar {

    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CenterSeekBar(Context context) {
        this(context, null);
    }

    public CenterSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public CenterSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        markPaint.setColor(Color.parseColor("#99FFFFFF"));
        markPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        // Midpoint between the paddings. Example: width 300 with paddings of 20 on each side gives
        // 150.
        float centerX = (left + right) / 2f;
        float quarter = getHeight() / 4f;
        // The tick runs from one quarter to three quarters of the view height, so it is half as
        // tall as the view.
        canvas.drawLine(centerX, quarter, centerX, getHeight() - quarter, markPaint);
        // The bar is drawn after the tick, so the track and thumb paint over it.
        super.onDraw(canvas);
    }
}
