/*
 * Binds the three views of the item_flipper layout, a round header image and two text labels, to
 * typed final fields. Either inflate overload builds the layout and passes its root to bind, which
 * looks up the three ids in order and constructs a binding only when all are found. Otherwise bind
 * throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.view.CircleImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFlipperBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView headerImage;

  @NonNull
  public final TextView noticeTitleText;

  @NonNull
  public final TextView orderUserText;

  /**
   * noticeTitleText and orderUserText are adjacent TextView parameters, so swapping them still
   * compiles and binds each field to the other view.
   */
  public ItemFlipperBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView headerImage, @NonNull TextView noticeTitleText,
      @NonNull TextView orderUserText) {
    this.rootView = rootView;
    this.headerImage = headerImage;
    this.noticeTitleText = noticeTitleText;
    this.orderUserText = orderUserText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ItemFlipperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlipperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item's own root, which bind then casts to
    // ConstraintLayout; a parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.item_flipper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlipperBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if iv_order_notice_header is found but tv_notice_title is not, the break leaves
    // id at R.id.tv_notice_title and tv_order_notice_user is never looked up.
    missingId: {
      id = R.id.iv_order_notice_header;
      CircleImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.tv_notice_title;
      TextView noticeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (noticeTitleText == null) {
        break missingId;
      }

      id = R.id.tv_order_notice_user;
      TextView orderUserText = ViewBindings.findChildViewById(rootView, id);
      if (orderUserText == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemFlipperBinding((ConstraintLayout) rootView, headerImage, noticeTitleText,
          orderUserText);
    }
    // getResourceName gives a readable name for the failing id so the message does not show a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
