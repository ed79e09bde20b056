/*
 * Binds the activity_user_info layout. inflate turns the resource into a view tree and hands its
 * root to bind. bind resolves ten child views by id in a fixed order and stores them, with the
 * root, in final fields. A failed lookup ends the search at once, and the exception names that
 * view's id, so each call reports only the first missing view. Callers reach the views through the
 * public fields and the root through getRoot or getRootLayout, which return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.sysaza.yinyuepai.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Bound from R.id.etNickName. editIcon and saveIcon below come from R.id.ivEdit and R.id.ivSave.
   */
  @NonNull
  public final EditText nickNameEdit;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final ImageView saveIcon;

  /**
   * Bound from R.id.rbSexBoy and looked up from the root by its own id, separately from the
   * sexGroup lookup. girlRadio comes from R.id.rbSexGirl in the same way.
   */
  @NonNull
  public final RadioButton boyRadio;

  @NonNull
  public final RadioButton girlRadio;

  /**
   * Bound from R.id.rgSex.
   */
  @NonNull
  public final RadioGroup sexGroup;

  /**
   * Bound from R.id.shapeConstraintLayout8.
   */
  @NonNull
  public final ShapeConstraintLayout sexLayout;

  /**
   * Bound from R.id.textView15, and sexHint below from R.id.textView9.
   */
  @NonNull
  public final TextView nicknameHint;

  @NonNull
  public final TextView sexHint;

  @NonNull
  public final TitleBar titleBar;

  public ActivityUserInfoBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull EditText nickNameEdit, @NonNull ImageView editIcon, @NonNull ImageView saveIcon,
      @NonNull RadioButton boyRadio, @NonNull RadioButton girlRadio,
      @NonNull RadioGroup sexGroup, @NonNull ShapeConstraintLayout sexLayout,
      @NonNull TextView nicknameHint, @NonNull TextView sexHint, @NonNull TitleBar titleBar) {
    this.rootLayout = rootLayout;
    this.nickNameEdit = nickNameEdit;
    this.editIcon = editIcon;
    this.saveIcon = saveIcon;
    this.boyRadio = boyRadio;
    this.girlRadio = girlRadio;
    this.sexGroup = sexGroup;
    this.sexLayout = sexLayout;
    this.nicknameHint = nicknameHint;
    this.sexHint = sexHint;
    this.titleBar = titleBar;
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
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for the root's layout params. Attachment happens through addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null result breaks out with id naming the view that failed, skipping every later lookup. A
    // view found with the wrong type throws ClassCastException on assignment instead.
    missingId: {
      id = R.id.etNickName;
      EditText nickNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nickNameEdit == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.ivSave;
      ImageView saveIcon = ViewBindings.findChildViewById(rootView, id);
      if (saveIcon == null) {
        break missingId;
      }

      id = R.id.rbSexBoy;
      RadioButton boyRadio = ViewBindings.findChildViewById(rootView, id);
      if (boyRadio == null) {
        break missingId;
      }

      id = R.id.rbSexGirl;
      RadioButton girlRadio = ViewBindings.findChildViewById(rootView, id);
      if (girlRadio == null) {
        break missingId;
      }

      id = R.id.rgSex;
      RadioGroup sexGroup = ViewBindings.findChildViewById(rootView, id);
      if (sexGroup == null) {
        break missingId;
      }

      id = R.id.shapeConstraintLayout8;
      ShapeConstraintLayout sexLayout = ViewBindings.findChildViewById(rootView, id);
      if (sexLayout == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView nicknameHint = ViewBindings.findChildViewById(rootView, id);
      if (nicknameHint == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView sexHint = ViewBindings.findChildViewById(rootView, id);
      if (sexHint == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityUserInfoBinding((ConstraintLayout) rootView, nickNameEdit, editIcon,
          saveIcon, boyRadio, girlRadio, sexGroup, sexLayout, nicknameHint, sexHint, titleBar);
    }
    // For example, if R.id.etNickName resolves but R.id.ivEdit does not, id still holds ivEdit
    // here, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
