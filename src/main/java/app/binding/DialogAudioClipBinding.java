/*
 * Holds typed, non-null references to the fifteen child views of the dialog_audio_clip layout
 * under a ShapeConstraintLayout root. inflate inflates the layout and hands its root to bind, and
 * bind may also be called on an existing view tree from that layout. bind resolves each view by
 * resource id in one fixed order and either builds the binding from all of them or throws naming
 * the first id it could not find. Several fields are named differently from the ids they are read
 * from, so the pairing lives only in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.view.AudioEditView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogAudioClipBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ShapeConstraintLayout; customMakeLayout is a separate object
   * of the same type found under it.
   */
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final AudioEditView audioEditView;

  @NonNull
  public final CheckBox cbPlayAudio;

  @NonNull
  public final Group groupCustomMake;

  /**
   * Read from R.id.textView13, so renaming that id in the layout means changing the lookup in
   * bind, not this field.
   */
  @NonNull
  public final ShapeConstraintLayout customMakeLayout;

  /**
   * Read from R.id.textView4.
   */
  @NonNull
  public final TextView tvClipTitle;

  /**
   * Read from R.id.textView84; tvRangeTitle below is read from R.id.textView86.
   */
  @NonNull
  public final TextView tvRangeLabel;

  @NonNull
  public final TextView tvRangeTitle;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvClipTimeTip;

  /**
   * An ImageView read from R.id.tvCustomMake; the cast in bind expects an ImageView at that id,
   * whatever the id's name suggests.
   */
  @NonNull
  public final ImageView ivCustomMake;

  @NonNull
  public final TextView tvRangeEndTime;

  @NonNull
  public final TextView tvRangeStartTime;

  @NonNull
  public final TextView tvStartTimeTitle;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final TextView tvUseGoldTip;

  public DialogAudioClipBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AudioEditView audioEditView, @NonNull CheckBox cbPlayAudio,
      @NonNull Group groupCustomMake, @NonNull ShapeConstraintLayout customMakeLayout,
      @NonNull TextView tvClipTitle, @NonNull TextView tvRangeLabel, @NonNull TextView tvRangeTitle,
      @NonNull TitleBar titleBar, @NonNull TextView tvClipTimeTip, @NonNull ImageView ivCustomMake,
      @NonNull TextView tvRangeEndTime, @NonNull TextView tvRangeStartTime,
      @NonNull TextView tvStartTimeTitle, @NonNull TextView tvTotalTime,
      @NonNull TextView tvUseGoldTip) {
    this.rootView = rootView;
    this.audioEditView = audioEditView;
    this.cbPlayAudio = cbPlayAudio;
    this.groupCustomMake = groupCustomMake;
    this.customMakeLayout = customMakeLayout;
    this.tvClipTitle = tvClipTitle;
    this.tvRangeLabel = tvRangeLabel;
    this.tvRangeTitle = tvRangeTitle;
    this.titleBar = titleBar;
    this.tvClipTimeTip = tvClipTimeTip;
    this.ivCustomMake = ivCustomMake;
    this.tvRangeEndTime = tvRangeEndTime;
    this.tvRangeStartTime = tvRangeStartTime;
    this.tvStartTimeTitle = tvStartTimeTitle;
    this.tvTotalTime = tvTotalTime;
    this.tvUseGoldTip = tvUseGoldTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Same object as getRoot, typed as ShapeConstraintLayout.
   */
  @NonNull
  public ShapeConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static DialogAudioClipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching happens just below and needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_audio_clip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioClipBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Each step records its id before searching, so a break out of this block leaves id naming the
    // view that was not found; with both cbPlayAudio and tvTotalTime missing, cbPlayAudio is
    // reported because it is looked up first.
    missingId: {
      id = R.id.audioEditView;
      AudioEditView audioEditView = (AudioEditView) ViewBindings.findChildViewById(rootView, id);
      if (audioEditView == null) {
        break missingId;
      }

      id = R.id.cbPlayAudio;
      CheckBox cbPlayAudio = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbPlayAudio == null) {
        break missingId;
      }

      id = R.id.groupCustomMake;
      Group groupCustomMake = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupCustomMake == null) {
        break missingId;
      }

      // The error message reports the resource name, so a missing customMakeLayout shows up as
      // textView13, not under the field name.
      id = R.id.textView13;
      ShapeConstraintLayout customMakeLayout =
          (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (customMakeLayout == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView tvClipTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClipTitle == null) {
        break missingId;
      }

      id = R.id.textView84;
      TextView tvRangeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRangeLabel == null) {
        break missingId;
      }

      id = R.id.textView86;
      TextView tvRangeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRangeTitle == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvClipTimeTip;
      TextView tvClipTimeTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClipTimeTip == null) {
        break missingId;
      }

      id = R.id.tvCustomMake;
      ImageView ivCustomMake = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCustomMake == null) {
        break missingId;
      }

      id = R.id.tvRangeEndTime;
      TextView tvRangeEndTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRangeEndTime == null) {
        break missingId;
      }

      id = R.id.tvRangeStartTime;
      TextView tvRangeStartTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRangeStartTime == null) {
        break missingId;
      }

      id = R.id.tvStartTimeTitle;
      TextView tvStartTimeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalTime;
      TextView tvTotalTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.tvUseGoldTip;
      TextView tvUseGoldTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUseGoldTip == null) {
        break missingId;
      }

      // The root cast comes last, after all fifteen lookups, so a root that is not a
      // ShapeConstraintLayout fails with ClassCastException instead of the missing-view message.
      return new DialogAudioClipBinding((ShapeConstraintLayout) rootView, audioEditView, cbPlayAudio,
          groupCustomMake, customMakeLayout, tvClipTitle, tvRangeLabel, tvRangeTitle, titleBar,
          tvClipTimeTip, ivCustomMake, tvRangeEndTime, tvRangeStartTime, tvStartTimeTitle,
          tvTotalTime, tvUseGoldTip);
    }
    // Builds the message from the full resource name of the id held when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
