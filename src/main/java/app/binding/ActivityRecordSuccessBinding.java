/*
 * Holds direct references to the views of the activity_record_success layout so calling code can
 * reach them without its own lookups. Either inflate overload creates the layout and hands the new
 * tree to bind. bind finds each required child by id and builds the binding only when all nine are
 * present; otherwise it throws, naming the first missing id. The root must be a ConstraintLayout,
 * since bind casts it. All fields are final and set once in the constructor, so a binding stays
 * tied to the one view tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeView;
import com.sysaza.yinyuepai.R;

import androidx.annotation.Nullable;
import pl.droidsonroids.gif.GifImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding, so generic code can ask any binding for its top view through getRoot
 * without knowing the layout.
 */
public final class ActivityRecordSuccessBinding implements ViewBinding {

    /**
     * Top-level view of the layout; getRoot returns it, and bind fills it by casting the view it
     * is given.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final GifImageView gifImageView;

    @androidx.annotation.NonNull
    public final ImageView pauseImage;

    @androidx.annotation.NonNull
    public final SeekBar seekBar;

    @androidx.annotation.NonNull
    public final ShapeView shapeView;

    @androidx.annotation.NonNull
    public final TitleBar titleBar;

    @androidx.annotation.NonNull
    public final TextView endTimeText;

    @androidx.annotation.NonNull
    public final TextView shareText;

    @androidx.annotation.NonNull
    public final TextView startTimeText;

    @androidx.annotation.NonNull
    public final TextView transText;

    /**
     * Stores the views without checking them; only bind guarantees each one is non-null before
     * calling this.
     */
    public ActivityRecordSuccessBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
                                        @androidx.annotation.NonNull GifImageView gifImageView,
                                        @androidx.annotation.NonNull ImageView pauseImage,
                                        @androidx.annotation.NonNull SeekBar seekBar,
                                        @androidx.annotation.NonNull ShapeView shapeView,
                                        @androidx.annotation.NonNull TitleBar titleBar,
                                        @androidx.annotation.NonNull TextView endTimeText,
                                        @androidx.annotation.NonNull TextView shareText,
                                        @androidx.annotation.NonNull TextView startTimeText,
                                        @androidx.annotation.NonNull TextView transText) {
        this.rootView = rootView;
        this.gifImageView = gifImageView;
        this.pauseImage = pauseImage;
        this.seekBar = seekBar;
        this.shapeView = shapeView;
        this.titleBar = titleBar;
        this.endTimeText = endTimeText;
        this.shareText = shareText;
        this.startTimeText = startTimeText;
        this.transText = transText;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ActivityRecordSuccessBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityRecordSuccessBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent so the inflater can build layout params for the root, but never lets the
        // inflater attach it. Attaching is done below only when asked, so bind always receives the
        // layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.activity_record_success, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityRecordSuccessBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Every failed lookup breaks out of this block, skipping the constructor and falling
        // through to the throw below. Finishing the block normally is impossible because its last
        // statement returns.
        missingId:
        {
            id = R.id.gifImageView;
            // findChildViewById returns null when no view with this id is found under rootView,
            // which the check below turns into a break.
            GifImageView gifImageView = ViewBindings.findChildViewById(rootView, id);
            if (gifImageView == null) {
                break missingId;
            }

            id = R.id.ivWorkerPause;
            ImageView pauseImage = ViewBindings.findChildViewById(rootView, id);
            if (pauseImage == null) {
                break missingId;
            }

            id = R.id.seekBar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.shapeView4;
            ShapeView shapeView = ViewBindings.findChildViewById(rootView, id);
            if (shapeView == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tvEndTime;
            TextView endTimeText = ViewBindings.findChildViewById(rootView, id);
            if (endTimeText == null) {
                break missingId;
            }

            id = R.id.tvShare;
            TextView shareText = ViewBindings.findChildViewById(rootView, id);
            if (shareText == null) {
                break missingId;
            }

            id = R.id.tvStartTime;
            TextView startTimeText = ViewBindings.findChildViewById(rootView, id);
            if (startTimeText == null) {
                break missingId;
            }

            id = R.id.tvTrans;
            TextView transText = ViewBindings.findChildViewById(rootView, id);
            if (transText == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; the cast fails with ClassCastException
            // if rootView is not a ConstraintLayout.
            return new ActivityRecordSuccessBinding((ConstraintLayout) rootView, gifImageView,
                    pauseImage, seekBar, shapeView, titleBar, endTimeText, shareText, startTimeText,
                    transText);
        }
        // id still holds the value set just before the failing lookup, so the message names that
        // view. If seekBar were absent, id would be R.id.seekBar here and the lookups after it
        // would never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
