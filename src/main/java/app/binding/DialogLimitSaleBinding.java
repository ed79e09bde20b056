/*
 * Binds the dialog_limit_sale layout to typed references for 18 required child views plus its
 * ConstraintLayout root. inflate builds the tree from the layout resource and passes the root to
 * bind. bind looks the children up one by one and constructs the binding only after all are found.
 * The first missing ID is reported in a NullPointerException, and both getters return the root.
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
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.sysaza.yinyuepai.R;

/**
 * 限定促销
 */
public final class DialogLimitSaleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Several fields use shortened names of their IDs: image14 is found by R.id.imageView14,
     * image5 by imageView5, close by ivClose, shapeLayout9 by shapeConstraintLayout9, and each
     * textN by textViewN.
     */
    @NonNull
    public final ShapeImageView image14;

    @NonNull
    public final ImageView image5;

    @NonNull
    public final ImageView close;

    @NonNull
    public final ShapeConstraintLayout shapeLayout9;

    @NonNull
    public final TextView text31;

    @NonNull
    public final TextView text34;

    @NonNull
    public final TextView text52;

    @NonNull
    public final ShapeTextView text53;

    @NonNull
    public final TextView text58;

    /**
     * Found by R.id.tvConfirm and typed ImageView, so the layout's view with that ID must be an
     * ImageView, or bind's cast fails.
     */
    @NonNull
    public final ImageView tvConfirm;

    /**
     * tvHour1, tvHour2, tvMin1, tvMin2, tvSecond1 and tvSecond2 are six separate ShapeTextView
     * fields, each bound to its own ID; bind looks them up in that order, with tvLimitPrice
     * between the hour and minute pairs.
     */
    @NonNull
    public final ShapeTextView tvHour1;

    @NonNull
    public final ShapeTextView tvHour2;

    /**
     * Found by the snake_case ID R.id.tv_limit_price, the only ID in this layout not written in
     * camelCase.
     */
    @NonNull
    public final TextView tvLimitPrice;

    @NonNull
    public final ShapeTextView tvMin1;

    @NonNull
    public final ShapeTextView tvMin2;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final ShapeTextView tvSecond1;

    @NonNull
    public final ShapeTextView tvSecond2;

    /**
     * Fields are assigned in parameter order with no checks; bind passes views in this same order,
     * so adding a view means changing the fields, this signature and bind's call together.
     */
    public DialogLimitSaleBinding(@NonNull ConstraintLayout root,
            @NonNull ShapeImageView image14, @NonNull ImageView image5,
            @NonNull ImageView close, @NonNull ShapeConstraintLayout shapeLayout9,
            @NonNull TextView text31, @NonNull TextView text34, @NonNull TextView text52,
            @NonNull ShapeTextView text53, @NonNull TextView text58,
            @NonNull ImageView tvConfirm, @NonNull ShapeTextView tvHour1,
            @NonNull ShapeTextView tvHour2, @NonNull TextView tvLimitPrice,
            @NonNull ShapeTextView tvMin1, @NonNull ShapeTextView tvMin2,
            @NonNull TextView tvNext, @NonNull ShapeTextView tvSecond1,
            @NonNull ShapeTextView tvSecond2) {
        this.root = root;
        this.image14 = image14;
        this.image5 = image5;
        this.close = close;
        this.shapeLayout9 = shapeLayout9;
        this.text31 = text31;
        this.text34 = text34;
        this.text52 = text52;
        this.text53 = text53;
        this.text58 = text58;
        this.tvConfirm = tvConfirm;
        this.tvHour1 = tvHour1;
        this.tvHour2 = tvHour2;
        this.tvLimitPrice = tvLimitPrice;
        this.tvMin1 = tvMin1;
        this.tvMin2 = tvMin2;
        this.tvNext = tvNext;
        this.tvSecond1 = tvSecond1;
        this.tvSecond2 = tvSecond2;
    }

    @NonNull
    public static DialogLimitSaleBinding bind(@NonNull View view) {
        // id is set just before each lookup so the throw below names the view that was not found;
        // for example, if ivClose is absent, image14 and image5 have already been found, id is
        // R.id.ivClose, and the 15 views after it are never searched.
        int id;
        id = R.id.imageView14;
        ShapeImageView image14 = (ShapeImageView) ViewBindings.findChildViewById(view, R.id.imageView14);
        if (image14 != null) {
          id = R.id.imageView5;
          ImageView image5 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView5);
          if (image5 != null) {
            id = R.id.ivClose;
            ImageView close = (ImageView) ViewBindings.findChildViewById(view, R.id.ivClose);
            if (close != null) {
              id = R.id.shapeConstraintLayout9;
              ShapeConstraintLayout shapeLayout9 = (ShapeConstraintLayout) ViewBindings.findChildViewById(view, R.id.shapeConstraintLayout9);
              if (shapeLayout9 != null) {
                id = R.id.textView31;
                TextView text31 = (TextView) ViewBindings.findChildViewById(view, R.id.textView31);
                if (text31 != null) {
                  id = R.id.textView34;
                  TextView text34 = (TextView) ViewBindings.findChildViewById(view, R.id.textView34);
                  if (text34 != null) {
                    id = R.id.textView52;
                    TextView text52 = (TextView) ViewBindings.findChildViewById(view, R.id.textView52);
                    if (text52 != null) {
                      id = R.id.textView53;
                      // Each cast assumes the layout's widget class; a class mismatch throws
                      // ClassCastException here instead of reaching the missing-ID message.
                      ShapeTextView text53 = (ShapeTextView) ViewBindings.findChildViewById(view, R.id.textView53);
                      if (text53 != null) {
                        id = R.id.textView58;
                        TextView text58 = (TextView) ViewBindings.findChildViewById(view, R.id.textView58);
                        if (text58 != null) {
                          id = R.id.tvConfirm;
                          ImageView tvConfirm = (ImageView) ViewBindings.findChildViewById(view, R.id.tvConfirm);
                          if (tvConfirm != null) {
                            id = R.id.tvHour1;
                            ShapeTextView tvHour1 = (ShapeTextView) ViewBindings.findChildViewById(view, R.id.tvHour1);
                            if (tvHour1 != null) {
                              id = R.id.tvHour2;
                              ShapeTextView tvHour2 = (ShapeTextView) ViewBindings.findChildViewById(view, R.id.tvHour2);
                              if (tvHour2 != null) {
                                id = R.id.tv_limit_price;
                                TextView tvLimitPrice = (TextView) ViewBindings.findChildViewById(view, R.id.tv_limit_price);
                                if (tvLimitPrice != null) {
                                  id = R.id.tvMin1;
                                  ShapeTextView tvMin1 = (ShapeTextView) ViewBindings.findChildViewById(view, R.id.tvMin1);
                                  if (tvMin1 != null) {
                                    id = R.id.tvMin2;
                                    ShapeTextView tvMin2 = (ShapeTextView) ViewBindings.findChildViewById(view, R.id.tvMin2);
                                    if (tvMin2 != null) {
                                      id = R.id.tvNext;
                                      TextView tvNext = (TextView) ViewBindings.findChildViewById(view, R.id.tvNext);
                                      if (tvNext != null) {
                                        id = R.id.tvSecond1;
                                        ShapeTextView tvSecond1 = (ShapeTextView) ViewBindings.findChildViewById(view, R.id.tvSecond1);
                                        if (tvSecond1 != null) {
                                          id = R.id.tvSecond2;
                                          ShapeTextView tvSecond2 = (ShapeTextView) ViewBindings.findChildViewById(view, R.id.tvSecond2);
                                          if (tvSecond2 != null) {
                                            // Reached only when all 18 lookups succeed; view
                                            // becomes root through a ConstraintLayout cast.
                                            return new DialogLimitSaleBinding((ConstraintLayout) view, image14, image5, close, shapeLayout9, text31, text34, text52, text53, text58, tvConfirm, tvHour1, tvHour2, tvLimitPrice, tvMin1, tvMin2, tvNext, tvSecond1, tvSecond2);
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
        // getResourceName expands id into its full package:type/entry form, which is appended to
        // the fixed message text.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogLimitSaleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller gets a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLimitSaleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here leaves any attaching to the addView call below, while parent is still
        // passed so the root's layout parameters are built for it.
        View root = inflater.inflate(R.layout.dialog_limit_sale, parent, false);
        // A true attachToParent needs a non-null parent; the root is added before bind runs, so a
        // bind failure leaves it in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        // The same object getRoot returns, typed as ConstraintLayout.
        return root;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Meets the ViewBinding contract by returning the root as a View.
        return root;
    }
}
