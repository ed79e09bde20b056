package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.view.ShapeTextView;
import com.sysaza.yinyuepai.R;

/**
 * Holds the views of R.layout.dialog_update. All ten child views are required. labelOne to
 * labelFive follow the lookup order of textView18, 20, 22, 24 and 25.
 */
public final class UpdateDialogBinding2 implements v3.ViewBinding {
    @j.NonNull
    public final ConstraintLayout rootLayout;

    @j.NonNull
    public final ImageView iconOne;

    @j.NonNull
    public final ImageView iconTwo;

    @j.NonNull
    public final TextView labelOne;

    @j.NonNull
    public final TextView labelTwo;

    @j.NonNull
    public final TextView labelThree;

    @j.NonNull
    public final TextView labelFour;

    @j.NonNull
    public final TextView labelFive;

    @j.NonNull
    public final ShapeTextView ignoreButton;

    @j.NonNull
    public final TextView otherLoginText;

    @j.NonNull
    public final ShapeTextView updateButton;

    public UpdateDialogBinding2(@j.NonNull ConstraintLayout rootLayout,
                                 @j.NonNull ImageView iconOne,
                                 @j.NonNull ImageView iconTwo,
                                 @j.NonNull TextView labelOne,
                                 @j.NonNull TextView labelTwo,
                                 @j.NonNull TextView labelThree,
                                 @j.NonNull TextView labelFour,
                                 @j.NonNull TextView labelFive,
                                 @j.NonNull ShapeTextView ignoreButton,
                                 @j.NonNull TextView otherLoginText,
                                 @j.NonNull ShapeTextView updateButton) {
        this.rootLayout = rootLayout;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.ignoreButton = ignoreButton;
        this.otherLoginText = otherLoginText;
        this.updateButton = updateButton;
    }

    @Override
    @j.NonNull
    public View getRoot() {
        return rootLayout;
    }

    @j.NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @j.NonNull
    public static UpdateDialogBinding2 inflate(@j.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null or parent.addView throws
     * NullPointerException. The root is inflated without attaching and then added exactly once
     * here.
     */
    @j.NonNull
    public static UpdateDialogBinding2 inflate(@j.NonNull LayoutInflater inflater, @j.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @j.NonNull
    public static UpdateDialogBinding2 bind(@j.NonNull View rootView) {
        // id is reassigned before each lookup, so the exception after a break names the first
        // missing view. Views later in the list are not checked once one is missing.
        int id;
        missingId: {
            id = R.ViewIds.imageView10;
            ImageView iconOne = (ImageView) v3.ViewBindings.findChildViewById(rootView, id);
            if (iconOne == null) {
                break missingId;
            }

            id = R.ViewIds.imageView11;
            ImageView iconTwo = (ImageView) v3.ViewBindings.findChildViewById(rootView, id);
            if (iconTwo == null) {
                break missingId;
            }

            id = R.ViewIds.textView18;
            TextView labelOne = (TextView) v3.ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.ViewIds.textView20;
            TextView labelTwo = (TextView) v3.ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = R.ViewIds.textView22;
            TextView labelThree = (TextView) v3.ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = R.ViewIds.textView24;
            TextView labelFour = (TextView) v3.ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            id = R.ViewIds.textView25;
            TextView labelFive = (TextView) v3.ViewBindings.findChildViewById(rootView, id);
            if (labelFive == null) {
                break missingId;
            }

            // tvIgnore and tvUpdate are cast to ShapeTextView, so a plain TextView under either id
            // throws ClassCastException.
            id = R.ViewIds.tvIgnore;
            ShapeTextView ignoreButton = (ShapeTextView) v3.ViewBindings.findChildViewById(rootView, id);
            if (ignoreButton == null) {
                break missingId;
            }

            id = R.ViewIds.tv_other_login;
            TextView otherLoginText = (TextView) v3.ViewBindings.findChildViewById(rootView, id);
            if (otherLoginText == null) {
                break missingId;
            }

            id = R.ViewIds.tvUpdate;
            ShapeTextView updateButton = (ShapeTextView) v3.ViewBindings.findChildViewById(rootView, id);
            if (updateButton == null) {
                break missingId;
            }

            // The constructor order must match the field order. Several fields share a type, so
            // swapping two of them still compiles.
            return new UpdateDialogBinding2((ConstraintLayout) rootView, iconOne, iconTwo,
                    labelOne, labelTwo, labelThree, labelFour, labelFive, ignoreButton, otherLoginText,
                    updateButton);
        }
        // Reached only through a break.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
