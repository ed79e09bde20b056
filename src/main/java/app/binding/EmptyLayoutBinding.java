/*
 * Gives typed access to the layout_empty layout's root and its tvClipTimeTip text, so callers need
 * no ID lookups of their own. Both inflate overloads end in bind, which finds the tip text under
 * the root and wraps it with the root in one object whose fields cannot be reassigned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysaza.yinyuepai.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmptyLayoutBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Holds the view with ID tvClipTimeTip; bind will not build the object without it.
     */
    @androidx.annotation.NonNull
    public final TextView clipTimeTipText;

    public EmptyLayoutBinding(@androidx.annotation.NonNull ConstraintLayout rootLayout,
                               @androidx.annotation.NonNull TextView clipTimeTipText) {
        this.rootLayout = rootLayout;
        this.clipTimeTipText = clipTimeTipText;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootLayout;
    }

    @androidx.annotation.NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @androidx.annotation.NonNull
    public static EmptyLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static EmptyLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater give the root layout params from that parent, while
        // false stops the inflater from attaching it. Attaching is done below only when asked, and
        // then parent must not be null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static EmptyLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
        TextView clipTimeTipText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvClipTimeTip);
        if (clipTimeTipText == null) {
            // The NullPointerException names the missing resource in full, so a layout that drops
            // or renames this ID fails on the first bind.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.tvClipTimeTip)));
        }
        // The cast requires the layout's top view to be a ConstraintLayout.
        return new EmptyLayoutBinding((ConstraintLayout) rootView, clipTimeTipText);
    }
}
