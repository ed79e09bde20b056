/*
 * Binds the dialog_edit_voice layout, exposing ten of its views plus the root as public final
 * fields. bind looks up each id in a fixed order under the given root and builds the object only
 * after all ten are found, casting the root to ConstraintLayout. The first failed lookup ends the
 * search and raises a NullPointerException carrying that id's resource name. Both inflate
 * overloads inflate the layout unattached and finish through bind, so every construction from a
 * freshly inflated tree passes the same checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeImageView;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.view.CircleImageView;

/**
 * View Binding
 */
public final class DialogEditVoiceBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Holds the ShapeEditText found under et_nickname. In this class the field names match the
     * lookup variables one to one.
     */
    @NonNull
    public final ShapeEditText etNickname;

    @NonNull
    public final ShapeImageView imageView14;

    @NonNull
    public final ImageView ivClose;

    /**
     * Typed as the CircleImageView class from the app's own view package rather than a plain
     * ImageView, matching bind's lookup of ivHeader.
     */
    @NonNull
    public final CircleImageView ivHeader;

    @NonNull
    public final ShapeConstraintLayout shapeConstraintLayout9;

    @NonNull
    public final TextView textView29;

    @NonNull
    public final TextView textView39;

    @NonNull
    public final TextView textView58;

    @NonNull
    public final TextView tvBottomTips;

    /**
     * tvSave is typed ImageView, not TextView, matching how bind looks up the tvSave id.
     */
    @NonNull
    public final ImageView tvSave;

    /**
     * Assigns each argument to the field of the same name with no checks, so non-null views must
     * come from bind or from the caller.
     */
    public DialogEditVoiceBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ShapeEditText etNickname, @NonNull ShapeImageView imageView14, @NonNull ImageView ivClose,
                                  @NonNull CircleImageView ivHeader, @NonNull ShapeConstraintLayout shapeConstraintLayout9,
                                  @NonNull TextView textView29, @NonNull TextView textView39, @NonNull TextView textView58,
                                  @NonNull TextView tvBottomTips, @NonNull ImageView tvSave) {
        this.rootView = rootView;
        this.etNickname = etNickname;
        this.imageView14 = imageView14;
        this.ivClose = ivClose;
        this.ivHeader = ivHeader;
        this.shapeConstraintLayout9 = shapeConstraintLayout9;
        this.textView29 = textView29;
        this.textView39 = textView39;
        this.textView58 = textView58;
        this.tvBottomTips = tvBottomTips;
        this.tvSave = tvSave;
    }

    @NonNull
    public static DialogEditVoiceBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        // Lookups run from et_nickname through tvSave, and break leaves id on the first one that
        // returns null. For example, an absent ivClose with etNickname and imageView14 present
        // reports ivClose.
        missingId: {
            id = R.id.et_nickname;
            ShapeEditText etNickname = ViewBindings.findChildViewById(rootView, id);
            if (etNickname == null) {
                break missingId;
            }

            id = R.id.imageView14;
            ShapeImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
            if (imageView14 == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivHeader;
            CircleImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.shapeConstraintLayout9;
            ShapeConstraintLayout shapeConstraintLayout9 = ViewBindings.findChildViewById(rootView, id);
            if (shapeConstraintLayout9 == null) {
                break missingId;
            }

            id = R.id.textView29;
            TextView textView29 = ViewBindings.findChildViewById(rootView, id);
            if (textView29 == null) {
                break missingId;
            }

            id = R.id.textView39;
            TextView textView39 = ViewBindings.findChildViewById(rootView, id);
            if (textView39 == null) {
                break missingId;
            }

            id = R.id.textView58;
            TextView textView58 = ViewBindings.findChildViewById(rootView, id);
            if (textView58 == null) {
                break missingId;
            }

            id = R.id.tvBottomTips;
            TextView tvBottomTips = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomTips == null) {
                break missingId;
            }

            id = R.id.tvSave;
            ImageView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            // The root cast assumes the layout's top view is a ConstraintLayout.
            return new DialogEditVoiceBinding((ConstraintLayout) rootView, etNickname, imageView14,
                    ivClose, ivHeader, shapeConstraintLayout9, textView29, textView39, textView58,
                    tvBottomTips, tvSave);
        }
        // The numeric id is resolved against rootView's resources into a readable name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogEditVoiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEditVoiceBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so this call returns the root, not the parent, while
        // parent still supplies layout params.
        View root = inflater.inflate(R.layout.dialog_edit_voice, parent, false);
        if (attachToParent) {
            // A non-null parent is needed here because addView is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
