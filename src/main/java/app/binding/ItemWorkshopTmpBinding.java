/*
 * Binds the item_workshop_tmp layout: a ConstraintLayout root with twelve children, including a
 * GifImageView and a MarqueeTextView. inflate builds the view tree and hands its root to bind.
 * bind resolves the children by id in the order of the fields and returns a binding only when all
 * are found. The first missing id stops the search and is reported by name in a
 * NullPointerException. The root is reachable through both getRoot and getRootLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.view.MarqueeTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import pl.droidsonroids.gif.GifImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemWorkshopTmpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Bound from R.id.gifImageView. The view there must be a GifImageView, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final GifImageView gifCover;

  /**
   * Bound from R.id.ivFavorite, and shareIcon below from R.id.ivShare.
   */
  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final ImageView shareIcon;

  /**
   * Bound from R.id.ivStartPlay.
   */
  @NonNull
  public final ImageView playIcon;

  /**
   * Bound from R.id.ivVipLabel.
   */
  @NonNull
  public final ImageView vipLabelIcon;

  /**
   * Bound from R.id.sclBottomView.
   */
  @NonNull
  public final ShapeConstraintLayout bottomLayout;

  /**
   * Bound from R.id.shapeConstraintLayout5.
   */
  @NonNull
  public final ShapeConstraintLayout shareLayout;

  /**
   * Bound from R.id.textView60.
   */
  @NonNull
  public final TextView infoText;

  /**
   * Bound from R.id.tvShareOther. The next two come from R.id.tvShareQQ and R.id.tvShareWx.
   */
  @NonNull
  public final TextView shareOtherText;

  @NonNull
  public final TextView shareQQText;

  @NonNull
  public final TextView shareWxText;

  /**
   * Bound from R.id.tvTitle, the same id ActivityExtractTeachBinding reads as a plain TextView.
   * Here the view must be a MarqueeTextView. Each binding searches only its own tree, so the two
   * do not clash.
   */
  @NonNull
  public final MarqueeTextView titleText;

  public ItemWorkshopTmpBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull GifImageView gifCover, @NonNull ImageView favoriteIcon,
      @NonNull ImageView shareIcon, @NonNull ImageView playIcon,
      @NonNull ImageView vipLabelIcon, @NonNull ShapeConstraintLayout bottomLayout,
      @NonNull ShapeConstraintLayout shareLayout, @NonNull TextView infoText,
      @NonNull TextView shareOtherText, @NonNull TextView shareQQText,
      @NonNull TextView shareWxText, @NonNull MarqueeTextView titleText) {
    this.rootLayout = rootLayout;
    this.gifCover = gifCover;
    this.favoriteIcon = favoriteIcon;
    this.shareIcon = shareIcon;
    this.playIcon = playIcon;
    this.vipLabelIcon = vipLabelIcon;
    this.bottomLayout = bottomLayout;
    this.shareLayout = shareLayout;
    this.infoText = infoText;
    this.shareOtherText = shareOtherText;
    this.shareQQText = shareQQText;
    this.shareWxText = shareWxText;
    this.titleText = titleText;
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
  public static ItemWorkshopTmpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkshopTmpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. addView attaches it afterwards
    // when asked, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_workshop_tmp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkshopTmpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Twelve lookups run in sequence. A null at any one breaks out with id naming that view, and
    // only a complete pass reaches the return.
    missingId: {
      id = R.id.gifImageView;
      GifImageView gifCover = ViewBindings.findChildViewById(rootView, id);
      if (gifCover == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      ImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.ivStartPlay;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.ivVipLabel;
      ImageView vipLabelIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipLabelIcon == null) {
        break missingId;
      }

      id = R.id.sclBottomView;
      ShapeConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.shapeConstraintLayout5;
      ShapeConstraintLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.textView60;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.tvShareOther;
      TextView shareOtherText = ViewBindings.findChildViewById(rootView, id);
      if (shareOtherText == null) {
        break missingId;
      }

      id = R.id.tvShareQQ;
      TextView shareQQText = ViewBindings.findChildViewById(rootView, id);
      if (shareQQText == null) {
        break missingId;
      }

      id = R.id.tvShareWx;
      TextView shareWxText = ViewBindings.findChildViewById(rootView, id);
      if (shareWxText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MarqueeTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ItemWorkshopTmpBinding((ConstraintLayout) rootView, gifCover, favoriteIcon,
          shareIcon, playIcon, vipLabelIcon, bottomLayout, shareLayout, infoText, shareOtherText,
          shareQQText, shareWxText, titleText);
    }
    // For example, if the first six views resolve but R.id.shapeConstraintLayout5 does not, the
    // message names shapeConstraintLayout5, and the remaining five lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
