/*
 * Binds the layout_favorite_no_data layout, exposing its ConstraintLayout root and the single
 * TextView with id tvClipTimeTip. The inflate overloads build the tree and pass it to bind, which
 * checks that the child exists before casting the root.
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

import com.sysaza.yinyuepai.R;

public final class FavoriteNoDataBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView clipTimeText;

    public FavoriteNoDataBinding(@NonNull ConstraintLayout root, @NonNull TextView clipTimeText) {
        this.root = root;
        this.clipTimeText = clipTimeText;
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
    public static FavoriteNoDataBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no container supplies layout params for the inflated root, and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FavoriteNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        final View view = inflater.inflate(R.layout.layout_favorite_no_data, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FavoriteNoDataBinding bind(@NonNull View view) {
        final TextView clipTimeText = ViewBindings.findChildViewById(view, R.id.tvClipTimeTip);
        // A missing child ends in a NullPointerException carrying the resource name of
        // tvClipTimeTip, so a binding is never built with a null field.
        if (clipTimeText == null) {
            final String missingId = view.getResources().getResourceName(R.id.tvClipTimeTip);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
        return new FavoriteNoDataBinding((ConstraintLayout) view, clipTimeText);
    }
}
