/*
 * Binds the item_gold_node layout: a ShapeConstraintLayout root holding an icon and three text
 * views for title, subtitle and time. inflate builds the tree and passes it to bind, which looks
 * up the four children in order. bind constructs the binding only if all four exist. Every field
 * is final, so one binding serves one inflated tree, and a different view needs its own bind call.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.sysaza.yinyuepai.R;

public final class ItemGoldNodeBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemIcon;

  @NonNull
  public final TextView tvItemSubTitle;

  @NonNull
  public final TextView tvItemTime;

  @NonNull
  public final TextView tvItemTitle;

  public ItemGoldNodeBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView ivItemIcon, @NonNull TextView tvItemSubTitle,
      @NonNull TextView tvItemTime, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.ivItemIcon = ivItemIcon;
    this.tvItemSubTitle = tvItemSubTitle;
    this.tvItemTime = tvItemTime;
    this.tvItemTitle = tvItemTitle;
  }

  /**
   * Returns the same object as getRoot, typed as ShapeConstraintLayout.
   */
  @NonNull
  public ShapeConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoldNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoldNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater make layout parameters for that
    // parent while still returning the item's own root. When attachToParent is false, the caller
    // must add the root itself.
    View root = inflater.inflate(R.layout.item_gold_node, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoldNodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Lookups run icon, subtitle, time, title. If both tvItemTime and tvItemTitle were missing,
      // the message would name only tvItemTime.
      id = R.id.ivItemIcon;
      ImageView ivItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemIcon == null) {
        break missingId;
      }

      id = R.id.tvItemSubTitle;
      TextView tvItemSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSubTitle == null) {
        break missingId;
      }

      id = R.id.tvItemTime;
      TextView tvItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTime == null) {
        break missingId;
      }

      id = R.id.tvItemTitle;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires a ShapeConstraintLayout
      // root.
      return new ItemGoldNodeBinding((ShapeConstraintLayout) rootView, ivItemIcon, tvItemSubTitle,
          tvItemTime, tvItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
