/*
 * Binds the media item layout to typed final fields: a constraint layout root with a cover image,
 * a video image and separate audio and video duration labels. Each inflate overload inflates the
 * layout without attaching it, adds it to the parent only on request, and passes it to bind. bind
 * resolves the children by id in a fixed order and throws on the first one it cannot find, so a
 * returned binding always has every field set. The container field and the root refer to the same
 * view object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.sysaza.yinyuepai.R;

public final class ItemMediaBinding implements ViewBinding {
  @NonNull
public final ConstraintLayout root;

  @NonNull
public final ShapeImageView cover;

  @NonNull
public final ImageView video;

  @NonNull
public final ConstraintLayout container;

  @NonNull
public final ShapeTextView audioDuration;

  @NonNull
public final ShapeTextView videoDuration;

  public ItemMediaBinding(@NonNull ConstraintLayout root, @NonNull ShapeImageView cover,
      @NonNull ImageView video, @NonNull ConstraintLayout container,
      @NonNull ShapeTextView audioDuration, @NonNull ShapeTextView videoDuration) {
    this.root = root;
    this.cover = cover;
    this.video = video;
    this.container = container;
    this.audioDuration = audioDuration;
    this.videoDuration = videoDuration;
  }

  @Override
  @NonNull
public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters from the layout file are not applied
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays detached so attaching is controlled by the flag; the flag set with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.item_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
public static ItemMediaBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set.
    int id;
    missingId: {
      id = R.id.iv_cover;
      // findChildViewById searches below the root, and its generic result is cast to the declared
      // type on assignment, so a layout element of another type throws ClassCastException here.
      ShapeImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // The container is the root itself rather than a child, so it is cast instead of looked up
      // and can never trigger the missing-view path; a root of another type throws
      // ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tv_audio_duration;
      ShapeTextView audioDuration = ViewBindings.findChildViewById(rootView, id);
      if (audioDuration == null) {
        break missingId;
      }

      // This is the last check; reaching the constructor means all four child lookups succeeded.
      id = R.id.tv_video_duration;
      ShapeTextView videoDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      return new ItemMediaBinding((ConstraintLayout) rootView, cover, video, container,
          audioDuration, videoDuration);
    }
    // id holds whichever lookup failed, e.g. tv_audio_duration when cover and video exist but that
    // label does not, and getResourceName gives its qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
