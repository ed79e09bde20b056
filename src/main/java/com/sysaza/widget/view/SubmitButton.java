/*
 * A Button with no behaviour of its own; its constructors chain to the buttonStyle theme
 * attribute, so it is styled like a normal Button.
 */
package com.sysaza.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * 提交按钮
 */
public class SubmitButton extends AppCompatButton {

    public SubmitButton(Context context) {
        this(context, null);
    }

    public SubmitButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public SubmitButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
