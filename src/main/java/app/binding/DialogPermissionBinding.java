package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.sysaza.yinyuepai.R;

import v3.c_2;
import v3.d_2;

/**
 * Holds the two text views of dialog_permission. The root must be a ShapeConstraintLayout, and
 * both text views are required.
 */
public final class DialogPermissionBinding implements c_2 {
  @j.n0_2
  public final ShapeConstraintLayout rootView;

  @j.n0_2
  public final TextView tvPermissionDesc;

  @j.n0_2
  public final TextView tvPermissionTitle;

  public DialogPermissionBinding(@j.n0_2 ShapeConstraintLayout rootView,
      @j.n0_2 TextView tvPermissionDesc, @j.n0_2 TextView tvPermissionTitle) {
    this.rootView = rootView;
    this.tvPermissionDesc = tvPermissionDesc;
    this.tvPermissionTitle = tvPermissionTitle;
  }

  @j.n0_2
  @Override
  public View getRoot() {
    return rootView;
  }

  @j.n0_2
  public ShapeConstraintLayout getRootLayout() {
    return rootView;
  }

  @j.n0_2
  public static DialogPermissionBinding inflate(@j.n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @j.n0_2
  public static DialogPermissionBinding inflate(@j.n0_2 LayoutInflater inflater,
      @j.p0_2 ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @j.n0_2
  public static DialogPermissionBinding bind(@j.n0_2 View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The desc view is checked before the title, so if both are missing, only the desc id is
      // reported.
      id = R.ViewIds.tvPermissionDesc;
      TextView tvPermissionDesc = d_2.a(rootView, id);
      if (tvPermissionDesc == null) {
        break missingId;
      }

      id = R.ViewIds.tvPermissionTitle;
      TextView tvPermissionTitle = d_2.a(rootView, id);
      if (tvPermissionTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is any other type.
      return new DialogPermissionBinding((ShapeConstraintLayout) rootView, tvPermissionDesc,
          tvPermissionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
