/*
 * Stand-in for ShapeView (com.github.getActivity:ShapeView, not served): ShapeRadioButton. See the class comment.
 */
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * Stand-in for ShapeView's {@code ShapeRadioButton} (com.github.getActivity:ShapeView, not served): a plain
 * {@link AppCompatRadioButton} that the layouts can name.
 */
public class ShapeRadioButton extends AppCompatRadioButton {

    public ShapeRadioButton(Context context) {
        super(context);
    }

    public ShapeRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
