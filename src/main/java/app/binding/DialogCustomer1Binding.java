/*
 * Binds the dialog_customer1 layout, giving typed access to its ConstraintLayout root and eight
 * children: a GIF view, several image views, two text views and a nested shape layout. inflate
 * creates the view tree and passes it to bind. bind looks up all eight children in a fixed order
 * and builds the instance only after that, so every field is non-null once constructed. An absent
 * child stops binding with a NullPointerException that names its resource id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;
import com.sysaza.yinyuepai.R;

import pl.droidsonroids.gif.GifImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The fields are public and final and refer to the live views in the inflated tree, so changes
 * made through them act on the dialog itself.
 */
public final class DialogCustomer1Binding implements ViewBinding {
  @androidx.annotation.NonNull
  public final ConstraintLayout rootLayout;

  @androidx.annotation.NonNull
  public final GifImageView gifImageView;

  @androidx.annotation.NonNull
  public final ShapeImageView imageView14;

  @androidx.annotation.NonNull
  public final ImageView ivClose;

  @androidx.annotation.NonNull
  public final ShapeConstraintLayout shapeConstraintLayout9;

  @androidx.annotation.NonNull
  public final TextView textView58;

  @androidx.annotation.NonNull
  public final ImageView tvCancel;

  @androidx.annotation.NonNull
  public final ImageView tvConfirm;

  @androidx.annotation.NonNull
  public final TextView tvContent;

  /**
   * Several parameters share a type (three ImageViews, two TextViews), so a swapped argument would
   * still compile. bind passes them in field order.
   */
  public DialogCustomer1Binding(@androidx.annotation.NonNull ConstraintLayout rootLayout,
      @androidx.annotation.NonNull GifImageView gifImageView, @androidx.annotation.NonNull ShapeImageView imageView14,
      @androidx.annotation.NonNull ImageView ivClose, @androidx.annotation.NonNull ShapeConstraintLayout shapeConstraintLayout9,
      @androidx.annotation.NonNull TextView textView58, @androidx.annotation.NonNull ImageView tvCancel, @androidx.annotation.NonNull ImageView tvConfirm,
      @androidx.annotation.NonNull TextView tvContent) {
    this.rootLayout = rootLayout;
    this.gifImageView = gifImageView;
    this.imageView14 = imageView14;
    this.ivClose = ivClose;
    this.shapeConstraintLayout9 = shapeConstraintLayout9;
    this.textView58 = textView58;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static DialogCustomer1Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static DialogCustomer1Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that bind always receives the layout root and not the
    // parent. When attaching is requested, the addView call does it and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_customer1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static DialogCustomer1Binding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in declaration order, so when several children are missing only the earliest is
    // reported. With tvCancel and tvContent both absent, the message names tvCancel.
    missingId: {
      id = R.id.gifImageView;
      // A view with this id that is not a GifImageView fails with ClassCastException at this
      // generic assignment rather than with the missing-view message.
      GifImageView gifImageView = ViewBindings.findChildViewById(rootView, id);
      if (gifImageView == null) {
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogCustomer1Binding((ConstraintLayout) rootView, gifImageView, imageView14,
          ivClose, shapeConstraintLayout9, textView58, tvCancel, tvConfirm, tvContent);
    }
    // id is left at the failed lookup, so getResourceName turns, for example, a missing tvConfirm
    // into a name ending in ":id/tvConfirm".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
