package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import j.n0_2;

/**
 * Lifecycle owner whose registry callers drive directly; this class never dispatches events
 * itself.
 */
public final class LifecycleHolder implements LifecycleOwner {

    public final LifecycleRegistry modeLifecycle = new LifecycleRegistry(this, true);

    @n0_2
    @Override
    public Lifecycle getLifecycle() {
        return modeLifecycle;
    }
}
