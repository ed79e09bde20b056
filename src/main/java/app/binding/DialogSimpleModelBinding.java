/*
 * Binds the dialog_simple_model layout, whose root is a ShapeConstraintLayout containing a close
 * image, a RecyclerView and a nested ShapeConstraintLayout. bind checks the ids ivClose, rvModel
 * and shapeConstraintLayout17 in that order. It returns a binding only when all three are found;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.sysaza.yinyuepai.R;

/**
 * View Binding object for layout: dialog_simple_model.
 */
public final class DialogSimpleModelBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvModel;

  /**
   * A descendant found by id, distinct from rootLayout, which is the bound root cast to the same
   * class.
   */
  @NonNull
  public final ShapeConstraintLayout shapeLayout;

  public DialogSimpleModelBinding(@NonNull ShapeConstraintLayout rootLayout,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvModel,
      @NonNull ShapeConstraintLayout shapeLayout) {
    this.rootLayout = rootLayout;
    this.ivClose = ivClose;
    this.rvModel = rvModel;
    this.shapeLayout = shapeLayout;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogSimpleModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimpleModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; the following addView does so when
    // attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.dialog_simple_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimpleModelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvModel;
      RecyclerView rvModel = ViewBindings.findChildViewById(rootView, id);
      if (rvModel == null) {
        break missingId;
      }

      id = R.id.shapeConstraintLayout17;
      ShapeConstraintLayout shapeLayout = ViewBindings.findChildViewById(rootView, id);
      if (shapeLayout == null) {
        break missingId;
      }

      // The root passed to bind must itself be a ShapeConstraintLayout, or this cast throws
      // ClassCastException.
      return new DialogSimpleModelBinding((ShapeConstraintLayout) rootView, ivClose, rvModel,
          shapeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
