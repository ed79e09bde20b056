/*
 * Gives typed access to the views of the dialog_delete_user layout. Both inflate overloads end in
 * bind, and callers with an already inflated root can call bind directly. bind looks up five
 * required children by id and casts the root to ConstraintLayout. If any child is missing it
 * throws before a binding exists, so every field of a built instance is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.sysaza.yinyuepai.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeleteUserDialogBinding implements ViewBinding {
@NonNull
public final ConstraintLayout rootLayout;

@NonNull
public final ShapeConstraintLayout shapeLayout;
@NonNull
public final TextView contentText;
@NonNull
public final ImageView leftIcon;
@NonNull
public final ImageView rightIcon;
@NonNull
public final TextView titleText;

public DeleteUserDialogBinding(@NonNull ConstraintLayout rootLayout,
    @NonNull ShapeConstraintLayout shapeLayout, @NonNull TextView contentText,
    @NonNull ImageView leftIcon, @NonNull ImageView rightIcon, @NonNull TextView titleText) {
  this.rootLayout = rootLayout;
  this.shapeLayout = shapeLayout;
  this.contentText = contentText;
  this.leftIcon = leftIcon;
  this.rightIcon = rightIcon;
  this.titleText = titleText;
}

@NonNull
public ConstraintLayout getRootLayout() {
  return rootLayout;
}

@Override
@NonNull
public View getRoot() {
  return rootLayout;
}

@NonNull
public static DeleteUserDialogBinding inflate(@NonNull LayoutInflater inflater) {
  // Inflates without a parent, so the root gets no layout params from a container until someone
  // adds it to one.
  return inflate(inflater, null, false);
}

@NonNull
public static DeleteUserDialogBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Attach is passed as false so the parent only supplies layout params. Attaching is then done by
  // addView, which needs a non-null parent whenever attachToParent is true.
  View root = inflater.inflate(R.layout.dialog_delete_user, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static DeleteUserDialogBinding bind(@NonNull View rootView) {
  // Each break leaves the block with the id of the first missing view.
  int id;
  missingId: {
    id = R.id.shapeConstraintLayout9;
    // The search covers only rootView's descendants, so a null result means this layout has no
    // view with this id.
    ShapeConstraintLayout shapeLayout = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
    if (shapeLayout == null) {
      break missingId;
    }

    id = R.id.tv_content;
    TextView contentText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (contentText == null) {
      break missingId;
    }

    id = R.id.tv_left;
    ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (leftIcon == null) {
      break missingId;
    }

    id = R.id.tv_right;
    ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (rightIcon == null) {
      break missingId;
    }

    id = R.id.tvTitle;
    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (titleText == null) {
      break missingId;
    }

    // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
    // with ClassCastException.
    return new DeleteUserDialogBinding((ConstraintLayout) rootView, shapeLayout, contentText,
        leftIcon, rightIcon, titleText);
  }
  // This line is reached only through a break, so id still holds the failing lookup. For example,
  // if tv_content is absent the message names that resource, and tv_left, tv_right and tvTitle are
  // never checked.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
