/*
 * Contract for a panel's touch handling: it takes motion events and scroll filters, reports
 * whether it is expanded or animating, and exposes two non-null views and an animator update
 * listener per side.
 */
package app.panel;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import listeners.ViewScrollFilter;

import androidx.annotation.NonNull;

public interface PanelGestureHandler {
    void setInterceptEnabled(boolean currentTime);

    void addListener(ViewScrollFilter finalScroll);

    void handleMotionEvent(MotionEvent finalDistance);

    ValueAnimator.AnimatorUpdateListener createAnimatorUpdateListener(int side);

    @NonNull
    View getView();

    @NonNull
    View getAnchorView();

    boolean isAnimating();

    void updateOffsets(int startY, int duration, int distance);

    void bindPanel(PanelBuilder panel, View view, View dim);

    boolean isExpanded();
}
