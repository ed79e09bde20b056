/*
 * Gives typed access to the root and seventeen child views of the activity_bind_phone layout. Both
 * inflate overloads end in bind, which looks up each child by id in a fixed order, stops at the
 * first one that is absent and throws a NullPointerException naming that id. Only when every
 * lookup succeeds is the root cast to ConstraintLayout and passed, with all the children, to the
 * constructor, which stores them as given. The fields are final and set once, so a binding always
 * refers to the one view tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeView;
import com.sysaza.widget.view.CountdownView;
import com.sysaza.yinyuepai.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding for the {@code activity_bind_phone} layout. */
public final class BindPhoneActivityBinding implements ViewBinding {

  /**
   * The top-level view itself, also returned by getRoot; every other field is a view found beneath
   * it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeEditText codeInput;

  @NonNull
  public final ShapeEditText phoneInput;

  /**
   * ConstraintLayout Group helpers: setting visibility on a Group applies it to the views the
   * layout lists for it, so each of the three groups can show or hide several views at once.
   */
  @NonNull
  public final Group currentPhoneGroup;

  @NonNull
  public final Group phoneGroup;

  @NonNull
  public final Group verifyGroup;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ShapeView divider1;

  @NonNull
  public final ShapeView divider2;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView currentPhoneText;

  @NonNull
  public final CountdownView getCodeButton;

  @NonNull
  public final ImageView updatePhoneButton;

  @NonNull
  public final ImageView confirmButton;

  @NonNull
  public final TextView verifyPhoneText;

  /**
   * Stores the references as passed and does no lookups or checks itself; bind is the path that
   * confirms each view exists before calling it.
   */
  public BindPhoneActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeEditText codeInput, @NonNull ShapeEditText phoneInput,
      @NonNull Group currentPhoneGroup, @NonNull Group phoneGroup, @NonNull Group verifyGroup,
      @NonNull ImageView iconImage, @NonNull ImageView backButton, @NonNull ShapeView divider1,
      @NonNull ShapeView divider2, @NonNull TextView labelOne, @NonNull TextView labelTwo,
      @NonNull TextView labelThree, @NonNull TextView currentPhoneText,
      @NonNull CountdownView getCodeButton, @NonNull ImageView updatePhoneButton,
      @NonNull ImageView confirmButton, @NonNull TextView verifyPhoneText) {
    this.rootView = rootView;
    this.codeInput = codeInput;
    this.phoneInput = phoneInput;
    this.currentPhoneGroup = currentPhoneGroup;
    this.phoneGroup = phoneGroup;
    this.verifyGroup = verifyGroup;
    this.iconImage = iconImage;
    this.backButton = backButton;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.currentPhoneText = currentPhoneText;
    this.getCodeButton = getCodeButton;
    this.updatePhoneButton = updatePhoneButton;
    this.confirmButton = confirmButton;
    this.verifyPhoneText = verifyPhoneText;
  }

  /**
   * Narrows the interface's View return type to ConstraintLayout, so callers get the root without
   * a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no container to build the root's layout params from, and
   * the result is not attached anywhere.
   */
  @NonNull
  public static BindPhoneActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindPhoneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. The parent, if given, only supplies layout params, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since parent is dereferenced
      // here without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindPhoneActivityBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first missing view's
    // id. If tvCurrentPhone is absent, the twelve lookups before it succeed, the thirteenth
    // returns null, the block exits with id equal to R.id.tvCurrentPhone, and the later ids are
    // never checked.
    missingId: {
      id = R.id.etVerifyCode;
      ShapeEditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.etVerifyPhone;
      ShapeEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.groupCurrentPhone;
      Group currentPhoneGroup = ViewBindings.findChildViewById(rootView, id);
      if (currentPhoneGroup == null) {
        break missingId;
      }

      id = R.id.groupPhone;
      Group phoneGroup = ViewBindings.findChildViewById(rootView, id);
      if (phoneGroup == null) {
        break missingId;
      }

      id = R.id.groupVerify;
      Group verifyGroup = ViewBindings.findChildViewById(rootView, id);
      if (verifyGroup == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.shapeView2;
      ShapeView divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.shapeView3;
      ShapeView divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.tvCurrentPhone;
      TextView currentPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (currentPhoneText == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      CountdownView getCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (getCodeButton == null) {
        break missingId;
      }

      id = R.id.tvUpdatePhone;
      ImageView updatePhoneButton = ViewBindings.findChildViewById(rootView, id);
      if (updatePhoneButton == null) {
        break missingId;
      }

      id = R.id.tvVerifyConfirm;
      ImageView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.tvVerifyPhone;
      TextView verifyPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (verifyPhoneText == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view. The cast runs last, so a root of
      // another type throws ClassCastException only after its children were found.
      return new BindPhoneActivityBinding((ConstraintLayout) rootView, codeInput, phoneInput,
          currentPhoneGroup, phoneGroup, verifyGroup, iconImage, backButton, divider1, divider2,
          labelOne, labelTwo, labelThree, currentPhoneText, getCodeButton, updatePhoneButton,
          confirmButton, verifyPhoneText);
    }
    // getResourceName turns the int id into its package-qualified entry name, such as
    // <package>:id/tvCurrentPhone, so the message names the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
