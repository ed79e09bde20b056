/*
 * Stand-in for ShapeView (com.github.getActivity:ShapeView, not served): ShapeButton. See the class comment.
 */
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Stand-in for ShapeView's {@code ShapeButton} (com.github.getActivity:ShapeView, not served): a plain
 * {@link AppCompatButton} that the layouts can name.
 */
public class ShapeButton extends AppCompatButton {

    public ShapeButton(Context context) {
        super(context);
    }

    public ShapeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
