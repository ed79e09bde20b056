/*
 * Binds the dialog_update layout: two images, five texts, one more text with ID tv_other_login and
 * two shape buttons with IDs tvIgnore and tvUpdate. Both inflate overloads share one path that
 * inflates, optionally attaches and calls bind. bind fills every field from ID lookups or throws
 * on the first absent view. The fields are final, so binding a different tree needs a new object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.view.ShapeTextView;
import com.sysaza.yinyuepai.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UpdateDialogBinding2 implements ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout;

    /**
     * iconOne and iconTwo hold the views with IDs imageView10 and imageView11.
     */
    @androidx.annotation.NonNull
    public final ImageView iconOne;

    @androidx.annotation.NonNull
    public final ImageView iconTwo;

    /**
     * labelOne to labelFive hold, in order, the views with IDs textView18, textView20, textView22,
     * textView24 and textView25.
     */
    @androidx.annotation.NonNull
    public final TextView labelOne;

    @androidx.annotation.NonNull
    public final TextView labelTwo;

    @androidx.annotation.NonNull
    public final TextView labelThree;

    @androidx.annotation.NonNull
    public final TextView labelFour;

    @androidx.annotation.NonNull
    public final TextView labelFive;

    @androidx.annotation.NonNull
    public final ShapeTextView ignoreButton;

    @androidx.annotation.NonNull
    public final TextView otherLoginText;

    @androidx.annotation.NonNull
    public final ShapeTextView updateButton;

    /**
     * Arguments are stored as given, with no null checks; bind is the path that makes sure each
     * one was found.
     */
    public UpdateDialogBinding2(@androidx.annotation.NonNull ConstraintLayout rootLayout,
                                 @androidx.annotation.NonNull ImageView iconOne,
                                 @androidx.annotation.NonNull ImageView iconTwo,
                                 @androidx.annotation.NonNull TextView labelOne,
                                 @androidx.annotation.NonNull TextView labelTwo,
                                 @androidx.annotation.NonNull TextView labelThree,
                                 @androidx.annotation.NonNull TextView labelFour,
                                 @androidx.annotation.NonNull TextView labelFive,
                                 @androidx.annotation.NonNull ShapeTextView ignoreButton,
                                 @androidx.annotation.NonNull TextView otherLoginText,
                                 @androidx.annotation.NonNull ShapeTextView updateButton) {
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
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootLayout;
    }

    @androidx.annotation.NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @androidx.annotation.NonNull
    public static UpdateDialogBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the result is detached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static UpdateDialogBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets it shape the root's layout params, while false stops the inflater
        // from attaching. Attaching happens only below, and with attachToParent true a null parent
        // makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.dialog_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static UpdateDialogBinding2 bind(@androidx.annotation.NonNull View rootView) {
        // id is set before every lookup so that, once the labeled block is left by a break, it
        // still names the view that failed.
        int id;
        missingId: {
            id = R.id.imageView10;
            ImageView iconOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconOne == null) {
                break missingId;
            }

            id = R.id.imageView11;
            ImageView iconTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconTwo == null) {
                break missingId;
            }

            // A missing view stops the scan: if textView18 is absent, id stays R.id.textView18 and
            // textView20 onward are never looked up, so only the first gap appears in the message.
            id = R.id.textView18;
            TextView labelOne = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.textView20;
            TextView labelTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = R.id.textView22;
            TextView labelThree = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = R.id.textView24;
            TextView labelFour = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            id = R.id.textView25;
            TextView labelFive = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelFive == null) {
                break missingId;
            }

            id = R.id.tvIgnore;
            ShapeTextView ignoreButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (ignoreButton == null) {
                break missingId;
            }

            // tv_other_login is looked up as a plain TextView, while tvIgnore and tvUpdate must be
            // ShapeTextView; a layout declaring a different type fails with ClassCastException.
            id = R.id.tv_other_login;
            TextView otherLoginText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (otherLoginText == null) {
                break missingId;
            }

            id = R.id.tvUpdate;
            ShapeTextView updateButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (updateButton == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all ten lookups succeed.
            return new UpdateDialogBinding2((ConstraintLayout) rootView, iconOne, iconTwo,
                    labelOne, labelTwo, labelThree, labelFour, labelFive, ignoreButton, otherLoginText,
                    updateButton);
        }
        // Builds the message from the full resource name of the id left by the break.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
