/*
 * Stand-in for the DataBinding runtime/adapters (androidx.databinding, not served; a2.f0_2 in the app) and its generated mapper: DataBindingComponent. See the class comment.
 */
package androidx.databinding;

/**
 * Stand-in for the {@code DataBindingComponent} the DataBinding compiler generates for an app
 * (androidx.databinding, not served): the app declares no binding adapters of its own, so it has
 * no members.
 */
public interface DataBindingComponent {
}
