/*
 * Stand-in for TitleBar (com.github.getActivity:TitleBar, not served): ITitleBarStyle. See the class comment.
 */
package com.hjq.bar;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for TitleBar's {@code ITitleBarStyle} (com.github.getActivity:TitleBar, not served): the
 * look every {@link TitleBar} takes when it is created, set once with
 * {@link TitleBar#setDefaultStyle(ITitleBarStyle)}.
 */
public interface ITitleBarStyle {

    /** Background of the whole bar, or null for none. */
    Drawable getTitleBarBackground(Context context);

    /** Icon shown in the left view (the back arrow), or null for none. */
    Drawable getBackButtonDrawable(Context context);

    /** Text colour of the title view. */
    int getTitleColor(Context context);

    /** Text colour of the left and right views. */
    int getLeftTitleColor(Context context);

    int getRightTitleColor(Context context);

    /** Title text size in sp. */
    float getTitleSize(Context context);

    /** Height of the bar in pixels. */
    int getTitleBarHeight(Context context);
}
