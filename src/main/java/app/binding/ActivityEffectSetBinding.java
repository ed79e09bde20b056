/*
 * Holds typed references to the twelve required child views of the activity_effect_set layout plus
 * its ConstraintLayout root, so callers need no repeated id lookups. Either inflate overload
 * creates the view tree and passes it to bind. bind looks up each id in turn and builds the
 * binding only when every lookup succeeds; otherwise it throws, naming the first missing id. The
 * fields are final and set once by the constructor, so a binding stays tied to the view tree it
 * was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.sysaza.widget.layout.NoScrollViewPager;
import com.sysaza.yinyuepai.R;

/**
 * ViewBinding for {@code activity_effect_set} view.
 */
public final class ActivityEffectSetBinding implements ViewBinding {
  /**
   * The same object as the view passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CheckBox playCheckBox;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewAlt;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView effectTabs;

  @NonNull
  public final TextView playTime;

  @NonNull
  public final NoScrollViewPager effectPager;

  @NonNull
  public final ShapeConstraintLayout controlPanel;

  @NonNull
  public final ShapeTextView saveEffect;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments are positional and follow the order in which bind looks views up, not the order the
   * fields are declared, so bind's constructor call must list them in this same order; backButton
   * is stored in the field back.
   */
  public ActivityEffectSetBinding(@NonNull ConstraintLayout root, @NonNull CheckBox playCheckBox,
      @NonNull ImageView imageView, @NonNull ImageView imageViewAlt, @NonNull ImageView backButton,
      @NonNull RecyclerView effectTabs, @NonNull SeekBar seekBar,
      @NonNull ShapeConstraintLayout controlPanel, @NonNull TextView titleText,
      @NonNull TextView playTime, @NonNull ShapeTextView saveEffect, @NonNull TextView startTime,
      @NonNull NoScrollViewPager effectPager) {
    this.root = root;
    this.playCheckBox = playCheckBox;
    this.imageView = imageView;
    this.imageViewAlt = imageViewAlt;
    this.back = backButton;
    this.effectTabs = effectTabs;
    this.seekBar = seekBar;
    this.controlPanel = controlPanel;
    this.titleText = titleText;
    this.playTime = playTime;
    this.saveEffect = saveEffect;
    this.startTime = startTime;
    this.effectPager = effectPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityEffectSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root view's layout attributes
    // against, so those attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEffectSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params suited to parent
    // without adding the view; attaching is done separately below, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_effect_set, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEffectSetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so after a break id still names the view
    // that was not found. For example, if seekBar is absent, the five lookups before it succeed
    // and the exception names seekBar's resource.
    missingId: {
      id = R.id.cbPlay;
      CheckBox playCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (playCheckBox == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageViewAlt = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAlt == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.rcv_effect_tab;
      RecyclerView effectTabs = ViewBindings.findChildViewById(rootView, id);
      if (effectTabs == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.shapeConstraintLayout4;
      ShapeConstraintLayout controlPanel = ViewBindings.findChildViewById(rootView, id);
      if (controlPanel == null) {
        break missingId;
      }

      id = R.id.textView71;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvPlayTime;
      TextView playTime = ViewBindings.findChildViewById(rootView, id);
      if (playTime == null) {
        break missingId;
      }

      id = R.id.tvSaveEffect;
      ShapeTextView saveEffect = ViewBindings.findChildViewById(rootView, id);
      if (saveEffect == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.vp_effect_tab_pager;
      NoScrollViewPager effectPager = ViewBindings.findChildViewById(rootView, id);
      if (effectPager == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a ConstraintLayout; any other type
      // fails here with ClassCastException, after all the children were found.
      return new ActivityEffectSetBinding((ConstraintLayout) rootView, playCheckBox, imageView,
          imageViewAlt, backButton, effectTabs, seekBar, controlPanel, titleText, playTime,
          saveEffect, startTime, effectPager);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
