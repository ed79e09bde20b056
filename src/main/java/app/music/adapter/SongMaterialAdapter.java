/*
 * Lists SongLibrary material items with a title, a formatted creation time and a play CheckBox,
 * playing them through one AiPlayer that the adapter replaces on each new play. Checking a box
 * resets rangeStart, reports the row position to checkListener, loads the file via loadAndPlay and
 * shows the row's bottom group. On STATE_READY the callback writes the duration text and
 * configures the AudioEditView with a MaterialRangeListener, which works on this adapter's public
 * rangeStart and player fields. Playback going idle or ending unchecks the box, which hides the
 * group again.
 */
package app.music.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.exoplayer2.Player;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.http.api.song.SongLibrary;
import com.sysaza.yinyuepai.utils.AiPlayer;
import com.sysaza.yinyuepai.utils.TimeUtil;
import com.sysaza.yinyuepai.view.AudioEditView;

import listener.PlayListener;

import base.BaseItemAdapter;

import log.AppLog;

/**
 * 素材库
 */
public class SongMaterialAdapter extends BaseItemAdapter<SongLibrary, BaseViewHolder> {
    /**
     * Seek position shared with MaterialRangeListener; set back to 0 on each check change and on
     * the idle and ended states.
     */
    public float rangeStart;
    public static final String TAG = SongMaterialAdapter.class.getSimpleName();
    public int durationSeconds;
    /**
     * Created anew by loadAndPlay; MaterialRangeListener pauses, seeks and resumes it directly.
     */
    public AiPlayer player;
    /**
     * When true, unchecks made by code also stop playback, not just presses.
     */
    public boolean stopOnPress = false;
    public PlayListener checkListener;
    public SongMaterialAdapter() {
        super(R.layout.item_song_material);
        // Taps on the ivToMake view inside each row go to the child-click listener.
        addChildClickViewIds(R.id.ivToMake);
    }

    /**
     * Given 90 seconds, the time text shows the compact form, the view's duration becomes 90000
     * and its range runs from rangeStart to 90000, with a new MaterialRangeListener tied to this
     * row's box.
     */
    private void showTimeAndRange(TextView tvTime, AudioEditView audioEditView, CheckBox checkBox, Integer duration) {
        tvTime.setText(TimeUtil.formatSecondsCompact(duration, ":"));
        audioEditView.setDuration(duration * 1000L);
        audioEditView.setRange((long) rangeStart, duration * 1000L);
        audioEditView.setOnRangeChangeListener(new MaterialRangeListener(this, duration, checkBox));
    }
    private void onPlayCheckedChanged(BaseViewHolder helper, SongLibrary songLibrary, CheckBox checkBox, TextView tvTime, AudioEditView audioEditView, Group groupBottom, CompoundButton buttonView, boolean isChecked) {
        // Resetting here makes each new play start from the beginning and drops the drag position
        // on stop.
        rangeStart=0;
        if (isChecked) {
            if (checkListener != null) {
                checkListener.onPlay(helper.getLayoutPosition());
            }
            // The duration callback keeps this row's views and fills them only when the player
            // becomes ready.
            loadAndPlay(songLibrary.getFile(),checkBox, duration -> showTimeAndRange(tvTime, audioEditView, checkBox, duration));
            groupBottom.setVisibility(View.VISIBLE);
            songLibrary.setPlay(true);
        } else {
            // Only a user press or the stopOnPress flag stops the player; unchecks made by the
            // idle or ended states leave it as is.
            if (checkBox.isPressed() || stopOnPress) {
                player.stopPlayback();
            }
            songLibrary.setPlay(false);
            groupBottom.setVisibility(View.GONE);
        }
    }
    @Override
    public void convert(@NonNull BaseViewHolder holder, SongLibrary songLibrary) {
        holder.setText(R.id.tvTitle, songLibrary.getTitle());
        // getCreateTime is multiplied by 1000 and so treated as seconds: a value of 90 becomes
        // 90000 ms before formatting as yyyy-MM-dd HH:mm.
        holder.setText(R.id.tvTime, TimeUtils.millis2String(songLibrary.getCreateTime() * 1000L, "yyyy-MM-dd HH:mm"));
        AudioEditView audioEditView = holder.getView(R.id.audioEditView);
        TextView tvTime = holder.getView(R.id.tvAudioTime);
        Group groupBottom = holder.getView(R.id.groupBottom);
        CheckBox checkBox = holder.getView(R.id.cb_play);
        // The old listener is dropped before restoring the checked state, so rebinding does not
        // trigger play or stop.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(songLibrary.getPlay());
        groupBottom.setVisibility(songLibrary.getPlay() ? View.VISIBLE : View.GONE);
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onPlayCheckedChanged(holder, songLibrary, checkBox, tvTime, audioEditView, groupBottom, buttonView, isChecked);
        });
    }


    /**
     * Replaces the player, starts url at rangeStart and hands the length in seconds to callback at
     * each STATE_READY report.
     */
    public final void loadAndPlay(String url, CheckBox checkBox, Utils.Consumer<Integer> callback) {
        // The old player is stopped and released before the new one is created.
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
                        // Idle and ended both clear the start and uncheck the box; since nothing
                        // is pressed, that uncheck stops the player only under stopOnPress.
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
        player.playAudioFrom(url,(long) rangeStart);
        player.resumePlayback();
    }

    public void stopPlayback() {
        // Does nothing if no song has been played yet.
        if (player == null) return;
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
     * Changing the flag also stops whatever is playing.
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
