/*
 * Stand-in for ShapeView (com.github.getActivity:ShapeView, not served): ShapeEditText. See the class comment.
 */
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Stand-in for ShapeView's {@code ShapeEditText} (com.github.getActivity:ShapeView, not served): a plain
 * {@link AppCompatEditText} that the layouts can name.
 */
public class ShapeEditText extends AppCompatEditText {

    public ShapeEditText(Context context) {
        super(context);
    }

    public ShapeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
