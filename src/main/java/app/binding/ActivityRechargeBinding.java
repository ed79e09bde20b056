package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRadioGroup;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeRadioButton;
import com.hjq.shape.view.ShapeTextView;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.view.SpecialTextView;

import j.n0_2;
import j.p0_2;
import v3.c_2;
import v3.d_2;

/**
 * 绑定 {@code activity_recharge.xml} 布局中各视图的类。
 */
public final class ActivityRechargeBinding implements c_2 {

    /**
     * The same object is returned by both getRootLayout and getRoot.
     */
    @n0_2
    public final ConstraintLayout rootView;

    @n0_2
    public final ImageView btnVipSubmit;

    @n0_2
    public final ShapeImageView imageView24;

    @n0_2
    public final ImageView imageView27;

    @n0_2
    public final ImageView imageView29;

    @n0_2
    public final ImageView ivComboAgreementTip;

    @n0_2
    public final ImageView ivGoldAgreementTip;

    @n0_2
    public final RecyclerView rcvGoldPackage;

    /**
     * Bound from R.id.rg_pay, so the field name does not match the layout id. tvAlipay, tvWepay
     * and ivComboAgreementTip also come from underscore ids.
     */
    @n0_2
    public final ShapeRadioGroup payGroup;

    @n0_2
    public final ShapeConstraintLayout shapeConstraintLayout10;

    @n0_2
    public final ShapeConstraintLayout shapeConstraintLayout3;

    @n0_2
    public final ShapeLinearLayout sllBottomView;

    @n0_2
    public final ShapeRecyclerView srvBuyTip;

    @n0_2
    public final TextView textView30;

    @n0_2
    public final TextView textView6;

    @n0_2
    public final TextView textView63;

    @n0_2
    public final TextView textView64;

    @n0_2
    public final TextView textView65;

    @n0_2
    public final TitleBar titleBar;

    @n0_2
    public final ShapeRadioButton tvAlipay;

    @n0_2
    public final ShapeTextView tvBuyCombo;

    @n0_2
    public final SpecialTextView tvComboAgreement;

    @n0_2
    public final TextView tvComboDesc;

    @n0_2
    public final ShapeTextView tvComboGold;

    @n0_2
    public final ShapeTextView tvComboMainTitle;

    @n0_2
    public final ShapeTextView tvGoldList;

    @n0_2
    public final TextView tvGoldNum;

    @n0_2
    public final TextView tvRechargeTopTip;

    @n0_2
    public final SpecialTextView tvVipAgreement;

    @n0_2
    public final ShapeRadioButton tvWepay;

    /**
     * Stores each view as given and checks none of them. bind is the path that ensures every view
     * field is non-null before this runs.
     */
    public ActivityRechargeBinding(@n0_2 ConstraintLayout rootView,
            @n0_2 ImageView btnVipSubmit, @n0_2 ShapeImageView imageView24,
            @n0_2 ImageView imageView27, @n0_2 ImageView imageView29,
            @n0_2 ImageView ivComboAgreementTip, @n0_2 ImageView ivGoldAgreementTip,
            @n0_2 RecyclerView rcvGoldPackage, @n0_2 ShapeRadioGroup payGroup,
            @n0_2 ShapeConstraintLayout shapeConstraintLayout10,
            @n0_2 ShapeConstraintLayout shapeConstraintLayout3,
            @n0_2 ShapeLinearLayout sllBottomView, @n0_2 ShapeRecyclerView srvBuyTip,
            @n0_2 TextView textView30, @n0_2 TextView textView6, @n0_2 TextView textView63,
            @n0_2 TextView textView64, @n0_2 TextView textView65, @n0_2 TitleBar titleBar,
            @n0_2 ShapeRadioButton tvAlipay, @n0_2 ShapeTextView tvBuyCombo,
            @n0_2 SpecialTextView tvComboAgreement, @n0_2 TextView tvComboDesc,
            @n0_2 ShapeTextView tvComboGold, @n0_2 ShapeTextView tvComboMainTitle,
            @n0_2 ShapeTextView tvGoldList, @n0_2 TextView tvGoldNum,
            @n0_2 TextView tvRechargeTopTip, @n0_2 SpecialTextView tvVipAgreement,
            @n0_2 ShapeRadioButton tvWepay) {
        this.rootView = rootView;
        this.btnVipSubmit = btnVipSubmit;
        this.imageView24 = imageView24;
        this.imageView27 = imageView27;
        this.imageView29 = imageView29;
        this.ivComboAgreementTip = ivComboAgreementTip;
        this.ivGoldAgreementTip = ivGoldAgreementTip;
        this.rcvGoldPackage = rcvGoldPackage;
        this.payGroup = payGroup;
        this.shapeConstraintLayout10 = shapeConstraintLayout10;
        this.shapeConstraintLayout3 = shapeConstraintLayout3;
        this.sllBottomView = sllBottomView;
        this.srvBuyTip = srvBuyTip;
        this.textView30 = textView30;
        this.textView6 = textView6;
        this.textView63 = textView63;
        this.textView64 = textView64;
        this.textView65 = textView65;
        this.titleBar = titleBar;
        this.tvAlipay = tvAlipay;
        this.tvBuyCombo = tvBuyCombo;
        this.tvComboAgreement = tvComboAgreement;
        this.tvComboDesc = tvComboDesc;
        this.tvComboGold = tvComboGold;
        this.tvComboMainTitle = tvComboMainTitle;
        this.tvGoldList = tvGoldList;
        this.tvGoldNum = tvGoldNum;
        this.tvRechargeTopTip = tvRechargeTopTip;
        this.tvVipAgreement = tvVipAgreement;
        this.tvWepay = tvWepay;
    }

    @n0_2
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    /**
     * Overrides the c_2 method. It returns the same object as getRootLayout, typed only as View.
     */
    @Override
    @n0_2
    public View getRoot() {
        return rootView;
    }

    @n0_2
    public static ActivityRechargeBinding inflate(@n0_2 LayoutInflater inflater) {
        // With no parent the inflater has nothing to build layout params from, so layout_
        // attributes on the root element of activity_recharge are dropped.
        return inflate(inflater, null, false);
    }

    @n0_2
    public static ActivityRechargeBinding inflate(@n0_2 LayoutInflater inflater,
            @p0_2 ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached, even when attachToParent is true. A non-null parent is still
        // passed so the root gets layout params built from it.
        View root = inflater.inflate(R.layout.activity_recharge, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly. The view is added before bind runs, so if bind throws, the view stays in
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the 29 child views by id in a fixed order and throws for the first one that is not
     * found.
     */
    @n0_2
    public static ActivityRechargeBinding bind(@n0_2 View rootView) {
        // Set before each lookup, so after any break it still holds the id whose lookup returned
        // null.
        int id;
        // Every null result breaks out of this block to the exception below. The block itself can
        // only end in the return.
        missingId: {
            id = R.id.btnVipSubmit;
            // The cast throws ClassCastException if the view under this id has another type. Only
            // a null result reaches the missing-id path, and the same holds for every lookup
            // below.
            ImageView btnVipSubmit = (ImageView) d_2.a(rootView, id);
            if (btnVipSubmit == null) {
                break missingId;
            }

            id = R.id.imageView24;
            ShapeImageView imageView24 = (ShapeImageView) d_2.a(rootView, id);
            if (imageView24 == null) {
                break missingId;
            }

            id = R.id.imageView27;
            ImageView imageView27 = (ImageView) d_2.a(rootView, id);
            if (imageView27 == null) {
                break missingId;
            }

            id = R.id.imageView29;
            ImageView imageView29 = (ImageView) d_2.a(rootView, id);
            if (imageView29 == null) {
                break missingId;
            }

            id = R.id.iv_combo_agreement_tip;
            ImageView ivComboAgreementTip = (ImageView) d_2.a(rootView, id);
            if (ivComboAgreementTip == null) {
                break missingId;
            }

            id = R.id.ivGoldAgreementTip;
            ImageView ivGoldAgreementTip = (ImageView) d_2.a(rootView, id);
            if (ivGoldAgreementTip == null) {
                break missingId;
            }

            id = R.id.rcvGoldPackage;
            RecyclerView rcvGoldPackage = (RecyclerView) d_2.a(rootView, id);
            if (rcvGoldPackage == null) {
                break missingId;
            }

            // The layout id is rg_pay while the field is payGroup.
            id = R.id.rg_pay;
            ShapeRadioGroup payGroup = (ShapeRadioGroup) d_2.a(rootView, id);
            if (payGroup == null) {
                break missingId;
            }

            id = R.id.shapeConstraintLayout10;
            ShapeConstraintLayout shapeConstraintLayout10 = (ShapeConstraintLayout) d_2.a(rootView, id);
            if (shapeConstraintLayout10 == null) {
                break missingId;
            }

            id = R.id.shapeConstraintLayout3;
            ShapeConstraintLayout shapeConstraintLayout3 = (ShapeConstraintLayout) d_2.a(rootView, id);
            if (shapeConstraintLayout3 == null) {
                break missingId;
            }

            id = R.id.sllBottomView;
            ShapeLinearLayout sllBottomView = (ShapeLinearLayout) d_2.a(rootView, id);
            if (sllBottomView == null) {
                break missingId;
            }

            id = R.id.srvBuyTip;
            ShapeRecyclerView srvBuyTip = (ShapeRecyclerView) d_2.a(rootView, id);
            if (srvBuyTip == null) {
                break missingId;
            }

            id = R.id.textView30;
            TextView textView30 = (TextView) d_2.a(rootView, id);
            if (textView30 == null) {
                break missingId;
            }

            id = R.id.textView6;
            TextView textView6 = (TextView) d_2.a(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            id = R.id.textView63;
            TextView textView63 = (TextView) d_2.a(rootView, id);
            if (textView63 == null) {
                break missingId;
            }

            id = R.id.textView64;
            TextView textView64 = (TextView) d_2.a(rootView, id);
            if (textView64 == null) {
                break missingId;
            }

            id = R.id.textView65;
            TextView textView65 = (TextView) d_2.a(rootView, id);
            if (textView65 == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = (TitleBar) d_2.a(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_alipay;
            ShapeRadioButton tvAlipay = (ShapeRadioButton) d_2.a(rootView, id);
            if (tvAlipay == null) {
                break missingId;
            }

            id = R.id.tvBuyCombo;
            ShapeTextView tvBuyCombo = (ShapeTextView) d_2.a(rootView, id);
            if (tvBuyCombo == null) {
                break missingId;
            }

            id = R.id.tvComboAgreement;
            SpecialTextView tvComboAgreement = (SpecialTextView) d_2.a(rootView, id);
            if (tvComboAgreement == null) {
                break missingId;
            }

            id = R.id.tvComboDesc;
            TextView tvComboDesc = (TextView) d_2.a(rootView, id);
            if (tvComboDesc == null) {
                break missingId;
            }

            id = R.id.tvComboGold;
            ShapeTextView tvComboGold = (ShapeTextView) d_2.a(rootView, id);
            if (tvComboGold == null) {
                break missingId;
            }

            id = R.id.tvComboMainTitle;
            ShapeTextView tvComboMainTitle = (ShapeTextView) d_2.a(rootView, id);
            if (tvComboMainTitle == null) {
                break missingId;
            }

            id = R.id.tvGoldList;
            ShapeTextView tvGoldList = (ShapeTextView) d_2.a(rootView, id);
            if (tvGoldList == null) {
                break missingId;
            }

            id = R.id.tvGoldNum;
            TextView tvGoldNum = (TextView) d_2.a(rootView, id);
            if (tvGoldNum == null) {
                break missingId;
            }

            id = R.id.tvRechargeTopTip;
            TextView tvRechargeTopTip = (TextView) d_2.a(rootView, id);
            if (tvRechargeTopTip == null) {
                break missingId;
            }

            id = R.id.tvVipAgreement;
            SpecialTextView tvVipAgreement = (SpecialTextView) d_2.a(rootView, id);
            if (tvVipAgreement == null) {
                break missingId;
            }

            id = R.id.tv_wepay;
            ShapeRadioButton tvWepay = (ShapeRadioButton) d_2.a(rootView, id);
            if (tvWepay == null) {
                break missingId;
            }

            // rootView must itself be a ConstraintLayout. Any other root type fails here with
            // ClassCastException, after all lookups have succeeded.
            return new ActivityRechargeBinding((ConstraintLayout) rootView, btnVipSubmit,
                    imageView24, imageView27, imageView29, ivComboAgreementTip, ivGoldAgreementTip,
                    rcvGoldPackage, payGroup, shapeConstraintLayout10, shapeConstraintLayout3,
                    sllBottomView, srvBuyTip, textView30, textView6, textView63, textView64,
                    textView65, titleBar, tvAlipay, tvBuyCombo, tvComboAgreement, tvComboDesc,
                    tvComboGold, tvComboMainTitle, tvGoldList, tvGoldNum, tvRechargeTopTip,
                    tvVipAgreement, tvWepay);
        }
        // Reached only by a break. getResourceName gives a name of the form package:id/entry, so a
        // missing srvBuyTip yields a message ending in ":id/srvBuyTip".
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so a returned binding always has all 29 view fields
        // set.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
