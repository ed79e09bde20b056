/*
 * Infers soft keyboard show and hide events from changes in the window's visible height. The
 * constructor registers a global layout listener on the decor view, and each layout pass runs
 * checkKeyboardVisibility. That method compares the visible frame height with the last recorded
 * height and fires the listener with the difference. attach builds an instance and sets the
 * listener in one call; any event seen before a listener is set is dropped.
 */
package com.sysaza.yinyuepai.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

public class SoftKeyBoardListener {

    private final View rootView;//activity的根视图
    int rootViewVisibleHeight;//纪录根视图的显示高度
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

    public SoftKeyBoardListener(Activity activity) {
        //获取activity的根视图
        rootView = activity.getWindow().getDecorView();
        //监听视图树中全局布局发生改变或者视图树中的某个视图的可视状态发生改变
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this::checkKeyboardVisibility);
    }

    public static void attach(Activity activity, OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(activity);
        softKeyBoardListener.setOnSoftKeyBoardChangeListener(onSoftKeyBoardChangeListener);
    }

    private void checkKeyboardVisibility() {
        //获取当前根视图在屏幕上显示的大小
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        int visibleHeight = rect.height();
        System.out.println("" + visibleHeight);

        // 初次进入页面时，设置初始高度
        if (rootViewVisibleHeight == 0) {
            rootViewVisibleHeight = visibleHeight;
            return;
        }

        // 根视图显示高度没有变化，可以看作软键盘显示或隐藏状态没有改变
        if (rootViewVisibleHeight == visibleHeight) {
            return;
        }

        // 根视图显示高度变小超过200，可以看作软键盘显示了
        if (rootViewVisibleHeight - visibleHeight > 200) {
            if (onSoftKeyBoardChangeListener != null) {
                onSoftKeyBoardChangeListener.onKeyboardShown(rootViewVisibleHeight - visibleHeight);
            }
            rootViewVisibleHeight = visibleHeight;
            return;
        }

        // 根视图显示高度变大超过200，可以看作软键盘隐藏了
        if (visibleHeight - rootViewVisibleHeight > 200) {
            if (onSoftKeyBoardChangeListener != null) {
                onSoftKeyBoardChangeListener.onKeyboardHidden(visibleHeight - rootViewVisibleHeight);
            }
            rootViewVisibleHeight = visibleHeight;
        }
    }

    public interface OnSoftKeyBoardChangeListener {
        void onKeyboardShown(int height);

        void onKeyboardHidden(int height);
    }

    public final void setOnSoftKeyBoardChangeListener(
            OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener
    ) {
        this.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener;
    }
}
