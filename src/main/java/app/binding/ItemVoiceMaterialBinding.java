/*
 * Binds one item_voice_material entry: a ShapeConstraintLayout root, an animated GIF view, an edit
 * icon, a round cover image, a background shape and a name label. inflate creates the tree and
 * passes it to bind. bind resolves five ids in order and throws, naming the first one missing.
 * contentLayout needs no lookup, because it is the root view itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.view.CircleImageView;

import pl.droidsonroids.gif.GifImageView;

/**
 * ViewBinding for {@code item_voice_material} view.
 */
public final class ItemVoiceMaterialBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout root;

  @NonNull
  public final GifImageView gifImageView;

  @NonNull
  public final ImageView ivEdit;

  /**
   * Refers to the same object as root, since bind assigns both from rootView; changes made through
   * either field affect the same view.
   */
  @NonNull
  public final ShapeConstraintLayout contentLayout;

  @NonNull
  public final ShapeView tempBackground;

  @NonNull
  public final ShapeTextView voiceTempName;

  @NonNull
  public final CircleImageView voiceCover;

  /**
   * Arguments are positional: voiceCover comes fourth here, although it is declared last among the
   * fields, and bind's constructor call must keep this order.
   */
  public ItemVoiceMaterialBinding(@NonNull ShapeConstraintLayout root,
      @NonNull GifImageView gifImageView, @NonNull ImageView ivEdit,
      @NonNull CircleImageView voiceCover, @NonNull ShapeConstraintLayout contentLayout,
      @NonNull ShapeView tempBackground, @NonNull ShapeTextView voiceTempName) {
    this.root = root;
    this.gifImageView = gifImageView;
    this.ivEdit = ivEdit;
    this.contentLayout = contentLayout;
    this.tempBackground = tempBackground;
    this.voiceTempName = voiceTempName;
    this.voiceCover = voiceCover;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemVoiceMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached below only when asked, so bind always gets the item's own root;
    // attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.item_voice_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceMaterialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it naming the missing view. For example, if
    // svTempBg is absent, the first three lookups succeed and the exception names svTempBg.
    missingId: {
      id = R.id.gifImageView;
      GifImageView gifImageView = ViewBindings.findChildViewById(rootView, id);
      if (gifImageView == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivVoiceTempCover;
      CircleImageView voiceCover = ViewBindings.findChildViewById(rootView, id);
      if (voiceCover == null) {
        break missingId;
      }

      // No null check is needed because this is the root being bound. The cast runs before the
      // last two lookups, so a root of another type fails with ClassCastException before they run.
      ShapeConstraintLayout contentLayout = (ShapeConstraintLayout) rootView;

      id = R.id.svTempBg;
      ShapeView tempBackground = ViewBindings.findChildViewById(rootView, id);
      if (tempBackground == null) {
        break missingId;
      }

      id = R.id.tvVoiceTempName;
      ShapeTextView voiceTempName = ViewBindings.findChildViewById(rootView, id);
      if (voiceTempName == null) {
        break missingId;
      }

      return new ItemVoiceMaterialBinding((ShapeConstraintLayout) rootView, gifImageView, ivEdit,
          voiceCover, contentLayout, tempBackground, voiceTempName);
    }
    // Reached only through a break; the resource name of id is used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
