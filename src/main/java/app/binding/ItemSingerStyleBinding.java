/*
 * Exposes the views of the item_singer_style layout as typed fields. bind looks up each required
 * child of the given root in order and throws NullPointerException with the resource name of the
 * first ID it cannot find. On success it passes the root, cast to ConstraintLayout, and the found
 * views to the constructor. The inflate overloads create the layout and then call bind. Most field
 * names match their IDs; tvAudioTime, tvSingerName and tvSingerStyle fill audioTime, singerName
 * and singerStyle.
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
import com.sysaza.yinyuepai.view.CircleImageView;

public final class ItemSingerStyleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AudioEditView audioEditView;
    @NonNull
    public final CheckBox cbPlay;
    @NonNull
    public final Group groupBottom;
    /**
     * CircleImageView is declared in the com.sysaza.yinyuepai.view package, and bind only requires
     * that the view under ivHeader be one.
     */
    @NonNull
    public final CircleImageView ivHeader;
    @NonNull
    public final ImageView ivToMake;
    @NonNull
    public final TextView textView96;
    @NonNull
    public final TextView audioTime;
    @NonNull
    public final TextView singerName;
    @NonNull
    public final TextView singerStyle;

    /**
     * Stores each view as passed. No checks happen here, so the non-null guarantee comes only from
     * bind.
     */
    public ItemSingerStyleBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AudioEditView audioEditView,
            @NonNull CheckBox cbPlay,
            @NonNull Group groupBottom,
            @NonNull CircleImageView ivHeader,
            @NonNull ImageView ivToMake,
            @NonNull TextView textView96,
            @NonNull TextView audioTime,
            @NonNull TextView singerName,
            @NonNull TextView singerStyle
    ) {
        this.rootLayout = rootLayout;
        this.audioEditView = audioEditView;
        this.cbPlay = cbPlay;
        this.groupBottom = groupBottom;
        this.ivHeader = ivHeader;
        this.ivToMake = ivToMake;
        this.textView96 = textView96;
        this.audioTime = audioTime;
        this.singerName = singerName;
        this.singerStyle = singerStyle;
    }

    @NonNull
    public static ItemSingerStyleBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks out of this block to the exception. id is assigned before every
        // lookup so it names the missing view, and since the order is fixed, the earliest missing
        // ID in this sequence is the one reported.
        missingId:
        {
            id = R.id.audioEditView;
            // The found view is cast to the declared type on assignment, so an ID present with a
            // different view type throws ClassCastException instead of reaching the null check.
            AudioEditView audioEditView = ViewBindings.findChildViewById(rootView, R.id.audioEditView);
            if (audioEditView == null) {
                break missingId;
            }
            id = R.id.cb_play;
            CheckBox cbPlay = ViewBindings.findChildViewById(rootView, R.id.cb_play);
            if (cbPlay == null) {
                break missingId;
            }
            id = R.id.groupBottom;
            Group groupBottom = ViewBindings.findChildViewById(rootView, R.id.groupBottom);
            if (groupBottom == null) {
                break missingId;
            }
            id = R.id.ivHeader;
            CircleImageView ivHeader = ViewBindings.findChildViewById(rootView, R.id.ivHeader);
            if (ivHeader == null) {
                break missingId;
            }
            id = R.id.ivToMake;
            ImageView ivToMake = ViewBindings.findChildViewById(rootView, R.id.ivToMake);
            if (ivToMake == null) {
                break missingId;
            }
            id = R.id.textView96;
            TextView textView96 = ViewBindings.findChildViewById(rootView, R.id.textView96);
            if (textView96 == null) {
                break missingId;
            }
            id = R.id.tvAudioTime;
            TextView audioTime = ViewBindings.findChildViewById(rootView, R.id.tvAudioTime);
            if (audioTime == null) {
                break missingId;
            }
            id = R.id.tvSingerName;
            TextView singerName = ViewBindings.findChildViewById(rootView, R.id.tvSingerName);
            if (singerName == null) {
                break missingId;
            }
            id = R.id.tvSingerStyle;
            TextView singerStyle = ViewBindings.findChildViewById(rootView, R.id.tvSingerStyle);
            if (singerStyle == null) {
                break missingId;
            }
            // rootView itself becomes rootLayout through this cast. A different root type throws
            // ClassCastException here, after all lookups have passed.
            return new ItemSingerStyleBinding(
                    (ConstraintLayout) rootView,
                    audioEditView,
                    cbPlay,
                    groupBottom,
                    ivHeader,
                    ivToMake,
                    textView96,
                    audioTime,
                    singerName,
                    singerStyle
            );
        }
        // Builds the message from the resource name of the saved id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemSingerStyleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching; the caller places the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSingerStyleBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent only informs the root's layout params here. attachToRoot false keeps the returned
        // view as the layout root, which bind needs in order to search its children and cast.
        View root = inflater.inflate(R.layout.item_singer_style, parent, false);
        // With true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
