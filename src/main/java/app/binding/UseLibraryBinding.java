/*
 * Binds the fragment_use_library layout, a ConstraintLayout root holding a single RecyclerView, to
 * typed fields. inflate builds the tree and bind finds the list under rvSongLibrary, throwing a
 * NullPointerException that names the ID if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysaza.yinyuepai.R;

/**
 * 曲库入口：承载曲库界面的视图绑定逻辑。
 */
public final class UseLibraryBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView songList;

    public UseLibraryBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView songList) {
        this.rootView = rootView;
        this.songList = songList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * 从视图创建绑定实例。
     */
    @NonNull
    public static UseLibraryBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.rvSongLibrary;
        // Returns null when no descendant carries rvSongLibrary; no adapter or layout manager is
        // set here.
        RecyclerView songList = ViewBindings.findChildViewById(rootView, id);
        if (songList == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // Cast after the lookup, so a missing list is reported before a root that is not a
        // ConstraintLayout.
        return new UseLibraryBinding((ConstraintLayout) rootView, songList);
    }

    /**
     * 从 LayoutInflater 填充绑定实例（仅根视图，不 attach 到 parent）。
     */
    @NonNull
    public static UseLibraryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 从 LayoutInflater 填充绑定实例。
     */
    @NonNull
    public static UseLibraryBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToRoot) {
        // Inflates detached; parent supplies only layout params, and with attachToRoot true it
        // must be non-null for the addView call.
        View rootView = inflater.inflate(R.layout.fragment_use_library, parent, false);
        if (attachToRoot) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
