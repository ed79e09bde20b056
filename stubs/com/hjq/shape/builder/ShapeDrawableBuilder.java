/*
 * Stand-in for ShapeView (com.github.getActivity:ShapeView, not served): ShapeDrawableBuilder. See the class comment.
 */
package com.hjq.shape.builder;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Stand-in for ShapeView's {@code ShapeDrawableBuilder} (com.github.getActivity:ShapeView, not
 * served): collects a solid colour or gradient colours and sets them on its view as a
 * {@link GradientDrawable} background. The view's current corner radius is kept when its
 * background already is a GradientDrawable.
 */
public final class ShapeDrawableBuilder {

    private final View mView;
    private int mSolidColor;
    private int[] mSolidGradientColors;

    public ShapeDrawableBuilder(View view) {
        mView = view;
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        mSolidColor = color;
        return this;
    }

    public ShapeDrawableBuilder clearSolidGradientColors() {
        mSolidGradientColors = null;
        return this;
    }

    /**
     * Builds the drawable from the collected colours and sets it as the view's background.
     */
    public void intoBackground() {
        GradientDrawable drawable = new GradientDrawable();
        Drawable old = mView.getBackground();
        if (old instanceof GradientDrawable && android.os.Build.VERSION.SDK_INT >= 24) {
            GradientDrawable previous = (GradientDrawable) old;
            drawable.setShape(previous.getShape());
            float[] radii = previous.getCornerRadii();
            if (radii != null) {
                drawable.setCornerRadii(radii);
            } else {
                drawable.setCornerRadius(previous.getCornerRadius());
            }
        }
        if (mSolidGradientColors != null) {
            drawable.setColors(mSolidGradientColors);
        } else {
            drawable.setColor(mSolidColor);
        }
        mView.setBackground(drawable);
    }
}
