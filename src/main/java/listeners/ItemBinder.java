/*
 * Single callback that binds panel options using the given context.
 */
package listeners;

import android.content.Context;

import androidx.annotation.NonNull;

import app.panel.PanelOptions;

public interface ItemBinder {

    void bind(@NonNull Context context, @NonNull PanelOptions options);

}
