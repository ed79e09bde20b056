/*
 * Holds typed references to the views of the activity_set_pwd layout, so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds each required child by ID in a fixed order and passes all of them to the
 * constructor. A caller may also call bind directly on a tree it already has. Every field is final
 * and set once, so a binding always reflects the one tree it was bound to and never queries it
 * again.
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

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeView;
import com.sysaza.widget.view.CountdownView;
import com.sysaza.yinyuepai.R;

public final class ActivitySetPwdBinding implements ViewBinding {
  /**
   * The layout's root, also returned by getRoot and getRootView; every other field is a view found
   * beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeEditText etAgainNewPwd;

  @NonNull
  public final ShapeEditText etAgainPwd;

  @NonNull
  public final ShapeEditText etCode;

  @NonNull
  public final ShapeEditText etNewPwd;

  @NonNull
  public final ShapeEditText etOriginalPwd;

  @NonNull
  public final ShapeEditText etPwd;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so one call on
   * groupResetPwd, groupSetPwd or groupVerifyPhone shows or hides that whole set of views.
   */
  @NonNull
  public final Group groupResetPwd;

  @NonNull
  public final Group groupSetPwd;

  @NonNull
  public final Group groupVerifyPhone;

  @NonNull
  public final ImageView ivResetPwd;

  @NonNull
  public final ImageView ivSetPwd;

  @NonNull
  public final ImageView ivVerifyNext;

  @NonNull
  public final ShapeView svPhone;

  /**
   * textView67, textView68 and textView69 are required like the named views, so bind fails if any
   * of them is absent even when no caller reads them.
   */
  @NonNull
  public final TextView textView67;

  @NonNull
  public final TextView textView68;

  @NonNull
  public final TextView textView69;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Bound from the resource ID tv_get_code, not tvGetCode, so a missing-view message uses the
   * underscore form.
   */
  @NonNull
  public final CountdownView tvGetCode;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvReSetPwdTip;

  @NonNull
  public final TextView tvSetPwdTip;

  @NonNull
  public final TextView tvVerifyCodeTip;

  /**
   * Stores the views as given, with no lookups or null checks; only bind guarantees that every
   * view was found, so a caller building a binding directly takes on that guarantee.
   */
  public ActivitySetPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeEditText etAgainNewPwd, @NonNull ShapeEditText etAgainPwd,
      @NonNull ShapeEditText etCode, @NonNull ShapeEditText etNewPwd,
      @NonNull ShapeEditText etOriginalPwd, @NonNull ShapeEditText etPwd,
      @NonNull Group groupResetPwd, @NonNull Group groupSetPwd,
      @NonNull Group groupVerifyPhone, @NonNull ImageView ivResetPwd,
      @NonNull ImageView ivSetPwd, @NonNull ImageView ivVerifyNext, @NonNull ShapeView svPhone,
      @NonNull TextView textView67, @NonNull TextView textView68, @NonNull TextView textView69,
      @NonNull TitleBar titleBar, @NonNull CountdownView tvGetCode,
      @NonNull TextView tvPhoneNum, @NonNull TextView tvReSetPwdTip,
      @NonNull TextView tvSetPwdTip, @NonNull TextView tvVerifyCodeTip) {
    this.rootView = rootView;
    this.etAgainNewPwd = etAgainNewPwd;
    this.etAgainPwd = etAgainPwd;
    this.etCode = etCode;
    this.etNewPwd = etNewPwd;
    this.etOriginalPwd = etOriginalPwd;
    this.etPwd = etPwd;
    this.groupResetPwd = groupResetPwd;
    this.groupSetPwd = groupSetPwd;
    this.groupVerifyPhone = groupVerifyPhone;
    this.ivResetPwd = ivResetPwd;
    this.ivSetPwd = ivSetPwd;
    this.ivVerifyNext = ivVerifyNext;
    this.svPhone = svPhone;
    this.textView67 = textView67;
    this.textView68 = textView68;
    this.textView69 = textView69;
    this.titleBar = titleBar;
    this.tvGetCode = tvGetCode;
    this.tvPhoneNum = tvPhoneNum;
    this.tvReSetPwdTip = tvReSetPwdTip;
    this.tvSetPwdTip = tvSetPwdTip;
    this.tvVerifyCodeTip = tvVerifyCodeTip;
  }

  /**
   * Same object as getRoot returns, typed as ConstraintLayout so callers need no cast.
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
  public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached to anything and no container supplies its layout
    // parameters; the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true the inflater returns parent instead of
    // the inflated layout, and bind needs the layout's own root. Passing parent still lets layout
    // parameters be generated for that container.
    View root = inflater.inflate(R.layout.activity_set_pwd, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPwdBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A labelled block: a failed lookup breaks past the return to the throw below, and id still
    // holds the failing ID because it is assigned before every lookup.
    missingId: {
      id = R.id.etAgainNewPwd;
      ShapeEditText etAgainNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (etAgainNewPwd == null) {
        break missingId;
      }

      id = R.id.etAgainPwd;
      ShapeEditText etAgainPwd = ViewBindings.findChildViewById(rootView, id);
      if (etAgainPwd == null) {
        break missingId;
      }

      id = R.id.etCode;
      ShapeEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etNewPwd;
      ShapeEditText etNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (etNewPwd == null) {
        break missingId;
      }

      id = R.id.etOriginalPwd;
      ShapeEditText etOriginalPwd = ViewBindings.findChildViewById(rootView, id);
      if (etOriginalPwd == null) {
        break missingId;
      }

      id = R.id.etPwd;
      ShapeEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.groupResetPwd;
      Group groupResetPwd = ViewBindings.findChildViewById(rootView, id);
      if (groupResetPwd == null) {
        break missingId;
      }

      id = R.id.groupSetPwd;
      Group groupSetPwd = ViewBindings.findChildViewById(rootView, id);
      if (groupSetPwd == null) {
        break missingId;
      }

      id = R.id.groupVerifyPhone;
      Group groupVerifyPhone = ViewBindings.findChildViewById(rootView, id);
      if (groupVerifyPhone == null) {
        break missingId;
      }

      id = R.id.ivResetPwd;
      ImageView ivResetPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivResetPwd == null) {
        break missingId;
      }

      id = R.id.ivSetPwd;
      ImageView ivSetPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivSetPwd == null) {
        break missingId;
      }

      id = R.id.ivVerifyNext;
      ImageView ivVerifyNext = ViewBindings.findChildViewById(rootView, id);
      if (ivVerifyNext == null) {
        break missingId;
      }

      id = R.id.svPhone;
      ShapeView svPhone = ViewBindings.findChildViewById(rootView, id);
      if (svPhone == null) {
        break missingId;
      }

      id = R.id.textView67;
      TextView textView67 = ViewBindings.findChildViewById(rootView, id);
      if (textView67 == null) {
        break missingId;
      }

      id = R.id.textView68;
      TextView textView68 = ViewBindings.findChildViewById(rootView, id);
      if (textView68 == null) {
        break missingId;
      }

      id = R.id.textView69;
      TextView textView69 = ViewBindings.findChildViewById(rootView, id);
      if (textView69 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Example: if only this lookup returns null, the nineteen earlier lookups pass, id stays
      // R.id.tv_get_code, and the message ends with id/tv_get_code.
      id = R.id.tv_get_code;
      CountdownView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tvPhoneNum;
      TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      id = R.id.tvReSetPwdTip;
      TextView tvReSetPwdTip = ViewBindings.findChildViewById(rootView, id);
      if (tvReSetPwdTip == null) {
        break missingId;
      }

      id = R.id.tvSetPwdTip;
      TextView tvSetPwdTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPwdTip == null) {
        break missingId;
      }

      id = R.id.tvVerifyCodeTip;
      TextView tvVerifyCodeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyCodeTip == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed; the cast needs a ConstraintLayout root
      // and throws ClassCastException for any other root type.
      return new ActivitySetPwdBinding((ConstraintLayout) rootView, etAgainNewPwd, etAgainPwd,
          etCode, etNewPwd, etOriginalPwd, etPwd, groupResetPwd, groupSetPwd, groupVerifyPhone,
          ivResetPwd, ivSetPwd, ivVerifyNext, svPhone, textView67, textView68, textView69, titleBar,
          tvGetCode, tvPhoneNum, tvReSetPwdTip, tvSetPwdTip, tvVerifyCodeTip);
    }
    // getResourceName gives the ID in package:type/entry form, which names the missing view more
    // clearly than the raw integer would.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so code that wants to catch a missing-view
    // failure must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
