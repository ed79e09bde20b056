/*
 * Binds a list item layout from R.layout.item_song_lyrics, made of a ConstraintLayout root and one
 * TextView that bind resolves after inflation.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysaza.yinyuepai.R;

public final class ItemSongLyricsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView lyricsTitle;

    public ItemSongLyricsBinding(@NonNull ConstraintLayout root,
                                 @NonNull TextView lyricsTitle) {
        this.root = root;
        this.lyricsTitle = lyricsTitle;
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
    public static ItemSongLyricsBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached item; its root has no parent-derived layout params until it is added
        // to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSongLyricsBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The parent is used only for layout params. Attaching happens by hand and needs a
        // non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.item_song_lyrics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSongLyricsBinding bind(@NonNull View view) {
        // Searches only below the root. A missing ID throws a NullPointerException with the
        // resource name instead of leaving the field null.
        TextView lyricsTitle = ViewBindings.findChildViewById(view, R.id.tvLyricsTitle);
        if (lyricsTitle == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(R.id.tvLyricsTitle));
        }
        // The root is cast after the child lookup, so a missing child is reported first.
        return new ItemSongLyricsBinding(
                (ConstraintLayout) view,
                lyricsTitle
        );
    }
}
