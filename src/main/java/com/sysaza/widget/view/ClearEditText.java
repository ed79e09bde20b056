/*
 * An EditText that watches its own text and focus and shows a clear icon as the end compound
 * drawable only while it has focus and text. Each text or focus change recomputes the icon through
 * refreshClearVisible, which keeps the start, top and bottom drawables as they are. A finger
 * lifted over the icon's area empties the text, and the watcher then hides the icon again.
 */
package com.sysaza.widget.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * 有文字且获得焦点时在右边显示清除按钮的输入框，点击按钮清空文字
 */
public class ClearEditText extends AppCompatEditText implements TextWatcher {

    private final Drawable clearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // If the system drawable cannot be loaded, clearDrawable stays null, onTextChanged skips
        // the refresh and the icon never appears.
        clearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        if (clearDrawable != null) {
            // Bounds are needed because setCompoundDrawablesRelative, unlike its
            // WithIntrinsicBounds form, draws a drawable at the bounds it already has.
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }
        addTextChangedListener(this);
        // Setting another focus listener later replaces this one, and the icon then stops
        // following focus.
        setOnFocusChangeListener((v, hasFocus) -> refreshClearVisible());
        refreshClearVisible();
    }

    private void refreshClearVisible() {
        boolean visible = hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Indexes 0 to 3 are start, top, end and bottom; only the end slot is replaced.
        setCompoundDrawablesRelative(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable end = getCompoundDrawablesRelative()[2];
        if (end != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - end.getIntrinsicWidth()) {
            // setText calls onTextChanged, which hides the icon since the text is now empty.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (clearDrawable != null) {
            refreshClearVisible();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
