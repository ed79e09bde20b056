/*
 * Binds the item_module layout, whose ShapeConstraintLayout root also serves as the container
 * field, plus one required image view. inflate builds the tree and hands it to bind, which throws
 * a NullPointerException naming the image view's ID if that view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.sysaza.yinyuepai.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemModuleBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView ivModule;

  /**
   * Always the same object as rootView, because bind passes the root for both constructor
   * arguments.
   */
  @NonNull
  public final ShapeConstraintLayout container;

  public ItemModuleBinding(@NonNull ShapeConstraintLayout rootView, @NonNull ImageView ivModule,
      @NonNull ShapeConstraintLayout container) {
    this.rootView = rootView;
    this.ivModule = ivModule;
    this.container = container;
  }

  @NonNull
  public ShapeConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only the image view is looked up; the container needs no search because it is the root
      // itself.
      id = R.id.iv_module;
      ImageView ivModule = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivModule == null) {
        break missingId;
      }

      // The cast runs after the lookup, so a root of another type throws ClassCastException only
      // once iv_module has been found.
      ShapeConstraintLayout container = (ShapeConstraintLayout) rootView;

      return new ItemModuleBinding(container, ivModule, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
