/*
 * Check box with text that adds nothing to AppCompatCheckBox beyond constructors, which chain to
 * the platform check box style.
 */
package com.sysaza.yinyuepai.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * 可勾选的文字（例如"我已阅读并同意……"），文字里可以带可点击的链接
 */
public class SpecialTextView extends AppCompatCheckBox {

    public SpecialTextView(Context context) {
        this(context, null);
    }

    public SpecialTextView(Context context, AttributeSet attrs) {
        // Passing the check box style attribute makes a view inflated without a style look like a
        // standard check box.
        this(context, attrs, android.R.attr.checkboxStyle);
    }

    public SpecialTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
