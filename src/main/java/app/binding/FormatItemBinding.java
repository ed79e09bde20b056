/*
 * Binds a list item layout whose ConstraintLayout root holds one ShapeTextView. bind finds that
 * view by ID after inflate builds the tree from R.layout.item_format.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.sysaza.yinyuepai.R;

public final class FormatItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ShapeTextView formatText;

    public FormatItemBinding(@NonNull ConstraintLayout root,
                             @NonNull ShapeTextView formatText) {
        this.root = root;
        this.formatText = formatText;
    }

    /**
     * Same object as getRoot, typed as ConstraintLayout.
     */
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
    public static FormatItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormatItemBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // parent only shapes the root's layout params. The view is attached by hand when asked,
        // which then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_format, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormatItemBinding bind(@NonNull View view) {
        // Looks for the ID among the children of view. If it is absent, bind throws a
        // NullPointerException naming the resource rather than returning a partial binding.
        ShapeTextView formatText = ViewBindings.findChildViewById(view, R.id.tvFormat);
        if (formatText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(R.id.tvFormat));
        }
        // The cast throws ClassCastException if the root is not a ConstraintLayout.
        return new FormatItemBinding(
                (ConstraintLayout) view,
                formatText
        );
    }
}
