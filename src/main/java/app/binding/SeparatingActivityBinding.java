/*
 * Binds an activity layout made of a ConstraintLayout root, a TextView and a TitleBar. inflate
 * builds it from R.layout.activity_separating. bind resolves both children in order and throws on
 * the first missing one before casting the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.sysaza.yinyuepai.R;

public final class SeparatingActivityBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Bound to R.id.textView76; the pairing between this field and that ID exists only in bind.
     */
    @NonNull
    public final TextView contentText;

    /**
     * Looked up second, so it is only checked once the text view has been found.
     */
    @NonNull
    public final TitleBar titleBar;

    public SeparatingActivityBinding(@NonNull ConstraintLayout root,
                                     @NonNull TextView contentText,
                                     @NonNull TitleBar titleBar) {
        this.root = root;
        this.contentText = contentText;
        this.titleBar = titleBar;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static SeparatingActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated detached and carries no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SeparatingActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // parent only shapes layout params. Attaching is done by hand and requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_separating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SeparatingActivityBinding bind(@NonNull View view) {
        // Searches the children of view; a missing ID throws a NullPointerException naming the
        // resource.
        TextView contentText = ViewBindings.findChildViewById(view, R.id.textView76);
        if (contentText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(R.id.textView76));
        }
        TitleBar titleBar = ViewBindings.findChildViewById(view, R.id.titleBar);
        if (titleBar == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(R.id.titleBar));
        }
        // The root is cast last, so ClassCastException for a wrong root type comes only after both
        // children are found.
        return new SeparatingActivityBinding(
                (ConstraintLayout) view,
                contentText,
                titleBar
        );
    }
}
