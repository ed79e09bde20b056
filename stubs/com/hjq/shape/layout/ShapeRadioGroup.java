/*
 * Stand-in for ShapeView (com.github.getActivity:ShapeView, not served): ShapeRadioGroup. See the class comment.
 */
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * Stand-in for ShapeView's {@code ShapeRadioGroup} (com.github.getActivity:ShapeView, not served):
 * a plain {@link RadioGroup} that the layouts can name. RadioGroup itself has only two
 * constructors, so the three-argument one ignores the style attribute.
 */
public class ShapeRadioGroup extends RadioGroup {

    public ShapeRadioGroup(Context context) {
        super(context);
    }

    public ShapeRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeRadioGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
    }
}
