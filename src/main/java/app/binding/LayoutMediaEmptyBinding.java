/*
 * Binds the empty-state media layout, which has one text view, tvClipTimeTip, under a
 * ConstraintLayout root. The inflate methods create the tree from layout_media_empty and pass its
 * root to bind. bind either returns the binding or throws a NullPointerException naming the
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysaza.yinyuepai.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutMediaEmptyBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final TextView tvClipTimeTip;

  /**
   * Two fields only; bind is the usual source of these arguments, after it has checked the text
   * view exists.
   */
  public LayoutMediaEmptyBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull TextView tvClipTimeTip) {
    this.rootView = rootView;
    this.tvClipTimeTip = tvClipTimeTip;
  }

  @androidx.annotation.NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static LayoutMediaEmptyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LayoutMediaEmptyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; parent is used for layout params, and a true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.layout_media_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LayoutMediaEmptyBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // With a single lookup, tvClipTimeTip is the only id this method can ever report as missing.
    missingId: {
      id = R.id.tvClipTimeTip;
      TextView tvClipTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvClipTimeTip == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after the text view was found, so a missing view is
      // reported before a wrong root type.
      return new LayoutMediaEmptyBinding((ConstraintLayout) rootView, tvClipTimeTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
