/*
 * Builds a non-null extended panel layout for a context and the panel options.
 */
package listeners;

import android.content.Context;

import androidx.annotation.NonNull;

import app.panel.PanelLayoutExtended;
import app.panel.PanelOptions;

public interface ItemViewFactory {

    @NonNull
    PanelLayoutExtended create(@NonNull Context context, @NonNull PanelOptions options);
}
