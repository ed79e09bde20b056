/*
 * Builds a setting row in code as two TextViews in a FrameLayout: a title pinned to the start and
 * a hint pinned to the end, both centred vertically. The setters return this so calls can be
 * chained. The end view takes on the row's drawable state, so a state list drawable on it switches
 * as the row is pressed or selected.
 */
package com.sysaza.widget.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 设置项：左边标题，右边说明文字和图标（例如箭头或开关，图标可以是按选中状态变化的 selector）
 */
public class SettingBar extends FrameLayout {

    private final TextView leftView;
    private final TextView rightView;

    public SettingBar(Context context) {
        this(context, null);
    }

    public SettingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 15dp turned into pixels for this screen's density, for example 45 px at density 3; it is
        // used on all four sides of both texts.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());

        leftView = new TextView(context);
        leftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        leftView.setTextColor(Color.parseColor("#333333"));
        leftView.setGravity(Gravity.CENTER_VERTICAL);
        leftView.setPadding(padding, padding, padding, padding);
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.START | Gravity.CENTER_VERTICAL));

        rightView = new TextView(context);
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        rightView.setTextColor(Color.parseColor("#999999"));
        rightView.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        rightView.setPadding(padding, padding, padding, padding);
        // The gap between the hint text and its drawable is a third of the padding, 5dp.
        rightView.setCompoundDrawablePadding(padding / 3);
        // 右边的图标跟随设置项的选中状态
        rightView.setDuplicateParentStateEnabled(true);
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public SettingBar setLeftText(CharSequence text) {
        leftView.setText(text);
        return this;
    }

    public SettingBar setRightText(CharSequence text) {
        rightView.setText(text);
        return this;
    }

    /**
     * 设置右边的图标
     */
    public SettingBar setRightDrawable(int drawableId) {
        // Puts the drawable on the end side (right in left-to-right layouts, left in
        // right-to-left) at its intrinsic size; a drawableId of 0 removes it, and the start, top
        // and bottom drawables are cleared each time.
        rightView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawableId, 0);
        return this;
    }
}
