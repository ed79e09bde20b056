/*
 * Binds the activity_login layout to typed fields: phone and code inputs, check boxes, a countdown
 * view, several login-option images, a bottom panel and a Group. inflate creates the tree and bind
 * fills the fields by id lookup in a fixed sequence, throwing with the resource name of the first
 * view it cannot find. The root is exposed twice, as rootView and as main, and both point at the
 * same ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeView;
import com.sysaza.widget.view.CountdownView;
import com.sysaza.yinyuepai.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoginBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Plain EditText, while etPhone uses the ShapeEditText subclass; bind assigns by declared type,
   * so changing a view's class in the XML means changing the field too.
   */
  @NonNull
  public final EditText etCode;

  @NonNull
  public final ShapeEditText etPhone;

  /**
   * A ConstraintLayout Group is a helper view that references other views by id, and setting its
   * visibility applies to those views; bind looks it up like any other child.
   */
  @NonNull
  public final Group groupPhoneLogin;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivAgreementTip;

  @NonNull
  public final ImageView ivBack;

  /**
   * Not a child: bind fills it with the root itself, so main and rootView are the same instance.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ShapeConstraintLayout sclBottomView;

  /**
   * Declared as ImageView, so only ImageView calls compile against it.
   */
  @NonNull
  public final ImageView textView;

  @NonNull
  public final ShapeView textView19;

  /**
   * tvAgreement and tvLoginLabel are CheckBoxes, so callers can read or set their checked state
   * directly through the binding.
   */
  @NonNull
  public final CheckBox tvAgreement;

  /**
   * Typed as the library's CountdownView; bind fails with ClassCastException if the layout puts a
   * different class under tv_get_code.
   */
  @NonNull
  public final CountdownView tvGetCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final CheckBox tvLoginLabel;

  @NonNull
  public final ImageView tvOtherLogin;

  @NonNull
  public final ImageView tvPhoneLogin;

  @NonNull
  public final ImageView tvPreviousLoginOneclick;

  @NonNull
  public final ImageView tvPreviousLoginPhone;

  @NonNull
  public final ImageView tvPreviousLoginQq;

  @NonNull
  public final ImageView tvPreviousLoginWx;

  @NonNull
  public final ImageView tvQqLogin;

  @NonNull
  public final TextView tvReservedPhone;

  @NonNull
  public final ImageView tvVisitorLogin;

  @NonNull
  public final ImageView tvWxLogin;

  /**
   * Every argument is positional and many are ImageView, so reordering them still compiles but
   * silently swaps which view each field names; keep this list, the fields and the call in bind in
   * the same order.
   */
  public LoginBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etCode,
      @NonNull ShapeEditText etPhone, @NonNull Group groupPhoneLogin, @NonNull ImageView imageView,
      @NonNull ImageView ivAgreementTip, @NonNull ImageView ivBack, @NonNull ConstraintLayout main,
      @NonNull ShapeConstraintLayout sclBottomView, @NonNull ImageView textView,
      @NonNull ShapeView textView19, @NonNull CheckBox tvAgreement,
      @NonNull CountdownView tvGetCode, @NonNull TextView tvLogin, @NonNull CheckBox tvLoginLabel,
      @NonNull ImageView tvOtherLogin, @NonNull ImageView tvPhoneLogin,
      @NonNull ImageView tvPreviousLoginOneclick, @NonNull ImageView tvPreviousLoginPhone,
      @NonNull ImageView tvPreviousLoginQq, @NonNull ImageView tvPreviousLoginWx,
      @NonNull ImageView tvQqLogin, @NonNull TextView tvReservedPhone,
      @NonNull ImageView tvVisitorLogin, @NonNull ImageView tvWxLogin) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.groupPhoneLogin = groupPhoneLogin;
    this.imageView = imageView;
    this.ivAgreementTip = ivAgreementTip;
    this.ivBack = ivBack;
    this.main = main;
    this.sclBottomView = sclBottomView;
    this.textView = textView;
    this.textView19 = textView19;
    this.tvAgreement = tvAgreement;
    this.tvGetCode = tvGetCode;
    this.tvLogin = tvLogin;
    this.tvLoginLabel = tvLoginLabel;
    this.tvOtherLogin = tvOtherLogin;
    this.tvPhoneLogin = tvPhoneLogin;
    this.tvPreviousLoginOneclick = tvPreviousLoginOneclick;
    this.tvPreviousLoginPhone = tvPreviousLoginPhone;
    this.tvPreviousLoginQq = tvPreviousLoginQq;
    this.tvPreviousLoginWx = tvPreviousLoginWx;
    this.tvQqLogin = tvQqLogin;
    this.tvReservedPhone = tvReservedPhone;
    this.tvVisitorLogin = tvVisitorLogin;
    this.tvWxLogin = tvWxLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must place the returned root itself, for example via
    // setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The third argument stays false so the inflater never attaches; parent only supplies layout
    // params, and the explicit addView below handles attachToParent, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup assigns id before searching, so when the block breaks out id names exactly the
    // view that was not found.
    missingId: {
      id = R.id.et_code;
      // findChildViewById searches below rootView, and its generic result is cast to the declared
      // local type on assignment.
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      ShapeEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.groupPhoneLogin;
      Group groupPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (groupPhoneLogin == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivAgreementTip;
      ImageView ivAgreementTip = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreementTip == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root is cast here, after six lookups, so a missing earlier view is reported before a
      // wrong root type would raise ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.scl_bottom_view;
      ShapeConstraintLayout sclBottomView = ViewBindings.findChildViewById(rootView, id);
      if (sclBottomView == null) {
        break missingId;
      }

      id = R.id.textView;
      ImageView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView19;
      ShapeView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      CheckBox tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      CountdownView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvLoginLabel;
      CheckBox tvLoginLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginLabel == null) {
        break missingId;
      }

      id = R.id.tv_other_login;
      ImageView tvOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherLogin == null) {
        break missingId;
      }

      id = R.id.tv_phone_login;
      ImageView tvPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLogin == null) {
        break missingId;
      }

      // The four tv_previous_login_* images are required like the rest; removing any of them from
      // the layout makes every bind throw.
      id = R.id.tv_previous_login_oneclick;
      ImageView tvPreviousLoginOneclick = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousLoginOneclick == null) {
        break missingId;
      }

      id = R.id.tv_previous_login_phone;
      ImageView tvPreviousLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousLoginPhone == null) {
        break missingId;
      }

      id = R.id.tv_previous_login_qq;
      ImageView tvPreviousLoginQq = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousLoginQq == null) {
        break missingId;
      }

      id = R.id.tv_previous_login_wx;
      ImageView tvPreviousLoginWx = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousLoginWx == null) {
        break missingId;
      }

      id = R.id.tv_qq_login;
      ImageView tvQqLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvQqLogin == null) {
        break missingId;
      }

      id = R.id.tvReservedPhone;
      TextView tvReservedPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvReservedPhone == null) {
        break missingId;
      }

      id = R.id.tv_visitor_login;
      ImageView tvVisitorLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorLogin == null) {
        break missingId;
      }

      id = R.id.tv_wx_login;
      ImageView tvWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvWxLogin == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and main end up as the same instance.
      return new LoginBinding((ConstraintLayout) rootView, etCode, etPhone, groupPhoneLogin,
          imageView, ivAgreementTip, ivBack, main, sclBottomView, textView, textView19, tvAgreement,
          tvGetCode, tvLogin, tvLoginLabel, tvOtherLogin, tvPhoneLogin, tvPreviousLoginOneclick,
          tvPreviousLoginPhone, tvPreviousLoginQq, tvPreviousLoginWx, tvQqLogin, tvReservedPhone,
          tvVisitorLogin, tvWxLogin);
    }
    // Example: a layout lacking tv_qq_login but holding every view checked before it reaches this
    // point with id set to tv_qq_login, and the message carries that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
