package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysaza.yinyuepai.R;

import v3.c_2;
import v3.d_2;

/**
 * Binding for layout_media_empty, whose only required child is tvClipTimeTip.
 */
public final class LayoutMediaEmptyBinding implements c_2 {
  @j.n0_2
  public final ConstraintLayout rootView;

  @j.n0_2
  public final TextView tvClipTimeTip;

  public LayoutMediaEmptyBinding(@j.n0_2 ConstraintLayout rootView,
      @j.n0_2 TextView tvClipTimeTip) {
    this.rootView = rootView;
    this.tvClipTimeTip = tvClipTimeTip;
  }

  @j.n0_2
  @Override
  public View getRoot() {
    return rootView;
  }

  @j.n0_2
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @j.n0_2
  public static LayoutMediaEmptyBinding inflate(@j.n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @j.n0_2
  public static LayoutMediaEmptyBinding inflate(@j.n0_2 LayoutInflater inflater,
      @j.p0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_media_empty, parent, false);
    // Attaching is done here rather than by the inflater, so parent must be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @j.n0_2
  public static LayoutMediaEmptyBinding bind(@j.n0_2 View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // This is the only lookup, so any missing-view failure names this id.
      id = R.ViewIds.tvClipTimeTip;
      TextView tvClipTimeTip = d_2.a(rootView, id);
      if (tvClipTimeTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new LayoutMediaEmptyBinding((ConstraintLayout) rootView, tvClipTimeTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
