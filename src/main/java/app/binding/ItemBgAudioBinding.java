/*
 * Binds one audio list item: an avatar image, close and edit images, and a text view, all inside a
 * ShapeConstraintLayout root. Both inflate methods build the tree from item_bg_audio and pass its
 * root to bind. bind finds the child views by id and stops at the first one missing. It also
 * reuses the root itself as bgLayout, so two public fields point at the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.view.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBgAudioBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final ShapeConstraintLayout rootView;

  /**
   * Holds the view with id imageView20; the field name is not taken from that id.
   */
  @androidx.annotation.NonNull
  public final CircleImageView avatarImage;

  @androidx.annotation.NonNull
  public final ImageView ivAudioClose;

  @androidx.annotation.NonNull
  public final ImageView ivEdit;

  /**
   * Not a separate child view: bind sets it to the root itself, so it is always the same object as
   * rootView.
   */
  @androidx.annotation.NonNull
  public final ShapeConstraintLayout bgLayout;

  @androidx.annotation.NonNull
  public final ShapeTextView bgText;

  public ItemBgAudioBinding(@androidx.annotation.NonNull ShapeConstraintLayout rootView,
      @androidx.annotation.NonNull CircleImageView avatarImage, @androidx.annotation.NonNull ImageView ivAudioClose,
      @androidx.annotation.NonNull ImageView ivEdit, @androidx.annotation.NonNull ShapeConstraintLayout bgLayout,
      @androidx.annotation.NonNull ShapeTextView bgText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.ivAudioClose = ivAudioClose;
    this.ivEdit = ivEdit;
    this.bgLayout = bgLayout;
    this.bgText = bgText;
  }

  @androidx.annotation.NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public ShapeConstraintLayout getRootLayout() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemBgAudioBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemBgAudioBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; any attaching is done below by addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_bg_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemBgAudioBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id tracks the current lookup, so a break reports the first missing view, in the order
    // imageView20, ivAudioClose, ivEdit, stv_bg.
    missingId: {
      id = R.id.imageView20;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.ivAudioClose;
      ImageView ivAudioClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioClose == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      // No lookup happens at this step: the root is cast directly, so it cannot break out with a
      // missing id, only throw ClassCastException if the root has the wrong type.
      ShapeConstraintLayout bgLayout = (ShapeConstraintLayout) rootView;

      id = R.id.stv_bg;
      ShapeTextView bgText = ViewBindings.findChildViewById(rootView, id);
      if (bgText == null) {
        break missingId;
      }

      // The root is cast a second time here; the first argument and bgLayout are the same object.
      return new ItemBgAudioBinding((ShapeConstraintLayout) rootView, avatarImage, ivAudioClose,
          ivEdit, bgLayout, bgText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If the cast above already failed, execution never gets here; only a failed lookup reaches
    // this throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
