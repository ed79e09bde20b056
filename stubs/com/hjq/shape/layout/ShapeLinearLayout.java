/*
 * Stand-in for ShapeView (com.github.getActivity:ShapeView, not served): ShapeLinearLayout. See the class comment.
 */
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/**
 * Stand-in for ShapeView's {@code ShapeLinearLayout} (com.github.getActivity:ShapeView, not served): a plain
 * {@link LinearLayout} that the layouts can name.
 */
public class ShapeLinearLayout extends LinearLayout {

    public ShapeLinearLayout(Context context) {
        super(context);
    }

    public ShapeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
