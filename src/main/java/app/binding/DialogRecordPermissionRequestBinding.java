/*
 * Binds a permission-request dialog layout with a LinearLayout root into three typed child
 * references. inflate creates the tree, and bind looks up each child in turn. bind throws a
 * NullPointerException naming the first missing id, so a returned instance has no null fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.sysaza.yinyuepai.R;

public final class DialogRecordPermissionRequestBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView mImageClose;

  @NonNull
  public final ShapeTextView mOpenPermissionTv;

  @NonNull
  public final TextView tvMsg;

  public DialogRecordPermissionRequestBinding(@NonNull LinearLayout root,
      @NonNull ImageView mImageClose, @NonNull ShapeTextView mOpenPermissionTv,
      @NonNull TextView tvMsg) {
    this.root = root;
    this.mImageClose = mImageClose;
    this.mOpenPermissionTv = mOpenPermissionTv;
    this.tvMsg = tvMsg;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DialogRecordPermissionRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordPermissionRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // without adding the view to it. The add happens below only when asked for, and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_record_permission_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordPermissionRequestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mImageClose;
      ImageView mImageClose = ViewBindings.findChildViewById(rootView, id);
      if (mImageClose == null) {
        break missingId;
      }

      id = R.id.mOpenPermissionTv;
      ShapeTextView mOpenPermissionTv = ViewBindings.findChildViewById(rootView, id);
      if (mOpenPermissionTv == null) {
        break missingId;
      }

      // The id is tv_msg while the field is tvMsg. Renaming the id in the layout would surface
      // here as the missing-view exception.
      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      return new DialogRecordPermissionRequestBinding((LinearLayout) rootView, mImageClose,
          mOpenPermissionTv, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
