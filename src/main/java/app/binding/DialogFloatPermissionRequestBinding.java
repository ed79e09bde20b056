/*
 * Binds the dialog_float_permission_request layout, whose root is a LinearLayout holding a close
 * icon, a ShapeTextView button and a message text. inflate builds the tree and hands the root to
 * bind. bind looks up the three views in the order mImageClose, mOpenPermissionTv, tv_msg, stops
 * at the first one missing and throws a NullPointerException that names it. The fields are final
 * and set once, so a binding keeps referring to the tree it was bound to.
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

/**
 * View Binding object for layout: dialog_float_permission_request.
 */
public final class DialogFloatPermissionRequestBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ShapeTextView openPermissionButton;

  @NonNull
  public final TextView messageText;

  public DialogFloatPermissionRequestBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView closeIcon, @NonNull ShapeTextView openPermissionButton,
      @NonNull TextView messageText) {
    this.rootLayout = rootLayout;
    this.closeIcon = closeIcon;
    this.openPermissionButton = openPermissionButton;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogFloatPermissionRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFloatPermissionRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; adding the root to the parent happens below,
    // only when attachToParent is true, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_float_permission_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFloatPermissionRequestBinding bind(@NonNull View rootView) {
    // The last id assigned before a break is the one reported. For example, a layout lacking
    // tv_msg yields a message naming tv_msg after the two earlier views were found.
    int id;
    missingId: {
      id = R.id.mImageClose;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.mOpenPermissionTv;
      ShapeTextView openPermissionButton = ViewBindings.findChildViewById(rootView, id);
      if (openPermissionButton == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new DialogFloatPermissionRequestBinding((LinearLayout) rootView, closeIcon,
          openPermissionButton, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
