/*
 * Plays one audio clip in a foreground service and ties it to microphone use on the device. While
 * any recording is active, a stopped player restarts from the beginning; while none is active,
 * playback is paused. The static start method passes the media URL as an intent extra.
 * onStartCommand then begins playback and a 300 ms poll on the main thread, whose Disposable is
 * kept in timerDisposable. The poll stops when the clip ends, on unbind, on destroy and on a
 * complete memory trim. Destroy also releases the player and hides the notification shown in
 * onCreate.
 */
package com.sysaza.yinyuepai.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.IBinder;

import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.android.exoplayer2.Player;
import com.sysaza.yinyuepai.utils.AiPlayer;

import androidx.annotation.Nullable;

import java.util.concurrent.TimeUnit;

import log.AppLog;

import notification.ForegroundNotifier;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.disposables.Disposable;

public class MicroService extends Service {
    public final static String TAG = MicroService.class.getSimpleName();
    /**
     * Created and shown in onCreate, hidden in onDestroy.
     */
    public ForegroundNotifier foregroundNotifier;
    public final AiPlayer player = new AiPlayer();
    /**
     * The current poll subscription: null before the first start command, replaced each time
     * startMicroCheck runs.
     */
    public Disposable timerDisposable;

    public static String getTag() {
        return TAG;
    }

    /**
     * Static accessors that let code without a service reference read or cancel the poll of a
     * given instance.
     */
    public static Disposable getTimerDisposable(MicroService microService) {
        return microService.timerDisposable;
    }

    public static void disposeTimerOf(MicroService microService, Disposable disposable) {
        microService.disposeTimer(disposable);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppLog.d(TAG, "onCreate");

        // The notification appears as soon as the service is created, before any start command
        // delivers a URL.
        foregroundNotifier = new ForegroundNotifier(this);

        foregroundNotifier.show();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        disposeTimer(timerDisposable);
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled first; otherwise ticks would keep querying the player after it is
        // released.
        disposeTimer(timerDisposable);
        player.releasePlayer();
        super.onDestroy();
        if (foregroundNotifier != null) {
            foregroundNotifier.hide();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Leaving the app for the recording one also trims memory; the check must go on then.
        if (level >= TRIM_MEMORY_COMPLETE) {
            disposeTimer(timerDisposable);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppLog.d(TAG, "onStartCommand");
        // A sticky restart after the process was killed brings no intent and so nothing to play.
        if (intent == null) {
            stopSelf();
            return Service.START_NOT_STICKY;
        }
        String mediaUrl = intent.getStringExtra("MEDIA_URL");
        startPlayback(mediaUrl);
        // Playback starts before the poll, so the first tick, 300 ms later, already sees a live
        // player.
        startMicroCheck();
        return Service.START_STICKY;
    }

    public final void disposeTimer(Disposable disposable) {
        AppLog.d(TAG, "disposable");
        // Null or already-disposed subscriptions are ignored, so every caller can pass
        // timerDisposable without checking it, and repeated calls do nothing extra.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public final void startPlayback(String mediaUrl) {
        player.initPlayer(this, new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int s) {
                switch (s) {
                    case Player.STATE_IDLE:
                        AppLog.d(TAG, "playUtil STATE_IDLE");
                        break;
                    case Player.STATE_BUFFERING:
                        AppLog.e("playUtil STATE_BUFFERING");
                        break;
                    case Player.STATE_READY:
                        AppLog.d(TAG, "playUtil STATE_READY");
                        break;
                    case Player.STATE_ENDED:
                        // Without this, an ongoing recording would make the next tick find a
                        // stopped player and restart the clip from zero.
                        disposeTimer(timerDisposable);
                        break;
                }
            }
        });

        player.playAudio(mediaUrl);
    }

    public final boolean isPlaying() {
        return player.isPlaying();
    }

    public final boolean isRecording() {
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // True when at least one recording session of any app is active.
        return !am.getActiveRecordingConfigurations().isEmpty();
    }

    public final void startMicroCheck() {
        // Cancels any earlier poll, so a second start command does not leave two intervals
        // running.
        disposeTimer(timerDisposable);
        // Ticks begin 300 ms after subscribing and carry a counter 0, 1, 2 and so on. An error
        // ends the interval, so onMicroCheckError is its last call and no further checks run.
        timerDisposable = Observable.interval(300L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())

                .subscribe(this::onMicroCheck, MicroService::onMicroCheckError);
    }

    /**
     * Per tick: recording and not playing restarts from 0; recording and playing does nothing; no
     * recording and playing pauses; no recording and not playing does nothing.
     */
    private void onMicroCheck(Long obj) throws Exception {
        final boolean playing = isPlaying();
        AppLog.d("listenerMicroStart", "service obj:" + obj + ",playing:" + playing+",time:"+ TimeUtils.millis2String(System.currentTimeMillis()));
        // 有录音时从头播放，无录音时暂停
        if (isRecording()) {
            if (!playing) {
                ThreadUtils.runOnUiThread(this::resetPlayer);
            }
        } else {
            if (playing) {
                ThreadUtils.runOnUiThread(player::pausePlayback);
            }
        }
    }

    private void resetPlayer() {
        // Seeking before resuming makes playback begin at the start of the clip, not where it was
        // paused.
        player.seekTo(0L);
        player.resumePlayback();
    }

    public static void onMicroCheckError(Throwable throwable) throws Exception {
        AppLog.e("listenerMicroStart service error:" + throwable.getMessage());
    }

    public static void start(Context context, String mediaUrl) {

        // Stopping a running instance first lets its onDestroy release the old player and timer;
        // the new request then carries the new URL.
        if (ServiceUtils.isServiceRunning(MicroService.class)) {
            stop(context);
        }

        if (context != null) {
            Intent intent = new Intent(context, MicroService.class);
            intent.putExtra("MEDIA_URL", mediaUrl);
            ServiceUtils.startService(intent);
        }
    }

    public static void stop(Context context) {
        // Exceptions from the check or the stop are printed, not passed to the caller.
        try {
            if (context != null && ServiceUtils.isServiceRunning(MicroService.class)) {
                ServiceUtils.stopService(MicroService.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
