/*
 * Stand-in for ShapeView (com.github.getActivity:ShapeView, not served): ShapeFrameLayout. See the class comment.
 */
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/**
 * Stand-in for ShapeView's {@code ShapeFrameLayout} (com.github.getActivity:ShapeView, not served): a plain
 * {@link FrameLayout} that the layouts can name.
 */
public class ShapeFrameLayout extends FrameLayout {

    public ShapeFrameLayout(Context context) {
        super(context);
    }

    public ShapeFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
