/*
 * Binds the tab_item_sliding layout, a FrameLayout root holding a title ShapeTextView and a
 * ShapeView, so each inflated tab item exposes both through typed fields. The inflate methods
 * create the tree and defer to bind. bind finds the two children before constructing. If one is
 * absent, it throws a NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.sysaza.yinyuepai.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabItemSlidingBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final FrameLayout rootLayout;

  @androidx.annotation.NonNull
  public final ShapeTextView tvTabSlidingTitle;

  @androidx.annotation.NonNull
  public final ShapeView vTabSlidingLine;

  public TabItemSlidingBinding(@androidx.annotation.NonNull FrameLayout rootLayout,
      @androidx.annotation.NonNull ShapeTextView tvTabSlidingTitle, @androidx.annotation.NonNull ShapeView vTabSlidingLine) {
    this.rootLayout = rootLayout;
    this.tvTabSlidingTitle = tvTabSlidingTitle;
    this.vTabSlidingLine = vTabSlidingLine;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static TabItemSlidingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the tab root is not attached and gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static TabItemSlidingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false hands bind the FrameLayout root rather than the parent. Attaching is left
    // to addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tab_item_sliding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static TabItemSlidingBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.tv_tab_sliding_title;
      // The generic lookup throws ClassCastException if the view with this id is not a
      // ShapeTextView.
      ShapeTextView tvTabSlidingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabSlidingTitle == null) {
        break missingId;
      }

      id = R.id.v_tab_sliding_line;
      ShapeView vTabSlidingLine = ViewBindings.findChildViewById(rootView, id);
      if (vTabSlidingLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a FrameLayout.
      return new TabItemSlidingBinding((FrameLayout) rootView, tvTabSlidingTitle, vTabSlidingLine);
    }
    // If tv_tab_sliding_title is found but v_tab_sliding_line is not, id still holds
    // R.id.v_tab_sliding_line and the message ends with ":id/v_tab_sliding_line".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
