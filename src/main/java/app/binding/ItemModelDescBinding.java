/*
 * Binds the item_model_desc layout: two ImageViews and two TextViews found under a
 * ConstraintLayout root become final fields. inflate and inflateAttached inflate the layout and
 * delegate to bind. bind checks imageView25, ivModelLabel, tvGoldNum and tvModelDesc in that order
 * and throws a NullPointerException naming the first that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysaza.yinyuepai.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemModelDescBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView imageView25;

    @NonNull
    public final ImageView ivModelLabel;

    @NonNull
    public final TextView tvGoldNum;

    @NonNull
    public final TextView tvModelDesc;

    /**
     * Stores the four views unchanged; nothing here checks for null, so the guarantee that every
     * field is set comes from bind.
     */
    public ItemModelDescBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView25,
        @NonNull ImageView ivModelLabel, @NonNull TextView tvGoldNum,
        @NonNull TextView tvModelDesc) {
        this.root = rootView;
        this.imageView25 = imageView25;
        this.ivModelLabel = ivModelLabel;
        this.tvGoldNum = tvGoldNum;
        this.tvModelDesc = tvModelDesc;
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
    public static ItemModelDescBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static ItemModelDescBinding inflateAttached(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing a container as parent with attachToParent false gives the root LayoutParams
        // matching that container without adding it; with true, the root is also appended, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_model_desc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemModelDescBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be reported by name.
        int id;
        // The block ends in a return when all four lookups succeed, and otherwise breaks out with
        // id on the failed ID.
        missingId: {
            id = R.id.imageView25;
            ImageView imageView25 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView25 == null) {
                break missingId;
            }

            id = R.id.ivModelLabel;
            ImageView ivModelLabel = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivModelLabel == null) {
                break missingId;
            }

            // tvGoldNum and tvModelDesc are both TextView, and imageView25 and ivModelLabel are
            // both ImageView, so each pair relies on argument order at the constructor call.
            id = R.id.tvGoldNum;
            TextView tvGoldNum = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGoldNum == null) {
                break missingId;
            }

            id = R.id.tvModelDesc;
            TextView tvModelDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvModelDesc == null) {
                break missingId;
            }

            // The root cast runs last, after all four lookups, so a missing ID is reported before
            // a wrong root type could be.
            return new ItemModelDescBinding((ConstraintLayout) rootView, imageView25, ivModelLabel,
                tvGoldNum, tvModelDesc);
        }
        // Reached only through a break. For example, if imageView25 and ivModelLabel are found but
        // tvGoldNum is not, the message names tvGoldNum and tvModelDesc is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
