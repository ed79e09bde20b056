package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.sysaza.yinyuepai.R;

import j.n0_2;
import j.p0_2;
import v3.c_2;
import v3.d_2;

/**
 * Binding for item_module. rootView and container always refer to the same ShapeConstraintLayout.
 */
public final class ItemModuleBinding implements c_2 {
  @n0_2
  public final ShapeConstraintLayout rootView;

  @n0_2
  public final ImageView ivModule;

  @n0_2
  public final ShapeConstraintLayout container;

  public ItemModuleBinding(@n0_2 ShapeConstraintLayout rootView, @n0_2 ImageView ivModule,
      @n0_2 ShapeConstraintLayout container) {
    this.rootView = rootView;
    this.ivModule = ivModule;
    this.container = container;
  }

  @n0_2
  public ShapeConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @n0_2
  public View getRoot() {
    return rootView;
  }

  @n0_2
  public static ItemModuleBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @n0_2
  public static ItemModuleBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Whether the root is added depends on attachToParent
    // alone.
    View root = inflater.inflate(R.layout.item_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static ItemModuleBinding bind(@n0_2 View rootView) {
    int id;
    missingId: {
      id = R.id.iv_module;
      ImageView ivModule = (ImageView) d_2.a(rootView, id);
      if (ivModule == null) {
        break missingId;
      }

      // This cast comes after the iv_module check, so a missing iv_module is reported even when
      // the root has the wrong type.
      ShapeConstraintLayout container = (ShapeConstraintLayout) rootView;

      return new ItemModuleBinding(container, ivModule, container);
    }
    // getResourceName throws Resources.NotFoundException if id is not a valid resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
