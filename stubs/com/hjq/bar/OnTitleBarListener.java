/*
 * Stand-in for TitleBar (com.github.getActivity:TitleBar, not served): OnTitleBarListener. See the class comment.
 */
package com.hjq.bar;

import android.view.View;

/**
 * Stand-in for TitleBar's {@code OnTitleBarListener} (com.github.getActivity:TitleBar, not
 * served): clicks on the left, title and right views of a {@link TitleBar}.
 */
public interface OnTitleBarListener {

    default void onLeftClick(View view) {
    }

    default void onTitleClick(View view) {
    }

    default void onRightClick(View view) {
    }
}
