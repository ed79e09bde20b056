/*
 * Holds typed references to one result screen's ConstraintLayout root and its nineteen required
 * child views, so callers look each one up only once. Instances come from inflate, which builds
 * the view tree and then calls bind, or from bind directly on an existing tree. bind finds each
 * child by id in a fixed order and passes them all to the constructor. The first child it cannot
 * find stops the search with a NullPointerException naming that id, so a returned instance never
 * holds a null field.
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

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeView;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.view.play.ExoVisualizer;

public final class ActivitySeparateResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CheckBox bgmCheckBox;

  @NonNull
  public final CheckBox vocalCheckBox;

  @NonNull
  public final SeekBar bgmSeekBar;

  @NonNull
  public final SeekBar vocalSeekBar;

  @NonNull
  public final TextView textView77;

  /**
   * Despite the textView prefix, this field and textView81, textView85 and textView88 are typed
   * ShapeView. If the view at that id is not a ShapeView, bind fails with a ClassCastException at
   * the assignment rather than with the missing-view exception.
   */
  @NonNull
  public final ShapeView textView78;

  @NonNull
  public final TextView textView80;

  @NonNull
  public final ShapeView textView81;

  @NonNull
  public final ShapeView textView85;

  @NonNull
  public final ShapeView textView88;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Holds the view found under the tvBgmEndTime id. The field name and the id differ, so search
   * the layout by the id.
   */
  @NonNull
  public final TextView tvDuration;

  /**
   * Holds the view found under the tvBgmStartTime id, just as tvDuration holds the one under
   * tvBgmEndTime.
   */
  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final ImageView exportBgm;

  @NonNull
  public final ImageView exportVocal;

  @NonNull
  public final TextView tvVocalDuration;

  @NonNull
  public final TextView tvVocalPlayTime;

  @NonNull
  public final ExoVisualizer bgmSpectrumView;

  /**
   * Holds the ExoVisualizer bound to the visualizerVocal id, while bgmSpectrumView holds the one
   * from visualizerBgm.
   */
  @NonNull
  public final ExoVisualizer spectrumView;

  /**
   * Arguments are stored unchecked, in the order bind passes them. Several parameter names differ
   * from their fields (bgmPlay becomes bgmCheckBox, sbVocal becomes vocalSeekBar), so match by
   * position, not by name, when adding a view.
   */
  public ActivitySeparateResultBinding(@NonNull ConstraintLayout root,
      @NonNull CheckBox bgmPlay, @NonNull CheckBox vocalPlay,
      @NonNull SeekBar bgmSeekBar, @NonNull SeekBar sbVocal, @NonNull TextView textView77,
      @NonNull ShapeView textView78, @NonNull TextView textView80,
      @NonNull ShapeView textView81, @NonNull ShapeView textView85,
      @NonNull ShapeView textView88, @NonNull TitleBar titleBar,
      @NonNull TextView tvBgmEndTime, @NonNull TextView tvBgmStartTime,
      @NonNull ImageView tvExportBgm, @NonNull ImageView tvExportVocal,
      @NonNull TextView tvVocalEndTime, @NonNull TextView tvVocalStartTime,
      @NonNull ExoVisualizer visualizerBgm, @NonNull ExoVisualizer visualizerVocal) {
    this.root = root;
    this.bgmCheckBox = bgmPlay;
    this.vocalCheckBox = vocalPlay;
    this.bgmSeekBar = bgmSeekBar;
    this.vocalSeekBar = sbVocal;
    this.textView77 = textView77;
    this.textView78 = textView78;
    this.textView80 = textView80;
    this.textView81 = textView81;
    this.textView85 = textView85;
    this.textView88 = textView88;
    this.titleBar = titleBar;
    this.tvDuration = tvBgmEndTime;
    this.tvPlayTime = tvBgmStartTime;
    this.exportBgm = tvExportBgm;
    this.exportVocal = tvExportVocal;
    this.tvVocalDuration = tvVocalEndTime;
    this.tvVocalPlayTime = tvVocalStartTime;
    this.bgmSpectrumView = visualizerBgm;
    this.spectrumView = visualizerVocal;
  }

  /**
   * Returns the same object as getRoot, but typed ConstraintLayout so callers need no cast.
   * getRoot keeps the View return type that the ViewBinding contract requires.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySeparateResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new tree stays detached and gets no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeparateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, then adds the view by hand below.
    // Passing parent still lets the inflater build layout params suited to it. When attachToParent
    // is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_separate_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeparateResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A successful run returns from inside this block. Leaving it is possible only through a
    // break, so the code after the block runs only when a view is missing.
    missingId: {
      // Lookups run in this fixed order, so the reported id is the first missing one in the
      // sequence. For example, with both cbVocalPlay and sb_vocal absent, the message names
      // cbVocalPlay.
      id = R.id.cbBgmPlay;
      CheckBox bgmPlay = ViewBindings.findChildViewById(rootView, id);
      if (bgmPlay == null) {
        break missingId;
      }

      id = R.id.cbVocalPlay;
      CheckBox vocalPlay = ViewBindings.findChildViewById(rootView, id);
      if (vocalPlay == null) {
        break missingId;
      }

      id = R.id.sbBgm;
      SeekBar bgmSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (bgmSeekBar == null) {
        break missingId;
      }

      // This id is written in snake case (sb_vocal), unlike the camel-case ids around it, and must
      // match the layout exactly.
      id = R.id.sb_vocal;
      SeekBar sbVocal = ViewBindings.findChildViewById(rootView, id);
      if (sbVocal == null) {
        break missingId;
      }

      id = R.id.textView77;
      TextView textView77 = ViewBindings.findChildViewById(rootView, id);
      if (textView77 == null) {
        break missingId;
      }

      id = R.id.textView78;
      ShapeView textView78 = ViewBindings.findChildViewById(rootView, id);
      if (textView78 == null) {
        break missingId;
      }

      id = R.id.textView80;
      TextView textView80 = ViewBindings.findChildViewById(rootView, id);
      if (textView80 == null) {
        break missingId;
      }

      id = R.id.textView81;
      ShapeView textView81 = ViewBindings.findChildViewById(rootView, id);
      if (textView81 == null) {
        break missingId;
      }

      id = R.id.textView85;
      ShapeView textView85 = ViewBindings.findChildViewById(rootView, id);
      if (textView85 == null) {
        break missingId;
      }

      id = R.id.textView88;
      ShapeView textView88 = ViewBindings.findChildViewById(rootView, id);
      if (textView88 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvBgmEndTime;
      TextView tvBgmEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBgmEndTime == null) {
        break missingId;
      }

      id = R.id.tvBgmStartTime;
      TextView tvBgmStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBgmStartTime == null) {
        break missingId;
      }

      id = R.id.tvExportBgm;
      ImageView tvExportBgm = ViewBindings.findChildViewById(rootView, id);
      if (tvExportBgm == null) {
        break missingId;
      }

      id = R.id.tvExportVocal;
      ImageView tvExportVocal = ViewBindings.findChildViewById(rootView, id);
      if (tvExportVocal == null) {
        break missingId;
      }

      id = R.id.tvVocalEndTime;
      TextView tvVocalEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVocalEndTime == null) {
        break missingId;
      }

      id = R.id.tvVocalStartTime;
      TextView tvVocalStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVocalStartTime == null) {
        break missingId;
      }

      id = R.id.visualizerBgm;
      ExoVisualizer visualizerBgm = ViewBindings.findChildViewById(rootView, id);
      if (visualizerBgm == null) {
        break missingId;
      }

      id = R.id.visualizerVocal;
      ExoVisualizer visualizerVocal = ViewBindings.findChildViewById(rootView, id);
      if (visualizerVocal == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws a ClassCastException if the layout's top element is
      // another type. It is reached only after every child has been found.
      return new ActivitySeparateResultBinding((ConstraintLayout) rootView, bgmPlay, vocalPlay,
          bgmSeekBar, sbVocal, textView77, textView78, textView80, textView81, textView85,
          textView88, titleBar, tvBgmEndTime, tvBgmStartTime, tvExportBgm, tvExportVocal,
          tvVocalEndTime, tvVocalStartTime, visualizerBgm, visualizerVocal);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, for
    // example ending in id/visualizerBgm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
