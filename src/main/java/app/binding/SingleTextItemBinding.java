/*
 * Binds a list item layout made of a ConstraintLayout root and one ShapeTextView. bind finds
 * tvName under the root and, if it is absent, throws a NullPointerException naming the id;
 * otherwise it builds the binding. Both inflate overloads inflate the layout first and end in
 * bind.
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

public final class SingleTextItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ShapeTextView tvName;

    public SingleTextItemBinding(@NonNull ConstraintLayout root, @NonNull ShapeTextView tvName) {
        this.root = root;
        this.tvName = tvName;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public static SingleTextItemBinding bind(@NonNull View rootView) {
        // The search covers descendants of rootView only, so tvName must sit inside the root and
        // cannot be the root itself.
        ShapeTextView tvName = (ShapeTextView) ViewBindings.findChildViewById(rootView, R.id.tvName);
        if (tvName == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tvName);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            return new SingleTextItemBinding((ConstraintLayout)rootView, tvName);
        }
    }

    @NonNull
    public static SingleTextItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static SingleTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself. Attachment happens only through addView
        // when attachToParent is true, so callers that manage attachment themselves pass false.
        View root = inflater.inflate(R.layout.item_single_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
