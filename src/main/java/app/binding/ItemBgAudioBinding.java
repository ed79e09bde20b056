package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.view.CircleImageView;

import v3.c_2;
import v3.d_2;

/**
 * Binding for item_bg_audio. The root also serves as bgLayout, so both fields refer to one view.
 */
public final class ItemBgAudioBinding implements c_2 {
  @j.n0_2
  public final ShapeConstraintLayout rootView;

  @j.n0_2
  public final CircleImageView avatarImage;

  @j.n0_2
  public final ImageView ivAudioClose;

  @j.n0_2
  public final ImageView ivEdit;

  @j.n0_2
  public final ShapeConstraintLayout bgLayout;

  @j.n0_2
  public final ShapeTextView bgText;

  public ItemBgAudioBinding(@j.n0_2 ShapeConstraintLayout rootView,
      @j.n0_2 CircleImageView avatarImage, @j.n0_2 ImageView ivAudioClose,
      @j.n0_2 ImageView ivEdit, @j.n0_2 ShapeConstraintLayout bgLayout,
      @j.n0_2 ShapeTextView bgText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.ivAudioClose = ivAudioClose;
    this.ivEdit = ivEdit;
    this.bgLayout = bgLayout;
    this.bgText = bgText;
  }

  @j.n0_2
  @Override
  public View getRoot() {
    return rootView;
  }

  @j.n0_2
  public ShapeConstraintLayout getRootLayout() {
    return rootView;
  }

  @j.n0_2
  public static ItemBgAudioBinding inflate(@j.n0_2 LayoutInflater inflater) {
    // With a null parent, the layout_* attributes of the XML root are dropped because no container
    // supplies layout params.
    return inflate(inflater, null, false);
  }

  @j.n0_2
  public static ItemBgAudioBinding inflate(@j.n0_2 LayoutInflater inflater,
      @j.p0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bg_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @j.n0_2
  public static ItemBgAudioBinding bind(@j.n0_2 View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The avatar is found under imageView20, not an id matching the field name, so renaming that
      // view in the layout breaks this lookup.
      id = R.ViewIds.imageView20;
      CircleImageView avatarImage = d_2.a(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.ViewIds.ivAudioClose;
      ImageView ivAudioClose = d_2.a(rootView, id);
      if (ivAudioClose == null) {
        break missingId;
      }

      id = R.ViewIds.ivEdit;
      ImageView ivEdit = d_2.a(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      // There is no lookup here: bgLayout is the root itself. This cast runs before the stv_bg
      // check, so a wrong root type throws ClassCastException even if stv_bg is also missing.
      ShapeConstraintLayout bgLayout = (ShapeConstraintLayout) rootView;

      id = R.ViewIds.stv_bg;
      ShapeTextView bgText = d_2.a(rootView, id);
      if (bgText == null) {
        break missingId;
      }

      return new ItemBgAudioBinding((ShapeConstraintLayout) rootView, avatarImage, ivAudioClose,
          ivEdit, bgLayout, bgText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
