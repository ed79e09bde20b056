package androidx.databinding;

/**
 * Stand-in for the DataBinding runtime's {@code InverseBindingListener} (androidx.databinding,
 * not served): told when a view's value changed, so a two-way binding can copy it back.
 */
public interface InverseBindingListener {
    void onChange();
}
