/*
 * Gives typed access to the layout_no_worker tree: a ConstraintLayout root and two TextView
 * children. inflate builds the tree and defers to bind, which fetches textView16 and then
 * tvClipTimeTip, throwing on the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysaza.yinyuepai.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code layout_no_worker.xml}
 */
public final class NoWorkerLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Bound from the id textView16. The field name and the id differ, so a search for one will not
     * find the other.
     */
    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextView clipTimeTip;

    public NoWorkerLayoutBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView emptyText,
            @NonNull TextView clipTimeTip) {
        this.rootLayout = rootLayout;
        this.emptyText = emptyText;
        this.clipTimeTip = clipTimeTip;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static NoWorkerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoWorkerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so bind always receives the layout's own root.
        // attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.layout_no_worker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoWorkerLayoutBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so that a missing view can be reported by name.
        int id;
        missingId: {
            // Lookups run in field order. If both ids are missing, only textView16 appears in the
            // message, because the block exits at the first failure.
            id = R.id.textView16;
            TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView16);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.tvClipTimeTip;
            TextView clipTimeTip = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvClipTimeTip);
            if (clipTimeTip == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or the cast throws ClassCastException before
            // any holder is built.
            return new NoWorkerLayoutBinding((ConstraintLayout) rootView, emptyText, clipTimeTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
