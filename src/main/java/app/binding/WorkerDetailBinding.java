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

/**
 * Holds the views of R.layout.activity_worker_detail, each looked up once in bind and kept in a
 * final field. Every field is required, so bind throws instead of building an instance with a
 * missing view.
 */
public final class WorkerDetailBinding implements v3.ViewBinding {
    @j.NonNull
    public final ConstraintLayout rootLayout;

    @j.NonNull
    public final GifImageView gifImage;

    @j.NonNull
    public final ImageView imageView;

    @j.NonNull
    public final ImageView addEffectIcon;

    @j.NonNull
    public final ImageView backIcon;

    @j.NonNull
    public final ImageView workerPauseIcon;

    @j.NonNull
    public final SeekBar seekBar;

    @j.NonNull
    public final ShapeConstraintLayout controlLayout;

    @j.NonNull
    public final ShapeView shapeView;

    @j.NonNull
    public final ImageView coverIcon;

    @j.NonNull
    public final TextView titleText;

    @j.NonNull
    public final TextView subtitleText;

    @j.NonNull
    public final TextView clipTimeTipText;

    @j.NonNull
    public final TextView endTimeText;

    @j.NonNull
    public final ShapeTextView saveVideoButton;

    @j.NonNull
    public final ShapeTextView shareAudioButton;

    @j.NonNull
    public final ShapeTextView shareFriendButton;

    @j.NonNull
    public final TextView startTimeText;

    @j.NonNull
    public final TextView workerNameText;

    public WorkerDetailBinding(@j.NonNull ConstraintLayout rootLayout,
                                @j.NonNull GifImageView gifImage,
                                @j.NonNull ImageView imageView,
                                @j.NonNull ImageView addEffectIcon,
                                @j.NonNull ImageView backIcon,
                                @j.NonNull ImageView workerPauseIcon,
                                @j.NonNull SeekBar seekBar,
                                @j.NonNull ShapeConstraintLayout controlLayout,
                                @j.NonNull ShapeView shapeView,
                                @j.NonNull ImageView coverIcon,
                                @j.NonNull TextView titleText,
                                @j.NonNull TextView subtitleText,
                                @j.NonNull TextView clipTimeTipText,
                                @j.NonNull TextView endTimeText,
                                @j.NonNull ShapeTextView saveVideoButton,
                                @j.NonNull ShapeTextView shareAudioButton,
                                @j.NonNull ShapeTextView shareFriendButton,
                                @j.NonNull TextView startTimeText,
                                @j.NonNull TextView workerNameText) {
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

    /**
     * getRoot and getRootLayout return the same object. getRootLayout only keeps the
     * ConstraintLayout type for callers.
     */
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
    public static WorkerDetailBinding inflate(@j.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null or parent.addView throws
     * NullPointerException. The inflater still receives parent so it can build the root's layout
     * params, but with false it does not add the root; the single add happens below.
     */
    @j.NonNull
    public static WorkerDetailBinding inflate(@j.NonNull LayoutInflater inflater, @j.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_worker_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the add, so if a lookup fails the exception is thrown with the root
        // already attached to parent.
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout, or the cast at the end throws ClassCastException. Each
     * view found must also match the type it is cast to.
     */
    @j.NonNull
    public static WorkerDetailBinding bind(@j.NonNull View rootView) {
        // id always holds the id of the latest lookup, so after a break it names the view that was
        // missing. Lookups run in this order and stop at the first null, so when several views are
        // missing only the first one is reported.
        int id;
        missingId: {
            id = R.ViewIds.gifImageView;
            GifImageView gifImage = (GifImageView) v3.ViewBindings.findChildViewById(rootView, id);
            if (gifImage == null) {
                break missingId;
            }

            id = R.ViewIds.imageView;
            ImageView imageView = (ImageView) v3.ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.ViewIds.ivAddEffect;
            ImageView addEffectIcon = (ImageView) v3.ViewBindings.findChildViewById(rootView, id);
            if (addEffectIcon == null) {
                break missingId;
            }

            id = R.ViewIds.ivBack;
            ImageView backIcon = (ImageView) v3.ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.ViewIds.ivWorkerPause;
            ImageView workerPauseIcon = (ImageView) v3.ViewBindings.findChildViewById(rootView, id);
            if (workerPauseIcon == null) {
                break missingId;
            }

            id = R.ViewIds.seekBar;
            SeekBar seekBar = (SeekBar) v3.ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.ViewIds.shapeConstraintLayout6;
            ShapeConstraintLayout controlLayout = (ShapeConstraintLayout) v3.ViewBindings.findChildViewById(rootView, id);
            if (controlLayout == null) {
                break missingId;
            }

            id = R.ViewIds.shapeView4;
            ShapeView shapeView = (ShapeView) v3.ViewBindings.findChildViewById(rootView, id);
            if (shapeView == null) {
                break missingId;
            }

            // textView21 is read as an ImageView, so the layout must declare that id on an
            // ImageView or a subclass.
            id = R.ViewIds.textView21;
            ImageView coverIcon = (ImageView) v3.ViewBindings.findChildViewById(rootView, id);
            if (coverIcon == null) {
                break missingId;
            }

            id = R.ViewIds.textView4;
            TextView titleText = (TextView) v3.ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.ViewIds.textView71;
            TextView subtitleText = (TextView) v3.ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.ViewIds.tvClipTimeTip;
            TextView clipTimeTipText = (TextView) v3.ViewBindings.findChildViewById(rootView, id);
            if (clipTimeTipText == null) {
                break missingId;
            }

            id = R.ViewIds.tvEndTime;
            TextView endTimeText = (TextView) v3.ViewBindings.findChildViewById(rootView, id);
            if (endTimeText == null) {
                break missingId;
            }

            id = R.ViewIds.tv_save_video;
            ShapeTextView saveVideoButton = (ShapeTextView) v3.ViewBindings.findChildViewById(rootView, id);
            if (saveVideoButton == null) {
                break missingId;
            }

            id = R.ViewIds.tvShareAudio;
            ShapeTextView shareAudioButton = (ShapeTextView) v3.ViewBindings.findChildViewById(rootView, id);
            if (shareAudioButton == null) {
                break missingId;
            }

            id = R.ViewIds.tv_share_friend;
            ShapeTextView shareFriendButton = (ShapeTextView) v3.ViewBindings.findChildViewById(rootView, id);
            if (shareFriendButton == null) {
                break missingId;
            }

            id = R.ViewIds.tvStartTime;
            TextView startTimeText = (TextView) v3.ViewBindings.findChildViewById(rootView, id);
            if (startTimeText == null) {
                break missingId;
            }

            id = R.ViewIds.tvWorkerName;
            TextView workerNameText = (TextView) v3.ViewBindings.findChildViewById(rootView, id);
            if (workerNameText == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups returned non-null.
            return new WorkerDetailBinding((ConstraintLayout) rootView, gifImage, imageView,
                    addEffectIcon, backIcon, workerPauseIcon, seekBar, controlLayout, shapeView,
                    coverIcon, titleText, subtitleText, clipTimeTipText, endTimeText, saveVideoButton,
                    shareAudioButton, shareFriendButton, startTimeText, workerNameText);
        }
        // Reached only through a break. The message ends with the full resource name of the
        // missing id in package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
