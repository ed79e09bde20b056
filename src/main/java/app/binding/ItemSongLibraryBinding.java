/*
 * Binds a song-list item layout into nine typed child references plus its ConstraintLayout root.
 * inflate creates the view tree, optionally adds it to a parent, and calls bind, which finds each
 * child by id in a fixed order. The first id not found ends the search with a NullPointerException
 * that includes the id's resource name, so callers never receive a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.view.AudioEditView;

public final class ItemSongLibraryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AudioEditView audioEditView;

  @NonNull
  public final CheckBox cbPlay;

  /**
   * groupBottom is a ConstraintLayout Group, a helper that sets the visibility of the views it
   * references. Hiding it hides those views rather than a container.
   */
  @NonNull
  public final Group groupBottom;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivToMake;

  @NonNull
  public final TextView textView96;

  @NonNull
  public final TextView tvAudioTime;

  @NonNull
  public final TextView tvSingerStyle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each argument is stored as given, in the order bind supplies it. Adding a view means updating
   * this list, the matching field and the call in bind together.
   */
  public ItemSongLibraryBinding(@NonNull ConstraintLayout root,
      @NonNull AudioEditView audioEditView, @NonNull CheckBox cbPlay,
      @NonNull Group groupBottom, @NonNull ImageView ivHeader, @NonNull ImageView ivToMake,
      @NonNull TextView textView96, @NonNull TextView tvAudioTime,
      @NonNull TextView tvSingerStyle, @NonNull TextView tvTitle) {
    this.root = root;
    this.audioEditView = audioEditView;
    this.cbPlay = cbPlay;
    this.groupBottom = groupBottom;
    this.ivHeader = ivHeader;
    this.ivToMake = ivToMake;
    this.textView96 = textView96;
    this.tvAudioTime = tvAudioTime;
    this.tvSingerStyle = tvSingerStyle;
    this.tvTitle = tvTitle;
  }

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
  public static ItemSongLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSongLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, whatever the flag, and the addView below does the
    // attaching. A true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.item_song_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSongLibraryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.audioEditView;
      AudioEditView audioEditView = ViewBindings.findChildViewById(rootView, id);
      if (audioEditView == null) {
        break missingId;
      }

      // This id is snake case (cb_play), while the other ids in this layout are camel case. The
      // field name cbPlay does not reflect that.
      id = R.id.cb_play;
      CheckBox cbPlay = ViewBindings.findChildViewById(rootView, id);
      if (cbPlay == null) {
        break missingId;
      }

      // A Group is found by id like any view, so it is required too, and its absence raises the
      // same missing-view exception.
      id = R.id.groupBottom;
      Group groupBottom = ViewBindings.findChildViewById(rootView, id);
      if (groupBottom == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ivToMake;
      ImageView ivToMake = ViewBindings.findChildViewById(rootView, id);
      if (ivToMake == null) {
        break missingId;
      }

      id = R.id.textView96;
      TextView textView96 = ViewBindings.findChildViewById(rootView, id);
      if (textView96 == null) {
        break missingId;
      }

      id = R.id.tvAudioTime;
      TextView tvAudioTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTime == null) {
        break missingId;
      }

      id = R.id.tvSingerStyle;
      TextView tvSingerStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvSingerStyle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the item layout's top element is a ConstraintLayout and throws a
      // ClassCastException otherwise.
      return new ItemSongLibraryBinding((ConstraintLayout) rootView, audioEditView, cbPlay,
          groupBottom, ivHeader, ivToMake, textView96, tvAudioTime, tvSingerStyle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
