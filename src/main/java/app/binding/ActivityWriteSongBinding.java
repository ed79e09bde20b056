package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.shape.layout.ShapeRadioGroup;
import com.hjq.shape.view.ShapeRadioButton;
import com.sysaza.yinyuepai.R;

import v3.c_2;
import v3.d_2;

/**
 * Holds the views of activity_write_song. Every field is required, so bind throws instead of
 * building an instance with a null view.
 */
public final class ActivityWriteSongBinding implements c_2 {
  @j.n0_2
  public final ConstraintLayout rootView;

  @j.n0_2
  public final ImageView ivCreationDesc;

  @j.n0_2
  public final ImageView ivRechargeNext;

  @j.n0_2
  public final ShapeRadioButton srbSeniorMode;

  @j.n0_2
  public final ShapeRadioButton srbSimpleMode;

  @j.n0_2
  public final ShapeRadioGroup srgMode;

  @j.n0_2
  public final Toolbar toolbar;

  @j.n0_2
  public final TextView tvBack;

  @j.n0_2
  public final TextView tvGoldNum;

  @j.n0_2
  public final ViewPager2 viewPager;

  public ActivityWriteSongBinding(@j.n0_2 ConstraintLayout rootView,
      @j.n0_2 ImageView ivCreationDesc, @j.n0_2 ImageView ivRechargeNext,
      @j.n0_2 ShapeRadioButton srbSeniorMode, @j.n0_2 ShapeRadioButton srbSimpleMode,
      @j.n0_2 ShapeRadioGroup srgMode, @j.n0_2 Toolbar toolbar, @j.n0_2 TextView tvBack,
      @j.n0_2 TextView tvGoldNum, @j.n0_2 ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivCreationDesc = ivCreationDesc;
    this.ivRechargeNext = ivRechargeNext;
    this.srbSeniorMode = srbSeniorMode;
    this.srbSimpleMode = srbSimpleMode;
    this.srgMode = srgMode;
    this.toolbar = toolbar;
    this.tvBack = tvBack;
    this.tvGoldNum = tvGoldNum;
    this.viewPager = viewPager;
  }

  @j.n0_2
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * This is the same object as getRoot, typed as the ConstraintLayout that bind casts the root to.
   */
  @j.n0_2
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @j.n0_2
  public static ActivityWriteSongBinding inflate(@j.n0_2 LayoutInflater inflater) {
    // With a null parent, no container supplies layout params, so the layout_* attributes on the
    // XML root are not applied.
    return inflate(inflater, null, false);
  }

  @j.n0_2
  public static ActivityWriteSongBinding inflate(@j.n0_2 LayoutInflater inflater,
      @j.p0_2 ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation. Attaching happens below, so parent must be
    // non-null whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_write_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @j.n0_2
  public static ActivityWriteSongBinding bind(@j.n0_2 View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing, only the first one here is
      // named in the exception.
      id = R.ViewIds.iv_creation_desc;
      ImageView ivCreationDesc = d_2.a(rootView, id);
      if (ivCreationDesc == null) {
        break missingId;
      }

      id = R.ViewIds.ivRechargeNext;
      ImageView ivRechargeNext = d_2.a(rootView, id);
      if (ivRechargeNext == null) {
        break missingId;
      }

      id = R.ViewIds.srbSeniorMode;
      ShapeRadioButton srbSeniorMode = d_2.a(rootView, id);
      if (srbSeniorMode == null) {
        break missingId;
      }

      id = R.ViewIds.srbSimpleMode;
      ShapeRadioButton srbSimpleMode = d_2.a(rootView, id);
      if (srbSimpleMode == null) {
        break missingId;
      }

      id = R.ViewIds.srgMode;
      ShapeRadioGroup srgMode = d_2.a(rootView, id);
      if (srgMode == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar;
      Toolbar toolbar = d_2.a(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.ViewIds.tvBack;
      TextView tvBack = d_2.a(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.ViewIds.tvGoldNum;
      TextView tvGoldNum = d_2.a(rootView, id);
      if (tvGoldNum == null) {
        break missingId;
      }

      id = R.ViewIds.viewPager;
      ViewPager2 viewPager = d_2.a(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityWriteSongBinding((ConstraintLayout) rootView, ivCreationDesc,
          ivRechargeNext, srbSeniorMode, srbSimpleMode, srgMode, toolbar, tvBack, tvGoldNum,
          viewPager);
    }
    // This gives a package-qualified name for the message, e.g.
    // "com.sysaza.yinyuepai:id/viewPager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
