/*
 * Binds the tab_item_effect layout, whose LinearLayout root holds one required ShapeTextView.
 * inflate builds the tree and delegates to bind, which looks up that view by ID. If it is absent,
 * bind throws a NullPointerException naming the resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.sysaza.yinyuepai.R;

public final class TabItemEffectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeTextView tvTabDesignTitle;

  public TabItemEffectBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView tvTabDesignTitle) {
    this.rootView = rootView;
    this.tvTabDesignTitle = tvTabDesignTitle;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root; parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.tab_item_effect, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemEffectBinding bind(@NonNull View rootView) {
    // Reports the resource name of the child view if it is missing.
    int id;
    missingId: {
      // Looked up by tv_tab_design_title, so a failure message shows that underscore name, not
      // tvTabDesignTitle.
      id = R.id.tv_tab_design_title;
      ShapeTextView tvTabDesignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabDesignTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new TabItemEffectBinding((LinearLayout) rootView, tvTabDesignTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
