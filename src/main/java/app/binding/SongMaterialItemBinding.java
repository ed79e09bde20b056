/*
 * Binds a list item layout rooted in a ConstraintLayout with nine children, among them a custom
 * AudioEditView, a play CheckBox and a Group. inflate creates the tree from
 * R.layout.item_song_material. bind resolves each child by ID in declaration order, throws at the
 * first one that is absent, and casts the root only after all lookups succeed. Holding the
 * references lets a caller reach each child repeatedly without repeating the lookups.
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

public final class SongMaterialItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * A project view class. bind requires that the view under R.id.audioEditView be assignable to
     * it; otherwise the assignment throws ClassCastException.
     */
    @NonNull
    public final AudioEditView audioEditView;

    @NonNull
    public final CheckBox playCheckBox;

    /**
     * A ConstraintLayout Group, so changing its visibility changes the visibility of all the views
     * it references at once.
     */
    @NonNull
    public final Group bottomGroup;

    @NonNull
    public final ImageView headerImage;

    /**
     * Uses R.id.ivToMake, the same ID name as in ConsumesGoldDialogBinding. Each binding searches
     * only its own tree, so the shared name does not clash.
     */
    @NonNull
    public final ImageView makeButton;

    @NonNull
    public final TextView descriptionText;

    /**
     * audioTime and time are both TextViews, bound to R.id.tvAudioTime and R.id.tvTime. Swapping
     * them in bind would raise no error and would just put text in the wrong view.
     */
    @NonNull
    public final TextView audioTime;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView title;

    public SongMaterialItemBinding(@NonNull ConstraintLayout root,
                                   @NonNull AudioEditView audioEditView,
                                   @NonNull CheckBox playCheckBox,
                                   @NonNull Group bottomGroup,
                                   @NonNull ImageView headerImage,
                                   @NonNull ImageView makeButton,
                                   @NonNull TextView descriptionText,
                                   @NonNull TextView audioTime,
                                   @NonNull TextView time,
                                   @NonNull TextView title) {
        this.root = root;
        this.audioEditView = audioEditView;
        this.playCheckBox = playCheckBox;
        this.bottomGroup = bottomGroup;
        this.headerImage = headerImage;
        this.makeButton = makeButton;
        this.descriptionText = descriptionText;
        this.audioTime = audioTime;
        this.time = time;
        this.title = title;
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
    public static SongMaterialItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates a detached item with no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SongMaterialItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Passing parent lets the inflater choose matching layout params. Attaching stays manual
        // and needs a non-null parent when requested.
        View root = inflater.inflate(R.layout.item_song_material, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SongMaterialItemBinding bind(@NonNull View view) {
        // Each lookup searches only the children of view. A null result throws a
        // NullPointerException naming the resource, and no later lookup runs.
        AudioEditView audioEditView = ViewBindings.findChildViewById(view, R.id.audioEditView);
        if (audioEditView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(R.id.audioEditView));
        }
        CheckBox playCheckBox = ViewBindings.findChildViewById(view, R.id.cb_play);
        if (playCheckBox == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(R.id.cb_play));
        }
        Group bottomGroup = ViewBindings.findChildViewById(view, R.id.groupBottom);
        if (bottomGroup == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(R.id.groupBottom));
        }
        ImageView headerImage = ViewBindings.findChildViewById(view, R.id.ivHeader);
        if (headerImage == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(R.id.ivHeader));
        }
        ImageView makeButton = ViewBindings.findChildViewById(view, R.id.ivToMake);
        if (makeButton == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(R.id.ivToMake));
        }
        TextView descriptionText = ViewBindings.findChildViewById(view, R.id.textView96);
        if (descriptionText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(R.id.textView96));
        }
        TextView audioTime = ViewBindings.findChildViewById(view, R.id.tvAudioTime);
        if (audioTime == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(R.id.tvAudioTime));
        }
        TextView time = ViewBindings.findChildViewById(view, R.id.tvTime);
        if (time == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(R.id.tvTime));
        }
        TextView title = ViewBindings.findChildViewById(view, R.id.tvTitle);
        if (title == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(R.id.tvTitle));
        }
        // Reaching this cast means all nine children were found. A root that is not a
        // ConstraintLayout still fails here with ClassCastException.
        return new SongMaterialItemBinding(
                (ConstraintLayout) view,
                audioEditView,
                playCheckBox,
                bottomGroup,
                headerImage,
                makeButton,
                descriptionText,
                audioTime,
                time,
                title
        );
    }
}
