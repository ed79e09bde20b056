/*
 * Stand-in for the DataBinding runtime/adapters (androidx.databinding, not served; a2.f0_2 in the app) and its generated mapper: BaseObservable. See the class comment.
 */
package androidx.databinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the DataBinding runtime's {@code BaseObservable} (androidx.databinding:databinding-runtime,
 * not served): keeps the registered callbacks and tells them about changes.
 */
public class BaseObservable implements Observable {

    private final List<OnPropertyChangedCallback> mCallbacks = new ArrayList<>();

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (!mCallbacks.contains(callback)) {
                mCallbacks.add(callback);
            }
        }
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (this) {
            mCallbacks.remove(callback);
        }
    }

    /**
     * Tells every callback that the whole object changed.
     */
    public void notifyChange() {
        notifyPropertyChanged(0);
    }

    /**
     * Tells every callback that the property with this id changed.
     */
    public void notifyPropertyChanged(int fieldId) {
        List<OnPropertyChangedCallback> callbacks;
        synchronized (this) {
            callbacks = new ArrayList<>(mCallbacks);
        }
        for (OnPropertyChangedCallback callback : callbacks) {
            callback.onPropertyChanged(this, fieldId);
        }
    }
}
