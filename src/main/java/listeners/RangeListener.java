/*
 * Callback delivering the panel options with minimum and maximum range bounds.
 */
package listeners;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import app.panel.PanelOptions;
import range.RangeBound;

public interface RangeListener {

    /**
     * RestrictTo limits calls to the library group and subclasses, which lint enforces.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onRangeChanged(@NonNull PanelOptions options, @NonNull RangeBound minRange,
                        @NonNull RangeBound maxRange);
}
