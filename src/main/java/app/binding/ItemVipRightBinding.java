/*
 * Binds the item_vip_right layout: a ConstraintLayout root with an icon and two text views. bind
 * resolves ivVipRight, tvMainTitle and tvSubTitle in that order and throws a NullPointerException
 * naming the first one missing. The container field is not looked up by id; it is the root view
 * again, so rootLayout and container reference the same object.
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

import com.sysaza.yinyuepai.R;

/**
 * View Binding object for layout: item_vip_right.
 */
public final class ItemVipRightBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView vipRightIcon;

  /**
   * Same object as rootLayout; bind assigns it from the cast root rather than finding it by id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final TextView subTitle;

  public ItemVipRightBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView vipRightIcon,
      @NonNull ConstraintLayout container, @NonNull TextView mainTitle,
      @NonNull TextView subTitle) {
    this.rootLayout = rootLayout;
    this.vipRightIcon = vipRightIcon;
    this.container = container;
    this.mainTitle = mainTitle;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemVipRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipRightBinding bind(@NonNull View rootView) {
    // Holds the id being tried; since container is not looked up, a failure can only name
    // ivVipRight, tvMainTitle or tvSubTitle.
    int id;
    missingId: {
      id = R.id.ivVipRight;
      ImageView vipRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipRightIcon == null) {
        break missingId;
      }

      // The root layout also serves as the container
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tvMainTitle;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // rootView is cast twice, here and for container, so both arguments are the same
      // ConstraintLayout. A root of another class throws ClassCastException at the earlier cast.
      return new ItemVipRightBinding((ConstraintLayout) rootView, vipRightIcon, container,
          mainTitle, subTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
