/*
 * Lists local media files and plays one at a time inside its row. Checking a row's play box builds
 * a fresh player for that file and shows the row's progress group; a user tap also starts a 300 ms
 * timer that moves the seek bar and the elapsed/total label. The adapter-wide fields
 * durationSeconds, durationText, player and progressDisposable describe only the row now playing,
 * so starting another row overwrites them. Unchecking by hand, or after setSuspended, stops the
 * player and the timer, and the timer unchecks the row itself at the end of the track.
 */
package ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.exoplayer2.Player;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.data.MediaInfo;
import com.sysaza.yinyuepai.utils.AiPlayer;
import com.sysaza.yinyuepai.utils.MediaUtil;
import com.sysaza.yinyuepai.utils.TimeUtil;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;

import com.chad.library.adapter.base.BaseQuickAdapter;

import log.AppLog;

import report.ErrorLog;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import listener.PlayListener;

public class LocalFileAdapter extends BaseQuickAdapter<MediaInfo, BaseViewHolder> {
    public static final String TAG = "d";
    public String durationText = "00:00";
    public int durationSeconds;
    /**
     * Handle of the progress timer, which disposeTimer cancels before a new one starts and
     * whenever playback is stopped.
     */
    public Disposable progressDisposable;
    public AiPlayer player;
    /**
     * Set by setSuspended; while true, an uncheck that did not come from a press still stops the
     * player and the timer.
     */
    public boolean suspended = false;
    /**
     * Receives the layout position of a row each time that row starts playing.
     */
    public PlayListener progressListener;

    public static String getTag() {
        return TAG;
    }

    public static String getDurationText(LocalFileAdapter adapter) {
        return adapter.durationText;
    }

    public static int getDuration(LocalFileAdapter adapter) {
        return adapter.durationSeconds;
    }

    public static AiPlayer getPlayer(LocalFileAdapter adapter){
        return adapter.player;
    }

    public LocalFileAdapter() {
        super(R.layout.item_local_file);
        // Taps on the convert button and the more icon go to the child click listener, not to the
        // row click listener.
        addChildClickViewIds(R.id.tv_start_changer, R.id.iv_local_more);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MediaInfo mediaInfo) {
        //文件名
        holder.setText(R.id.tv_file_name, mediaInfo.getName());
        //描述 创建时间  时长 大小  后缀名
        String time = TimeUtils.millis2String(mediaInfo.getTime(), "yyyy/MM/dd HH:mm");
        // Duration is held in milliseconds and cut to whole seconds here, e.g. 185400 ms becomes
        // 185 before formatting.
        String duration = TimeUtil.formatSecondsCompact((int)(mediaInfo.getDuration() / 1000L), ":");
        String fileSize = MediaUtil.getInstance().formatSize(mediaInfo.getSize());
        String extension = mediaInfo.getFileExtension();
        // Joins time, duration, size and extension with two spaces each, and puts a dot before the
        // extension.
        String desc = String.format("%s  %s  %s  .%s", time, duration, fileSize, extension);

        CheckBox checkBox = holder.getView(R.id.cb_play);
        TextView textView = holder.getView(R.id.tv_file_desc);
        textView.setText(desc);

        Group group = holder.getView(R.id.group_progress);
        TextView progressView = holder.getView(R.id.tv_play_progress);
        SeekBar seekBar = holder.getView(R.id.sb_play);

        // A recycled holder still carries the listener of its previous item, so it is removed
        // before setChecked; firing it during a plain rebind would start or stop playback.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(mediaInfo.isPlay());
        // Exactly one of the progress group and the description is visible, chosen by the item's
        // play flag.
        group.setVisibility(mediaInfo.isPlay() ? View.VISIBLE : View.INVISIBLE);
        textView.setVisibility(mediaInfo.isPlay() ? View.INVISIBLE : View.VISIBLE);
        checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> onPlayCheckedChanged(mediaInfo, holder, progressView, textView, group, checkBox, seekBar, compoundButton, isChecked));
        holder.setVisible(R.id.ivNewLabel, mediaInfo.isNewFile());
    }

    /**
     * isPressed tells a user tap from a setChecked call made in code, and that difference decides
     * whether the timer starts and whether the player stops.
     */
    private void onPlayCheckedChanged(MediaInfo mediaInfo, BaseViewHolder holder, TextView progressView, TextView textView, Group group, CheckBox checkBox, SeekBar seekBar, CompoundButton compoundButton, boolean isChecked) {
        if(isChecked){
            //时长 秒
            durationSeconds = (int) (mediaInfo.getDuration() / 1000f);
            durationText = TimeUtil.formatSecondsCompact(durationSeconds, ":");
            if (progressListener != null) {
                progressListener.onPlay(holder.getLayoutPosition());
            }

            startPlayback(mediaInfo.getPath(), progressView);
            textView.setVisibility(View.INVISIBLE);
            group.setVisibility(View.VISIBLE);
            mediaInfo.setPlay(true);

            // A check set from code starts the audio but not the timer or the seek binding; only a
            // real press resets the bar to 0 and attaches both.
            if(checkBox.isPressed()){
                seekBar.setProgress(0);
                bindSeekListener(progressView, seekBar);
                startProgressTimer(checkBox, progressView, seekBar);
            }

        }else{
            // An uncheck made from code, such as the one updateProgress makes after it has already
            // stopped playback, leaves the player alone unless the adapter is suspended.
            if(checkBox.isPressed() || suspended){
                player.stopPlayback();
                disposeTimer();
            }
            mediaInfo.setPlay(false);
            group.setVisibility(View.INVISIBLE);
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Error handler for the timer subscription; a failure is only logged.
     */
    public static void logError(Throwable throwable) throws Exception {
        ErrorLog.log("error:", throwable);
    }

    private void updateProgress(TextView progressView, SeekBar seekBar, CheckBox checkBox, Long aLong) throws Exception {
        // A zero or negative duration skips the tick, since the ratio below would be infinite.
        if(durationSeconds <= 0) return;
        int position = player.getCurrentPositionSeconds();

        String currentText = TimeUtil.formatSecondsCompact(position, ":");
        progressView.setText(String.format("%s/%s", currentText, durationText));
        // Percent of the track played, e.g. position 45 s of 180 s gives 45 / 180 * 100 = 25.
        int progress = (int) (position * 1f/ durationSeconds * 100);
        seekBar.setProgress(progress);
        AppLog.d("intervalPlayTime", "progress:" + progress);
        // The play ends when the player was stopped or the position reaches 100%; the row is
        // unchecked and the timer stops.
        if (progress >= 100 || !player.isPrepared()) {
            checkBox.setChecked(false);
            player.stopPlayback();
            disposeTimer();
        }
    }

    public final void startProgressTimer(CheckBox checkBox, TextView progressView, SeekBar seekBar) {
        disposeTimer();
        // interval ticks on RxJava's computation scheduler, and observeOn moves each tick to the
        // main thread so the views can be updated. Disposing first leaves only one timer driving
        // the row.
        progressDisposable = Observable.interval(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> updateProgress(progressView, seekBar, checkBox, aLong), throwable -> logError(throwable));
    }

    public final void startPlayback(String path, TextView progressView){
        //播放音频
        if(player != null){
            player.stopPlayback();
            player.releasePlayer();
        }
        // Each playback gets a new AiPlayer after the previous one is stopped and released.
        player = new AiPlayer();
        player.initPlayer(getContext(), new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // The codes are the ExoPlayer Player states: 1 idle, 2 buffering, 3 ready, 4
                // ended.
                switch (playbackState) {
                    case 2:
                        AppLog.log("playUtil STATE_BUFFERING");
                        break;
                    case 3:
                        AppLog.d(TAG, "playUtil STATE_READY");
                        // When ready, the label shows zero elapsed time against the duration
                        // worked out before playback began.
                        progressView.setText(String.format("00:00/%s", durationText));
                        break;
                    case 1:
                    case 4:
                        AppLog.d(TAG, "playUtil STATE_IDLE");
                        break;
                }
            }
        });
        player.playAudio(path);
        player.resumePlayback();
    }

    public void releasePlayer(){
        // player stays null until the first playback, so these controls do nothing before then.
        if(player == null) return;
        player.releasePlayer();
    }

    public void pausePlayer(){
        if(player == null) return;
        player.pausePlayback();
    }

    public void startPlayer(){
        if(player == null) return;
        player.resumePlayback();
    }

    public void setSuspended(boolean suspended){
        // Stops any current audio and records the flag that onPlayCheckedChanged checks on an
        // uncheck.
        this.suspended = suspended;
        if(player != null){
            player.stopPlayback();
        }
    }

    public void setProgressListener(PlayListener progressListener) {
        this.progressListener = progressListener;
    }

    public final void bindSeekListener(TextView progressView, SeekBar seekBar){
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only the user's drags seek. The timer's own setProgress calls arrive with
                // fromUser false and are ignored.
                if (fromUser){
                    //当前播放秒数
                    int currentPosition = (int) (progress * 1f / 100 * durationSeconds);
                    String text = TimeUtil.formatSecondsCompact(currentPosition, ":");
                    player.seekTo(currentPosition * 1000L);
                    progressView.setText(String.format("%s/%s", text, durationText));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Audio is paused for the whole drag and resumed when the thumb is released.
                player.pausePlayback();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                player.resumePlayback();
            }
        });
    }

    public final void disposeTimer(){
        // Can be called repeatedly or before any timer exists; both cases are skipped.
        if(progressDisposable != null && !progressDisposable.isDisposed()){
            progressDisposable.dispose();
        }
    }

}
