/*
 * Binds the dialog_changer_more layout, exposing its icon, title and the delete, rename and share
 * text views. inflate builds the view tree and passes it to bind. bind looks up the five children
 * in a fixed order and constructs the binding only when every lookup succeeds. The first missing
 * id ends the search and is reported in a NullPointerException. The root is cast to
 * ShapeConstraintLayout, so the layout's top element must be of that type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.sysaza.yinyuepai.R;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogChangerMoreBinding implements ViewBinding {

    /**
     * Root of the dialog layout, returned by getRoot; it is the same view object passed into bind.
     */
    @androidx.annotation.NonNull
    public final ShapeConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView icon;

    @androidx.annotation.NonNull
    public final TextView title;

    @androidx.annotation.NonNull
    public final TextView deleteButton;

    @androidx.annotation.NonNull
    public final TextView renameButton;

    @androidx.annotation.NonNull
    public final TextView shareButton;

    public DialogChangerMoreBinding(@androidx.annotation.NonNull ShapeConstraintLayout rootView,
                                    @androidx.annotation.NonNull ImageView icon,
                                    @androidx.annotation.NonNull TextView title,
                                    @androidx.annotation.NonNull TextView deleteButton,
                                    @androidx.annotation.NonNull TextView renameButton,
                                    @androidx.annotation.NonNull TextView shareButton) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.deleteButton = deleteButton;
        this.renameButton = renameButton;
        this.shareButton = shareButton;
    }

    @Override
    @androidx.annotation.NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static DialogChangerMoreBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, leaving the caller to place the root.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DialogChangerMoreBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so the inflater returns the layout root. The optional
        // addView below adds it to parent, which must then be non-null.
        View root = inflater.inflate(R.layout.dialog_changer_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static DialogChangerMoreBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Lookups run top to bottom and each failure breaks here, so at most one missing view is
        // reported even when several are absent.
        missingId:
        {
            id = R.id.imageView16;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.textView37;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tvChangerDelete;
            TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.tvChangerRename;
            TextView renameButton = ViewBindings.findChildViewById(rootView, id);
            if (renameButton == null) {
                break missingId;
            }

            id = R.id.tvChangerShare;
            TextView shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            // All five views exist at this point; the cast to ShapeConstraintLayout throws
            // ClassCastException for any other root type.
            return new DialogChangerMoreBinding((ShapeConstraintLayout) rootView, icon, title,
                    deleteButton, renameButton, shareButton);
        }
        // Turns the last assigned id into its resource name. For example, a missing rename view
        // leaves id at R.id.tvChangerRename, and the share lookup never runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
