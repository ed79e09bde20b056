/*
 * Plays an audio file next to its transcribed text and keeps a play toggle, a 0–100 seek bar and
 * the start and end time labels in step with the player. initData wires up the seek bar, the
 * player listener and the toggle, posts playback to start 200 ms later, and reads the file's
 * length on a background thread into the shared duration field. The seek and progress code use
 * that field to convert between seconds and percent. While playing, a 300 ms main-thread timer
 * polls the player position; pausePlayback unchecks the toggle and disposes that timer. The
 * lifecycle callbacks pause in onPause, restart in onResume if the toggle is checked, and release
 * the player in onDestroy.
 */
package com.sysaza.yinyuepai.ui.activity.audit;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import aop.SingleClick;

import com.google.android.exoplayer2.Player;
import com.sysaza.yinyuepai.common.AppActivityVB;
import com.sysaza.yinyuepai.utils.AiPlayer;
import com.sysaza.yinyuepai.utils.AppUtils;
import com.sysaza.yinyuepai.utils.TimeUtil;

import app.binding.ActivityTransFinishedBinding;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import log.AppLog;

import io.reactivex.rxjava3.core.Observable;

import report.ErrorLog;

import com.hjq.toast.Toaster;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class TransFinishedActivity extends AppActivityVB<ActivityTransFinishedBinding> {

    public static final String TAG = "TransFinishedActivity";

    public final AiPlayer player = new AiPlayer();

    /**
     * Media length in whole seconds, set by showDuration once the background read finishes; it
     * stays 0 until then, and the seek listener ignores drags while it is 0.
     */
    public int duration;

    /**
     * Current position-polling subscription; startProgressTimer replaces it and stopProgressTimer
     * disposes it.
     */
    public Disposable progressTimer;

    /**
     * Created while the activity is constructed, so it posts to the main thread's looper; it is
     * used only for the delayed start of playback.
     */
    public final Handler handler = new Handler();

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

        // Both extras are read by key; the URL feeds both playback and the separate duration
        // lookup.
        String url = getStringExtra("MEDIA_URL");
        String tran = getStringExtra("TRANS_TEXT");
        binding.contentEdit.setText(tran);
        setupSeekBar();
        setupPlayerListener();
        // Playback starts 200 ms later through the handler, after setupPlayerListener has already
        // called initPlayer.
        schedulePlay(url);
        setupPlayToggle();
        // The duration arrives later on the main thread; until then endTime is not filled in and
        // duration stays 0.
        loadDuration(url);

        binding.copyText.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                AppUtils.copyToClipboard(getContext(), binding.contentEdit.getText().toString());
                Toaster.show("文本已复制到粘贴板");
            }
        });

    }

    @Override
    public ActivityTransFinishedBinding inflateBinding() {
        return ActivityTransFinishedBinding.inflate(getLayoutInflater());
    }


    public final void setupPlayerListener() {

        player.initPlayer(this, new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                switch (playbackState){
                    // buffering
                    case 2:
                        AppLog.debug(TAG, "playUtil STATE_BUFFERING,duration:" + duration);
                        break;
                    // ready
                    case 3:
                        int playerDuration = player.getDurationSeconds();
                        AppLog.debug(TAG, "playUtil STATE_READY,duration:" + playerDuration);
                        break;
                    // ended: reset progress and stop
                    case 4:
                        binding.startTime.setText(TimeUtil.formatSecondsCompact(0,":"));
                        binding.seekBar.setProgress(0);
                        // Rewinding to 0 lets the next toggle press start from the beginning, and
                        // pausePlayback also unchecks the toggle so the UI matches the stopped
                        // player.
                        seekTo(0);
                        pausePlayback();
                        stopProgressTimer();
                        break;
                    // idle
                    case 1:
                        AppLog.debug(TAG, "playUtil STATE_IDLE");
                        break;
                    default:break;
                }

            }
        });
    }

    public final void loadDuration(String url) {
        // The metadata read runs on a new thread and its result is delivered to showDuration on
        // the main thread. That result is in milliseconds, or 0 on failure.
        Disposable disposable = Observable.fromCallable(() -> getLocalVideoDuration(url))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showDuration);

        // Kept in the inherited disposables collection rather than in a field.
        disposables.add(disposable);
    }

    private void showDuration(Integer integer) {
        // Converts milliseconds to whole seconds with truncation: 125,800 ms becomes 125.8 and
        // then 125.
        duration = (int) (integer / 1000f);
        binding.endTime.setText(TimeUtil.formatSecondsCompact(duration,":"));
    }

    public final void setupPlayToggle() {
        binding.playCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @SingleClick
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                // isPressed filters out programmatic changes, such as setChecked(false) in
                // pausePlayback, so only a user tap starts or pauses playback.
                if (!button.isPressed()) {
                    return;
                }
                if (checked) {
                    startPlayback();
                }else{
                    pausePlayback();
                }

            }
        });
    }

    public final void stopProgressTimer() {
        // The null check covers the case where the timer has never started.
        if(progressTimer != null && !progressTimer.isDisposed()){
            progressTimer.dispose();
        }
    }

    public final void setupSeekBar() {
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek; progress set by updateProgress arrives with fromUser
                // false, and with a duration of 0 every position would map to 0.
                if (!fromUser || duration == 0){
                    return;
                }
                // Progress is a percent of the whole length: with a duration of 200 s, progress 37
                // gives 0.37 × 200 = 74 s, and seekTo receives 74,000 ms.
                int currentDuration = (int) (progress * 1.0f / 100 * duration);
                binding.startTime.setText(TimeUtil.formatSecondsCompact(currentDuration,":"));

                long millis = currentDuration * 1000L;
                seekTo(millis);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (isToggleChecked()) {
                    startPlayback();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Pausing stops the timer, so updateProgress does not move the thumb while the
                // user drags it.
                pausePlayback();
            }
        });
    }

    /**
     * resumePlayer resumes the player. The timer starts first, so position updates run alongside
     * playback.
     */
    public final void startPlayback() {
        startProgressTimer();
        resumePlayer();
    }

    public final void startProgressTimer() {
        // Any earlier timer is disposed first, so only one polling subscription runs at a time.
        stopProgressTimer();

        // Emits every 300 ms on the main thread, so updateProgress can touch views directly;
        // errors go to logError.
        progressTimer = Observable.interval(300L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(this::updateProgress,this::logError);

    }


    private void updateProgress(Long progress) throws Exception {

        int currentTimeSecond = player.getCurrentPositionSeconds();

        binding.startTime.setText(TimeUtil.formatSecondsCompact(currentTimeSecond, ":"));

        // Gives the position as a percent of the loaded duration: 45 s of 180 s gives 25.0, shown
        // as seek progress 25.
        float value = currentTimeSecond * 1.0f / duration * 100;
        binding.seekBar.setProgress((int) value);

    }

    private void logError(Throwable throwable) throws Exception {
        ErrorLog.log("error:",throwable);
    }

    public final void schedulePlay(String recordPath) {
        handler.postDelayed(() -> playMedia(recordPath), 200);
    }

    private void playMedia(String url) {
        player.playAudio(url);
    }


    public final void pausePlayback() {
        player.pausePlayback();
        binding.playCheckBox.setChecked(false);
        stopProgressTimer();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is disposed as well, so no further position polls reach the released player.
        releasePlayer();
        stopProgressTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayback();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts playback and polling only when the toggle is checked.
        if (isToggleChecked()) {
            startPlayback();
        }
    }

    public final void releasePlayer() {
        player.releasePlayer();
    }


    public final void seekTo(long position) {
        player.seekTo(position);
    }


    /**
     * Returns the length in milliseconds from the file's metadata. It returns 0 if the source
     * cannot be opened, the key is missing or the value is not a number, because the exception
     * lands in the catch. The retriever is released in finally on both paths, and release errors
     * are only logged.
     */
    public static int getLocalVideoDuration(String filePath) {
        int durationMs = 0;
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        try {
            retr.setDataSource(filePath);
            durationMs = Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));//时长

            AppLog.debug("getLocalVideoDuration", "duration:" + durationMs);
        } catch (Exception e) {
            durationMs = 0;
            AppLog.debug("getLocalVideoDuration", "err:" + e);
        } finally {
            try {
                retr.release();
            } catch (Exception e) {
                AppLog.debug("getLocalVideoDuration", "err:" + e);
            }
        }
        return durationMs;
    }


    public final boolean isToggleChecked() {
        return binding.playCheckBox.isChecked();
    }

    public final void resumePlayer() {
        player.resumePlayback();
    }
}
