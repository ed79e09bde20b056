/*
 * A bare LifecycleOwner whose state changes only through events that callers send to its public
 * registry.
 */
package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import androidx.annotation.NonNull;

public final class LifecycleHolder implements LifecycleOwner {

    public final LifecycleRegistry modeLifecycle = new LifecycleRegistry(this);

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return modeLifecycle;
    }
}
