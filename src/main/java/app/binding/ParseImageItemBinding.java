/*
 * Wraps the item_parse_image layout, exposing its root and the ivCover image; both inflate
 * overloads feed bind, which throws if ivCover is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysaza.yinyuepai.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ParseImageItemBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout;

    @androidx.annotation.NonNull
    public final ImageView coverImage;

    public ParseImageItemBinding(@androidx.annotation.NonNull ConstraintLayout rootLayout,
                                  @androidx.annotation.NonNull ImageView coverImage) {
        this.rootLayout = rootLayout;
        this.coverImage = coverImage;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Returns the same object as getRoot, typed as ConstraintLayout so callers need no cast.
     */
    @androidx.annotation.NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @androidx.annotation.NonNull
    public static ParseImageItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Without a parent, the inflated root gets no parent layout params and stays detached; the
        // caller must add it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ParseImageItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_parse_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ParseImageItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // Only one child is required, so the lookup is checked directly instead of through a
        // labeled block, and the message names ivCover when it is absent.
        ImageView coverImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivCover);
        if (coverImage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.ivCover)));
        }
        // The cast requires the layout's top view to be a ConstraintLayout; that same object
        // becomes rootLayout.
        return new ParseImageItemBinding((ConstraintLayout) rootView, coverImage);
    }
}
