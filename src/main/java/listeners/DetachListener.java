/*
 * Declares one callback, onAttach2, receiving non-null panel options.
 */
package listeners;

import androidx.annotation.NonNull;

import app.panel.PanelOptions;

public interface DetachListener {

    void onAttach2(@NonNull PanelOptions options);
}
