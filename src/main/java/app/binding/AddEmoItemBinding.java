/*
 * Wraps the item_add_emo layout so callers reach its FrameLayout root and two ShapeTextView
 * children through typed fields. Either inflate overload builds the view tree and hands it to
 * bind, which finds each required child by id and throws before building a binding if one is
 * absent. A view inflated elsewhere can go straight to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.sysaza.yinyuepai.R;

public final class AddEmoItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ShapeTextView addEmoButton;

    @NonNull
    public final ShapeTextView emoNameText;

    public AddEmoItemBinding(@NonNull FrameLayout root, @NonNull ShapeTextView addEmoButton,
            @NonNull ShapeTextView emoNameText) {
        this.root = root;
        this.addEmoButton = addEmoButton;
        this.emoNameText = emoNameText;
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static AddEmoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddEmoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToParent false so the inflater can take layout params
        // from it without adding the view. The add happens by hand below, so parent must be
        // non-null whenever attachToParent is true.
        final View view = inflater.inflate(R.layout.item_add_emo, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AddEmoItemBinding bind(@NonNull View view) {
        // id holds the id most recently looked up. If ivAddEmo is found but tvEmoName is not, the
        // exception names tvEmoName.
        int id;
        id = R.id.ivAddEmo;
        final ShapeTextView addEmoButton = ViewBindings.findChildViewById(view, id);
        if (addEmoButton != null) {
            id = R.id.tvEmoName;
            final ShapeTextView emoNameText = ViewBindings.findChildViewById(view, id);
            if (emoNameText != null) {
                // The root cast throws ClassCastException if the view given to bind is not a
                // FrameLayout, even when both children were found.
                return new AddEmoItemBinding((FrameLayout) view, addEmoButton, emoNameText);
            }
        }
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
