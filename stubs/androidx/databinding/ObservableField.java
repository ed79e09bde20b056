/*
 * Stand-in for the DataBinding runtime/adapters (androidx.databinding, not served; a2.f0_2 in the app) and its generated mapper: ObservableField. See the class comment.
 */
package androidx.databinding;

/**
 * Stand-in for the DataBinding runtime's {@code ObservableField} (androidx.databinding:databinding-runtime,
 * not served): holds one value and tells its callbacks when a different value is set.
 *
 * @param <T> the value type
 */
public class ObservableField<T> extends BaseObservable {

    private T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    /**
     * Stores the value; callbacks are told only when it is not the same object as before.
     */
    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
