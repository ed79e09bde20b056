/*
 * Binds the views of the write-song screen layout to typed fields so callers reach them without
 * repeated id lookups. A caller either inflates the layout through one of the two inflate methods,
 * which both end in bind, or passes an already inflated root straight to bind. bind looks up nine
 * child views by id in a fixed order. It then either builds the binding from all of them or
 * throws, naming the first id it could not find. Every field is final and set once in the
 * constructor, so a binding always refers to the single view tree it was built from.
 */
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityWriteSongBinding implements ViewBinding {
  /**
   * The same object that getRoot and getRootLayout return; bind fills it with the root it was
   * given, cast to ConstraintLayout.
   */
  @androidx.annotation.NonNull
  public final ConstraintLayout rootView;

  /**
   * Some field names differ from the layout ids, as the constructor maps them: this field holds
   * iv_creation_desc, recharge holds ivRechargeNext, modeGroup holds srgMode, titleBar holds
   * toolbar and back holds tvBack.
   */
  @androidx.annotation.NonNull
  public final ImageView songCreation;

  @androidx.annotation.NonNull
  public final ImageView recharge;

  @androidx.annotation.NonNull
  public final ShapeRadioButton srbSeniorMode;

  @androidx.annotation.NonNull
  public final ShapeRadioButton srbSimpleMode;

  @androidx.annotation.NonNull
  public final ShapeRadioGroup modeGroup;

  @androidx.annotation.NonNull
  public final Toolbar titleBar;

  @androidx.annotation.NonNull
  public final TextView back;

  @androidx.annotation.NonNull
  public final TextView tvGoldNum;

  @androidx.annotation.NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters arrive in the order bind finds the views and are named after their ids; only the
   * assignments below give them the public field names.
   */
  public ActivityWriteSongBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull ImageView ivCreationDesc, @androidx.annotation.NonNull ImageView ivRechargeNext,
      @androidx.annotation.NonNull ShapeRadioButton srbSeniorMode, @androidx.annotation.NonNull ShapeRadioButton srbSimpleMode,
      @androidx.annotation.NonNull ShapeRadioGroup srgMode, @androidx.annotation.NonNull Toolbar toolbar, @androidx.annotation.NonNull TextView tvBack,
      @androidx.annotation.NonNull TextView tvGoldNum, @androidx.annotation.NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.songCreation = ivCreationDesc;
    this.recharge = ivRechargeNext;
    this.srbSeniorMode = srbSeniorMode;
    this.srbSimpleMode = srbSimpleMode;
    this.modeGroup = srgMode;
    this.titleBar = toolbar;
    this.back = tvBack;
    this.tvGoldNum = tvGoldNum;
    this.viewPager = viewPager;
  }

  @androidx.annotation.NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same root as getRoot, but typed as ConstraintLayout, so callers can use
   * layout-specific methods without casting.
   */
  @androidx.annotation.NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityWriteSongBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // A null parent with false inflates the tree without parent layout params and attaches it
    // nowhere.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityWriteSongBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; parent only supplies layout params for the root.
    // Attaching happens below by hand, so passing true for attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_write_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the same way whether or not the root was just attached, so both inflate paths
    // check the same nine views.
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityWriteSongBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores its id in id before searching, so a break leaves id holding the lookup that
    // failed. For example, if toolbar is absent, id equals R.id.toolbar and the three later
    // lookups are skipped.
    missingId: {
      id = R.id.iv_creation_desc;
      ImageView ivCreationDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivCreationDesc == null) {
        break missingId;
      }

      id = R.id.ivRechargeNext;
      ImageView ivRechargeNext = ViewBindings.findChildViewById(rootView, id);
      if (ivRechargeNext == null) {
        break missingId;
      }

      id = R.id.srbSeniorMode;
      ShapeRadioButton srbSeniorMode = ViewBindings.findChildViewById(rootView, id);
      if (srbSeniorMode == null) {
        break missingId;
      }

      id = R.id.srbSimpleMode;
      ShapeRadioButton srbSimpleMode = ViewBindings.findChildViewById(rootView, id);
      if (srbSimpleMode == null) {
        break missingId;
      }

      id = R.id.srgMode;
      ShapeRadioGroup srgMode = ViewBindings.findChildViewById(rootView, id);
      if (srgMode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvGoldNum;
      TextView tvGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldNum == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityWriteSongBinding((ConstraintLayout) rootView, ivCreationDesc,
          ivRechargeNext, srbSeniorMode, srbSimpleMode, srgMode, toolbar, tvBack, tvGoldNum,
          viewPager);
    }
    // This gives a package-qualified name for the message, e.g.
    // "com.sysaza.yinyuepai:id/viewPager".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. A missing layout view is reported as a NullPointerException
    // rather than being returned as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
