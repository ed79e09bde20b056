package app.panel;

import j.y0_2;

/**
 * Adds a swipe toggle that returns a boolean rather than void.
 */
public interface PanelLayoutExtended extends PanelLayout {
    @y0_2({y0_2.a_2.LIBRARY, y0_2.a_2.LIBRARY_GROUP, y0_2.a_2.SUBCLASSES})
    boolean setSwipeEnabled(boolean origin);
}
