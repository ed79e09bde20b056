/*
 * Wraps the tab_item_song layout, which has a ConstraintLayout root and one required child, the
 * ShapeTextView with id tv_tab_design_title. bind casts the root and looks up that child. It then
 * either builds the binding or throws NullPointerException naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.sysaza.yinyuepai.R;

public final class TabItemSongBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Same object as rootLayout, because bind passes the cast root for both constructor arguments.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ShapeTextView tvTabDesignTitle;

  public TabItemSongBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout layout, @NonNull ShapeTextView tvTabDesignTitle) {
    this.rootLayout = rootLayout;
    this.layout = layout;
    this.tvTabDesignTitle = tvTabDesignTitle;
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
  public static TabItemSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, which needs a non-null parent when attachToParent is
    // true; the inflater itself only uses parent for layout parameters.
    View root = inflater.inflate(R.layout.tab_item_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemSongBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by resource name.
    int id;
    missingId: {
      // The cast happens before the lookup, so a root of another type fails with
      // ClassCastException before the child is checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.tv_tab_design_title;
      ShapeTextView tvTabDesignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabDesignTitle == null) {
        break missingId;
      }

      // The single cast root fills both the rootLayout and layout parameters.
      return new TabItemSongBinding(layout, layout, tvTabDesignTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
