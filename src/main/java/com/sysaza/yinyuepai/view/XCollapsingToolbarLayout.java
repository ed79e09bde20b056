/*
 * Collapsing toolbar layout that adds only the three standard constructors, all chaining to the
 * three-argument one.
 */
package com.sysaza.yinyuepai.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * 页面顶部的可折叠标题栏布局
 */
public class XCollapsingToolbarLayout extends CollapsingToolbarLayout {

    public XCollapsingToolbarLayout(Context context) {
        this(context, null);
    }

    public XCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        // A style attribute of 0 means no default style is applied beyond the theme.
        this(context, attrs, 0);
    }

    public XCollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
