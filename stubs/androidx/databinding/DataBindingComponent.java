package androidx.databinding;

/**
 * Stand-in for the {@code DataBindingComponent} the DataBinding compiler generates for an app
 * (androidx.databinding, not served): the app declares no binding adapters of its own, so it has
 * no members.
 */
public interface DataBindingComponent {
}
