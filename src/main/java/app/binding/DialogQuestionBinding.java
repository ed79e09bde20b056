/*
 * Holds typed, non-null references to the four child views of the dialog_question layout under a
 * ConstraintLayout root. inflate inflates that layout, attaches it to parent only when asked, and
 * passes the root to bind. bind looks each view up by id in a fixed order, returning a complete
 * binding or throwing with the name of the first missing id.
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

public final class DialogQuestionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Read from R.id.shapeConstraintLayout9, a ShapeConstraintLayout nested under the root.
   */
  @NonNull
  public final ShapeConstraintLayout shapeConstraintLayout;

  @NonNull
  public final TextView tvContent;

  /**
   * An ImageView read from R.id.tv_right; the cast in bind requires that id to name an ImageView.
   */
  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final TextView tvTitle;

  public DialogQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout shapeConstraintLayout, @NonNull TextView tvContent,
      @NonNull ImageView ivRightArrow, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.shapeConstraintLayout = shapeConstraintLayout;
    this.tvContent = tvContent;
    this.ivRightArrow = ivRightArrow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Same object as getRoot, typed as ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static DialogQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuestionBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // A null lookup breaks out to the error code below with id still holding the id that failed;
    // if tv_content and tvTitle are both missing, tv_content is reported because it comes first.
    missingId: {
      id = R.id.shapeConstraintLayout9;
      ShapeConstraintLayout shapeConstraintLayout =
          (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (shapeConstraintLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_right;
      ImageView ivRightArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a wrong root type throws
      // ClassCastException, not the missing-view error.
      return new DialogQuestionBinding((ConstraintLayout) rootView, shapeConstraintLayout,
          tvContent, ivRightArrow, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
