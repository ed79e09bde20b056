/*
 * A TextView that hides itself (GONE) whenever its text is null or empty and shows itself
 * otherwise, checked once after construction and after every setText.
 */
package com.sysaza.widget.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 没有文字时自动隐藏、有文字时自动显示的 TextView
 */
public class SmartTextView extends AppCompatTextView {

    public SmartTextView(Context context) {
        this(context, null);
    }

    public SmartTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SmartTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        refreshVisibility();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // The public setText overloads end in this two-argument form, so text changes pass through
        // here.
        super.setText(text, type);
        refreshVisibility();
    }

    /**
     * Visibility is set only when it differs from the wanted state; INVISIBLE counts as not
     * visible and becomes VISIBLE once there is text.
     */
    private void refreshVisibility() {
        if (TextUtils.isEmpty(getText())) {
            if (getVisibility() != View.GONE) {
                setVisibility(View.GONE);
            }
        } else if (getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);
        }
    }
}
