/*
 * A Service that is also a LifecycleOwner, moving its registry to CREATED in onCreate and to
 * DESTROYED in onDestroy; this class dispatches no other events.
 */
package app.lifecycle;

import android.app.Service;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import androidx.annotation.NonNull;

public abstract class LifecycleService extends Service implements LifecycleOwner {
    public final LifecycleRegistry mDispatcher = new LifecycleRegistry(this);

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return mDispatcher;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Sent after super.onCreate, so observers see CREATED only once the service itself has
        // been set up.
        mDispatcher.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    /**
     * Calls super, then dispatches {@link Lifecycle.Event#ON_DESTROY}.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mDispatcher.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }
}
