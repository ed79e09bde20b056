package com.sysaza.yinyuepai.utils;

import android.view.View;
import android.view.animation.Animation;

/**
 * Sets a view GONE when the animation it listens to ends, so a hiding slide is drawn before the
 * view goes.
 */
public class HideOnEndListener implements Animation.AnimationListener {
    private final View view;

    public HideOnEndListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
