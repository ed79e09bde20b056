/*
 * Binds the activity_vip layout to typed references for its 24 required child views plus the
 * ConstraintLayout root. inflate builds the tree from the layout resource and passes the root to
 * bind. bind looks each child up by ID in a fixed order, casts it to its declared widget type, and
 * calls the constructor only when all are found. Any missing child aborts binding with a
 * NullPointerException naming that ID, and the getters return the same root as ConstraintLayout or
 * as View.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRadioGroup;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeRadioButton;
import com.hjq.shape.view.ShapeView;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.view.CircleImageView;
import com.sysaza.yinyuepai.view.SpecialTextView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Every field is final and set once in the constructor, so a binding keeps the views found at bind
 * time for its whole life.
 */
public final class ActivityVipBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView btnVipSubmit;

    @NonNull
    public final GifImageView gifImageView;

    /**
     * imageView23 and imageView24 are separate lookups of the same type; their order in bind
     * decides which one the message names when both are absent.
     */
    @NonNull
    public final ShapeImageView imageView23;

    @NonNull
    public final ShapeImageView imageView24;

    @NonNull
    public final ImageView ivAgreementTip;

    /**
     * Found by R.id.ivVipAvatar and cast to the app's own CircleImageView, so the layout must
     * declare that class for this view.
     */
    @NonNull
    public final CircleImageView ivVipAvatar;

    @NonNull
    public final ImageView ivVipCrown;

    /**
     * Found by R.id.player_view; the layout's view with that ID must be a StyledPlayerView, or the
     * cast in bind fails.
     */
    @NonNull
    public final StyledPlayerView playerView;

    @NonNull
    public final ShapeRadioGroup rgPay;

    /**
     * Found by R.id.rv_vip_package and typed as a plain RecyclerView, while srvRight and
     * rvAgreement use ShapeRecyclerView; the cast in bind must match the layout's class.
     */
    @NonNull
    public final RecyclerView rvVipPackage;

    @NonNull
    public final ShapeConstraintLayout sclTopView;

    @NonNull
    public final ShapeView shapeView;

    @NonNull
    public final ShapeLinearLayout sllBottomView;

    /**
     * Holds the view found by R.id.srvBuyTip, which reaches the constructor through its srvBuyTip
     * parameter; no lookup uses an ID named rvAgreement.
     */
    @NonNull
    public final ShapeRecyclerView rvAgreement;

    @NonNull
    public final ShapeRecyclerView srvRight;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final ShapeRadioButton tvAlipay;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final TextView tvSubscribe;

    @NonNull
    public final TextView tvUserAgreement;

    @NonNull
    public final SpecialTextView tvVipAgreement;

    @NonNull
    public final TextView tvVipExpireTime;

    @NonNull
    public final ShapeRadioButton tvWepay;

    /**
     * Found by R.id.view_flipper and looked up last, so its absence is reported only after all 23
     * earlier views have been found.
     */
    @NonNull
    public final ViewFlipper viewFlipper;

    /**
     * Arguments are stored as given; the NonNull annotations are not checked at run time, so only
     * bind's null checks keep these fields non-null when bind is the caller.
     */
    public ActivityVipBinding(@NonNull ConstraintLayout root, @NonNull ImageView btnVipSubmit,
            @NonNull GifImageView gifImageView, @NonNull ShapeImageView imageView23,
            @NonNull ShapeImageView imageView24, @NonNull ImageView ivAgreementTip,
            @NonNull CircleImageView ivVipAvatar, @NonNull ImageView ivVipCrown,
            @NonNull StyledPlayerView playerView, @NonNull ShapeRadioGroup rgPay,
            @NonNull RecyclerView rvVipPackage, @NonNull ShapeConstraintLayout sclTopView,
            @NonNull ShapeView shapeView, @NonNull ShapeLinearLayout sllBottomView,
            @NonNull ShapeRecyclerView srvBuyTip, @NonNull ShapeRecyclerView srvRight,
            @NonNull TitleBar titleBar, @NonNull ShapeRadioButton tvAlipay,
            @NonNull TextView tvNickName, @NonNull TextView tvSubscribe,
            @NonNull TextView tvUserAgreement, @NonNull SpecialTextView tvVipAgreement,
            @NonNull TextView tvVipExpireTime, @NonNull ShapeRadioButton tvWepay,
            @NonNull ViewFlipper viewFlipper) {
        this.root = root;
        this.btnVipSubmit = btnVipSubmit;
        this.gifImageView = gifImageView;
        this.imageView23 = imageView23;
        this.imageView24 = imageView24;
        this.ivAgreementTip = ivAgreementTip;
        this.ivVipAvatar = ivVipAvatar;
        this.ivVipCrown = ivVipCrown;
        this.playerView = playerView;
        this.rgPay = rgPay;
        this.rvVipPackage = rvVipPackage;
        this.sclTopView = sclTopView;
        this.shapeView = shapeView;
        this.sllBottomView = sllBottomView;
        this.rvAgreement = srvBuyTip;
        this.srvRight = srvRight;
        this.titleBar = titleBar;
        this.tvAlipay = tvAlipay;
        this.tvNickName = tvNickName;
        this.tvSubscribe = tvSubscribe;
        this.tvUserAgreement = tvUserAgreement;
        this.tvVipAgreement = tvVipAgreement;
        this.tvVipExpireTime = tvVipExpireTime;
        this.tvWepay = tvWepay;
        this.viewFlipper = viewFlipper;
    }

    @NonNull
    public static ActivityVipBinding bind(@NonNull View view) {
        // id is reassigned right before each lookup. When a lookup returns null, control falls
        // through every enclosing if to the throw with id still naming that view. For example, if
        // gifImageView is missing, id is R.id.gifImageView, and none of the 22 views after it
        // is looked up.
        int id;
        id = R.id.btnVipSubmit;
        // ViewBindings.findChildViewById searches the children of view for the ID and returns null
        // when none matches; each if below tests for that null.
        ImageView btnVipSubmit = (ImageView) ViewBindings.findChildViewById(view, R.id.btnVipSubmit);
        if (btnVipSubmit != null) {
          id = R.id.gifImageView;
          GifImageView gifImageView = (GifImageView) ViewBindings.findChildViewById(view, R.id.gifImageView);
          if (gifImageView != null) {
            id = R.id.imageView23;
            ShapeImageView imageView23 = (ShapeImageView) ViewBindings.findChildViewById(view, R.id.imageView23);
            if (imageView23 != null) {
              id = R.id.imageView24;
              ShapeImageView imageView24 = (ShapeImageView) ViewBindings.findChildViewById(view, R.id.imageView24);
              if (imageView24 != null) {
                id = R.id.ivAgreementTip;
                ImageView ivAgreementTip = (ImageView) ViewBindings.findChildViewById(view, R.id.ivAgreementTip);
                if (ivAgreementTip != null) {
                  id = R.id.ivVipAvatar;
                  CircleImageView ivVipAvatar = (CircleImageView) ViewBindings.findChildViewById(view, R.id.ivVipAvatar);
                  if (ivVipAvatar != null) {
                    id = R.id.iv_vip_crown;
                    // From here on several IDs use snake_case, such as iv_vip_crown, while their
                    // fields are camelCase, so searching the layout for a field name will not find
                    // these views.
                    ImageView ivVipCrown = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_vip_crown);
                    if (ivVipCrown != null) {
                      id = R.id.player_view;
                      // A wrong widget type in the layout does not return null; it throws
                      // ClassCastException at this cast and skips the missing-ID message below.
                      StyledPlayerView playerView = (StyledPlayerView) ViewBindings.findChildViewById(view, R.id.player_view);
                      if (playerView != null) {
                        id = R.id.rg_pay;
                        ShapeRadioGroup rgPay = (ShapeRadioGroup) ViewBindings.findChildViewById(view, R.id.rg_pay);
                        if (rgPay != null) {
                          id = R.id.rv_vip_package;
                          RecyclerView rvVipPackage = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_vip_package);
                          if (rvVipPackage != null) {
                            id = R.id.sclTopView;
                            ShapeConstraintLayout sclTopView = (ShapeConstraintLayout) ViewBindings.findChildViewById(view, R.id.sclTopView);
                            if (sclTopView != null) {
                              id = R.id.shapeView;
                              ShapeView shapeView = (ShapeView) ViewBindings.findChildViewById(view, R.id.shapeView);
                              if (shapeView != null) {
                                id = R.id.sllBottomView;
                                ShapeLinearLayout sllBottomView = (ShapeLinearLayout) ViewBindings.findChildViewById(view, R.id.sllBottomView);
                                if (sllBottomView != null) {
                                  id = R.id.srvBuyTip;
                                  // The local keeps the ID's name srvBuyTip and is passed between
                                  // sllBottomView and srvRight in the constructor call, where it
                                  // becomes the rvAgreement field.
                                  ShapeRecyclerView srvBuyTip = (ShapeRecyclerView) ViewBindings.findChildViewById(view, R.id.srvBuyTip);
                                  if (srvBuyTip != null) {
                                    id = R.id.srvRight;
                                    ShapeRecyclerView srvRight = (ShapeRecyclerView) ViewBindings.findChildViewById(view, R.id.srvRight);
                                    if (srvRight != null) {
                                      id = R.id.titleBar;
                                      TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(view, R.id.titleBar);
                                      if (titleBar != null) {
                                        id = R.id.tv_alipay;
                                        ShapeRadioButton tvAlipay = (ShapeRadioButton) ViewBindings.findChildViewById(view, R.id.tv_alipay);
                                        if (tvAlipay != null) {
                                          id = R.id.tvNickName;
                                          TextView tvNickName = (TextView) ViewBindings.findChildViewById(view, R.id.tvNickName);
                                          if (tvNickName != null) {
                                            id = R.id.tvSubscribe;
                                            TextView tvSubscribe = (TextView) ViewBindings.findChildViewById(view, R.id.tvSubscribe);
                                            if (tvSubscribe != null) {
                                              id = R.id.tvUserAgreement;
                                              TextView tvUserAgreement = (TextView) ViewBindings.findChildViewById(view, R.id.tvUserAgreement);
                                              if (tvUserAgreement != null) {
                                                id = R.id.tvVipAgreement;
                                                SpecialTextView tvVipAgreement = (SpecialTextView) ViewBindings.findChildViewById(view, R.id.tvVipAgreement);
                                                if (tvVipAgreement != null) {
                                                  id = R.id.tv_vip_expire_time;
                                                  TextView tvVipExpireTime = (TextView) ViewBindings.findChildViewById(view, R.id.tv_vip_expire_time);
                                                  if (tvVipExpireTime != null) {
                                                    id = R.id.tv_wepay;
                                                    ShapeRadioButton tvWepay = (ShapeRadioButton) ViewBindings.findChildViewById(view, R.id.tv_wepay);
                                                    if (tvWepay != null) {
                                                      id = R.id.view_flipper;
                                                      ViewFlipper viewFlipper = (ViewFlipper) ViewBindings.findChildViewById(view, R.id.view_flipper);
                                                      if (viewFlipper != null) {
                                                        // Reached only when all 24 lookups returned
                                                        // non-null. The arguments follow the constructor's
                                                        // order, which matches the lookup order, and view
                                                        // itself becomes root after a cast to
                                                        // ConstraintLayout.
                                                        return new ActivityVipBinding((ConstraintLayout) view, btnVipSubmit, gifImageView, imageView23, imageView24, ivAgreementTip, ivVipAvatar, ivVipCrown, playerView, rgPay, rvVipPackage, sclTopView, shapeView, sllBottomView, srvBuyTip, srvRight, titleBar, tvAlipay, tvNickName, tvSubscribe, tvUserAgreement, tvVipAgreement, tvVipExpireTime, tvWepay, viewFlipper);
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
        // getResourceName turns the int ID into its full package:type/entry name; for example, if
        // tvSubscribe is the first view not found, id is R.id.tvSubscribe and the message ends in
        // its id/tvSubscribe name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToParent false, the inflated root is returned unattached,
        // and the inflater has no parent to generate its layout parameters from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build the root's layout parameters for that
        // parent without adding the root to it; addView below does any attaching instead.
        View root = inflater.inflate(R.layout.activity_vip, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly. addView runs before bind, so if a child is missing, the exception comes after
        // the root is already inside parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        // Returns the same object as getRoot, typed as ConstraintLayout so callers can use its
        // layout methods without a cast.
        return root;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Satisfies ViewBinding, which requires the root as a plain View.
        return root;
    }
}
