/*
 * Fluent builder contract for a panel: most setters return the builder for chaining,
 * createAnimator returns a ValueAnimator for a duration, and getCallbacks and getPanel return the
 * non-null gesture handler and options.
 */
package app.panel;

import android.animation.ValueAnimator;

import state.PanelState;

import androidx.annotation.NonNull;

public interface PanelBuilder {
    PanelBuilder setPeekRatio(float v);

    PanelBuilder attachTo(@NonNull PanelLayout xOffset, boolean animate);

    PanelBuilder withDefaults();

    ValueAnimator createAnimator(int duration);

    PanelBuilder setDuration(int duration);

    PanelBuilder attachPanel(@NonNull PanelLayout panel);

    PanelBuilder setDraggable(boolean cancelable);

    PanelBuilder setDistance(int distance, boolean b);

    PanelBuilder setStateListener(@NonNull PanelState stateListener);

    PanelBuilder setSlot(@NonNull PanelLayout gestureHandler, int vector);

    PanelBuilder setAutoHide(@NonNull PanelLayout panelLayout, boolean b);

    @NonNull
    PanelGestureHandler getCallbacks();

    @NonNull
    PanelOptions getPanel();
}
