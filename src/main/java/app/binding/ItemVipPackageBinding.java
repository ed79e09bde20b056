/*
 * Binds one item_vip_package layout, holding a ShapeConstraintLayout and five text views alongside
 * the root. bind checks the six ids in order and throws a NullPointerException naming the first
 * that is not found. Otherwise it casts the root to ConstraintLayout and builds the object. The
 * inflate overloads feed a freshly inflated, unattached root into bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.sysaza.yinyuepai.R;

/**
 * View Binding
 */
public final class ItemVipPackageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The field shapeConstraintLayout holds the view looked up under id shapeConstraintLayout2, so
     * the field name and the id differ.
     */
    @NonNull
    public final ShapeConstraintLayout shapeConstraintLayout;

    /**
     * The fields tvGiveGold through tvVipPriceTitle are ShapeTextView, while tvVipSubtitle is a
     * plain TextView, matching the types bind uses in its lookups.
     */
    @NonNull
    public final ShapeTextView tvGiveGold;

    @NonNull
    public final ShapeTextView tvVipMaintitle;

    @NonNull
    public final ShapeTextView tvVipPrice;

    @NonNull
    public final ShapeTextView tvVipPriceTitle;

    @NonNull
    public final TextView tvVipSubtitle;

    /**
     * The second parameter, shapeConstraintLayout2, is stored in the field shapeConstraintLayout.
     * Argument order must match the call in bind.
     */
    public ItemVipPackageBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull ShapeConstraintLayout shapeConstraintLayout2, @NonNull ShapeTextView tvGiveGold,
                                 @NonNull ShapeTextView tvVipMaintitle, @NonNull ShapeTextView tvVipPrice,
                                 @NonNull ShapeTextView tvVipPriceTitle, @NonNull TextView tvVipSubtitle) {
        this.rootView = rootView;
        this.shapeConstraintLayout = shapeConstraintLayout2;
        this.tvGiveGold = tvGiveGold;
        this.tvVipMaintitle = tvVipMaintitle;
        this.tvVipPrice = tvVipPrice;
        this.tvVipPriceTitle = tvVipPriceTitle;
        this.tvVipSubtitle = tvVipSubtitle;
    }

    @NonNull
    public static ItemVipPackageBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        // If shapeConstraintLayout2 and tv_vip_price are both absent, break fires at the first
        // lookup and the exception names shapeConstraintLayout2.
        missingId: {
            id = R.id.shapeConstraintLayout2;
            ShapeConstraintLayout shapeConstraintLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (shapeConstraintLayout2 == null) {
                break missingId;
            }

            id = R.id.tvGiveGold;
            ShapeTextView tvGiveGold = ViewBindings.findChildViewById(rootView, id);
            if (tvGiveGold == null) {
                break missingId;
            }

            id = R.id.tv_vip_maintitle;
            ShapeTextView tvVipMaintitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVipMaintitle == null) {
                break missingId;
            }

            id = R.id.tv_vip_price;
            ShapeTextView tvVipPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvVipPrice == null) {
                break missingId;
            }

            id = R.id.tv_vip_price_title;
            ShapeTextView tvVipPriceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVipPriceTitle == null) {
                break missingId;
            }

            id = R.id.tv_vip_subtitle;
            TextView tvVipSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVipSubtitle == null) {
                break missingId;
            }

            // The object is built only when all six lookups returned views, and a root of any
            // other class fails the ConstraintLayout cast.
            return new ItemVipPackageBinding((ConstraintLayout) rootView, shapeConstraintLayout2,
                    tvGiveGold, tvVipMaintitle, tvVipPrice, tvVipPriceTitle, tvVipSubtitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // bind throws rather than returning a partial binding, so callers never receive a null
        // field from it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemVipPackageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVipPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The parent lends layout params, and attach stays false so the root, not the parent,
        // reaches bind.
        View root = inflater.inflate(R.layout.item_vip_package, parent, false);
        if (attachToParent) {
            // Attaching calls addView on parent, so it needs a non-null parent.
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
