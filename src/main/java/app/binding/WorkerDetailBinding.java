/*
 * Binds the activity_worker_detail layout, exposing eighteen of its child views and its
 * ConstraintLayout root as final fields. Callers either go through an inflate overload, which
 * hands the new root to bind, or call bind on an existing tree. bind looks up each child by ID in
 * a fixed order and throws on the first one missing, so an object from bind never carries a null
 * view. No field can be reassigned, so the binding stays tied to the tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.sysaza.yinyuepai.R;

import pl.droidsonroids.gif.GifImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WorkerDetailBinding implements ViewBinding {
    /**
     * The layout's top view, returned by both getRoot and getRootLayout.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout;

    @androidx.annotation.NonNull
    public final GifImageView gifImage;

    /**
     * Holds the child with ID imageView, not the root.
     */
    @androidx.annotation.NonNull
    public final ImageView imageView;

    @androidx.annotation.NonNull
    public final ImageView addEffectIcon;

    @androidx.annotation.NonNull
    public final ImageView backIcon;

    @androidx.annotation.NonNull
    public final ImageView workerPauseIcon;

    @androidx.annotation.NonNull
    public final SeekBar seekBar;

    /**
     * controlLayout holds the view with ID shapeConstraintLayout6, and shapeView below holds
     * shapeView4.
     */
    @androidx.annotation.NonNull
    public final ShapeConstraintLayout controlLayout;

    @androidx.annotation.NonNull
    public final ShapeView shapeView;

    /**
     * coverIcon is filled from ID textView21 but typed ImageView, so the layout must declare that
     * ID as an ImageView or a subclass.
     */
    @androidx.annotation.NonNull
    public final ImageView coverIcon;

    /**
     * titleText holds the view with ID textView4, and subtitleText below holds textView71.
     */
    @androidx.annotation.NonNull
    public final TextView titleText;

    @androidx.annotation.NonNull
    public final TextView subtitleText;

    @androidx.annotation.NonNull
    public final TextView clipTimeTipText;

    @androidx.annotation.NonNull
    public final TextView endTimeText;

    /**
     * saveVideoButton and shareFriendButton come from the underscore IDs tv_save_video and
     * tv_share_friend; shareAudioButton comes from tvShareAudio.
     */
    @androidx.annotation.NonNull
    public final ShapeTextView saveVideoButton;

    @androidx.annotation.NonNull
    public final ShapeTextView shareAudioButton;

    @androidx.annotation.NonNull
    public final ShapeTextView shareFriendButton;

    @androidx.annotation.NonNull
    public final TextView startTimeText;

    @androidx.annotation.NonNull
    public final TextView workerNameText;

    /**
     * Stores its nineteen arguments as given, with no null checks; only bind makes sure every one
     * was found.
     */
    public WorkerDetailBinding(@androidx.annotation.NonNull ConstraintLayout rootLayout,
                                @androidx.annotation.NonNull GifImageView gifImage,
                                @androidx.annotation.NonNull ImageView imageView,
                                @androidx.annotation.NonNull ImageView addEffectIcon,
                                @androidx.annotation.NonNull ImageView backIcon,
                                @androidx.annotation.NonNull ImageView workerPauseIcon,
                                @androidx.annotation.NonNull SeekBar seekBar,
                                @androidx.annotation.NonNull ShapeConstraintLayout controlLayout,
                                @androidx.annotation.NonNull ShapeView shapeView,
                                @androidx.annotation.NonNull ImageView coverIcon,
                                @androidx.annotation.NonNull TextView titleText,
                                @androidx.annotation.NonNull TextView subtitleText,
                                @androidx.annotation.NonNull TextView clipTimeTipText,
                                @androidx.annotation.NonNull TextView endTimeText,
                                @androidx.annotation.NonNull ShapeTextView saveVideoButton,
                                @androidx.annotation.NonNull ShapeTextView shareAudioButton,
                                @androidx.annotation.NonNull ShapeTextView shareFriendButton,
                                @androidx.annotation.NonNull TextView startTimeText,
                                @androidx.annotation.NonNull TextView workerNameText) {
        this.rootLayout = rootLayout;
        this.gifImage = gifImage;
        this.imageView = imageView;
        this.addEffectIcon = addEffectIcon;
        this.backIcon = backIcon;
        this.workerPauseIcon = workerPauseIcon;
        this.seekBar = seekBar;
        this.controlLayout = controlLayout;
        this.shapeView = shapeView;
        this.coverIcon = coverIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.clipTimeTipText = clipTimeTipText;
        this.endTimeText = endTimeText;
        this.saveVideoButton = saveVideoButton;
        this.shareAudioButton = shareAudioButton;
        this.shareFriendButton = shareFriendButton;
        this.startTimeText = startTimeText;
        this.workerNameText = workerNameText;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Same object as getRoot, typed so callers avoid a cast.
     */
    @androidx.annotation.NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @androidx.annotation.NonNull
    public static WorkerDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates with no parent and false, so the result is detached and gets no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static WorkerDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for layout params only; false keeps the inflater from attaching,
        // leaving the addView below as the sole attach step.
        View root = inflater.inflate(R.layout.activity_worker_detail, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true; parent must then be non-null, or addView
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static WorkerDetailBinding bind(@androidx.annotation.NonNull View rootView) {
        // id holds the ID being looked up; when a lookup fails, the break leaves it there for the
        // message at the end.
        int id;
        // Lookups run in declaration order from gifImageView to tvWorkerName, so only the first
        // absent view is reported. Example: a layout lacking both seekBar and tvEndTime fails with
        // a message for seekBar, since the break comes before tvEndTime is searched.
        missingId: {
            id = R.id.gifImageView;
            GifImageView gifImage = (GifImageView) ViewBindings.findChildViewById(rootView, id);
            if (gifImage == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.ivAddEffect;
            ImageView addEffectIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (addEffectIcon == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView backIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            // workerPauseIcon is cast to ImageView from ID ivWorkerPause; a layout that gives that
            // ID another view type fails here with ClassCastException instead of the missing-view
            // message.
            id = R.id.ivWorkerPause;
            ImageView workerPauseIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (workerPauseIcon == null) {
                break missingId;
            }

            id = R.id.seekBar;
            SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.shapeConstraintLayout6;
            ShapeConstraintLayout controlLayout = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (controlLayout == null) {
                break missingId;
            }

            id = R.id.shapeView4;
            ShapeView shapeView = (ShapeView) ViewBindings.findChildViewById(rootView, id);
            if (shapeView == null) {
                break missingId;
            }

            id = R.id.textView21;
            ImageView coverIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (coverIcon == null) {
                break missingId;
            }

            id = R.id.textView4;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.textView71;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // layout_empty also declares this ID, but the lookup is scoped to this root, so only
            // the view inside this tree can match.
            id = R.id.tvClipTimeTip;
            TextView clipTimeTipText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (clipTimeTipText == null) {
                break missingId;
            }

            id = R.id.tvEndTime;
            TextView endTimeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (endTimeText == null) {
                break missingId;
            }

            id = R.id.tv_save_video;
            ShapeTextView saveVideoButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (saveVideoButton == null) {
                break missingId;
            }

            id = R.id.tvShareAudio;
            ShapeTextView shareAudioButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (shareAudioButton == null) {
                break missingId;
            }

            id = R.id.tv_share_friend;
            ShapeTextView shareFriendButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (shareFriendButton == null) {
                break missingId;
            }

            id = R.id.tvStartTime;
            TextView startTimeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (startTimeText == null) {
                break missingId;
            }

            id = R.id.tvWorkerName;
            TextView workerNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (workerNameText == null) {
                break missingId;
            }

            // The root is cast last, so a wrong top-view type surfaces as ClassCastException only
            // after all eighteen children are found.
            return new WorkerDetailBinding((ConstraintLayout) rootView, gifImage, imageView,
                    addEffectIcon, backIcon, workerPauseIcon, seekBar, controlLayout, shapeView,
                    coverIcon, titleText, subtitleText, clipTimeTipText, endTimeText, saveVideoButton,
                    shareAudioButton, shareFriendButton, startTimeText, workerNameText);
        }
        // Reached only by a break; getResourceName turns the numeric id into its resource name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
