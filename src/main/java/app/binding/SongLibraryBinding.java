/*
 * Gives typed access to the activity_song_library layout, whose root is a ShapeConstraintLayout.
 * Its five children are a close image, a tab list, two text labels and a NoScrollViewPager. The
 * inflate overloads produce the root and delegate to bind. bind checks the children in a fixed
 * order and throws on the first absent one, so no binding is created with a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.sysaza.widget.layout.NoScrollViewPager;
import com.sysaza.yinyuepai.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SongLibraryBinding implements ViewBinding {
@NonNull
public final ShapeConstraintLayout rootLayout;

@NonNull
public final ImageView closeImage;
@NonNull
public final RecyclerView songTabList;
/**
 * firstLabel and secondLabel come from textView89 and textView93 respectively.
 */
@NonNull
public final TextView firstLabel;
@NonNull
public final TextView secondLabel;
@NonNull
public final NoScrollViewPager songTabPager;

public SongLibraryBinding(@NonNull ShapeConstraintLayout rootLayout,
    @NonNull ImageView closeImage, @NonNull RecyclerView songTabList,
    @NonNull TextView firstLabel, @NonNull TextView secondLabel,
    @NonNull NoScrollViewPager songTabPager) {
  this.rootLayout = rootLayout;
  this.closeImage = closeImage;
  this.songTabList = songTabList;
  this.firstLabel = firstLabel;
  this.secondLabel = secondLabel;
  this.songTabPager = songTabPager;
}

@NonNull
public ShapeConstraintLayout getRootLayout() {
  return rootLayout;
}

@Override
@NonNull
public View getRoot() {
  return rootLayout;
}

@NonNull
public static SongLibraryBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static SongLibraryBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent only supplies layout params here. With attach false the inflater returns the
  // layout's own root, which bind then casts.
  View root = inflater.inflate(R.layout.activity_song_library, parent, false);
  // Attaching uses addView on the parent, so true with a null parent throws.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static SongLibraryBinding bind(@NonNull View rootView) {
  // Each break leaves the block with the id of the first missing view.
  int id;
  missingId: {
    id = R.id.ivClose;
    // ivClose is searched only among rootView's descendants, so views with the same id in other
    // layouts are not found here.
    ImageView closeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (closeImage == null) {
      break missingId;
    }

    id = R.id.rcv_song_tab;
    RecyclerView songTabList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
    if (songTabList == null) {
      break missingId;
    }

    id = R.id.textView89;
    TextView firstLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (firstLabel == null) {
      break missingId;
    }

    id = R.id.textView93;
    TextView secondLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (secondLabel == null) {
      break missingId;
    }

    id = R.id.vp_song_tab_pager;
    // If the view under vp_song_tab_pager is not a NoScrollViewPager, this cast throws instead of
    // producing a null.
    NoScrollViewPager songTabPager = (NoScrollViewPager) ViewBindings.findChildViewById(rootView, id);
    if (songTabPager == null) {
      break missingId;
    }

    // Requires activity_song_library to be rooted in a ShapeConstraintLayout.
    return new SongLibraryBinding((ShapeConstraintLayout) rootView, closeImage, songTabList,
        firstLabel, secondLabel, songTabPager);
  }
  // Example: with ivClose and rcv_song_tab present but textView89 missing, id holds textView89,
  // and that resource name goes into the exception message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
