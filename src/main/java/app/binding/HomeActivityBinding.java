/*
 * Binds the home_activity layout: a LinearLayout root holding a RecyclerView and a
 * NoScrollViewPager. inflate creates the tree, and bind finds rv_home_navigation and then
 * vp_home_pager among the root's descendants. bind throws a NullPointerException named after the
 * first id not found, so callers receive either a fully populated binding or an exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysaza.widget.layout.NoScrollViewPager;
import com.sysaza.yinyuepai.R;

/**
 * View Binding object for layout: home_activity.
 */
public final class HomeActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView navigationList;

  @NonNull
  public final NoScrollViewPager homePager;

  public HomeActivityBinding(@NonNull LinearLayout rootLayout,
      @NonNull RecyclerView navigationList, @NonNull NoScrollViewPager homePager) {
    this.rootLayout = rootLayout;
    this.navigationList = navigationList;
    this.homePager = homePager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching happens in the next step,
    // only if attachToParent is true, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_home_navigation;
      RecyclerView navigationList = ViewBindings.findChildViewById(rootView, id);
      if (navigationList == null) {
        break missingId;
      }

      id = R.id.vp_home_pager;
      NoScrollViewPager homePager = ViewBindings.findChildViewById(rootView, id);
      if (homePager == null) {
        break missingId;
      }

      // Needs the bound root to be a LinearLayout; any other root class makes this cast throw
      // ClassCastException.
      return new HomeActivityBinding((LinearLayout) rootView, navigationList, homePager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
