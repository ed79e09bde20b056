/*
 * Holds typed references to the views of the dialog_customer layout, so callers can reach them
 * without repeated id lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated root straight to bind. bind looks
 * up every required child by id in a fixed order and stops at the first one it cannot find. It
 * calls the constructor only after every lookup has succeeded, so an instance made by bind has a
 * real view in each field. The root must be a ConstraintLayout, because bind casts it before
 * construction.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.sysaza.yinyuepai.R;

public final class CustomerDialogBinding implements ViewBinding {
  /**
   * The inflated layout root itself. getRoot returns it typed as View and getRootLayout returns
   * the same object typed as ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The four Group fields are ConstraintLayout groups. Setting a Group's visibility applies to
   * every view it references in the layout, so one call can show or hide that whole set together.
   */
  @NonNull
  public final Group groupEmail;

  @NonNull
  public final Group groupPhone;

  @NonNull
  public final Group groupQQGroup;

  @NonNull
  public final Group groupWx;

  @NonNull
  public final ShapeImageView imageView14;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeConstraintLayout shapeConstraintLayout9;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView textView58;

  @NonNull
  public final TextView textView73;

  @NonNull
  public final ShapeTextView tvContactEmail;

  @NonNull
  public final ShapeTextView tvContactPhone;

  @NonNull
  public final ShapeTextView tvContactQQ;

  @NonNull
  public final ShapeTextView tvContactWx;

  @NonNull
  public final TextView tvCustomerTip;

  /**
   * Only stores the given views and performs no lookups or checks. bind is therefore the path that
   * ensures every argument came from the same inflated tree.
   */
  public CustomerDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupEmail,
      @NonNull Group groupPhone, @NonNull Group groupQQGroup, @NonNull Group groupWx,
      @NonNull ShapeImageView imageView14, @NonNull ImageView imageView18,
      @NonNull ImageView imageView19, @NonNull ImageView imageView20, @NonNull ImageView imageView21,
      @NonNull ImageView ivClose, @NonNull ShapeConstraintLayout shapeConstraintLayout9,
      @NonNull TextView textView26, @NonNull TextView textView27, @NonNull TextView textView43,
      @NonNull TextView textView44, @NonNull TextView textView58, @NonNull TextView textView73,
      @NonNull ShapeTextView tvContactEmail, @NonNull ShapeTextView tvContactPhone,
      @NonNull ShapeTextView tvContactQQ, @NonNull ShapeTextView tvContactWx,
      @NonNull TextView tvCustomerTip) {
    this.rootView = rootView;
    this.groupEmail = groupEmail;
    this.groupPhone = groupPhone;
    this.groupQQGroup = groupQQGroup;
    this.groupWx = groupWx;
    this.imageView14 = imageView14;
    this.imageView18 = imageView18;
    this.imageView19 = imageView19;
    this.imageView20 = imageView20;
    this.imageView21 = imageView21;
    this.ivClose = ivClose;
    this.shapeConstraintLayout9 = shapeConstraintLayout9;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.textView43 = textView43;
    this.textView44 = textView44;
    this.textView58 = textView58;
    this.textView73 = textView73;
    this.tvContactEmail = tvContactEmail;
    this.tvContactPhone = tvContactPhone;
    this.tvContactQQ = tvContactQQ;
    this.tvContactWx = tvContactWx;
    this.tvCustomerTip = tvCustomerTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Same object as getRoot, but typed so that callers can use ConstraintLayout methods without a
   * cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * Passes no parent and does not attach. With a null parent, LayoutInflater does not turn the
   * root element's layout_ attributes into LayoutParams.
   */
  @NonNull
  public static CustomerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that LayoutInflater can build matching LayoutParams for the
    // root. attachToRoot is always false here, and attaching is done separately by the addView
    // call below.
    View root = inflater.inflate(R.layout.dialog_customer, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding wraps root, not parent, even when root has just been added to parent.
    return bind(root);
  }

  @NonNull
  public static CustomerDialogBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that, after a break, it still holds the id
    // whose lookup just failed. Each step assigns id before its lookup for this reason.
    int id;
    // Each failed lookup breaks out of this block at once, so later lookups are skipped and only
    // the first missing view is reported. Example: if groupEmail and groupPhone exist but
    // groupQQGroup does not, id equals R.id.groupQQGroup when control reaches the throw below.
    missingId: {
      id = R.id.groupEmail;
      // findChildViewById returns null when no view under rootView has this id. Its generic result
      // is cast on assignment, so a view of another class under this id would fail with a
      // ClassCastException instead.
      Group groupEmail = ViewBindings.findChildViewById(rootView, id);
      if (groupEmail == null) {
        break missingId;
      }

      id = R.id.groupPhone;
      Group groupPhone = ViewBindings.findChildViewById(rootView, id);
      if (groupPhone == null) {
        break missingId;
      }

      id = R.id.groupQQGroup;
      Group groupQQGroup = ViewBindings.findChildViewById(rootView, id);
      if (groupQQGroup == null) {
        break missingId;
      }

      id = R.id.groupWx;
      Group groupWx = ViewBindings.findChildViewById(rootView, id);
      if (groupWx == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ShapeImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imageView18;
      ImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.imageView20;
      ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.imageView21;
      ImageView imageView21 = ViewBindings.findChildViewById(rootView, id);
      if (imageView21 == null) {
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

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView43;
      TextView textView43 = ViewBindings.findChildViewById(rootView, id);
      if (textView43 == null) {
        break missingId;
      }

      id = R.id.textView44;
      TextView textView44 = ViewBindings.findChildViewById(rootView, id);
      if (textView44 == null) {
        break missingId;
      }

      id = R.id.textView58;
      TextView textView58 = ViewBindings.findChildViewById(rootView, id);
      if (textView58 == null) {
        break missingId;
      }

      id = R.id.textView73;
      TextView textView73 = ViewBindings.findChildViewById(rootView, id);
      if (textView73 == null) {
        break missingId;
      }

      id = R.id.tvContactEmail;
      ShapeTextView tvContactEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvContactEmail == null) {
        break missingId;
      }

      id = R.id.tvContactPhone;
      ShapeTextView tvContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPhone == null) {
        break missingId;
      }

      id = R.id.tvContactQQ;
      ShapeTextView tvContactQQ = ViewBindings.findChildViewById(rootView, id);
      if (tvContactQQ == null) {
        break missingId;
      }

      id = R.id.tvContactWx;
      ShapeTextView tvContactWx = ViewBindings.findChildViewById(rootView, id);
      if (tvContactWx == null) {
        break missingId;
      }

      id = R.id.tvCustomerTip;
      TextView tvCustomerTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerTip == null) {
        break missingId;
      }

      // Reached only after all lookups have succeeded. The cast requires the layout's top element
      // to be a ConstraintLayout.
      return new CustomerDialogBinding((ConstraintLayout) rootView, groupEmail, groupPhone,
          groupQQGroup, groupWx, imageView14, imageView18, imageView19, imageView20, imageView21,
          ivClose, shapeConstraintLayout9, textView26, textView27, textView43, textView44, textView58,
          textView73, tvContactEmail, tvContactPhone, tvContactQQ, tvContactWx, tvCustomerTip);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message names the missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
