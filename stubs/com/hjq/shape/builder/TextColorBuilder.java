/*
 * Stand-in for ShapeView (com.github.getActivity:ShapeView, not served): TextColorBuilder. See the class comment.
 */
package com.hjq.shape.builder;

import android.widget.TextView;

/**
 * Stand-in for ShapeView's {@code TextColorBuilder} (com.github.getActivity:ShapeView, not
 * served): holds a text colour and sets it on its TextView.
 */
public final class TextColorBuilder {

    private final TextView mTextView;
    private int mTextColor;

    public TextColorBuilder(TextView textView) {
        mTextView = textView;
        mTextColor = textView.getCurrentTextColor();
    }

    public TextColorBuilder setTextColor(int color) {
        mTextColor = color;
        return this;
    }

    /**
     * Sets the collected colour on the view.
     */
    public void intoTextColor() {
        mTextView.setTextColor(mTextColor);
    }
}
