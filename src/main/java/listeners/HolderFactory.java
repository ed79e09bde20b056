/*
 * Builds a non-null panel holder from a context and the panel options.
 */
package listeners;

import android.content.Context;

import androidx.annotation.NonNull;

import panel.PanelHolder;
import app.panel.PanelOptions;

public interface HolderFactory {

    @NonNull
    PanelHolder create(@NonNull Context context, @NonNull PanelOptions options);
}
