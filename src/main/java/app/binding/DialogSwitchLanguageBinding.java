/*
 * Binds the dialog_switch_language layout. bind finds seven views under a ConstraintLayout root (a
 * ShapeImageView, the ImageViews ivClose and ivSwitchConfirm, a ShapeConstraintLayout and three
 * TextViews) and hands them to the constructor as final fields. The inflate methods only build the
 * view tree and delegate to bind. Lookups stop at the first missing ID and report it by name in a
 * NullPointerException, so a caller gets either every view or no binding.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogSwitchLanguageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Typed as ShapeImageView, not ImageView; bind casts to that class, so a plain ImageView with
     * this ID in the layout makes bind throw ClassCastException.
     */
    @NonNull
    public final ShapeImageView imageView14;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivSwitchConfirm;

    @NonNull
    public final ShapeConstraintLayout shapeConstraintLayout9;

    @NonNull
    public final TextView textView58;

    @NonNull
    public final TextView textView73;

    @NonNull
    public final TextView tvContent;

    /**
     * Stores each argument unchanged in the field of the same name; the non-null guarantee comes
     * from bind, not from this constructor.
     */
    public DialogSwitchLanguageBinding(@NonNull ConstraintLayout rootView,
        @NonNull ShapeImageView imageView14, @NonNull ImageView ivClose,
        @NonNull ImageView ivSwitchConfirm, @NonNull ShapeConstraintLayout shapeConstraintLayout9,
        @NonNull TextView textView58, @NonNull TextView textView73, @NonNull TextView tvContent) {
        this.root = rootView;
        this.imageView14 = imageView14;
        this.ivClose = ivClose;
        this.ivSwitchConfirm = ivSwitchConfirm;
        this.shapeConstraintLayout9 = shapeConstraintLayout9;
        this.textView58 = textView58;
        this.textView73 = textView73;
        this.tvContent = tvContent;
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
    public static DialogSwitchLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static DialogSwitchLanguageBinding inflateAttached(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is called with false so that it returns this layout's root, not parent;
        // attaching, when requested, happens in the branch below and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_switch_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSwitchLanguageBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be reported by name.
        int id;
        // The only way out without the return is a break on a failed lookup, which leaves id on
        // the ID that failed.
        missingId: {
            id = R.id.imageView14;
            ShapeImageView imageView14 = (ShapeImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView14 == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivSwitchConfirm;
            ImageView ivSwitchConfirm = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSwitchConfirm == null) {
                break missingId;
            }

            id = R.id.shapeConstraintLayout9;
            ShapeConstraintLayout shapeConstraintLayout9 = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (shapeConstraintLayout9 == null) {
                break missingId;
            }

            // textView58, textView73 and tvContent are all TextView, so the constructor call below
            // relies on argument order alone to keep them apart.
            id = R.id.textView58;
            TextView textView58 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView58 == null) {
                break missingId;
            }

            id = R.id.textView73;
            TextView textView73 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView73 == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order exactly; ivClose and
            // ivSwitchConfirm share a type, so swapping them would compile but bind each to the
            // other's field.
            return new DialogSwitchLanguageBinding((ConstraintLayout) rootView, imageView14,
                ivClose, ivSwitchConfirm, shapeConstraintLayout9, textView58, textView73,
                tvContent);
        }
        // getResourceName gives the readable package:type/entry name of the failed ID. For
        // example, if only tvContent is absent, every other lookup has passed and the message ends
        // in id/tvContent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
