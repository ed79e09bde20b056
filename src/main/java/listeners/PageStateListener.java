/*
 * Combines the attach, selection and range callbacks with paging callbacks. These report first and
 * last item changes, size and page changes, item movement and scroll-state transitions. Settle and
 * idle events also carry a force flag, duration, old state and source and target indices.
 */
package listeners;

import panel.PanelHolder;
import app.panel.PanelLayoutExtended;

public interface PageStateListener extends CombinedListener, RangeListener {

    void onFirstItemChanged(PanelLayoutExtended target, boolean isFront);

    void onLastItemChanged(PanelHolder holder, boolean isFront);

    void onSizeChanged(PanelHolder holder, int total, int index);

    void onPageChanged(PanelLayoutExtended target, int index, int total);

    void onItemMoved(PanelHolder holder, int rate, int index);

    void onScrolled(PanelLayoutExtended target, int oldState, int newState);

    void onSettled(PanelHolder holder, boolean force, float duration, int oldState, int srcIndex, int targetIndex);

    void onIdle(PanelLayoutExtended target, boolean force, float duration, int oldState, int srcIndex, int targetIndex);
}
