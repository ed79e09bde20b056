package app.panel;

import android.animation.ValueAnimator;

import state.PanelState;

import j.n0_2;

/**
 * Fluent builder where setters return a PanelBuilder so calls chain. createAnimator, getCallbacks
 * and getPanel return other types and end the chain.
 */
public interface PanelBuilder {
    PanelBuilder setPeekRatio(float v);

    PanelBuilder attachTo(@n0_2 PanelLayout xOffset, boolean animate);

    PanelBuilder withDefaults();

    ValueAnimator createAnimator(int duration);

    PanelBuilder setDuration(int duration);

    PanelBuilder attachPanel(@n0_2 PanelLayout panel);

    PanelBuilder setDraggable(boolean cancelable);

    /**
     * The boolean is positional and unnamed beyond b.
     */
    PanelBuilder setDistance(int distance, boolean b);

    PanelBuilder setStateListener(@n0_2 PanelState stateListener);

    PanelBuilder setSlot(@n0_2 PanelLayout gestureHandler, int vector);

    PanelBuilder setAutoHide(@n0_2 PanelLayout panelLayout, boolean b);

    @n0_2
    PanelGestureHandler getCallbacks();

    @n0_2
    PanelOptions getPanel();
}
