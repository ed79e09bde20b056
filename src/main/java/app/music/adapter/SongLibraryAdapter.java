/*
 * Lists SongLibrary songs with a cover image, title, prompt text and a play CheckBox, and plays
 * them through a single AiPlayer held by the adapter. Checking a row's box resets rangeStart,
 * tells checkListener the row position, replaces the player via loadAndPlay and shows the row's
 * bottom group. When the player reports STATE_READY, a callback writes the duration text and sets
 * up the AudioEditView with a PlayRangeListener. That listener reads and writes this adapter's
 * public rangeStart and player fields to pause, seek and resume. Idle or ended playback unchecks
 * the box, which runs the unchecked branch and hides the group.
 */
package app.music.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.exoplayer2.Player;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.http.api.song.SongLibrary;
import com.sysaza.yinyuepai.utils.AiPlayer;
import com.sysaza.yinyuepai.utils.GlideUtils;
import com.sysaza.yinyuepai.utils.TimeUtil;
import com.sysaza.yinyuepai.view.AudioEditView;

import listener.PlayListener;

import base.BaseItemAdapter;

import log.AppLog;

/**
 * 歌曲库
 */
public class SongLibraryAdapter extends BaseItemAdapter<SongLibrary, BaseViewHolder> {
    /**
     * Start position handed to the player; PlayRangeListener writes it during drags, and it is
     * reset to 0 on each check change and on the idle and ended states.
     */
    public float rangeStart;
    /**
     * Taken from the player at STATE_READY and passed on to the ready callback.
     */
    public int durationSeconds;
    public static final String TAG = SongLibraryAdapter.class.getSimpleName();
    /**
     * Replaced by each loadAndPlay call; public so PlayRangeListener can pause, seek and resume it
     * directly.
     */
    public AiPlayer player;
    /**
     * When true, any uncheck stops playback, even one made by code rather than by a press.
     */
    public boolean stopOnPress = false;
    /**
     * Receives the layout position of a row as soon as its box is checked, before the song loads.
     */
    public PlayListener checkListener;
    public SongLibraryAdapter() {
        super(R.layout.item_song_library);
        // Taps on each row's ivToMake view are reported through the adapter's child-click
        // listener.
        addChildClickViewIds(R.id.ivToMake);
    }

    /**
     * Run with the length in seconds once the player is ready: 185 shows the compact time text,
     * sets the view's duration to 185000 and its range from rangeStart to 185000, and attaches a
     * new PlayRangeListener for this row's box.
     */
    private void showTimeAndRange(TextView tvTime, AudioEditView audioEditView, CheckBox checkBox, Integer duration) {
        tvTime.setText(TimeUtil.formatSecondsCompact(duration, ":"));
        audioEditView.setDuration(duration * 1000L);
        audioEditView.setRange((long) rangeStart, duration * 1000L);
        audioEditView.setOnRangeChangeListener(new PlayRangeListener(this, duration, checkBox));
    }
    private void onPlayCheckedChanged(BaseViewHolder helper, SongLibrary songLibrary, CheckBox checkBox, TextView tvTime, AudioEditView audioEditView, Group groupBottom, CompoundButton buttonView, boolean isChecked) {
        // Clearing the start first means both a new play and a stop forget any earlier drag
        // position.
        rangeStart=0;
        if (isChecked) {
            if (checkListener != null) {
                checkListener.onPlay(helper.getLayoutPosition());
            }
            // The row's time text and range view are filled only later, when the player reaches
            // STATE_READY.
            loadAndPlay(songLibrary.getFile(),checkBox, duration -> showTimeAndRange(tvTime, audioEditView, checkBox, duration));
            groupBottom.setVisibility(View.VISIBLE);
            songLibrary.setPlay(true);
        } else {
            // A press means the user stopped this row; an uncheck made by code, such as from the
            // idle or ended states, leaves the player alone unless stopOnPress is set.
            if (checkBox.isPressed() || stopOnPress) {
                player.stopPlayback();
            }
            songLibrary.setPlay(false);
            groupBottom.setVisibility(View.GONE);
        }
    }
    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, SongLibrary songLibrary) {
        ImageView imageView = baseViewHolder.getView(R.id.ivHeader);
        // Rows without an icon URL show the default drawable; others load the icon with a corner
        // value of 14.
        if (StringUtils.isEmpty(songLibrary.getIcon())) {
            imageView.setImageResource(R.drawable.ic_song_default);
        } else {
            GlideUtils.loadCornerImage(getContext(), songLibrary.getIcon(), imageView, 14);
        }
        baseViewHolder.setText(R.id.tvTitle, songLibrary.getTitle());
        baseViewHolder.setText(R.id.tvSingerStyle, songLibrary.getPrompt());
        AudioEditView audioEditView = baseViewHolder.getView(R.id.audioEditView);
        TextView tvTime = baseViewHolder.getView(R.id.tvAudioTime);
        Group groupBottom = baseViewHolder.getView(R.id.groupBottom);
        CheckBox checkBox = baseViewHolder.getView(R.id.cb_play);
        // The listener is removed before the checked state is restored, so binding a recycled row
        // does not start or stop playback.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(songLibrary.getPlay());
        groupBottom.setVisibility(songLibrary.getPlay() ? View.VISIBLE : View.GONE);
        // Attached only after the state is set, and captures this row's song and views.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onPlayCheckedChanged(baseViewHolder, songLibrary, checkBox, tvTime, audioEditView, groupBottom, buttonView, isChecked);
        });
    }

    /**
     * Builds a fresh AiPlayer for url that starts at rangeStart, and passes the length in seconds
     * to callback whenever the player reports STATE_READY.
     */
    public final void loadAndPlay(String url, CheckBox checkBox, Utils.Consumer<Integer> callback) {
        // Any earlier player is stopped and released first, so the adapter drives one player
        // object at a time.
        if (player != null) {
            player.stopPlayback();
            player.releasePlayer();
        }
        player = new AiPlayer();
        player.initPlayer(getContext(), new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                switch (playbackState) {
                    case Player.STATE_IDLE:
                        // Because the box is not pressed here, the unchecked branch that follows
                        // stops the player only if stopOnPress is set.
                        rangeStart=0;
                        checkBox.setChecked(false);
                        AppLog.debug(TAG, "playUtil STATE_IDLE");
                        break;
                    case Player.STATE_BUFFERING:
                        AppLog.print("playUtil STATE_BUFFERING");
                        break;
                    case Player.STATE_READY:
                        durationSeconds = player.getDurationSeconds();
                        AppLog.debug(TAG, "playUtil STATE_READY");
                        if (callback != null) {
                            callback.accept(durationSeconds);
                        }
                        break;
                    case Player.STATE_ENDED:
                        rangeStart=0;
                        checkBox.setChecked(false);
                        break;

                }
            }
        });
        // Starts at rangeStart, which onPlayCheckedChanged has just set to 0.
        player.playAudioFrom(url,(long) rangeStart);
        player.resumePlayback();
    }

    public void stopPlayback() {
        // Does nothing before the first play.
        if (player == null) return;
        // This releases the player.
        player.releasePlayer();
    }

    public void pausePlayback() {
        if (player == null) return;
        player.pausePlayback();
    }

    public void resumePlayback() {
        if (player == null) return;
        player.resumePlayback();
    }

    /**
     * Setting the flag either way also stops any current playback.
     */
    public void setStopOnPress(boolean stopOnPress) {
        this.stopOnPress = stopOnPress;
        if (player != null) {
            player.stopPlayback();
        }
    }
    public void setCheckListener(PlayListener checkListener) {
        this.checkListener = checkListener;
    }
}
