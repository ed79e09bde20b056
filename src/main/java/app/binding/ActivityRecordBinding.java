/*
 * Holds typed, non-null references to the eleven child views of the activity_record layout under
 * its ConstraintLayout root. The one-argument inflate delegates to the three-argument inflate,
 * which inflates the layout, optionally attaches it, and hands the root to bind. bind can also be
 * called directly on a view tree already built from this layout. bind either returns a binding
 * with every field filled or throws, so a binding it returns never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.hjq.bar.TitleBar;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.view.CircleProgressBar;
import com.sysaza.yinyuepai.view.WaveView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityRecordBinding implements ViewBinding {
  /**
   * The same object that getRoot and getRootLayout return; bind fills it by casting the view it
   * was given.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbRecord;

  @NonNull
  public final CircleProgressBar circleProgressBar;

  /**
   * A ConstraintLayout Group is not drawn itself; it applies its visibility to the views it
   * references.
   */
  @NonNull
  public final Group groupWaveView;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvRecordCancel;

  @NonNull
  public final TextView tvRecordSave;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final WaveView waveViewLeft;

  @NonNull
  public final WaveView waveViewRight;

  public ActivityRecordBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbRecord,
      @NonNull CircleProgressBar circleProgressBar, @NonNull Group groupWaveView,
      @NonNull ImageView ivMic, @NonNull TitleBar titleBar, @NonNull TextView tvRecord,
      @NonNull TextView tvRecordCancel, @NonNull TextView tvRecordSave,
      @NonNull TextView tvRecordTime, @NonNull WaveView waveViewLeft,
      @NonNull WaveView waveViewRight) {
    this.rootView = rootView;
    this.cbRecord = cbRecord;
    this.circleProgressBar = circleProgressBar;
    this.groupWaveView = groupWaveView;
    this.ivMic = ivMic;
    this.titleBar = titleBar;
    this.tvRecord = tvRecord;
    this.tvRecordCancel = tvRecordCancel;
    this.tvRecordSave = tvRecordSave;
    this.tvRecordTime = tvRecordTime;
    this.waveViewLeft = waveViewLeft;
    this.waveViewRight = waveViewRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but it still gets parent so the root can take
    // layout params suited to that container; attaching is done by hand below, which requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so when a view is missing the exception is thrown with
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRecordBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block to the error code after it, and only the
    // return at its end leaves the method normally. Lookups run in this fixed order, so when
    // several views are missing the first one here is reported; with both tv_record and
    // waveViewLeft absent, the message names tv_record.
    missingId: {
      id = R.id.cb_record;
      // Each lookup searches the views below rootView and yields null when no view has the id; a
      // match of another view class makes the cast throw ClassCastException.
      CheckBox cbRecord = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbRecord == null) {
        break missingId;
      }

      id = R.id.circleProgressBar;
      CircleProgressBar circleProgressBar =
          (CircleProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (circleProgressBar == null) {
        break missingId;
      }

      id = R.id.group_waveView;
      Group groupWaveView = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupWaveView == null) {
        break missingId;
      }

      id = R.id.ivMic;
      ImageView ivMic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMic == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_record_cancel;
      TextView tvRecordCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecordCancel == null) {
        break missingId;
      }

      id = R.id.tv_record_save;
      TextView tvRecordSave = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecordSave == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      TextView tvRecordTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.waveViewLeft;
      WaveView waveViewLeft = (WaveView) ViewBindings.findChildViewById(rootView, id);
      if (waveViewLeft == null) {
        break missingId;
      }

      id = R.id.waveViewRight;
      WaveView waveViewRight = (WaveView) ViewBindings.findChildViewById(rootView, id);
      if (waveViewRight == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a root of the wrong type fails
      // with ClassCastException rather than with the missing-view message.
      return new ActivityRecordBinding((ConstraintLayout) rootView, cbRecord, circleProgressBar,
          groupWaveView, ivMic, titleBar, tvRecord, tvRecordCancel, tvRecordSave, tvRecordTime,
          waveViewLeft, waveViewRight);
    }
    // getResourceName turns the numeric id into its full resource name for the message; this local
    // may share the label's name because Java keeps labels and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
