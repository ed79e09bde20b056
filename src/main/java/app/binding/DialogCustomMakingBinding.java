/*
 * Gives typed access to the views of the dialog_custom_making layout. The inflate overloads build
 * the tree and pass its root to bind, which looks up seven required children by ID before
 * constructing the binding. bind casts the root, so it must be a ConstraintLayout. Every field is
 * final, so each binding stays tied to the one view tree it was made from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.view.CircleProgressBar;

public final class DialogCustomMakingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleProgressBar circleProgressBar;

  @NonNull
  public final ShapeImageView imageView14;

  @NonNull
  public final ShapeConstraintLayout shapeConstraintLayout9;

  @NonNull
  public final TextView textView58;

  /**
   * tvCancel and tvConfirm are typed ImageView, not TextView, so callers cannot set text on them
   * through this binding.
   */
  @NonNull
  public final ImageView tvCancel;

  @NonNull
  public final ImageView tvConfirm;

  @NonNull
  public final TextView tvContent;

  public DialogCustomMakingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleProgressBar circleProgressBar, @NonNull ShapeImageView imageView14,
      @NonNull ShapeConstraintLayout shapeConstraintLayout9, @NonNull TextView textView58,
      @NonNull ImageView tvCancel, @NonNull ImageView tvConfirm,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.circleProgressBar = circleProgressBar;
    this.imageView14 = imageView14;
    this.shapeConstraintLayout9 = shapeConstraintLayout9;
    this.textView58 = textView58;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  /**
   * Narrower-typed twin of getRoot; both return the same rootView.
   */
  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomMakingBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither attaches the root nor gives it layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomMakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning this layout's own root rather than parent; attaching,
    // when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_custom_making, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomMakingBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each null lookup breaks to the throw below with id left at the ID that failed.
    missingId: {
      id = R.id.circleProgressBar;
      CircleProgressBar circleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressBar == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ShapeImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.shapeConstraintLayout9;
      ShapeConstraintLayout shapeConstraintLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (shapeConstraintLayout9 == null) {
        break missingId;
      }

      id = R.id.textView58;
      TextView textView58 = ViewBindings.findChildViewById(rootView, id);
      if (textView58 == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      ImageView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      ImageView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires a ConstraintLayout root.
      return new DialogCustomMakingBinding((ConstraintLayout) rootView, circleProgressBar,
          imageView14, shapeConstraintLayout9, textView58, tvCancel, tvConfirm, tvContent);
    }
    // Example: if only tvConfirm is missing, the first five lookups pass, id is R.id.tvConfirm,
    // and the message ends with id/tvConfirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
