/*
 * Stand-in for ShapeView (com.github.getActivity:ShapeView, not served): ShapeCheckBox. See the class comment.
 */
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * Stand-in for ShapeView's {@code ShapeCheckBox} (com.github.getActivity:ShapeView, not served): a plain
 * {@link AppCompatCheckBox} that the layouts can name.
 */
public class ShapeCheckBox extends AppCompatCheckBox {

    public ShapeCheckBox(Context context) {
        super(context);
    }

    public ShapeCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
