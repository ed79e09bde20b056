package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysaza.yinyuepai.R;

import j.n0_2;
import j.p0_2;
import v3.c_2;
import v3.d_2;

/**
 * Binding for the item_model_desc layout: two images and two text views under a ConstraintLayout
 * root. All four are required.
 */
public final class ItemModelDescBinding implements c_2 {
    @n0_2
    public final ConstraintLayout root;

    @n0_2
    public final ImageView imageView25;

    @n0_2
    public final ImageView ivModelLabel;

    @n0_2
    public final TextView tvGoldNum;

    @n0_2
    public final TextView tvModelDesc;

    public ItemModelDescBinding(@n0_2 ConstraintLayout rootView, @n0_2 ImageView imageView25,
        @n0_2 ImageView ivModelLabel, @n0_2 TextView tvGoldNum,
        @n0_2 TextView tvModelDesc) {
        this.root = rootView;
        this.imageView25 = imageView25;
        this.ivModelLabel = ivModelLabel;
        this.tvGoldNum = tvGoldNum;
        this.tvModelDesc = tvModelDesc;
    }

    @n0_2
    public ConstraintLayout getRootLayout() {
        return root;
    }

    @Override
    @n0_2
    public View getRoot() {
        return root;
    }

    @n0_2
    public static ItemModelDescBinding inflate(@n0_2 LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @n0_2
    public static ItemModelDescBinding inflateAttached(@n0_2 LayoutInflater inflater,
        @p0_2 ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that bind sees the layout root. Attaching is done by addView only
        // when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_model_desc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @n0_2
    public static ItemModelDescBinding bind(@n0_2 View rootView) {
        // Each lookup records its ID so the first missing view can be reported by name.
        int id;
        missingId: {
            id = R.ViewIds.imageView25;
            ImageView imageView25 = (ImageView) d_2.a(rootView, id);
            if (imageView25 == null) {
                break missingId;
            }

            id = R.ViewIds.ivModelLabel;
            ImageView ivModelLabel = (ImageView) d_2.a(rootView, id);
            if (ivModelLabel == null) {
                break missingId;
            }

            id = R.ViewIds.tvGoldNum;
            TextView tvGoldNum = (TextView) d_2.a(rootView, id);
            if (tvGoldNum == null) {
                break missingId;
            }

            id = R.ViewIds.tvModelDesc;
            TextView tvModelDesc = (TextView) d_2.a(rootView, id);
            if (tvModelDesc == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or this cast throws ClassCastException after
            // all lookups have passed.
            return new ItemModelDescBinding((ConstraintLayout) rootView, imageView25, ivModelLabel,
                tvGoldNum, tvModelDesc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
