/*
 * Binds the item_timbre_song layout, with a ShapeConstraintLayout root, to ten children of mixed
 * types: a GIF view, four ImageViews, three ShapeTextViews, a ShapeView and a CornerImageView. The
 * root is held twice, as rootLayout and as layout, both from one cast in bind. bind checks the
 * children one after another in a fixed order and constructs the binding only after all ten are
 * found, so each field is non-null. Otherwise it throws a NullPointerException with the first
 * missing id, and both inflate methods delegate to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.view.CornerImageView;

import pl.droidsonroids.gif.GifImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTimbreSongBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final ShapeConstraintLayout rootLayout;

  /**
   * This is the same object as rootLayout, because bind passes the single cast root for both.
   */
  @androidx.annotation.NonNull
  public final ShapeConstraintLayout layout;

  @androidx.annotation.NonNull
  public final GifImageView gifImageView;

  @androidx.annotation.NonNull
  public final ImageView ivFavorite;

  @androidx.annotation.NonNull
  public final ImageView ivMore;

  @androidx.annotation.NonNull
  public final ImageView ivNew;

  /**
   * The field is typed as ShapeTextView despite its name, so code that expects an ImageView here
   * will not compile against it.
   */
  @androidx.annotation.NonNull
  public final ShapeTextView ivTopEdit;

  @androidx.annotation.NonNull
  public final CornerImageView ivVoiceTempCover;

  @androidx.annotation.NonNull
  public final ImageView ivWaiver;

  @androidx.annotation.NonNull
  public final ShapeView svTempBg;

  @androidx.annotation.NonNull
  public final ShapeTextView tvShareFrom;

  @androidx.annotation.NonNull
  public final ShapeTextView tvVoiceTempName;

  /**
   * Twelve parameters with repeated types (four ImageViews, three ShapeTextViews, two
   * ShapeConstraintLayouts) mean a swapped argument still compiles. bind passes them in field
   * order.
   */
  public ItemTimbreSongBinding(@androidx.annotation.NonNull ShapeConstraintLayout rootLayout,
      @androidx.annotation.NonNull ShapeConstraintLayout layout, @androidx.annotation.NonNull GifImageView gifImageView,
      @androidx.annotation.NonNull ImageView ivFavorite, @androidx.annotation.NonNull ImageView ivMore, @androidx.annotation.NonNull ImageView ivNew,
      @androidx.annotation.NonNull ShapeTextView ivTopEdit, @androidx.annotation.NonNull CornerImageView ivVoiceTempCover,
      @androidx.annotation.NonNull ImageView ivWaiver, @androidx.annotation.NonNull ShapeView svTempBg,
      @androidx.annotation.NonNull ShapeTextView tvShareFrom, @androidx.annotation.NonNull ShapeTextView tvVoiceTempName) {
    this.rootLayout = rootLayout;
    this.layout = layout;
    this.gifImageView = gifImageView;
    this.ivFavorite = ivFavorite;
    this.ivMore = ivMore;
    this.ivNew = ivNew;
    this.ivTopEdit = ivTopEdit;
    this.ivVoiceTempCover = ivVoiceTempCover;
    this.ivWaiver = ivWaiver;
    this.svTempBg = svTempBg;
    this.tvShareFrom = tvShareFrom;
    this.tvVoiceTempName = tvVoiceTempName;
  }

  @Override
  @androidx.annotation.NonNull
  public ShapeConstraintLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static ItemTimbreSongBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the item root is inflated without layout parameters and left unattached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemTimbreSongBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the item root that bind casts. A parent passed
    // with attachToParent true must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_timbre_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemTimbreSongBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The cast comes before the first id assignment, so a root that is not a
      // ShapeConstraintLayout throws ClassCastException without naming any child.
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

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivNew;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.ivTopEdit;
      // The view with id ivTopEdit must be a ShapeTextView. Any other type throws
      // ClassCastException at this generic assignment instead of reaching the missing-view
      // message.
      ShapeTextView ivTopEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivTopEdit == null) {
        break missingId;
      }

      id = R.id.ivVoiceTempCover;
      // The assignment casts the found view to CornerImageView, so a plain view with this id fails
      // here.
      CornerImageView ivVoiceTempCover = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvShareFrom;
      ShapeTextView tvShareFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvShareFrom == null) {
        break missingId;
      }

      id = R.id.tvVoiceTempName;
      ShapeTextView tvVoiceTempName = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTempName == null) {
        break missingId;
      }

      // The root is cast again here, giving the same object already held in layout.
      return new ItemTimbreSongBinding((ShapeConstraintLayout) rootView, layout, gifImageView,
          ivFavorite, ivMore, ivNew, ivTopEdit, ivVoiceTempCover, ivWaiver, svTempBg, tvShareFrom,
          tvVoiceTempName);
    }
    // When the first seven children are found but svTempBg is missing, id is R.id.svTempBg,
    // tvShareFrom and tvVoiceTempName are never looked up, and the message ends with
    // ":id/svTempBg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
