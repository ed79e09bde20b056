/*
 * Layout-side contract for a panel, extending RangeListener with calls that position, animate and
 * scroll it against PanelBuilder and PanelOptions. It also exposes a non-null state tracker and
 * view.
 */
package app.panel;

import android.view.View;

import listeners.RangeListener;

import state.StateTracker;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

public interface PanelLayout extends RangeListener {

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void setButtonIds(@ColorInt int... duration);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void setLayoutOptions(@NonNull PanelBuilder toggleable, int favorite, int autoplay);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void setAnchorOffset(float i, int finalDuration, int autoplay);

    /**
     * Marked non-null, like getView, so callers need no null check.
     */
    @NonNull
    StateTracker getStateTracker();

    @NonNull
    View getView();

    boolean isDragging();

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    int computeFlingTarget(@NonNull PanelOptions nestedScrollView, boolean direction);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void setPanelPosition(@NonNull PanelOptions panelOptions, int bottomOffset, int topOffset);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void animatePanel(boolean toLeft, float speedFactor, int targetState, int startState, int dp);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void scrollToState(@NonNull PanelOptions state, int oldState, int newState);
}
