/*
 * Single callback receiving the panel options for a selection.
 */
package listeners;

import androidx.annotation.NonNull;

import app.panel.PanelOptions;

public interface ItemSelectListener {

    void onSelect(@NonNull PanelOptions options);

}
