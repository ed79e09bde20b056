/*
 * Stand-in for ShapeView (com.github.getActivity:ShapeView, not served): ShapeView. See the class comment.
 */
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import android.view.View;

/**
 * Stand-in for ShapeView's {@code ShapeView} (com.github.getActivity:ShapeView, not served): a plain
 * {@link View} that the layouts can name.
 */
public class ShapeView extends View {

    public ShapeView(Context context) {
        super(context);
    }

    public ShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
