/*
 * Stand-in for the DataBinding runtime/adapters (androidx.databinding, not served; a2.f0_2 in the app) and its generated mapper: Observable. See the class comment.
 */
package androidx.databinding;

/**
 * Stand-in for the DataBinding runtime's {@code Observable} (androidx.databinding:databinding-runtime,
 * not served): an object whose property changes can be listened to.
 */
public interface Observable {

    void addOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    /**
     * Told when a property of the observable changes; propertyId 0 means the whole object.
     */
    abstract class OnPropertyChangedCallback {
        public abstract void onPropertyChanged(Observable sender, int propertyId);
    }
}
