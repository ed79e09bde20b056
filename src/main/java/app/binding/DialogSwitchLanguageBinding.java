package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;
import com.sysaza.yinyuepai.R;

import j.n0_2;
import j.p0_2;
import v3.c_2;
import v3.d_2;

/**
 * Binding for dialog_switch_language. imageView14 is a ShapeImageView while ivClose and
 * ivSwitchConfirm are plain ImageViews. The casts in bind must match the classes declared in the
 * layout, or they throw ClassCastException.
 */
public final class DialogSwitchLanguageBinding implements c_2 {
    @n0_2
    public final ConstraintLayout root;

    @n0_2
    public final ShapeImageView imageView14;

    @n0_2
    public final ImageView ivClose;

    @n0_2
    public final ImageView ivSwitchConfirm;

    @n0_2
    public final ShapeConstraintLayout shapeConstraintLayout9;

    @n0_2
    public final TextView textView58;

    @n0_2
    public final TextView textView73;

    @n0_2
    public final TextView tvContent;

    /**
     * Only stores references. A caller that bypasses bind must pass views from the same inflated
     * layout.
     */
    public DialogSwitchLanguageBinding(@n0_2 ConstraintLayout rootView,
        @n0_2 ShapeImageView imageView14, @n0_2 ImageView ivClose,
        @n0_2 ImageView ivSwitchConfirm, @n0_2 ShapeConstraintLayout shapeConstraintLayout9,
        @n0_2 TextView textView58, @n0_2 TextView textView73, @n0_2 TextView tvContent) {
        this.root = rootView;
        this.imageView14 = imageView14;
        this.ivClose = ivClose;
        this.ivSwitchConfirm = ivSwitchConfirm;
        this.shapeConstraintLayout9 = shapeConstraintLayout9;
        this.textView58 = textView58;
        this.textView73 = textView73;
        this.tvContent = tvContent;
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
    public static DialogSwitchLanguageBinding inflate(@n0_2 LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @n0_2
    public static DialogSwitchLanguageBinding inflateAttached(@n0_2 LayoutInflater inflater,
        @p0_2 ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind receives the root. A null parent with attachToParent true
        // fails at addView.
        View root = inflater.inflate(R.layout.dialog_switch_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @n0_2
    public static DialogSwitchLanguageBinding bind(@n0_2 View rootView) {
        // Each lookup records its ID so the first missing view can be reported by name.
        int id;
        missingId: {
            id = R.ViewIds.imageView14;
            ShapeImageView imageView14 = (ShapeImageView) d_2.a(rootView, id);
            if (imageView14 == null) {
                break missingId;
            }

            id = R.ViewIds.ivClose;
            ImageView ivClose = (ImageView) d_2.a(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.ViewIds.ivSwitchConfirm;
            ImageView ivSwitchConfirm = (ImageView) d_2.a(rootView, id);
            if (ivSwitchConfirm == null) {
                break missingId;
            }

            id = R.ViewIds.shapeConstraintLayout9;
            ShapeConstraintLayout shapeConstraintLayout9 = (ShapeConstraintLayout) d_2.a(rootView, id);
            if (shapeConstraintLayout9 == null) {
                break missingId;
            }

            id = R.ViewIds.textView58;
            TextView textView58 = (TextView) d_2.a(rootView, id);
            if (textView58 == null) {
                break missingId;
            }

            id = R.ViewIds.textView73;
            TextView textView73 = (TextView) d_2.a(rootView, id);
            if (textView73 == null) {
                break missingId;
            }

            id = R.ViewIds.tvContent;
            TextView tvContent = (TextView) d_2.a(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            return new DialogSwitchLanguageBinding((ConstraintLayout) rootView, imageView14,
                ivClose, ivSwitchConfirm, shapeConstraintLayout9, textView58, textView73,
                tvContent);
        }
        // Turns the failed ID into its resource name so the exception says which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
