/*
 * Binds the dialog_import_audio layout, whose root is a ShapeConstraintLayout rather than a plain
 * ConstraintLayout. inflate creates the tree and passes it to bind. bind looks up four children by
 * id in order and returns a binding only when all four are found; otherwise it throws with the
 * resource name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.sysaza.yinyuepai.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogImportAudioBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootLayout;

  /**
   * Bound from R.id.imageView16, and audioTitleText below from R.id.textView37.
   */
  @NonNull
  public final ImageView importIcon;

  @NonNull
  public final TextView audioTitleText;

  /**
   * Bound from R.id.tvExtractAudio, and localMusicText below from R.id.tvLocalMusic.
   */
  @NonNull
  public final TextView extractAudioText;

  @NonNull
  public final TextView localMusicText;

  public DialogImportAudioBinding(@NonNull ShapeConstraintLayout rootLayout,
      @NonNull ImageView importIcon, @NonNull TextView audioTitleText,
      @NonNull TextView extractAudioText, @NonNull TextView localMusicText) {
    this.rootLayout = rootLayout;
    this.importIcon = importIcon;
    this.audioTitleText = audioTitleText;
    this.extractAudioText = extractAudioText;
    this.localMusicText = localMusicText;
  }

  @NonNull
  public ShapeConstraintLayout getRootLayout() {
    // The same object as getRoot, but typed as ShapeConstraintLayout.
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogImportAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImportAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Attaching is manual, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_import_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImportAudioBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block sends every failed lookup to the error code below with id set to that
    // lookup's id.
    missingId: {
      id = R.id.imageView16;
      ImageView importIcon = ViewBindings.findChildViewById(rootView, id);
      if (importIcon == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView audioTitleText = ViewBindings.findChildViewById(rootView, id);
      if (audioTitleText == null) {
        break missingId;
      }

      id = R.id.tvExtractAudio;
      TextView extractAudioText = ViewBindings.findChildViewById(rootView, id);
      if (extractAudioText == null) {
        break missingId;
      }

      id = R.id.tvLocalMusic;
      TextView localMusicText = ViewBindings.findChildViewById(rootView, id);
      if (localMusicText == null) {
        break missingId;
      }

      // The root must be a ShapeConstraintLayout for this cast to succeed.
      return new DialogImportAudioBinding((ShapeConstraintLayout) rootView, importIcon,
          audioTitleText, extractAudioText, localMusicText);
    }
    // For example, if R.id.imageView16 and R.id.textView37 are found but R.id.tvExtractAudio is
    // missing, id holds tvExtractAudio and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
