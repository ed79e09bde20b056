/*
 * Builds a typed holder for the recharge screen layout. inflate turns R.layout.activity_recharge
 * into a view tree and hands it to bind, which looks up each required child by resource ID, casts
 * it to its expected class and passes the set to the constructor. Every field is final and is set
 * once in the constructor, so binding a different tree needs a new instance. bind is the only
 * place the layout is checked: a missing ID fails there with a NullPointerException naming that
 * ID, not later at first use. Several fields have names that differ from the layout IDs they are
 * filled from.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 绑定 {@code activity_recharge.xml} 布局中各视图的类。
 */
public final class ActivityRechargeBinding implements ViewBinding {

    /**
     * Root of the inflated tree. bind casts the view it is given to ConstraintLayout, so the
     * layout's top-level element must be that class or bind throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Filled from the view with ID btnVipSubmit. The field name and the layout ID differ, so
     * search the layout by the ID.
     */
    @NonNull
    public final ImageView buyGoldButton;

    @NonNull
    public final ShapeImageView imageView24;

    @NonNull
    public final ImageView imageView27;

    @NonNull
    public final ImageView imageView29;

    /**
     * Filled from the view with ID iv_combo_agreement_tip.
     */
    @NonNull
    public final ImageView comboCheckLayout;

    /**
     * Filled from the view with ID ivGoldAgreementTip.
     */
    @NonNull
    public final ImageView goldCheckLayout;

    /**
     * Filled from the view with ID rcvGoldPackage.
     */
    @NonNull
    public final RecyclerView goldPackageList;

    /**
     * Filled from the view with ID rg_pay, an ID that DialogPromotionSaleBinding also looks up in
     * its own layout.
     */
    @NonNull
    public final ShapeRadioGroup payTypeGroup;

    @NonNull
    public final ShapeConstraintLayout shapeConstraintLayout10;

    @NonNull
    public final ShapeConstraintLayout shapeConstraintLayout3;

    @NonNull
    public final ShapeLinearLayout sllBottomView;

    /**
     * Filled from the view with ID srvBuyTip.
     */
    @NonNull
    public final ShapeRecyclerView noticeList;

    @NonNull
    public final TextView textView30;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView textView63;

    @NonNull
    public final TextView textView64;

    @NonNull
    public final TextView textView65;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Filled from the view with ID tv_alipay.
     */
    @NonNull
    public final ShapeRadioButton alipayOption;

    /**
     * Filled from the view with ID tvBuyCombo.
     */
    @NonNull
    public final ShapeTextView comboPriceText;

    /**
     * Filled from the view with ID tvComboAgreement.
     */
    @NonNull
    public final SpecialTextView comboAgreementCheck;

    /**
     * Filled from the view with ID tvComboDesc.
     */
    @NonNull
    public final TextView comboSubtitleText;

    /**
     * Filled from the view with ID tvComboGold.
     */
    @NonNull
    public final ShapeTextView comboCurrencyText;

    /**
     * Filled from the view with ID tvComboMainTitle.
     */
    @NonNull
    public final ShapeTextView comboTitleText;

    /**
     * Filled from the view with ID tvGoldList.
     */
    @NonNull
    public final ShapeTextView goldListEntry;

    /**
     * Filled from the view with ID tvGoldNum.
     */
    @NonNull
    public final TextView goldBalanceText;

    /**
     * Filled from the view with ID tvRechargeTopTip.
     */
    @NonNull
    public final TextView goldTipText;

    /**
     * Filled from the view with ID tvVipAgreement.
     */
    @NonNull
    public final SpecialTextView goldAgreementCheck;

    /**
     * Filled from the view with ID tv_wepay.
     */
    @NonNull
    public final ShapeRadioButton wepayOption;

    public ActivityRechargeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView btnVipSubmit, @NonNull ShapeImageView imageView24,
            @NonNull ImageView imageView27, @NonNull ImageView imageView29,
            @NonNull ImageView ivComboAgreementTip, @NonNull ImageView ivGoldAgreementTip,
            @NonNull RecyclerView rcvGoldPackage, @NonNull ShapeRadioGroup payGroup,
            @NonNull ShapeConstraintLayout shapeConstraintLayout10,
            @NonNull ShapeConstraintLayout shapeConstraintLayout3,
            @NonNull ShapeLinearLayout sllBottomView, @NonNull ShapeRecyclerView srvBuyTip,
            @NonNull TextView textView30, @NonNull TextView textView6, @NonNull TextView textView63,
            @NonNull TextView textView64, @NonNull TextView textView65, @NonNull TitleBar titleBar,
            @NonNull ShapeRadioButton tvAlipay, @NonNull ShapeTextView tvBuyCombo,
            @NonNull SpecialTextView tvComboAgreement, @NonNull TextView tvComboDesc,
            @NonNull ShapeTextView tvComboGold, @NonNull ShapeTextView tvComboMainTitle,
            @NonNull ShapeTextView tvGoldList, @NonNull TextView tvGoldNum,
            @NonNull TextView tvRechargeTopTip, @NonNull SpecialTextView tvVipAgreement,
            @NonNull ShapeRadioButton tvWepay) {
        this.rootView = rootView;
        this.buyGoldButton = btnVipSubmit;
        this.imageView24 = imageView24;
        this.imageView27 = imageView27;
        this.imageView29 = imageView29;
        this.comboCheckLayout = ivComboAgreementTip;
        this.goldCheckLayout = ivGoldAgreementTip;
        this.goldPackageList = rcvGoldPackage;
        this.payTypeGroup = payGroup;
        this.shapeConstraintLayout10 = shapeConstraintLayout10;
        this.shapeConstraintLayout3 = shapeConstraintLayout3;
        this.sllBottomView = sllBottomView;
        this.noticeList = srvBuyTip;
        this.textView30 = textView30;
        this.textView6 = textView6;
        this.textView63 = textView63;
        this.textView64 = textView64;
        this.textView65 = textView65;
        this.titleBar = titleBar;
        this.alipayOption = tvAlipay;
        this.comboPriceText = tvBuyCombo;
        this.comboAgreementCheck = tvComboAgreement;
        this.comboSubtitleText = tvComboDesc;
        this.comboCurrencyText = tvComboGold;
        this.comboTitleText = tvComboMainTitle;
        this.goldListEntry = tvGoldList;
        this.goldBalanceText = tvGoldNum;
        this.goldTipText = tvRechargeTopTip;
        this.goldAgreementCheck = tvVipAgreement;
        this.wepayOption = tvWepay;
    }

    /**
     * Returns the root with its concrete ConstraintLayout type, so callers can use
     * ConstraintLayout methods without a cast.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    /**
     * Overrides the ViewBinding method. It returns the same object as getRootLayout, typed only as View.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so layout_ attributes on the root element are not turned into
     * layout params. Use the three-argument form when the view will go into a container.
     */
    @NonNull
    public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params suited to
        // parent, while the attach step is left to the code below.
        View root = inflater.inflate(R.layout.activity_recharge, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the attach. A layout that lacks a required ID may therefore already
        // be added to parent when bind throws.
        return bind(root);
    }

    @NonNull
    public static ActivityRechargeBinding bind(@NonNull View rootView) {
        // Holds the ID currently being searched. After a break it still names the view that was
        // not found, and the code after the block reports that ID.
        int id;
        // Labelled block: any lookup that returns null breaks out to the throw below. Only a
        // complete set of views reaches the return inside.
        missingId: {
            // Lookups run in a fixed order and stop at the first miss, so only the earliest absent
            // ID in this sequence is reported even when later ones are missing too. Each cast
            // assumes the layout declares that ID with a compatible class; a different class
            // throws ClassCastException instead of the missing-view error.
            id = R.id.btnVipSubmit;
            ImageView btnVipSubmit = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnVipSubmit == null) {
                break missingId;
            }

            id = R.id.imageView24;
            ShapeImageView imageView24 = (ShapeImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView24 == null) {
                break missingId;
            }

            id = R.id.imageView27;
            ImageView imageView27 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView27 == null) {
                break missingId;
            }

            id = R.id.imageView29;
            ImageView imageView29 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView29 == null) {
                break missingId;
            }

            id = R.id.iv_combo_agreement_tip;
            ImageView ivComboAgreementTip = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivComboAgreementTip == null) {
                break missingId;
            }

            id = R.id.ivGoldAgreementTip;
            ImageView ivGoldAgreementTip = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivGoldAgreementTip == null) {
                break missingId;
            }

            id = R.id.rcvGoldPackage;
            RecyclerView rcvGoldPackage = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rcvGoldPackage == null) {
                break missingId;
            }

            // The lookup searches only under rootView, so another layout that also uses rg_pay has
            // no effect on what is found here.
            id = R.id.rg_pay;
            ShapeRadioGroup payGroup = (ShapeRadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (payGroup == null) {
                break missingId;
            }

            id = R.id.shapeConstraintLayout10;
            ShapeConstraintLayout shapeConstraintLayout10 = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (shapeConstraintLayout10 == null) {
                break missingId;
            }

            id = R.id.shapeConstraintLayout3;
            ShapeConstraintLayout shapeConstraintLayout3 = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (shapeConstraintLayout3 == null) {
                break missingId;
            }

            id = R.id.sllBottomView;
            ShapeLinearLayout sllBottomView = (ShapeLinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (sllBottomView == null) {
                break missingId;
            }

            id = R.id.srvBuyTip;
            ShapeRecyclerView srvBuyTip = (ShapeRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (srvBuyTip == null) {
                break missingId;
            }

            id = R.id.textView30;
            TextView textView30 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView30 == null) {
                break missingId;
            }

            id = R.id.textView6;
            TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            id = R.id.textView63;
            TextView textView63 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView63 == null) {
                break missingId;
            }

            id = R.id.textView64;
            TextView textView64 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView64 == null) {
                break missingId;
            }

            id = R.id.textView65;
            TextView textView65 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView65 == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_alipay;
            ShapeRadioButton tvAlipay = (ShapeRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (tvAlipay == null) {
                break missingId;
            }

            id = R.id.tvBuyCombo;
            ShapeTextView tvBuyCombo = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBuyCombo == null) {
                break missingId;
            }

            id = R.id.tvComboAgreement;
            SpecialTextView tvComboAgreement = (SpecialTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvComboAgreement == null) {
                break missingId;
            }

            id = R.id.tvComboDesc;
            TextView tvComboDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvComboDesc == null) {
                break missingId;
            }

            id = R.id.tvComboGold;
            ShapeTextView tvComboGold = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvComboGold == null) {
                break missingId;
            }

            id = R.id.tvComboMainTitle;
            ShapeTextView tvComboMainTitle = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvComboMainTitle == null) {
                break missingId;
            }

            id = R.id.tvGoldList;
            ShapeTextView tvGoldList = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGoldList == null) {
                break missingId;
            }

            id = R.id.tvGoldNum;
            TextView tvGoldNum = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGoldNum == null) {
                break missingId;
            }

            id = R.id.tvRechargeTopTip;
            TextView tvRechargeTopTip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRechargeTopTip == null) {
                break missingId;
            }

            id = R.id.tvVipAgreement;
            SpecialTextView tvVipAgreement = (SpecialTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVipAgreement == null) {
                break missingId;
            }

            id = R.id.tv_wepay;
            ShapeRadioButton tvWepay = (ShapeRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (tvWepay == null) {
                break missingId;
            }

            // Casting rootView assumes the top-level view is a ConstraintLayout. All children have
            // already been found, so a failure at this point comes from the root's class alone.
            return new ActivityRechargeBinding((ConstraintLayout) rootView, btnVipSubmit,
                    imageView24, imageView27, imageView29, ivComboAgreementTip, ivGoldAgreementTip,
                    rcvGoldPackage, payGroup, shapeConstraintLayout10, shapeConstraintLayout3,
                    sllBottomView, srvBuyTip, textView30, textView6, textView63, textView64,
                    textView65, titleBar, tvAlipay, tvBuyCombo, tvComboAgreement, tvComboDesc,
                    tvComboGold, tvComboMainTitle, tvGoldList, tvGoldNum, tvRechargeTopTip,
                    tvVipAgreement, tvWepay);
        }
        // getResourceName turns the numeric ID into its readable resource name. For example, a
        // miss on the tvGoldNum lookup puts that name in the message rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of bind and inflate never receive a
        // partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
