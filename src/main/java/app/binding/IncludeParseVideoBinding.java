package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.card.MaterialCardView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.sysaza.yinyuepai.R;

/**
 * Holds the views of R.layout.include_parse_video. rootLayout and contentLayout are the same
 * object: contentLayout is the root itself, not a looked-up child.
 */
public final class IncludeParseVideoBinding implements v3.ViewBinding {
    @j.NonNull
    public final ConstraintLayout rootLayout;

    @j.NonNull
    public final CheckBox playCheckBox;

    @j.NonNull
    public final Group videoGroup;

    @j.NonNull
    public final MaterialCardView cardView;

    @j.NonNull
    public final ConstraintLayout contentLayout;

    @j.NonNull
    public final StyledPlayerView playerView;

    @j.NonNull
    public final ShapeConstraintLayout audioLayout;

    @j.NonNull
    public final ShapeConstraintLayout imageLayout;

    @j.NonNull
    public final ShapeConstraintLayout videoLayout;

    @j.NonNull
    public final TextView hintText;

    @j.NonNull
    public final ShapeTextView useAudioButton;

    @j.NonNull
    public final TextView parseTitleText;

    @j.NonNull
    public final ShapeTextView saveAudioButton;

    @j.NonNull
    public final ShapeTextView saveImageButton;

    @j.NonNull
    public final ShapeTextView saveVideoButton;

    public IncludeParseVideoBinding(@j.NonNull ConstraintLayout rootLayout,
                                     @j.NonNull CheckBox playCheckBox,
                                     @j.NonNull Group videoGroup,
                                     @j.NonNull MaterialCardView cardView,
                                     @j.NonNull ConstraintLayout contentLayout,
                                     @j.NonNull StyledPlayerView playerView,
                                     @j.NonNull ShapeConstraintLayout audioLayout,
                                     @j.NonNull ShapeConstraintLayout imageLayout,
                                     @j.NonNull ShapeConstraintLayout videoLayout,
                                     @j.NonNull TextView hintText,
                                     @j.NonNull ShapeTextView useAudioButton,
                                     @j.NonNull TextView parseTitleText,
                                     @j.NonNull ShapeTextView saveAudioButton,
                                     @j.NonNull ShapeTextView saveImageButton,
                                     @j.NonNull ShapeTextView saveVideoButton) {
        this.rootLayout = rootLayout;
        this.playCheckBox = playCheckBox;
        this.videoGroup = videoGroup;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.playerView = playerView;
        this.audioLayout = audioLayout;
        this.imageLayout = imageLayout;
        this.videoLayout = videoLayout;
        this.hintText = hintText;
        this.useAudioButton = useAudioButton;
        this.parseTitleText = parseTitleText;
        this.saveAudioButton = saveAudioButton;
        this.saveImageButton = saveImageButton;
        this.saveVideoButton = saveVideoButton;
    }

    @Override
    @j.NonNull
    public View getRoot() {
        return rootLayout;
    }

    @j.NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @j.NonNull
    public static IncludeParseVideoBinding inflate(@j.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null. The root is added by addView after
     * inflation, never by the inflater.
     */
    @j.NonNull
    public static IncludeParseVideoBinding inflate(@j.NonNull LayoutInflater inflater, @j.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_parse_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @j.NonNull
    public static IncludeParseVideoBinding bind(@j.NonNull View rootView) {
        // Holds the id of the latest lookup so the exception can name the first missing view. The
        // contentLayout step performs no lookup and leaves id unchanged.
        int id;
        missingId: {
            id = R.ViewIds.cbPlay;
            CheckBox playCheckBox = (CheckBox) v3.ViewBindings.findChildViewById(rootView, id);
            if (playCheckBox == null) {
                break missingId;
            }

            // groupVideo must be a ConstraintLayout Group.
            id = R.ViewIds.groupVideo;
            Group videoGroup = (Group) v3.ViewBindings.findChildViewById(rootView, id);
            if (videoGroup == null) {
                break missingId;
            }

            id = R.ViewIds.materialCardView;
            MaterialCardView cardView = (MaterialCardView) v3.ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            // The root is cast here, between lookups. A root that is not a ConstraintLayout throws
            // ClassCastException after the first three views are found and before the rest are
            // looked up.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.ViewIds.player_view;
            StyledPlayerView playerView = (StyledPlayerView) v3.ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.ViewIds.sclAudio;
            ShapeConstraintLayout audioLayout = (ShapeConstraintLayout) v3.ViewBindings.findChildViewById(rootView, id);
            if (audioLayout == null) {
                break missingId;
            }

            id = R.ViewIds.sclImage;
            ShapeConstraintLayout imageLayout = (ShapeConstraintLayout) v3.ViewBindings.findChildViewById(rootView, id);
            if (imageLayout == null) {
                break missingId;
            }

            id = R.ViewIds.sclVideo;
            ShapeConstraintLayout videoLayout = (ShapeConstraintLayout) v3.ViewBindings.findChildViewById(rootView, id);
            if (videoLayout == null) {
                break missingId;
            }

            id = R.ViewIds.textView8;
            TextView hintText = (TextView) v3.ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.ViewIds.tvInstantlyUseAudio;
            ShapeTextView useAudioButton = (ShapeTextView) v3.ViewBindings.findChildViewById(rootView, id);
            if (useAudioButton == null) {
                break missingId;
            }

            id = R.ViewIds.tvParseTitle;
            TextView parseTitleText = (TextView) v3.ViewBindings.findChildViewById(rootView, id);
            if (parseTitleText == null) {
                break missingId;
            }

            id = R.ViewIds.tvSaveAudioToLocal;
            ShapeTextView saveAudioButton = (ShapeTextView) v3.ViewBindings.findChildViewById(rootView, id);
            if (saveAudioButton == null) {
                break missingId;
            }

            id = R.ViewIds.tvSaveImageToLocal;
            ShapeTextView saveImageButton = (ShapeTextView) v3.ViewBindings.findChildViewById(rootView, id);
            if (saveImageButton == null) {
                break missingId;
            }

            id = R.ViewIds.tvSaveVideoToLocal;
            ShapeTextView saveVideoButton = (ShapeTextView) v3.ViewBindings.findChildViewById(rootView, id);
            if (saveVideoButton == null) {
                break missingId;
            }

            // contentLayout is passed twice, once as rootLayout and once as contentLayout. The
            // other thirteen views all came from successful lookups.
            return new IncludeParseVideoBinding(contentLayout, playCheckBox, videoGroup,
                    cardView, contentLayout, playerView, audioLayout, imageLayout, videoLayout, hintText,
                    useAudioButton, parseTitleText, saveAudioButton, saveImageButton, saveVideoButton);
        }
        // Reached only through a break out of the labeled block.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
