/*
 * Binds the activity_song_detail layout to typed fields. inflate and inflateWithGroup build the
 * view tree from the layout and pass its root to bind. bind looks up fourteen child views by
 * resource ID, stopping at the first one that is absent, and wraps them with the root in a holder
 * of final fields. When the holder comes from bind, every field refers to a view inside that one
 * tree. The tree itself is the only state the fields share.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.sysaza.yinyuepai.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * ViewBinding for layout: activity_song_detail.
 */
public final class ActivitySongDetailBinding implements ViewBinding {
    /**
     * The inflated root itself, cast from rootView in bind. getRoot and getRootLayout both return
     * this same object.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final GifImageView gifImageView;
    @NonNull
    public final ImageView ivWorkerPause;
    @NonNull
    public final RecyclerView rvLyrics;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final ShapeView shapeView4;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvDownloadMp3;
    @NonNull
    public final TextView tvDownloadMp4;
    /**
     * This is an ImageView despite the tv prefix, so text setters are not available on it. The
     * assignment in bind fails with ClassCastException if the layout's view with this ID has an
     * unrelated type.
     */
    @NonNull
    public final ImageView tvDownloadVipLabel;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvShareMusic;
    @NonNull
    public final ShapeTextView tvSongStyle;
    @NonNull
    public final TextView tvStartTime;
    @NonNull
    public final TextView tvWorkerName;

    /**
     * Only stores references, without lookups or null checks. Going through bind is what
     * guarantees each argument was actually found in the layout.
     */
    public ActivitySongDetailBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull GifImageView gifImageView, @NonNull ImageView ivWorkerPause,
            @NonNull RecyclerView rvLyrics, @NonNull SeekBar seekBar, @NonNull ShapeView shapeView4,
            @NonNull TitleBar titleBar, @NonNull TextView tvDownloadMp3,
            @NonNull TextView tvDownloadMp4, @NonNull ImageView tvDownloadVipLabel,
            @NonNull TextView tvEndTime, @NonNull TextView tvShareMusic,
            @NonNull ShapeTextView tvSongStyle, @NonNull TextView tvStartTime,
            @NonNull TextView tvWorkerName) {
        this.rootLayout = rootLayout;
        this.gifImageView = gifImageView;
        this.ivWorkerPause = ivWorkerPause;
        this.rvLyrics = rvLyrics;
        this.seekBar = seekBar;
        this.shapeView4 = shapeView4;
        this.titleBar = titleBar;
        this.tvDownloadMp3 = tvDownloadMp3;
        this.tvDownloadMp4 = tvDownloadMp4;
        this.tvDownloadVipLabel = tvDownloadVipLabel;
        this.tvEndTime = tvEndTime;
        this.tvShareMusic = tvShareMusic;
        this.tvSongStyle = tvSongStyle;
        this.tvStartTime = tvStartTime;
        this.tvWorkerName = tvWorkerName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Returns the same object as getRoot, typed as ConstraintLayout so callers need no cast.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Without a parent the inflater has no container to build LayoutParams from, so the root's
     * layout_ attributes are not turned into params here.
     */
    @NonNull
    public static ActivitySongDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithGroup(inflater, null, false);
    }

    @NonNull
    public static ActivitySongDetailBinding inflateWithGroup(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater create LayoutParams that suit
        // parent without adding the view. The view is added just below, and only when asked. In
        // that case parent must be non-null, or addView throws NullPointerException.
        final View view = inflater.inflate(R.layout.activity_song_detail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivitySongDetailBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names exactly the view that
        // was missing.
        int id;
        // The labeled block lets every failed lookup jump to the single error path after it,
        // instead of repeating the throw fourteen times.
        missingId: {
            id = R.id.gifImageView;
            // Lookups run in field order. If both gifImageView and seekBar were absent, only
            // gifImageView would be reported, because the block exits on the first null.
            GifImageView gifImageView = ViewBindings.findChildViewById(rootView, id);
            if (gifImageView == null) {
                break missingId;
            }

            id = R.id.ivWorkerPause;
            ImageView ivWorkerPause = ViewBindings.findChildViewById(rootView, id);
            if (ivWorkerPause == null) {
                break missingId;
            }

            id = R.id.rvLyrics;
            RecyclerView rvLyrics = ViewBindings.findChildViewById(rootView, id);
            if (rvLyrics == null) {
                break missingId;
            }

            id = R.id.seekBar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.shapeView4;
            ShapeView shapeView4 = ViewBindings.findChildViewById(rootView, id);
            if (shapeView4 == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tvDownloadMp3;
            TextView tvDownloadMp3 = ViewBindings.findChildViewById(rootView, id);
            if (tvDownloadMp3 == null) {
                break missingId;
            }

            id = R.id.tvDownloadMp4;
            TextView tvDownloadMp4 = ViewBindings.findChildViewById(rootView, id);
            if (tvDownloadMp4 == null) {
                break missingId;
            }

            id = R.id.tvDownloadVipLabel;
            ImageView tvDownloadVipLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvDownloadVipLabel == null) {
                break missingId;
            }

            id = R.id.tvEndTime;
            TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }

            id = R.id.tvShareMusic;
            TextView tvShareMusic = ViewBindings.findChildViewById(rootView, id);
            if (tvShareMusic == null) {
                break missingId;
            }

            id = R.id.tvSongStyle;
            ShapeTextView tvSongStyle = ViewBindings.findChildViewById(rootView, id);
            if (tvSongStyle == null) {
                break missingId;
            }

            id = R.id.tvStartTime;
            TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            id = R.id.tvWorkerName;
            TextView tvWorkerName = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkerName == null) {
                break missingId;
            }

            // The cast runs only after all fourteen lookups succeed. It throws ClassCastException
            // if the layout root is not a ConstraintLayout.
            return new ActivitySongDetailBinding((ConstraintLayout) rootView, gifImageView,
                    ivWorkerPause, rvLyrics, seekBar, shapeView4, titleBar, tvDownloadMp3,
                    tvDownloadMp4, tvDownloadVipLabel, tvEndTime, tvShareMusic, tvSongStyle,
                    tvStartTime, tvWorkerName);
        }
        // This is reached only by a break. getResourceName turns the numeric ID into the
        // package:type/entry form for the message, which makes the missing view easy to find in
        // the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
