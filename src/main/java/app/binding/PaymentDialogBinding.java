/*
 * Binds dialog_payment, whose ShapeConstraintLayout root holds a close ImageView, a RadioGroup,
 * two RadioButtons (rb_pay_ali, rb_pay_wx), a TextView under tvClipTimeTip and a ShapeTextView
 * confirm button. inflate builds the tree and calls bind. bind resolves the six children one after
 * another and returns a binding only when all are present. The class holds view references only
 * and keeps no selection or payment state of its own.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.sysaza.yinyuepai.R;

public final class PaymentDialogBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout root;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final RadioGroup payMethodGroup;

    @NonNull
    public final RadioButton aliPayButton;

    @NonNull
    public final RadioButton wechatPayButton;

    /**
     * Uses the same id, tvClipTimeTip, as FavoriteNoDataBinding. Lookups are scoped to the tree
     * passed to bind, so each binding gets the view from its own layout.
     */
    @NonNull
    public final TextView clipTimeText;

    @NonNull
    public final ShapeTextView confirmPayButton;

    public PaymentDialogBinding(@NonNull ShapeConstraintLayout root, @NonNull ImageView closeImage,
            @NonNull RadioGroup payMethodGroup, @NonNull RadioButton aliPayButton,
            @NonNull RadioButton wechatPayButton, @NonNull TextView clipTimeText,
            @NonNull ShapeTextView confirmPayButton) {
        this.root = root;
        this.closeImage = closeImage;
        this.payMethodGroup = payMethodGroup;
        this.aliPayButton = aliPayButton;
        this.wechatPayButton = wechatPayButton;
        this.clipTimeText = clipTimeText;
        this.confirmPayButton = confirmPayButton;
    }

    /**
     * Gives the root as its concrete ShapeConstraintLayout type, while getRoot returns the same
     * object as a plain View for the ViewBinding interface.
     */
    @NonNull
    public ShapeConstraintLayout getRootLayout() {
        return root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static PaymentDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        final View view = inflater.inflate(R.layout.dialog_payment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static PaymentDialogBinding bind(@NonNull View view) {
        // Lookups go ivPayClose, radioGroup, rb_pay_ali, rb_pay_wx, tvClipTimeTip, tvConfirmPay.
        // For example, if only tvConfirmPay is missing, five lookups succeed, id ends as
        // tvConfirmPay, and the message carries that resource name.
        int id;
        id = R.id.ivPayClose;
        final ImageView closeImage = ViewBindings.findChildViewById(view, id);
        if (closeImage != null) {
            id = R.id.radioGroup;
            final RadioGroup payMethodGroup = ViewBindings.findChildViewById(view, id);
            if (payMethodGroup != null) {
                id = R.id.rb_pay_ali;
                final RadioButton aliPayButton = ViewBindings.findChildViewById(view, id);
                if (aliPayButton != null) {
                    id = R.id.rb_pay_wx;
                    final RadioButton wechatPayButton = ViewBindings.findChildViewById(view, id);
                    if (wechatPayButton != null) {
                        id = R.id.tvClipTimeTip;
                        final TextView clipTimeText = ViewBindings.findChildViewById(view, id);
                        if (clipTimeText != null) {
                            id = R.id.tvConfirmPay;
                            final ShapeTextView confirmPayButton = ViewBindings.findChildViewById(view, id);
                            if (confirmPayButton != null) {
                                // The root must be a ShapeConstraintLayout. Any other type throws
                                // ClassCastException here even though all children were found.
                                return new PaymentDialogBinding((ShapeConstraintLayout) view, closeImage, payMethodGroup,
                                        aliPayButton, wechatPayButton, clipTimeText, confirmPayButton);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form, so the exception
        // message is readable.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
