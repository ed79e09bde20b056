package app.panel;

import android.view.View;

import listeners.RangeListener;

import state.StateTracker;

import j.l_2;
import j.n0_2;
import j.y0_2;

/**
 * Panel contract combining RangeListener callbacks with state tracking, view access and drag
 * queries.
 */
public interface PanelLayout extends RangeListener {

    @y0_2({y0_2.a_2.LIBRARY, y0_2.a_2.LIBRARY_GROUP, y0_2.a_2.SUBCLASSES})
    void setButtonIds(@l_2 int... duration);

    @y0_2({y0_2.a_2.LIBRARY, y0_2.a_2.LIBRARY_GROUP, y0_2.a_2.SUBCLASSES})
    void setLayoutOptions(@n0_2 PanelBuilder toggleable, int favorite, int autoplay);

    @y0_2({y0_2.a_2.LIBRARY, y0_2.a_2.LIBRARY_GROUP, y0_2.a_2.SUBCLASSES})
    void setAnchorOffset(float i, int finalDuration, int autoplay);

    @n0_2
    StateTracker getStateTracker();

    @n0_2
    View getView();

    boolean isDragging();

    @y0_2({y0_2.a_2.LIBRARY, y0_2.a_2.LIBRARY_GROUP, y0_2.a_2.SUBCLASSES})
    int computeFlingTarget(@n0_2 PanelOptions nestedScrollView, boolean direction);

    @y0_2({y0_2.a_2.LIBRARY, y0_2.a_2.LIBRARY_GROUP, y0_2.a_2.SUBCLASSES})
    void setPanelPosition(@n0_2 PanelOptions panelOptions, int bottomOffset, int topOffset);

    @y0_2({y0_2.a_2.LIBRARY, y0_2.a_2.LIBRARY_GROUP, y0_2.a_2.SUBCLASSES})
    void animatePanel(boolean toLeft, float speedFactor, int targetState, int startState, int dp);

    @y0_2({y0_2.a_2.LIBRARY, y0_2.a_2.LIBRARY_GROUP, y0_2.a_2.SUBCLASSES})
    void scrollToState(@n0_2 PanelOptions state, int oldState, int newState);
}
