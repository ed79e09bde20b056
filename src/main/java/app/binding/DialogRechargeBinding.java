/*
 * Gives typed access to the views of the dialog_recharge layout: a cover image, a close button, a
 * panel, three text views and a recharge control. The inflate overloads create the layout and
 * always finish in bind. bind resolves seven child ids one after another and builds the immutable
 * binding only when none is missing. A missing view stops the lookups at once and becomes a
 * NullPointerException carrying that view's resource name. The root view is cast to
 * ConstraintLayout, so the layout must use that type at its top.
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

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogRechargeBinding implements ViewBinding {

    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as ShapeImageView. findChildViewById is generic, so a view of another type under this
     * id would fail with ClassCastException at its assignment in bind.
     */
    @androidx.annotation.NonNull
    public final ShapeImageView cover;

    @androidx.annotation.NonNull
    public final ImageView closeButton;

    @androidx.annotation.NonNull
    public final ShapeConstraintLayout panel;

    @androidx.annotation.NonNull
    public final TextView titleText;

    @androidx.annotation.NonNull
    public final TextView balanceText;

    @androidx.annotation.NonNull
    public final TextView priceText;

    @androidx.annotation.NonNull
    public final ShapeImageView rechargeButton;

    /**
     * Copies references only; callers other than bind must ensure none is null, since the fields
     * are marked NonNull.
     */
    public DialogRechargeBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
                                 @androidx.annotation.NonNull ShapeImageView cover,
                                 @androidx.annotation.NonNull ImageView closeButton,
                                 @androidx.annotation.NonNull ShapeConstraintLayout panel,
                                 @androidx.annotation.NonNull TextView titleText,
                                 @androidx.annotation.NonNull TextView balanceText,
                                 @androidx.annotation.NonNull TextView priceText,
                                 @androidx.annotation.NonNull ShapeImageView rechargeButton) {
        this.rootView = rootView;
        this.cover = cover;
        this.closeButton = closeButton;
        this.panel = panel;
        this.titleText = titleText;
        this.balanceText = balanceText;
        this.priceText = priceText;
        this.rechargeButton = rechargeButton;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static DialogRechargeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DialogRechargeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached even when attachToParent is true, so the view passed to
        // bind is the layout root itself.
        View root = inflater.inflate(R.layout.dialog_recharge, parent, false);
        if (attachToParent) {
            // Requires parent to be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static DialogRechargeBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Control leaves this block either by returning a finished binding or by breaking on the
        // first null lookup.
        missingId:
        {
            id = R.id.imageView14;
            ShapeImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.shapeConstraintLayout9;
            ShapeConstraintLayout panel = ViewBindings.findChildViewById(rootView, id);
            if (panel == null) {
                break missingId;
            }

            id = R.id.textView45;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.textView58;
            TextView balanceText = ViewBindings.findChildViewById(rootView, id);
            if (balanceText == null) {
                break missingId;
            }

            id = R.id.textView73;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.tvRecharge;
            ShapeImageView rechargeButton = ViewBindings.findChildViewById(rootView, id);
            if (rechargeButton == null) {
                break missingId;
            }

            // Runs only after all seven lookups returned views; the ConstraintLayout cast throws
            // ClassCastException for any other root.
            return new DialogRechargeBinding((ConstraintLayout) rootView, cover, closeButton, panel,
                    titleText, balanceText, priceText, rechargeButton);
        }
        // Because id is reassigned before each lookup, it names the view that failed. A missing
        // close button leaves R.id.ivClose here, while the cover lookup before it had succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
