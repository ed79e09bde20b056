/*
 * Binds the activity_teach layout, whose root must be a ConstraintLayout holding a
 * StyledPlayerView under player_view and a TitleBar under titleBar. inflate inflates the layout
 * without attaching it, optionally adds it to a parent, and hands the root to bind. bind looks up
 * the player view first and then the title bar, and throws a NullPointerException naming the first
 * absent id, so a binding returned by bind always holds both views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.hjq.bar.TitleBar;
import com.sysaza.yinyuepai.R;

/**
 * View Binding
 */
public final class ActivityTeachBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final StyledPlayerView playerView;

    @NonNull
    public final TitleBar titleBar;

    public ActivityTeachBinding(@NonNull ConstraintLayout rootView, @NonNull StyledPlayerView playerView,
                                @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.playerView = playerView;
        this.titleBar = titleBar;
    }

    @NonNull
    public static ActivityTeachBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        // If both ids are absent, the message names player_view because it is checked first.
        missingId: {
            id = R.id.player_view;
            StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            return new ActivityTeachBinding((ConstraintLayout) rootView, playerView, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityTeachBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTeachBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Passing parent with attach set to false gives the root layout params from parent while
        // still returning the root itself for bind.
        View root = inflater.inflate(R.layout.activity_teach, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
