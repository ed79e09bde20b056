/*
 * Binds the storage permission request dialog layout, whose root is a LinearLayout, to a close
 * image, a ShapeTextView and a message TextView. The two inflate methods only create the view tree
 * and defer to bind. bind resolves all three children before constructing, so an instance never
 * holds a null view. A missing child ends binding with a NullPointerException that carries its
 * resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.shape.view.ShapeTextView;
import com.sysaza.yinyuepai.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogReportStoragePermissionRequestBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final LinearLayout rootLayout;

  @androidx.annotation.NonNull
  public final ImageView mImageClose;

  @androidx.annotation.NonNull
  public final ShapeTextView mOpenPermissionTv;

  @androidx.annotation.NonNull
  public final TextView tvMsg;

  public DialogReportStoragePermissionRequestBinding(@androidx.annotation.NonNull LinearLayout rootLayout,
      @androidx.annotation.NonNull ImageView mImageClose, @androidx.annotation.NonNull ShapeTextView mOpenPermissionTv,
      @androidx.annotation.NonNull TextView tvMsg) {
    this.rootLayout = rootLayout;
    this.mImageClose = mImageClose;
    this.mOpenPermissionTv = mOpenPermissionTv;
    this.tvMsg = tvMsg;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    // The root is typed as LinearLayout here, matching the cast in bind.
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static DialogReportStoragePermissionRequestBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static DialogReportStoragePermissionRequestBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root that bind
    // casts. The parent, if any, only provides layout parameters until addView attaches the view.
    View root = inflater.inflate(R.layout.dialog_report_storage_permission_request, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true. The one-argument overload
      // avoids that case by always passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static DialogReportStoragePermissionRequestBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.mImageClose;
      ImageView mImageClose = ViewBindings.findChildViewById(rootView, id);
      if (mImageClose == null) {
        break missingId;
      }

      id = R.id.mOpenPermissionTv;
      // The generic lookup throws ClassCastException if the view with this id is not a
      // ShapeTextView.
      ShapeTextView mOpenPermissionTv = ViewBindings.findChildViewById(rootView, id);
      if (mOpenPermissionTv == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a LinearLayout.
      return new DialogReportStoragePermissionRequestBinding((LinearLayout) rootView, mImageClose,
          mOpenPermissionTv, tvMsg);
    }
    // For example, if mImageClose and mOpenPermissionTv are found but tv_msg is not, id is still
    // R.id.tv_msg and the message ends with ":id/tv_msg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
