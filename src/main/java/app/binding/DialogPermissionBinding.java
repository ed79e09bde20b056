/*
 * Binds the permission dialog layout to its title and description text views. inflate builds the
 * tree from dialog_permission and hands the root to bind. bind looks up both views by id, then
 * either returns a binding or throws, naming the first id it could not find. The root must be a
 * ShapeConstraintLayout, because bind casts it to that type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.sysaza.yinyuepai.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogPermissionBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final ShapeConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final TextView tvPermissionDesc;

  @androidx.annotation.NonNull
  public final TextView tvPermissionTitle;

  /**
   * Only bind calls this in the shown code, and it passes the two text views in the order it
   * looked them up.
   */
  public DialogPermissionBinding(@androidx.annotation.NonNull ShapeConstraintLayout rootView,
      @androidx.annotation.NonNull TextView tvPermissionDesc, @androidx.annotation.NonNull TextView tvPermissionTitle) {
    this.rootView = rootView;
    this.tvPermissionDesc = tvPermissionDesc;
    this.tvPermissionTitle = tvPermissionTitle;
  }

  @androidx.annotation.NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public ShapeConstraintLayout getRootLayout() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static DialogPermissionBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static DialogPermissionBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and uses parent only for layout params; a true attachToParent
    // with a null parent cannot be honored by the addView below.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static DialogPermissionBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The description is looked up first, so if both views are missing, the message names
    // tvPermissionDesc and the title lookup never runs.
    missingId: {
      id = R.id.tvPermissionDesc;
      TextView tvPermissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionDesc == null) {
        break missingId;
      }

      id = R.id.tvPermissionTitle;
      TextView tvPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionTitle == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed, so a missing view is reported
      // before a wrong root type.
      return new DialogPermissionBinding((ShapeConstraintLayout) rootView, tvPermissionDesc,
          tvPermissionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the lookup that broke out of the block above, so the message names exactly
    // one missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
