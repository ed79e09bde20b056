/*
 * Lists singer styles with icon, title and prompt, and lets a row's checkbox play that item's
 * audio file through one shared AiPlayer. Checking a box notifies the optional PlayListener with
 * the row position, replaces any existing player and starts playback from rangeStart. Once the
 * player is ready, the duration fills the time label and range editor. Dragging the range pauses
 * playback, then seeks and resumes if the box is still checked. Idle or ended playback resets
 * rangeStart and unchecks the box, which hides the bottom group.
 */
package app.music.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.exoplayer2.Player;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.http.api.song.SingerLibrary;
import com.sysaza.yinyuepai.utils.AiPlayer;
import com.sysaza.yinyuepai.utils.GlideUtils;
import com.sysaza.yinyuepai.utils.TimeUtil;
import com.sysaza.yinyuepai.view.AudioEditView;

import androidx.annotation.NonNull;

import listener.PlayListener;

import base.BaseItemAdapter;

import log.AppLog;

public class SingerAdapter extends BaseItemAdapter<SingerLibrary, BaseViewHolder> {
    
    public static final String TAG = "e";
    /**
     * When true, unchecking a box releases the player even if the change was not a press;
     * otherwise only a pressed checkbox releases it.
     */
    public boolean forceStop = false;
    public PlayListener callback;
    /**
     * Duration in seconds of the current file, written when the player reaches the ready state.
     */
    public int durationSeconds;
    public AiPlayer player;
    /**
     * Playback start point in milliseconds, reset to zero on every checkbox change and on the idle
     * or ended state.
     */
    public float rangeStart;

    public SingerAdapter() {
        super(R.layout.item_singer_style);
        // Clicks on ivToMake are reported through the base adapter's child click mechanism rather
        // than the row click.
        addChildClickViewIds(R.id.ivToMake);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, SingerLibrary item) {
        ImageView ivHeader = baseViewHolder.getView(R.id.ivHeader);
        GlideUtils.loadCornerImage(getContext(), item.getIcon(), ivHeader, 10);
        baseViewHolder.setText(R.id.tvSingerName, item.getTitle());
        baseViewHolder.setText(R.id.tvSingerStyle, item.getPrompt());
        
        AudioEditView audioEditView = baseViewHolder.getView(R.id.audioEditView);
        TextView tvAudioTime = baseViewHolder.getView(R.id.tvAudioTime);
        Group groupBottom = baseViewHolder.getView(R.id.groupBottom);
        CheckBox checkBox = baseViewHolder.getView(R.id.cb_play);
        // The listener is detached before restoring the checked state so that rebinding a recycled
        // row does not fire the previous listener and start or stop playback.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.getPlay());
        groupBottom.setVisibility(item.getPlay() ? View.VISIBLE : View.GONE);
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            rangeStart = 0;
            if (isChecked) {
                if (callback != null) {
                    callback.onPlay(baseViewHolder.getLayoutPosition());
                }
                // The duration only arrives later from the player's ready callback, so the time
                // label and range editor are filled in there.
                startPlayback(item.getFile(), checkBox, duration -> applyRange(tvAudioTime, audioEditView, checkBox, duration));
                groupBottom.setVisibility(View.VISIBLE);
                item.setPlay(true);
            } else {
                // A programmatic uncheck, such as the one from the idle or ended callback, leaves
                // the player alone unless forceStop is set.
                if (checkBox.isPressed() || forceStop)
                    player.releasePlayer();
                item.setPlay(false);
                groupBottom.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The duration is in seconds while the editor works in milliseconds, so a 95-second file gets
     * a duration and range end of 95000, starting at rangeStart.
     */
    private void applyRange(TextView tvAudioTime, AudioEditView audioEditView, CheckBox checkBox, Integer duration) {
        tvAudioTime.setText(TimeUtil.formatSecondsCompact(duration, ":"));
        audioEditView.setDuration(duration * 1000L);
        audioEditView.setRange((long) rangeStart, duration * 1000L);
        audioEditView.setOnRangeChangeListener(new AudioEditView.RangeChangeListener() {
            @Override
            public void onRangeChanged(float startRange, float endRange) {
                AppLog.d(TAG, "onRangeChanged startRange:" + startRange + ",endRange:" + endRange);
                // startRange is treated as a fraction of the track: 0.25 of a 120-second file
                // gives 0.25 * 120 * 1000 = 30000 ms.
                rangeStart = startRange * duration * 1000;
                player.seekTo((long) rangeStart);
                if (checkBox.isChecked()) {
                    player.resumePlayback();
                }
            }

            @Override
            public void onRangeChanging(float startRange, float endRange) {
                // Playback pauses while the range is dragged; onRangeChanged resumes it afterwards
                // only if the box is still checked.
                player.pausePlayback();
            }
        });
    }

    /**
     * Each call releases and replaces the shared player, so starting one row stops whatever
     * another row was playing.
     */
    public final void startPlayback(String path, CheckBox checkBox, Utils.Consumer<Integer> onDurationReady) {
        if (player != null) player.releasePlayer();
        player = new AiPlayer();
        player.initPlayer(getContext(), new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                switch (playbackState) {
                    case Player.STATE_IDLE:
                        rangeStart = 0;
                        // Unchecking here runs the row's listener, which clears the item's play
                        // flag and hides the bottom group.
                        checkBox.setChecked(false);
                        AppLog.d(TAG, "playUtil STATE_IDLE");
                        break;
                    case Player.STATE_BUFFERING:
                        AppLog.log("playUtil STATE_BUFFERING");
                        break;
                    case Player.STATE_READY:
                        // The stored duration is also handed to the caller's consumer, which sets
                        // up the time label and range editor.
                        durationSeconds = player.getDurationSeconds();
                        AppLog.d(TAG, "playUtil STATE_READY");
                        if (onDurationReady != null)  onDurationReady.accept(durationSeconds);
                        break;
                    case Player.STATE_ENDED:
                        rangeStart = 0;
                        checkBox.setChecked(false);
                        break;
                }
            }
        });
        // rangeStart was just reset to zero by the checkbox listener, so a freshly checked row
        // plays from the beginning.
        player.playAudioFrom(path, (long) rangeStart);
        player.resumePlayback();
    }

    public void stopPlayback() {
        // This method and the pause and resume methods do nothing before the first startPlayback,
        // because no player exists yet.
        if (player == null) return;
        player.stopPlayback();
    }

    public void pausePlayback() {
        if (player == null) return;
        player.pausePlayback();
    }

    public void resumePlayback() {
        if (player == null) return;
        player.resumePlayback();
    }

    public void setForceStop(boolean forceStop) {
        this.forceStop = forceStop;
        // Whatever value is passed, the current player is released at once.
        if (player != null) player.releasePlayer();
    }

    public void setCallback(PlayListener callback) {
        this.callback = callback;
    }

}
