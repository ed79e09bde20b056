/*
 * Binds the storage permission dialog layout: a linear layout root with a close image, a text
 * button for opening the permission and a message label. The two inflate overloads inflate the
 * layout detached, attach it only when asked, and call bind. Code holding an inflated view can
 * call bind directly. bind checks the three children in a fixed order and throws a
 * NullPointerException naming the first missing one, so a returned binding has every field set.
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

public final class StoragePermissionDialogBinding implements ViewBinding {
  @NonNull
public final LinearLayout root;

  @NonNull
public final ImageView imageClose;

  @NonNull
public final ShapeTextView openPermissionText;

  @NonNull
public final TextView messageText;

  public StoragePermissionDialogBinding(@NonNull LinearLayout root, @NonNull ImageView imageClose,
      @NonNull ShapeTextView openPermissionText, @NonNull TextView messageText) {
    this.root = root;
    this.imageClose = imageClose;
    this.openPermissionText = openPermissionText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
public LinearLayout getRoot() {
    return root;
  }

  @NonNull
public static StoragePermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout parameters from the layout file are not resolved
    // against any container, and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
public static StoragePermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps a parent only as the source of layout parameters;
    // attaching is done below, and the flag set with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_storage_permission_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
public static StoragePermissionDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set.
    int id;
    // The close image is checked first, then the open-permission text, then the message; if both
    // the close image and the message are missing, the error names the close image.
    missingId: {
      id = R.id.mImageClose;
      // findChildViewById searches the views below the root and casts its result to the declared
      // type on assignment, so a mismatched element type throws ClassCastException.
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.mOpenPermissionTv;
      ShapeTextView openPermissionText = ViewBindings.findChildViewById(rootView, id);
      if (openPermissionText == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new StoragePermissionDialogBinding((LinearLayout) rootView, imageClose,
          openPermissionText, messageText);
    }
    // getResourceName turns the id left by the failed lookup into its qualified resource name for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
