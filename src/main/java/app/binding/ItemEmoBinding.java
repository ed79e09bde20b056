/*
 * Binds the item_emo layout: a ShapeConstraintLayout root holding one ShapeTextView found by the
 * id tvEmoName. inflate creates the tree, and bind checks for that single child. It returns the
 * binding when the child exists and throws a NullPointerException with the child's resource name
 * when it does not.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.sysaza.yinyuepai.R;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemEmoBinding implements ViewBinding {

    @androidx.annotation.NonNull
    public final ShapeConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final ShapeTextView nameText;

    public ItemEmoBinding(@androidx.annotation.NonNull ShapeConstraintLayout rootView,
                          @androidx.annotation.NonNull ShapeTextView nameText) {
        this.rootView = rootView;
        this.nameText = nameText;
    }

    @Override
    @androidx.annotation.NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemEmoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemEmoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; addView below attaches it only on request, and parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.item_emo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemEmoBinding bind(@androidx.annotation.NonNull View rootView) {
        // The lookup records its id so a missing view can be reported by name.
        int id;
        missingId:
        {
            id = R.id.tvEmoName;
            ShapeTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // Throws ClassCastException if the item's root is not a ShapeConstraintLayout.
            return new ItemEmoBinding((ShapeConstraintLayout) rootView, nameText);
        }
        // With only one lookup, id here is always R.id.tvEmoName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
