/*
 * Wraps an AiPlayer for one media URL and keeps optional SeekBar and CheckBox controls and an
 * OnCommonPlayerListener in step with it. prepare() loads the URL and sets startOnReady, so the
 * ExoPlayer READY callback registered in initPlayer() records the duration in whole seconds and
 * starts playback once. While playing, an RxJava interval on the main thread polls the position
 * and reports formatted times and a 0–100 percentage. The single Disposable field keeps at most
 * one poller alive. The listener is called without null checks, so it has to be set before
 * prepare(), play(), control use or any playback state change.
 */
package com.sysaza.yinyuepai.utils;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import com.google.android.exoplayer2.Player;

import java.util.concurrent.TimeUnit;

import aop.SingleClick;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import log.AppLog;

import report.ErrorLog;

import io.reactivex.rxjava3.disposables.Disposable;

public class CommonPlayer {

    private final static String TAG = CommonPlayer.class.getSimpleName();

    private final AiPlayer musicPlayer = new AiPlayer();
    private final Context context;

    private SeekBar seekBar;
    private CheckBox cbPlay;
    private final String mediaUrl;
    /**
     * Media length in whole seconds, set on each STATE_READY. It stays 0 until then, which the
     * seek listener checks before turning progress into seconds.
     */
    private int videoDuration;
    private CommonPlayer.OnCommonPlayerListener onCommonPlayerListener;
    private Disposable disposable;
    /**
     * Set by prepare() and cleared by the first READY callback, so the automatic start happens
     * once per prepare(). Later READY events, such as after a seek or buffering, don't restart a
     * paused player.
     */
    private boolean startOnReady;

    public CommonPlayer(Context context, String mediaUrl) {
        this.context = context;
        this.mediaUrl = mediaUrl;
        initPlayer();
    }

    /**
     * Binding happens before initPlayer(). The bind methods skip any control passed as null.
     */
    public CommonPlayer(Context context, String mediaUrl, SeekBar seekBar) {
        this.context = context;
        this.mediaUrl = mediaUrl;
        this.seekBar = seekBar;
        bindSeekBar();
        initPlayer();
    }

    public CommonPlayer(Context context, String mediaUrl, SeekBar seekBar, CheckBox cbPlay) {
        this.context = context;
        this.mediaUrl = mediaUrl;
        this.seekBar = seekBar;
        this.cbPlay = cbPlay;
        bindSeekBar();
        bindCheckBox();
        initPlayer();
    }


    public void startProgressUpdates() {
        // Disposes any running poller first, so repeated calls never leave two intervals
        // reporting. For example, play() can run after the checkbox has already started updates.
        stopProgressUpdates();
        // Polls the playback position every 300 ms and reports time and progress
        disposable = Observable.interval(300L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe((Long aLong) -> {
                            int curDuration = musicPlayer.getCurrentPositionSeconds();
                            onCommonPlayerListener.onTimeUpdate(TimeUtil.formatSecondsCompact(curDuration, ":"), TimeUtil.formatSecondsCompact(videoDuration, ":"));
                            // Percent of elapsed time, truncated: 45 s of 180 s gives 0.25 × 100 =
                            // 25.
                            int progress = (int) (1.0f * curDuration / videoDuration * 100);
                            onCommonPlayerListener.onProgress(progress);
                            AppLog.log("startLooperDuration" + " curDuration:" + curDuration + ",progress:" + progress + ",videoDuration:" + videoDuration);
                        },
                        CommonPlayer::logError);
    }


    /**
     * Error consumer for the polling subscription, so a failure in a tick is logged rather than
     * left without a handler.
     */
    public static void logError(Throwable t) throws Exception {
        ErrorLog.log("error:", t);
    }

    /**
     * Starts polling and tells the listener it is playing before asking the player to resume. It
     * does not call prepare(), so the media must already be loaded.
     */
    public void play() {
        startProgressUpdates();
        onCommonPlayerListener.onPlayStateChanged(true);
        start();
    }

    public void stopProgressUpdates() {
        // The guard makes the call harmless when no poller has started or it was already disposed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public final void initPlayer() {
        // ENDED rewinds the display and player and stops polling. IDLE only reports stopped and
        // stops polling. BUFFERING is just logged.
        musicPlayer.initPlayer(context, new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                switch (playbackState) {
                    case 2: // STATE_BUFFERING
                        AppLog.logTagged(TAG, "playUtil STATE_BUFFERING");
                        break;
                    case 4: // STATE_ENDED
                        AppLog.logTagged(TAG, "playUtil STATE_ENDED");
                        onCommonPlayerListener.onPlayStateChanged(false);
                        resetProgressDisplay();
                        stopProgressUpdates();
                        break;
                    case 1: // STATE_IDLE
                        onCommonPlayerListener.onPlayStateChanged(false);
                        stopProgressUpdates();
                        AppLog.logTagged(TAG, "playUtil STATE_IDLE");
                        break;
                    case 3: // STATE_READY
                        AppLog.logTagged(TAG, "playUtil STATE_READY");
                        {
                            // The duration is refreshed on every READY, so the total shown and the
                            // percentage base follow the loaded media.
                            videoDuration = musicPlayer.getDurationSeconds();
                            // Playback begins on its own once media loaded by prepare() is ready.
                            if (startOnReady) {
                                startOnReady = false;
                                start();
                            }
                            // Sent on every READY, including after a seek, so the elapsed label
                            // reads 00:00 until the next poll tick overwrites it.
                            onCommonPlayerListener.onTimeUpdate("00:00", TimeUtil.formatSecondsCompact(videoDuration, ":"));
                        }
                        break;
                }
            }
        });
    }

    public final void resetProgressDisplay() {
        onCommonPlayerListener.onTimeUpdate("00:00", TimeUtil.formatSecondsCompact(videoDuration, ":"));
        onCommonPlayerListener.onProgress(0);
        // Rewinds the player to 0 ms as well as the display.
        seekTo(0);
    }

    public final void bindSeekBar() {
        if (seekBar == null) return;
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser skips progress that code sets. The duration check avoids seeking before
                // READY has supplied a length.
                if (fromUser && videoDuration != 0) {
                    // Dragging to 50 on a 200 s track gives 100 s, which is sent to seekTo as
                    // 100000 ms.
                    int pauseSeconds = (int) (1.0f * progress / 100 * videoDuration);
                    onCommonPlayerListener.onTimeUpdate(TimeUtil.formatSecondsCompact(pauseSeconds, ":"), TimeUtil.formatSecondsCompact(videoDuration, ":"));
                    seekTo(pauseSeconds * 1000L);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Pausing for the drag also stops polling, so ticks don't overwrite the time shown
                // while scrubbing.
                pause();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Resumes only when the play checkbox is checked. With no checkbox,
                // isCheckBoxChecked() is false, so the player stays paused after a drag.
                if (isCheckBoxChecked()) {
                    play();
                }
            }
        });
    }

    public boolean isPlaying() {
        return musicPlayer.isPlaying();
    }


    public void pause() {
        musicPlayer.pausePlayback();
        stopProgressUpdates();

    }

    public void start() {
        musicPlayer.resumePlayback();
    }


    public void stop() {
        musicPlayer.stopPlayback();
    }


    /**
     * Stops polling before releasing the player, so no tick queries a released player.
     */
    public void release() {
        stopProgressUpdates();
        musicPlayer.releasePlayer();
    }

    public void prepare() {
        // The flag is set before loading so that the READY callback triggered by playAudio starts
        // playback. The listener is told "playing" straight away, before READY arrives.
        startOnReady = true;
        musicPlayer.playAudio(mediaUrl);
        onCommonPlayerListener.onPlayStateChanged(true);
    }

    public final boolean isCheckBoxChecked() {
        if (cbPlay == null) return false;
        return cbPlay.isChecked();
    }

    public void seekTo(long msec) {
        musicPlayer.seekTo(msec);
    }


    public final void bindCheckBox() {
        if (cbPlay == null) return;
        cbPlay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SingleClick
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking starts polling, loads the URL only if nothing is playing, then calls
                // start(). Unchecking stops polling and stops the player rather than pausing it.
                if (isChecked) {
                    startProgressUpdates();
                    if (!isPlaying()) {
                        prepare();
                    }
                    start();
                } else {
                    stopProgressUpdates();
                    stop();
                }
            }
        });
    }


    public void setOnCommonPlayerListener(CommonPlayer.OnCommonPlayerListener onCommonPlayerListener) {
        this.onCommonPlayerListener = onCommonPlayerListener;
    }

    /**
     * Receives formatted elapsed and total strings, a 0–100 progress value and the playing flag.
     * Calls come from the main-thread poller, the player state callback and the control listeners.
     */
    public interface OnCommonPlayerListener {
        void onTimeUpdate(String curDuration, String videoDuration);

        void onProgress(int progress);

        void onPlayStateChanged(boolean checked);
    }
}
