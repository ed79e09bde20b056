/*
 * Holds typed references to the nine views of the dialog_customize_style layout, root included.
 * The inflate overloads inflate the layout and pass its root to bind. bind finds the eight
 * children by id in a fixed order, then either constructs the binding or throws
 * NullPointerException naming the first missing id. Fields are final and set once by the
 * constructor.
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
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeImageView;
import com.sysaza.yinyuepai.R;

public final class DialogCustomizeStyleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Found under id et_content; the field name drops the underscore and capitalizes the following
   * letter.
   */
  @NonNull
  public final ShapeEditText etContent;

  @NonNull
  public final ShapeImageView imageView14;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ShapeConstraintLayout shapeConstraintLayout9;

  @NonNull
  public final TextView textView58;

  @NonNull
  public final TextView textView97;

  @NonNull
  public final TextView textView98;

  /**
   * Stores each argument unchanged; the root passed by bind is the same view under which the
   * children were found.
   */
  public DialogCustomizeStyleBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ShapeEditText etContent, @NonNull ShapeImageView imageView14,
      @NonNull ImageView ivClose, @NonNull ImageView ivConfirm,
      @NonNull ShapeConstraintLayout shapeConstraintLayout9, @NonNull TextView textView58,
      @NonNull TextView textView97, @NonNull TextView textView98) {
    this.rootLayout = rootLayout;
    this.etContent = etContent;
    this.imageView14 = imageView14;
    this.ivClose = ivClose;
    this.ivConfirm = ivConfirm;
    this.shapeConstraintLayout9 = shapeConstraintLayout9;
    this.textView58 = textView58;
    this.textView97 = textView97;
    this.textView98 = textView98;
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
  public static DialogCustomizeStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomizeStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent shape the root's layout parameters,
    // while the actual attaching happens in addView below. That call needs parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_customize_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomizeStyleBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by resource name.
    int id;
    // A failed lookup breaks out of this block with id still set to the id just tried, and the
    // code after the block reports it.
    missingId: {
      id = R.id.et_content;
      ShapeEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ShapeImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivConfirm;
      ImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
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

      id = R.id.textView97;
      TextView textView97 = ViewBindings.findChildViewById(rootView, id);
      if (textView97 == null) {
        break missingId;
      }

      id = R.id.textView98;
      TextView textView98 = ViewBindings.findChildViewById(rootView, id);
      if (textView98 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eight lookups succeed, so a root of
      // another type throws ClassCastException here rather than at the start.
      return new DialogCustomizeStyleBinding((ConstraintLayout) rootView, etContent, imageView14,
          ivClose, ivConfirm, shapeConstraintLayout9, textView58, textView97, textView98);
    }
    // Converts the id to its package:type/entry name for the message, which ends in id/ivClose if
    // that is the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
