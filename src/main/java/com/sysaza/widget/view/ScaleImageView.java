/*
 * An ImageView that shrinks to 90 percent on a finger down and returns to full size on up or
 * cancel, then passes every event on unchanged so clicks still work.
 */
package com.sysaza.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 按下时略微缩小的图片按钮
 */
public class ScaleImageView extends AppCompatImageView {

    /** 按下时的缩放比例 */
    private static final float PRESSED_SCALE = 0.9f;

    public ScaleImageView(Context context) {
        this(context, null);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // getAction, not getActionMasked, is used, so a second finger's down or up carries a
        // pointer index, falls to default and leaves the scale as it is.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Scale pivots on the view's centre by default, so it shrinks toward its middle
                // while its layout size stays the same.
                setScaleX(PRESSED_SCALE);
                setScaleY(PRESSED_SCALE);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setScaleX(1f);
                setScaleY(1f);
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }
}
