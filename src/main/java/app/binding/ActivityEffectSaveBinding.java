/*
 * Binds the views of the activity_effect_save layout to typed final fields, so calling code can
 * reach the check box, seek bar, image views, text views and two shape buttons without repeated
 * lookups. Either inflate overload creates the layout and passes its root to bind. bind looks up
 * fourteen child views by resource id in a fixed order and then builds the object through the
 * constructor. The first id with no matching view stops the lookups and throws a
 * NullPointerException naming that id, so an instance exists only when every field holds a view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.sysaza.yinyuepai.R;

/**
 * View Binding object for layout: activity_effect_save.
 */
public final class ActivityEffectSaveBinding implements ViewBinding {
  /**
   * The inflated layout root itself; bind gets it by casting the view it receives, not by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CheckBox playCheckBox;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ShapeConstraintLayout shapeLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView clipTimeText;

  @NonNull
  public final TextView playTime;

  @NonNull
  public final ShapeTextView saveVideoButton;

  @NonNull
  public final ShapeTextView shareAudioButton;

  @NonNull
  public final TextView startTime;

  /**
   * Only assigns the fields; the null checks live in bind, so calling this directly skips them.
   */
  public ActivityEffectSaveBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CheckBox playCheckBox, @NonNull ImageView imageView,
      @NonNull ImageView previewImage, @NonNull ImageView backIcon, @NonNull SeekBar seekBar,
      @NonNull ShapeConstraintLayout shapeLayout, @NonNull ImageView coverImage,
      @NonNull TextView titleText, @NonNull TextView durationText, @NonNull TextView clipTimeText,
      @NonNull TextView playTime, @NonNull ShapeTextView saveVideoButton,
      @NonNull ShapeTextView shareAudioButton, @NonNull TextView startTime) {
    this.rootLayout = rootLayout;
    this.playCheckBox = playCheckBox;
    this.imageView = imageView;
    this.previewImage = previewImage;
    this.backIcon = backIcon;
    this.seekBar = seekBar;
    this.shapeLayout = shapeLayout;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.durationText = durationText;
    this.clipTimeText = clipTimeText;
    this.playTime = playTime;
    this.saveVideoButton = saveVideoButton;
    this.shareAudioButton = shareAudioButton;
    this.startTime = startTime;
  }

  /**
   * Returns the same root view that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so the root is left detached and gets no parent-derived layout
   * params.
   */
  @NonNull
  public static ActivityEffectSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEffectSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params for that
    // parent, while attaching is left to the next step.
    View root = inflater.inflate(R.layout.activity_effect_save, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException; when
    // false, the root is returned unattached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view among the descendants of rootView; ViewBindings.findChildViewById returns
   * null when no descendant carries the id, and the root itself is not searched.
   */
  @NonNull
  public static ActivityEffectSaveBinding bind(@NonNull View rootView) {
    // Holds the id most recently tried, so after a break it names the first missing view. For
    // example, if cbPlay and imageView resolve but imageView15 does not, the message reports
    // imageView15 and the later ids are never looked up.
    int id;
    missingId: {
      id = R.id.cbPlay;
      // findChildViewById is generic, so each assignment casts the found view to the local's type;
      // a view of a different class under the id throws ClassCastException instead of reaching the
      // missing-id path.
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
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.shapeConstraintLayout4;
      ShapeConstraintLayout shapeLayout = ViewBindings.findChildViewById(rootView, id);
      if (shapeLayout == null) {
        break missingId;
      }

      id = R.id.textView21;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.textView71;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.tvClipTimeTip;
      TextView clipTimeText = ViewBindings.findChildViewById(rootView, id);
      if (clipTimeText == null) {
        break missingId;
      }

      id = R.id.tvPlayTime;
      TextView playTime = ViewBindings.findChildViewById(rootView, id);
      if (playTime == null) {
        break missingId;
      }

      id = R.id.tv_save_video;
      ShapeTextView saveVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (saveVideoButton == null) {
        break missingId;
      }

      id = R.id.tvShareAudio;
      ShapeTextView shareAudioButton = ViewBindings.findChildViewById(rootView, id);
      if (shareAudioButton == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast requires the bound root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new ActivityEffectSaveBinding((ConstraintLayout) rootView, playCheckBox, imageView,
          previewImage, backIcon, seekBar, shapeLayout, coverImage, titleText, durationText,
          clipTimeText, playTime, saveVideoButton, shareAudioButton, startTime);
    }
    // getResourceName turns the int id that failed into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
