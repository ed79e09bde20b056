/*
 * Adds to PanelLayout one restricted method that takes a flag and returns a boolean.
 */
package app.panel;

import androidx.annotation.RestrictTo;

public interface PanelLayoutExtended extends PanelLayout {
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean setSwipeEnabled(boolean origin);
}
