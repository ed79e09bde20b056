/*
 * Binds the item_gold_package layout, whose root is a ShapeConstraintLayout, to two
 * ShapeTextViews. The root is exposed twice, as rootLayout and as layout, and bind fills both from
 * the same cast. Both inflate methods create the tree and delegate to bind. bind builds the
 * instance only when both children are found and otherwise throws a NullPointerException naming
 * the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.sysaza.yinyuepai.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGoldPackageBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final ShapeConstraintLayout rootLayout;

  /**
   * This is the same object as rootLayout, since bind passes the one cast root view for both.
   */
  @androidx.annotation.NonNull
  public final ShapeConstraintLayout layout;

  @androidx.annotation.NonNull
  public final ShapeTextView tvGoldNum;

  @androidx.annotation.NonNull
  public final ShapeTextView tvGoldPrice;

  public ItemGoldPackageBinding(@androidx.annotation.NonNull ShapeConstraintLayout rootLayout,
      @androidx.annotation.NonNull ShapeConstraintLayout layout, @androidx.annotation.NonNull ShapeTextView tvGoldNum,
      @androidx.annotation.NonNull ShapeTextView tvGoldPrice) {
    this.rootLayout = rootLayout;
    this.layout = layout;
    this.tvGoldNum = tvGoldNum;
    this.tvGoldPrice = tvGoldPrice;
  }

  @Override
  @androidx.annotation.NonNull
  public ShapeConstraintLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static ItemGoldPackageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemGoldPackageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the item root, not the parent, the view that bind casts. The parent
    // only lends layout parameters, and attaching needs a non-null parent in the addView below.
    View root = inflater.inflate(R.layout.item_gold_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemGoldPackageBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // This cast runs before any id is assigned, so a root of another type fails with
      // ClassCastException before any child is checked.
      ShapeConstraintLayout layout = (ShapeConstraintLayout) rootView;

      id = R.id.tvGoldNum;
      // The generic lookup throws ClassCastException if the view with this id is not a
      // ShapeTextView.
      ShapeTextView tvGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldNum == null) {
        break missingId;
      }

      id = R.id.tvGoldPrice;
      ShapeTextView tvGoldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldPrice == null) {
        break missingId;
      }

      return new ItemGoldPackageBinding((ShapeConstraintLayout) rootView, layout, tvGoldNum,
          tvGoldPrice);
    }
    // If tvGoldNum is found but tvGoldPrice is not, id is still R.id.tvGoldPrice and the message
    // ends with ":id/tvGoldPrice".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
