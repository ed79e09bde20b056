/*
 * Holds typed, non-null references to the six child views of the explore_fragment layout under a
 * ConstraintLayout root. inflate inflates that layout, optionally attaches it to parent, and
 * passes the root to bind, which can also be used on a view tree already built from the layout.
 * bind resolves each view by resource id in a fixed order; it returns a complete binding or throws
 * naming the first id it could not find. Three fields carry names that differ from their ids, and
 * that pairing is kept only in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sysaza.yinyuepai.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ExploreFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Read from R.id.imageView6, so a missing banner is reported as imageView6.
   */
  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivMakeSame;

  /**
   * Read from R.id.smartRefreshLayout; the cast in bind requires a SmartRefreshLayout at that id.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvSongClassify;

  @NonNull
  public final TextView tvSongName;

  /**
   * Read from R.id.vp_template.
   */
  @NonNull
  public final ViewPager2 vpTemplate;

  public ExploreFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBanner,
      @NonNull ImageView ivMakeSame, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvSongClassify, @NonNull TextView tvSongName,
      @NonNull ViewPager2 vpTemplate) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.ivMakeSame = ivMakeSame;
    this.refreshLayout = refreshLayout;
    this.tvSongClassify = tvSongClassify;
    this.tvSongName = tvSongName;
    this.vpTemplate = vpTemplate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Same object as getRoot, typed as ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ExploreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExploreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes the root's layout params, and the manual
    // attach below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.explore_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreFragmentBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Each step stores its id before searching, so breaking out leaves id naming the missing view;
    // with ivMakeSame and vp_template both absent, ivMakeSame is reported since it is looked up
    // first.
    missingId: {
      id = R.id.imageView6;
      ImageView ivBanner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivMakeSame;
      ImageView ivMakeSame = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMakeSame == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout refreshLayout =
          (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvSongClassify;
      TextView tvSongClassify = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSongClassify == null) {
        break missingId;
      }

      id = R.id.tvSongName;
      TextView tvSongName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSongName == null) {
        break missingId;
      }

      id = R.id.vp_template;
      ViewPager2 vpTemplate = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vpTemplate == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups succeed, so a root of another type
      // throws ClassCastException rather than the missing-view error.
      return new ExploreFragmentBinding((ConstraintLayout) rootView, ivBanner, ivMakeSame,
          refreshLayout, tvSongClassify, tvSongName, vpTemplate);
    }
    // Turns the numeric id into its full resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
