/*
 * Binds the include_parse_video layout into one object whose fields point at its check box, Group,
 * card, player view, three shape layouts, texts and shape buttons. The inflate overloads inflate
 * the layout, optionally add it to a parent, then hand the root to bind. bind looks up each child
 * by ID in a fixed order and either builds the object or throws, naming the first ID it could not
 * find. The fields are final, so a binding stays tied to the one view tree it was made from.
 */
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludeParseVideoBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout;

    @androidx.annotation.NonNull
    public final CheckBox cbPlay;

    @androidx.annotation.NonNull
    public final Group videoGroup;

    @androidx.annotation.NonNull
    public final MaterialCardView cardView;

    /**
     * clVideo is not found by ID: bind passes the root view here, so it is the same object as
     * rootLayout.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout clVideo;

    @androidx.annotation.NonNull
    public final StyledPlayerView playerView;

    @androidx.annotation.NonNull
    public final ShapeConstraintLayout audioLayout;

    @androidx.annotation.NonNull
    public final ShapeConstraintLayout imageLayout;

    @androidx.annotation.NonNull
    public final ShapeConstraintLayout videoLayout;

    @androidx.annotation.NonNull
    public final TextView hintText;

    /**
     * tvExtract is filled from the constructor's useAudioButton, which bind takes from ID
     * tvInstantlyUseAudio.
     */
    @androidx.annotation.NonNull
    public final ShapeTextView tvExtract;

    /**
     * tvInfo holds the view with ID tvParseTitle.
     */
    @androidx.annotation.NonNull
    public final TextView tvInfo;

    /**
     * tvDownloadAudio holds the view with ID tvSaveAudioToLocal; below it, tvDownloadCover holds
     * tvSaveImageToLocal and tvSave holds tvSaveVideoToLocal.
     */
    @androidx.annotation.NonNull
    public final ShapeTextView tvDownloadAudio;

    @androidx.annotation.NonNull
    public final ShapeTextView tvDownloadCover;

    @androidx.annotation.NonNull
    public final ShapeTextView tvSave;

    /**
     * Parameters arrive in bind's lookup order and are stored under the field names shown, with
     * contentLayout going to clVideo. Nothing here checks for null, so the NonNull marks hold only
     * for objects built through bind or by callers who respect them.
     */
    public IncludeParseVideoBinding(@androidx.annotation.NonNull ConstraintLayout rootLayout,
                                     @androidx.annotation.NonNull CheckBox playCheckBox,
                                     @androidx.annotation.NonNull Group videoGroup,
                                     @androidx.annotation.NonNull MaterialCardView cardView,
                                     @androidx.annotation.NonNull ConstraintLayout contentLayout,
                                     @androidx.annotation.NonNull StyledPlayerView playerView,
                                     @androidx.annotation.NonNull ShapeConstraintLayout audioLayout,
                                     @androidx.annotation.NonNull ShapeConstraintLayout imageLayout,
                                     @androidx.annotation.NonNull ShapeConstraintLayout videoLayout,
                                     @androidx.annotation.NonNull TextView hintText,
                                     @androidx.annotation.NonNull ShapeTextView useAudioButton,
                                     @androidx.annotation.NonNull TextView parseTitleText,
                                     @androidx.annotation.NonNull ShapeTextView saveAudioButton,
                                     @androidx.annotation.NonNull ShapeTextView saveImageButton,
                                     @androidx.annotation.NonNull ShapeTextView saveVideoButton) {
        this.rootLayout = rootLayout;
        this.cbPlay = playCheckBox;
        this.videoGroup = videoGroup;
        this.cardView = cardView;
        this.clVideo = contentLayout;
        this.playerView = playerView;
        this.audioLayout = audioLayout;
        this.imageLayout = imageLayout;
        this.videoLayout = videoLayout;
        this.hintText = hintText;
        this.tvExtract = useAudioButton;
        this.tvInfo = parseTitleText;
        this.tvDownloadAudio = saveAudioButton;
        this.tvDownloadCover = saveImageButton;
        this.tvSave = saveVideoButton;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootLayout;
    }

    @androidx.annotation.NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @androidx.annotation.NonNull
    public static IncludeParseVideoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static IncludeParseVideoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent only for layout params; false keeps the inflater from attaching.
        // The addView below is the only attach step, and with attachToParent true a null parent
        // makes it throw NullPointerException.
        View root = inflater.inflate(R.layout.include_parse_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static IncludeParseVideoBinding bind(@androidx.annotation.NonNull View rootView) {
        // id is assigned before every lookup, so after a break it still names the view that was
        // missing. Any new lookup needs the same assignment, or the message would name the wrong
        // view.
        int id;
        // Labeled block: any missing view breaks out to the single throw after it, instead of
        // repeating the throw at each check. Example: if cbPlay is found but groupVideo is not, id
        // equals R.id.groupVideo at the break, later IDs are never searched, and the message names
        // that resource.
        missingId: {
            id = R.id.cbPlay;
            // Each cast assumes the layout declares that ID with this view type. A different type
            // fails with ClassCastException rather than with the missing-view message.
            CheckBox playCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (playCheckBox == null) {
                break missingId;
            }

            id = R.id.groupVideo;
            Group videoGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (videoGroup == null) {
                break missingId;
            }

            id = R.id.materialCardView;
            MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            // The root itself becomes contentLayout. It is cast rather than looked up, so it
            // cannot be missing, but the cast fails if the layout's top view is not a
            // ConstraintLayout.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.player_view;
            StyledPlayerView playerView = (StyledPlayerView) ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.sclAudio;
            ShapeConstraintLayout audioLayout = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (audioLayout == null) {
                break missingId;
            }

            id = R.id.sclImage;
            ShapeConstraintLayout imageLayout = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (imageLayout == null) {
                break missingId;
            }

            id = R.id.sclVideo;
            ShapeConstraintLayout videoLayout = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (videoLayout == null) {
                break missingId;
            }

            id = R.id.textView8;
            TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.tvInstantlyUseAudio;
            ShapeTextView useAudioButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (useAudioButton == null) {
                break missingId;
            }

            id = R.id.tvParseTitle;
            TextView parseTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (parseTitleText == null) {
                break missingId;
            }

            id = R.id.tvSaveAudioToLocal;
            ShapeTextView saveAudioButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (saveAudioButton == null) {
                break missingId;
            }

            id = R.id.tvSaveImageToLocal;
            ShapeTextView saveImageButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (saveImageButton == null) {
                break missingId;
            }

            id = R.id.tvSaveVideoToLocal;
            ShapeTextView saveVideoButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (saveVideoButton == null) {
                break missingId;
            }

            // contentLayout is passed twice, once as the root and once for clVideo.
            return new IncludeParseVideoBinding(contentLayout, playCheckBox, videoGroup,
                    cardView, contentLayout, playerView, audioLayout, imageLayout, videoLayout, hintText,
                    useAudioButton, parseTitleText, saveAudioButton, saveImageButton, saveVideoButton);
        }
        // getResourceName turns the numeric id left by the break into its full resource name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
