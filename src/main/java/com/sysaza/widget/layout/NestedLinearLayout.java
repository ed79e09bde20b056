/*
 * A LinearLayout that acts as a nested scrolling child by passing every NestedScrollingChild call
 * unchanged to one NestedScrollingChildHelper, which finds the nested scrolling parent and
 * dispatches to it. Nested scrolling is switched on in the constructor, and
 * setNestedScrollingEnabled only changes the helper's flag. Nothing here starts or dispatches a
 * scroll by itself; code that drives scrolling calls startNestedScroll before dispatching and
 * stopNestedScroll after.
 */
package com.sysaza.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;

/**
 * 支持嵌套滚动的 LinearLayout：把嵌套滚动事件交给外层的滚动布局
 */
public class NestedLinearLayout extends LinearLayout implements NestedScrollingChild {

    /**
     * Built with this view, so all state about the current nested scrolling parent lives in the
     * helper rather than in the layout.
     */
    private final NestedScrollingChildHelper helper = new NestedScrollingChildHelper(this);

    public NestedLinearLayout(Context context) {
        this(context, null);
    }

    public NestedLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestedLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both shorter constructors chain here, so nested scrolling is on by default however the
        // view is created, including from XML.
        helper.setNestedScrollingEnabled(true);
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        helper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return helper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return helper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        helper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return helper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return helper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        // The parent fills consumed with the part of dx and dy it took before this view scrolls;
        // the result is true when it took anything.
        return helper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return helper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return helper.dispatchNestedPreFling(velocityX, velocityY);
    }
}
