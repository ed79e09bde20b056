/*
 * Stand-in for the DataBinding runtime/adapters (androidx.databinding, not served; a2.f0_2 in the app) and its generated mapper: DataBinderMapperImpl. See the class comment.
 */
package androidx.databinding;

import android.view.View;

import com.sysaza.yinyuepai.R;

import app.binding.MusicPlayBinding;
import app.binding.TextToSongBinding;

/**
 * Stand-in for the {@code DataBinderMapperImpl} the DataBinding compiler generates for an app (not
 * served, no annotation processing here): maps each data-binding layout to the binding class that
 * implements it. dubbed_fragment is bound by {@link TextToSongBinding} (a DubbedFragmentBinding),
 * fragment_cover_song by {@link MusicPlayBinding} (a FragmentCoverSongBinding).
 */
class DataBinderMapperImpl {

    ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (layoutId == R.layout.dubbed_fragment) {
            checkTag(tag, "layout/dubbed_fragment_0");
            return new TextToSongBinding(component, view);
        }
        if (layoutId == R.layout.fragment_cover_song) {
            checkTag(tag, "layout/fragment_cover_song_0");
            return new MusicPlayBinding(component, view);
        }
        return null;
    }

    private static void checkTag(Object tag, String expected) {
        if (!expected.equals(tag)) {
            throw new IllegalArgumentException("The tag for " + expected + " is invalid. Received: " + tag);
        }
    }
}
