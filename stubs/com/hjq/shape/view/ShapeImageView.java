/*
 * Stand-in for ShapeView (com.github.getActivity:ShapeView, not served): ShapeImageView. See the class comment.
 */
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for ShapeView's {@code ShapeImageView} (com.github.getActivity:ShapeView, not served): a plain
 * {@link AppCompatImageView} that the layouts can name.
 */
public class ShapeImageView extends AppCompatImageView {

    public ShapeImageView(Context context) {
        super(context);
    }

    public ShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
