/*
 * Gives typed access to the root and the single RecyclerView of the fragment_song_library layout,
 * built either by inflating the layout or by binding an existing tree. bind throws a
 * NullPointerException naming rvSongLibrary when that view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sysaza.yinyuepai.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding for the {@code fragment_song_library} layout. */
public final class SongLibraryFragmentBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView songList;

  public SongLibraryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView songList) {
    this.rootView = rootView;
    this.songList = songList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SongLibraryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SongLibraryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind gets the layout's own root. The parent only supplies
    // layout params, and attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_song_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SongLibraryFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    // With only one lookup, a break can only mean rvSongLibrary was missing. The root cast runs
    // only after that view was found.
    missingId: {
      id = R.id.rvSongLibrary;
      RecyclerView songList = ViewBindings.findChildViewById(rootView, id);
      if (songList == null) {
        break missingId;
      }

      return new SongLibraryFragmentBinding((ConstraintLayout) rootView, songList);
    }
    // Converts the id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
