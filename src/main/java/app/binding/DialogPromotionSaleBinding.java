/*
 * Builds a typed holder for the promotion sale dialog. inflate creates the tree from
 * R.layout.dialog_promotion_sale, and bind looks up each required child by ID, casts it to its
 * declared class and passes the set to the constructor, which stores them in final fields. A
 * binding exists only when every lookup succeeds; the first missing ID stops bind with a
 * NullPointerException naming it. Field names here mostly follow the IDs, except payGroup, which
 * is taken from rg_pay, and srvEquity, which is taken from srv_equity.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeRadioGroup;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeRadioButton;
import com.hjq.shape.view.ShapeTextView;
import com.sysaza.yinyuepai.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 绑定 {@code dialog_promotion_sale.xml} 布局中各视图的类。
 */
public final class DialogPromotionSaleBinding implements ViewBinding {

    /**
     * Root of the tree. bind casts the given view to ConstraintLayout, so the layout's top element
     * must be one.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeImageView imageView14;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final ImageView imageView9;

    @NonNull
    public final ImageView ivPromotionClose;

    /**
     * Filled from rg_pay, the same ID that ActivityRechargeBinding stores as payTypeGroup. Each
     * lookup stays inside its own tree.
     */
    @NonNull
    public final ShapeRadioGroup payGroup;

    @NonNull
    public final ShapeConstraintLayout shapeConstraintLayout6;

    @NonNull
    public final ShapeConstraintLayout shapeConstraintLayout9;

    @NonNull
    public final ShapeRecyclerView srvEquity;

    @NonNull
    public final TextView textView47;

    @NonNull
    public final TextView textView58;

    /**
     * Filled from tv_alipay, just as tvWepay is filled from tv_wepay.
     */
    @NonNull
    public final ShapeRadioButton tvAlipay;

    @NonNull
    public final ShapeTextView tvConfirm;

    /**
     * Read as a plain TextView, while DialogAgreementBinding reads tv_content as
     * AppCompatTextView. Each layout must declare a class that matches its own cast.
     */
    @NonNull
    public final TextView tvContent;

    @NonNull
    public final ShapeRadioButton tvWepay;

    /**
     * Parameter order matches the order in which bind finds the views. Nothing is checked here, so
     * direct callers must pass non-null views.
     */
    public DialogPromotionSaleBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeImageView imageView14, @NonNull ImageView imageView5,
            @NonNull ImageView imageView9, @NonNull ImageView ivPromotionClose,
            @NonNull ShapeRadioGroup payGroup, @NonNull ShapeConstraintLayout shapeConstraintLayout6,
            @NonNull ShapeConstraintLayout shapeConstraintLayout9,
            @NonNull ShapeRecyclerView srvEquity, @NonNull TextView textView47,
            @NonNull TextView textView58, @NonNull ShapeRadioButton tvAlipay,
            @NonNull ShapeTextView tvConfirm, @NonNull TextView tvContent,
            @NonNull ShapeRadioButton tvWepay) {
        this.rootView = rootView;
        this.imageView14 = imageView14;
        this.imageView5 = imageView5;
        this.imageView9 = imageView9;
        this.ivPromotionClose = ivPromotionClose;
        this.payGroup = payGroup;
        this.shapeConstraintLayout6 = shapeConstraintLayout6;
        this.shapeConstraintLayout9 = shapeConstraintLayout9;
        this.srvEquity = srvEquity;
        this.textView47 = textView47;
        this.textView58 = textView58;
        this.tvAlipay = tvAlipay;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvWepay = tvWepay;
    }

    /**
     * Gives the root typed as ConstraintLayout, so callers avoid a cast.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    /**
     * Returns the same object as getRootLayout, typed as View for the ViewBinding override.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPromotionSaleBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attach, so layout_ attributes on the root are
        // not applied as layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPromotionSaleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given to the inflater only for layout params; attaching happens in the next
        // step if requested.
        View root = inflater.inflate(R.layout.dialog_promotion_sale, parent, false);
        // parent must be non-null when attachToParent is true. addView runs before bind, so a
        // failed bind leaves the view attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPromotionSaleBinding bind(@NonNull View rootView) {
        // id keeps the last ID tried; after a break it is the one that was not found.
        int id;
        // Each null lookup breaks out of this block to the throw below. The return inside runs
        // only when all lookups succeed.
        missingId: {
            // Order matters only for errors: the first absent ID in this sequence is the one
            // reported. For example, ivPromotionClose is named before tvConfirm when both are
            // missing.
            id = R.id.imageView14;
            ShapeImageView imageView14 = (ShapeImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView14 == null) {
                break missingId;
            }

            id = R.id.imageView5;
            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView5 == null) {
                break missingId;
            }

            id = R.id.imageView9;
            ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView9 == null) {
                break missingId;
            }

            id = R.id.ivPromotionClose;
            ImageView ivPromotionClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPromotionClose == null) {
                break missingId;
            }

            id = R.id.rg_pay;
            ShapeRadioGroup payGroup = (ShapeRadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (payGroup == null) {
                break missingId;
            }

            id = R.id.shapeConstraintLayout6;
            ShapeConstraintLayout shapeConstraintLayout6 = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (shapeConstraintLayout6 == null) {
                break missingId;
            }

            id = R.id.shapeConstraintLayout9;
            ShapeConstraintLayout shapeConstraintLayout9 = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (shapeConstraintLayout9 == null) {
                break missingId;
            }

            id = R.id.srv_equity;
            ShapeRecyclerView srvEquity = (ShapeRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (srvEquity == null) {
                break missingId;
            }

            id = R.id.textView47;
            TextView textView47 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView47 == null) {
                break missingId;
            }

            id = R.id.textView58;
            TextView textView58 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView58 == null) {
                break missingId;
            }

            id = R.id.tv_alipay;
            ShapeRadioButton tvAlipay = (ShapeRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (tvAlipay == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            ShapeTextView tvConfirm = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_wepay;
            ShapeRadioButton tvWepay = (ShapeRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (tvWepay == null) {
                break missingId;
            }

            // The root cast is done last, after all child lookups have succeeded, so a
            // ClassCastException here points at the top-level element.
            return new DialogPromotionSaleBinding((ConstraintLayout) rootView, imageView14,
                    imageView5, imageView9, ivPromotionClose, payGroup, shapeConstraintLayout6,
                    shapeConstraintLayout9, srvEquity, textView47, textView58, tvAlipay, tvConfirm,
                    tvContent, tvWepay);
        }
        // Converts the numeric ID to its resource name, so the message says which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
