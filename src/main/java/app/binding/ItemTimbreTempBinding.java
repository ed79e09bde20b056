/*
 * Wraps the item_timbre_temp layout, whose root is a ShapeConstraintLayout. bind casts the root
 * first, then looks up eight children by id in order, throwing NullPointerException that names the
 * first missing id. On success the constructor receives the root twice, once as rootLayout and
 * once as layout. Callers reach bind through inflate or call it on a view they already have.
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

public final class ItemTimbreTempBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootLayout;

  /**
   * Always the same object as rootLayout, because bind passes the cast root for both, so changes
   * made through either field affect the one root view.
   */
  @NonNull
  public final ShapeConstraintLayout layout;

  @NonNull
  public final GifImageView gifImageView;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivNew;

  /**
   * Typed as ShapeTextView, although its id ivTopEdit begins like the ids of the image views.
   */
  @NonNull
  public final ShapeTextView ivTopEdit;

  @NonNull
  public final CircleImageView ivVoiceTempCover;

  @NonNull
  public final ImageView ivWaiver;

  @NonNull
  public final ShapeView svTempBg;

  @NonNull
  public final ShapeTextView tvVoiceTempName;

  public ItemTimbreTempBinding(@NonNull ShapeConstraintLayout rootLayout,
      @NonNull ShapeConstraintLayout layout, @NonNull GifImageView gifImageView,
      @NonNull ImageView ivFavorite, @NonNull ImageView ivNew, @NonNull ShapeTextView ivTopEdit,
      @NonNull CircleImageView ivVoiceTempCover, @NonNull ImageView ivWaiver,
      @NonNull ShapeView svTempBg, @NonNull ShapeTextView tvVoiceTempName) {
    this.rootLayout = rootLayout;
    this.layout = layout;
    this.gifImageView = gifImageView;
    this.ivFavorite = ivFavorite;
    this.ivNew = ivNew;
    this.ivTopEdit = ivTopEdit;
    this.ivVoiceTempCover = ivVoiceTempCover;
    this.ivWaiver = ivWaiver;
    this.svTempBg = svTempBg;
    this.tvVoiceTempName = tvVoiceTempName;
  }

  @NonNull
  public ShapeConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemTimbreTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimbreTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the inflater only uses parent for layout parameters;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_timbre_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimbreTempBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by resource name.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ShapeConstraintLayout throws
      // ClassCastException before any missing child can be reported.
      ShapeConstraintLayout layout = (ShapeConstraintLayout) rootView;

      id = R.id.gifImageView;
      GifImageView gifImageView = ViewBindings.findChildViewById(rootView, id);
      if (gifImageView == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ivNew;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.ivTopEdit;
      ShapeTextView ivTopEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivTopEdit == null) {
        break missingId;
      }

      id = R.id.ivVoiceTempCover;
      CircleImageView ivVoiceTempCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceTempCover == null) {
        break missingId;
      }

      id = R.id.ivWaiver;
      ImageView ivWaiver = ViewBindings.findChildViewById(rootView, id);
      if (ivWaiver == null) {
        break missingId;
      }

      id = R.id.svTempBg;
      ShapeView svTempBg = ViewBindings.findChildViewById(rootView, id);
      if (svTempBg == null) {
        break missingId;
      }

      id = R.id.tvVoiceTempName;
      ShapeTextView tvVoiceTempName = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTempName == null) {
        break missingId;
      }

      // The root is cast a second time for rootLayout; it is the same object already held in
      // layout.
      return new ItemTimbreTempBinding((ShapeConstraintLayout) rootView, layout, gifImageView,
          ivFavorite, ivNew, ivTopEdit, ivVoiceTempCover, ivWaiver, svTempBg, tvVoiceTempName);
    }
    // Names the missing view by resource name, for example a message ending in id/ivWaiver when
    // that is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
