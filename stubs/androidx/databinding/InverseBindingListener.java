/*
 * Stand-in for the DataBinding runtime/adapters (androidx.databinding, not served; a2.f0_2 in the app) and its generated mapper: InverseBindingListener. See the class comment.
 */
package androidx.databinding;

/**
 * Stand-in for the DataBinding runtime's {@code InverseBindingListener} (androidx.databinding,
 * not served): told when a view's value changed, so a two-way binding can copy it back.
 */
public interface InverseBindingListener {
    void onChange();
}
