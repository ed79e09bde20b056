/*
 * Binds the view_audio_edit layout, which is inflated straight into a caller-supplied parent
 * rather than built as a standalone tree. inflateInto adds the layout's views to parent, and bind
 * then searches that parent for audio_wav_bar and wav_form_view, so the parent becomes rootView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysaza.yinyuepai.R;

/**
 * View Binding object for layout: view_audio_edit.
 */
public final class ViewAudioEditBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout audioWavBar;

  @NonNull
  public final ImageView waveformView;

  public ViewAudioEditBinding(@NonNull View rootView, @NonNull FrameLayout audioWavBar,
      @NonNull ImageView waveformView) {
    this.rootView = rootView;
    this.audioWavBar = audioWavBar;
    this.waveformView = waveformView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAudioEditBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, since the layout's views are added straight into
    // it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches the inflated views to parent, so bind receives parent, and
    // the binding's root is that parent rather than a view from the layout.
    inflater.inflate(R.layout.view_audio_edit, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAudioEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.audio_wav_bar;
      FrameLayout audioWavBar = ViewBindings.findChildViewById(rootView, id);
      if (audioWavBar == null) {
        break missingId;
      }

      id = R.id.wav_form_view;
      ImageView waveformView = ViewBindings.findChildViewById(rootView, id);
      if (waveformView == null) {
        break missingId;
      }

      // No cast here: the root is kept as a plain View, so a parent of any class is accepted.
      return new ViewAudioEditBinding(rootView, audioWavBar, waveformView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
