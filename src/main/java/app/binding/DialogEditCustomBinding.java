/*
 * Binds the views of the dialog_edit_custom layout: edit texts, image views, a ConstraintLayout
 * Group, a shaped container and several text views. inflate creates the tree and passes it to
 * bind, and bind also works on a tree inflated elsewhere. bind looks up sixteen required children
 * in a fixed order and gives them, with the root, to the constructor. Most fields are renamed from
 * their layout ids, so bind is the place to see which XML id backs each field. The first id with
 * no view triggers a NullPointerException naming it.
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
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeImageView;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.view.CircleImageView;

public final class DialogEditCustomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Filled from id etEmo, not from an id matching the field name.
   */
  @NonNull
  public final ShapeEditText emoEditText;

  /**
   * Filled from id et_nickname.
   */
  @NonNull
  public final ShapeEditText nicknameEditText;

  /**
   * Filled from id groupEmo. A Group sets the visibility of the views it references, so toggling
   * it shows or hides all of them together.
   */
  @NonNull
  public final Group emoGroup;

  /**
   * Filled from id imageView14 and typed ShapeImageView. The layout must declare a compatible
   * class there, or the lookup's result fails its cast.
   */
  @NonNull
  public final ShapeImageView emoImage;

  /**
   * Filled from id ivClose. In the same way, emoTmpEditButton, headerImage and voiceCloseButton
   * come from ivEmoTmpEdit, ivHeader and ivVoiceClose.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView emoTmpEditButton;

  @NonNull
  public final CircleImageView headerImage;

  @NonNull
  public final ImageView voiceCloseButton;

  /**
   * Filled from id shapeConstraintLayout9.
   */
  @NonNull
  public final ShapeConstraintLayout layoutShape9;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textView58;

  @NonNull
  public final TextView textView83;

  @NonNull
  public final TextView textView87;

  @NonNull
  public final TextView tvBottomTips;

  /**
   * Declared as ImageView although its id is tvSave, so the layout must put an image view under
   * that id.
   */
  @NonNull
  public final ImageView tvSave;

  public DialogEditCustomBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ShapeEditText emoEditText, @NonNull ShapeEditText nicknameEditText,
      @NonNull Group emoGroup, @NonNull ShapeImageView emoImage, @NonNull ImageView closeButton,
      @NonNull ImageView emoTmpEditButton, @NonNull CircleImageView headerImage,
      @NonNull ImageView voiceCloseButton, @NonNull ShapeConstraintLayout layoutShape9,
      @NonNull TextView textView29, @NonNull TextView textView39, @NonNull TextView textView58,
      @NonNull TextView textView83, @NonNull TextView textView87, @NonNull TextView tvBottomTips,
      @NonNull ImageView tvSave) {
    this.rootLayout = rootLayout;
    this.emoEditText = emoEditText;
    this.nicknameEditText = nicknameEditText;
    this.emoGroup = emoGroup;
    this.emoImage = emoImage;
    this.closeButton = closeButton;
    this.emoTmpEditButton = emoTmpEditButton;
    this.headerImage = headerImage;
    this.voiceCloseButton = voiceCloseButton;
    this.layoutShape9 = layoutShape9;
    this.textView29 = textView29;
    this.textView39 = textView39;
    this.textView58 = textView58;
    this.textView83 = textView83;
    this.textView87 = textView87;
    this.tvBottomTips = tvBottomTips;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the object bind received as rootView, already cast to ConstraintLayout.
    return rootLayout;
  }

  @NonNull
  public static DialogEditCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. Attaching is done next with addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_edit_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditCustomBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Ids are tried in the order written, so the first absent id in this sequence is the one
    // reported. For example, if ivClose and tvSave are both missing, the message names ivClose.
    missingId: {
      id = R.id.etEmo;
      ShapeEditText emoEditText = ViewBindings.findChildViewById(rootView, id);
      if (emoEditText == null) {
        break missingId;
      }

      // The id et_nickname is written with an underscore, unlike the camel-case ids around it. The
      // lookup needs that exact spelling.
      id = R.id.et_nickname;
      ShapeEditText nicknameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameEditText == null) {
        break missingId;
      }

      id = R.id.groupEmo;
      Group emoGroup = ViewBindings.findChildViewById(rootView, id);
      if (emoGroup == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ShapeImageView emoImage = ViewBindings.findChildViewById(rootView, id);
      if (emoImage == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ivEmoTmpEdit;
      ImageView emoTmpEditButton = ViewBindings.findChildViewById(rootView, id);
      if (emoTmpEditButton == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      CircleImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.ivVoiceClose;
      ImageView voiceCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (voiceCloseButton == null) {
        break missingId;
      }

      id = R.id.shapeConstraintLayout9;
      ShapeConstraintLayout layoutShape9 = ViewBindings.findChildViewById(rootView, id);
      if (layoutShape9 == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.textView58;
      TextView textView58 = ViewBindings.findChildViewById(rootView, id);
      if (textView58 == null) {
        break missingId;
      }

      id = R.id.textView83;
      TextView textView83 = ViewBindings.findChildViewById(rootView, id);
      if (textView83 == null) {
        break missingId;
      }

      id = R.id.textView87;
      TextView textView87 = ViewBindings.findChildViewById(rootView, id);
      if (textView87 == null) {
        break missingId;
      }

      id = R.id.tvBottomTips;
      TextView tvBottomTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTips == null) {
        break missingId;
      }

      id = R.id.tvSave;
      ImageView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout. Several arguments share
      // the TextView type, so swapping any of them would compile yet fill the wrong fields.
      return new DialogEditCustomBinding((ConstraintLayout) rootView, emoEditText, nicknameEditText,
          emoGroup, emoImage, closeButton, emoTmpEditButton, headerImage, voiceCloseButton,
          layoutShape9, textView29, textView39, textView58, textView83, textView87, tvBottomTips,
          tvSave);
    }
    // Turns the failing numeric id into its full resource name, so the error text identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
