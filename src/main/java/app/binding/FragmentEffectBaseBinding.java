/*
 * Binds a layout whose root is a ShapeConstraintLayout, and whose children include two
 * CenterSeekBars with their progress labels, into typed non-null references. inflate builds the
 * view tree and then defers to bind. bind resolves each id in sequence and stops at the first
 * missing one with a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.view.CenterSeekBar;

public final class FragmentEffectBaseBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout root;

  @NonNull
  public final CenterSeekBar pitchSeekBar;

  @NonNull
  public final CenterSeekBar speedSeekBar;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView36;

  /**
   * pitchProgress is typed TextView, but speedProgress is a ShapeTextView. Each must match the
   * class actually used at its id in the layout, or bind fails with a ClassCastException.
   */
  @NonNull
  public final TextView pitchProgress;

  @NonNull
  public final ShapeTextView speedProgress;

  /**
   * Parameter names follow the layout ids (cSbChangePitch, tvPitchProgress), while the fields use
   * shorter names. Arguments must stay in the order bind passes them.
   */
  public FragmentEffectBaseBinding(@NonNull ShapeConstraintLayout root,
      @NonNull CenterSeekBar cSbChangePitch, @NonNull CenterSeekBar cSbChangeSpeed,
      @NonNull TextView textView33, @NonNull TextView textView36,
      @NonNull TextView tvPitchProgress, @NonNull ShapeTextView tvSpeedProgress) {
    this.root = root;
    this.pitchSeekBar = cSbChangePitch;
    this.speedSeekBar = cSbChangeSpeed;
    this.textView33 = textView33;
    this.textView36 = textView36;
    this.pitchProgress = tvPitchProgress;
    this.speedProgress = tvSpeedProgress;
  }

  /**
   * Returns the root as a ShapeConstraintLayout so callers can use that type without casting.
   * getRoot returns the same object as a plain View.
   */
  @NonNull
  public ShapeConstraintLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentEffectBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEffectBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_effect_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEffectBaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The seek bar ids are snake case (csb_change_pitch), while the label ids are camel case.
      // Each must match the layout id exactly.
      id = R.id.csb_change_pitch;
      CenterSeekBar cSbChangePitch = ViewBindings.findChildViewById(rootView, id);
      if (cSbChangePitch == null) {
        break missingId;
      }

      id = R.id.csb_change_speed;
      CenterSeekBar cSbChangeSpeed = ViewBindings.findChildViewById(rootView, id);
      if (cSbChangeSpeed == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.tvPitchProgress;
      TextView tvPitchProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvPitchProgress == null) {
        break missingId;
      }

      id = R.id.tvSpeedProgress;
      ShapeTextView tvSpeedProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedProgress == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ShapeConstraintLayout. Any other root
      // throws a ClassCastException here, even after every child was found.
      return new FragmentEffectBaseBinding((ShapeConstraintLayout) rootView, cSbChangePitch,
          cSbChangeSpeed, textView33, textView36, tvPitchProgress, tvSpeedProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
