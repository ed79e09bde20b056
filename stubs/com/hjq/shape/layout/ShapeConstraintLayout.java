/*
 * Stand-in for ShapeView (com.github.getActivity:ShapeView, not served): ShapeConstraintLayout. See the class comment.
 */
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Stand-in for ShapeView's {@code ShapeConstraintLayout} (com.github.getActivity:ShapeView, not served): a plain
 * {@link ConstraintLayout} that the layouts can name.
 */
public class ShapeConstraintLayout extends ConstraintLayout {

    public ShapeConstraintLayout(Context context) {
        super(context);
    }

    public ShapeConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
