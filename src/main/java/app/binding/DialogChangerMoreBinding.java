package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.sysaza.yinyuepai.R;

import j.Nullable;
import v3.ViewBinding;
import v3.ViewBindings;

/**
 * Binding for dialog_changer_more, rooted at a ShapeConstraintLayout. All five child views are
 * required.
 */
public final class DialogChangerMoreBinding implements ViewBinding {

    @j.NonNull
    public final ShapeConstraintLayout rootView;

    @j.NonNull
    public final ImageView icon;

    @j.NonNull
    public final TextView title;

    @j.NonNull
    public final TextView deleteButton;

    @j.NonNull
    public final TextView renameButton;

    @j.NonNull
    public final TextView shareButton;

    public DialogChangerMoreBinding(@j.NonNull ShapeConstraintLayout rootView,
                                    @j.NonNull ImageView icon,
                                    @j.NonNull TextView title,
                                    @j.NonNull TextView deleteButton,
                                    @j.NonNull TextView renameButton,
                                    @j.NonNull TextView shareButton) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.deleteButton = deleteButton;
        this.renameButton = renameButton;
        this.shareButton = shareButton;
    }

    @Override
    @j.NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @j.NonNull
    public static DialogChangerMoreBinding inflate(@j.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @j.NonNull
    public static DialogChangerMoreBinding inflate(@j.NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false keeps the returned view as the layout root for bind. parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_changer_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @j.NonNull
    public static DialogChangerMoreBinding bind(@j.NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A missing view breaks out with id still naming it. Lookups stop at the first gap, so
        // later ids are never checked.
        missingId:
        {
            // The field names icon and title are independent of the ids imageView16 and
            // textView37, and errors report the id.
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

            // The root cast is unchecked, so a different root type throws ClassCastException
            // instead of the missing-view error.
            return new DialogChangerMoreBinding((ShapeConstraintLayout) rootView, icon, title,
                    deleteButton, renameButton, shareButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
