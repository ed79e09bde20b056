package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.sysaza.yinyuepai.R;

import v3.ViewBinding;
import v3.ViewBindings;

/**
 * Holds typed references to R.layout.item_gold_package. Its root is a ShapeConstraintLayout.
 */
public final class ItemGoldPackageBinding implements ViewBinding {
  @j.NonNull
  public final ShapeConstraintLayout rootLayout;

  /**
   * Refers to the same object as rootLayout, because bind passes the root for both.
   */
  @j.NonNull
  public final ShapeConstraintLayout layout;

  @j.NonNull
  public final ShapeTextView tvGoldNum;

  @j.NonNull
  public final ShapeTextView tvGoldPrice;

  public ItemGoldPackageBinding(@j.NonNull ShapeConstraintLayout rootLayout,
      @j.NonNull ShapeConstraintLayout layout, @j.NonNull ShapeTextView tvGoldNum,
      @j.NonNull ShapeTextView tvGoldPrice) {
    this.rootLayout = rootLayout;
    this.layout = layout;
    this.tvGoldNum = tvGoldNum;
    this.tvGoldPrice = tvGoldPrice;
  }

  @Override
  @j.NonNull
  public ShapeConstraintLayout getRoot() {
    return rootLayout;
  }

  @j.NonNull
  public static ItemGoldPackageBinding inflate(@j.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @j.NonNull
  public static ItemGoldPackageBinding inflate(@j.NonNull LayoutInflater inflater,
      @j.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gold_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @j.NonNull
  public static ItemGoldPackageBinding bind(@j.NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // This cast runs before any lookup. A root of the wrong type throws ClassCastException even
      // when both children exist, and no id is reported.
      ShapeConstraintLayout layout = (ShapeConstraintLayout) rootView;

      id = R.id.tvGoldNum;
      ShapeTextView tvGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldNum == null) {
        break missingId;
      }

      id = R.id.tvGoldPrice;
      ShapeTextView tvGoldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldPrice == null) {
        break missingId;
      }

      // Both fields receive the same root instance.
      return new ItemGoldPackageBinding((ShapeConstraintLayout) rootView, layout, tvGoldNum,
          tvGoldPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
