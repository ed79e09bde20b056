/*
 * Binds a confirm dialog's layout, with a ConstraintLayout root and five required children, into
 * final fields by way of inflate and then bind. bind searches the ids in a fixed order and throws
 * a NullPointerException naming the first one it cannot find, so no field of a built instance is
 * null.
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
import com.sysaza.yinyuepai.R;

public final class DialogConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ShapeConstraintLayout shapeConstraintLayout9;

  @NonNull
  public final TextView tvContent;

  /**
   * tvLeft and tvRight are ImageViews despite their tv prefix. A layout that puts a text view at
   * either id makes bind fail with a ClassCastException.
   */
  @NonNull
  public final ImageView tvLeft;

  @NonNull
  public final ImageView tvRight;

  @NonNull
  public final TextView tvTitle;

  public DialogConfirmBinding(@NonNull ConstraintLayout root,
      @NonNull ShapeConstraintLayout shapeConstraintLayout9, @NonNull TextView tvContent,
      @NonNull ImageView tvLeft, @NonNull ImageView tvRight, @NonNull TextView tvTitle) {
    this.root = root;
    this.shapeConstraintLayout9 = shapeConstraintLayout9;
    this.tvContent = tvContent;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent by hand rather than by the inflater, so attachToParent true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.shapeConstraintLayout9;
      ShapeConstraintLayout shapeConstraintLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (shapeConstraintLayout9 == null) {
        break missingId;
      }

      // These ids use underscores (tv_content, tv_left, tv_right) while the fields drop them, so
      // search the layout by these id names.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_left;
      ImageView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      ImageView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the dialog layout's top element to be a ConstraintLayout. Any other root
      // type throws a ClassCastException here, after every child has been found.
      return new DialogConfirmBinding((ConstraintLayout) rootView, shapeConstraintLayout9, tvContent,
          tvLeft, tvRight, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
