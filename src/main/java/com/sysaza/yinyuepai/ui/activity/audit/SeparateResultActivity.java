/*
 * Plays the two tracks of a finished separation task, each in its own AiPlayer with a spectrum
 * view, seek bar, time labels and check box. The track URLs come from the TaskQueryData extra
 * through getVocalUrl and getAccompanimentUrl, which cache them in fields. Checking one box
 * unchecks the other and pauses its player, and playWithTimer starts a 500 ms main-thread timer
 * that copies the playing position into that track's labels and seek bar. Both timers share one
 * disposal path, so starting either one ends the other. The export buttons ask for storage
 * permission, show a saving dialog, download the chosen URL to a timestamped file and toast the
 * outcome.
 */
package com.sysaza.yinyuepai.ui.activity.audit;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import com.blankj.utilcode.util.StringUtils;
import com.google.android.exoplayer2.Player;
import com.sysaza.yinyuepai.common.AppActivityVB;
import com.sysaza.yinyuepai.http.api.ai.TaskQueryData;
import com.sysaza.yinyuepai.ui.dialog.user.SavingDialog;
import com.sysaza.yinyuepai.utils.AiPlayer;
import com.sysaza.yinyuepai.utils.AudioManager;
import com.sysaza.yinyuepai.utils.MediaUtil;
import com.sysaza.yinyuepai.utils.PermissionUtil;
import com.sysaza.yinyuepai.utils.RefreshLiveData;
import com.sysaza.yinyuepai.utils.TimeUtil;

import java.util.concurrent.TimeUnit;

import com.hjq.toast.Toaster;

import app.binding.ActivitySeparateResultBinding;

import aop.SingleClick;

import log.AppLog;

import io.reactivex.rxjava3.core.Observable;

import report.ErrorLog;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * The first player, spectrumView, vocalSeekBar, tvPlayTime and tvDuration belong together, while
 * the second player uses bgmSpectrumView, bgmSeekBar, tvVocalPlayTime and tvVocalDuration.
 */
public class SeparateResultActivity extends AppActivityVB<ActivitySeparateResultBinding> {

    public static final String TAG = "SeparateResultActivity";

    public final AiPlayer firstPlayer = new AiPlayer();
    public final AiPlayer secondPlayer = new AiPlayer();

    /**
     * At most one of these is live at a time, because each start method calls disposeTimers before
     * it assigns its own.
     */
    public Disposable firstTimer;
    public Disposable secondTimer;
    /**
     * Cache for the getters: once non-empty, getVocalUrl and getAccompanimentUrl return these
     * fields without reading taskQueryData again.
     */
    public String vocalUrl;
    public String accompanimentUrl;

    /**
     * Whole seconds, set when the player reaches the ready state and 0 before that. The seek
     * listeners skip seeking while these are 0.
     */
    public int firstDuration;
    public int secondDuration;
    public SavingDialog savingDialog;

    public TaskQueryData taskQueryData;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public ActivitySeparateResultBinding createBinding() {
        return ActivitySeparateResultBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        // The URL getters read taskQueryData, which initView sets, so a URL is only found if
        // initView has already run. The seek listeners are attached after both players.
        initFirstPlayer();

        initSecondPlayer();

        bindSeekListeners();
    }

    public final void initFirstPlayer() {
        firstPlayer.initPlayerWithOptions(this, new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // The values 1 to 4 are ExoPlayer's Player.STATE_IDLE, STATE_BUFFERING,
                // STATE_READY and STATE_ENDED.
                switch (playbackState) {
                    case 1:
                        // 播放器处于空闲状态
                        AppLog.debug(TAG, "playUtil STATE_IDLE");
                        break;

                    case 2:
                        // 播放器正在缓冲数据，准备开始播放
                        AppLog.log("playUtil STATE_BUFFERING");
                        break;

                    case 3:
                        // 播放器可以开始播放了
                        AppLog.debug(TAG, "playUtil STATE_READY");
                        // The duration is only known once the media is ready, so the total-time
                        // label and the seek math wait for this state.
                        firstDuration = firstPlayer.getDurationSeconds();
                        binding.tvDuration.setText(TimeUtil.formatSecondsCompact(firstDuration, ":"));
                        break;

                    // The reset returns the label, the bar and the player to zero so the next play
                    // starts over. Because setChecked is called from code, isPressed is false and
                    // the check-box listener returns at once.
                    case 4:
                        // 播放已经结束
                        binding.tvPlayTime.setText(TimeUtil.formatSecondsCompact(0, ":"));
                        binding.vocalSeekBar.setProgress(0);
                        seekTo(firstPlayer, 0);
                        binding.vocalCheckBox.setChecked(false);
                        pausePlayerAndTimers(firstPlayer);
                        disposeTimers();
                        break;
                }
            }
        }, true);

        vocalUrl = getVocalUrl();
        // Playback is started only when StringUtils.isEmpty returns false for the URL.
        if (!StringUtils.isEmpty(vocalUrl)) {
            firstPlayer.playAudio(vocalUrl);
        }
        // Gives the spectrum view the FFT processor of this player, so it draws from the vocal
        // stream.
        binding.spectrumView.fftAudioProcessor = firstPlayer.getFftAudioProcessor();
    }

    /**
     * Mirrors initFirstPlayer for the accompaniment track, but it writes to the second set of
     * views and bgmCheckBox.
     */
    public final void initSecondPlayer() {
        secondPlayer.initPlayerWithOptions(this, new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                switch (playbackState) {
                    case 1:
                        // 播放器处于空闲状态
                        AppLog.debug(TAG, "playUtil STATE_IDLE");
                        break;

                    case 2:
                        // 播放器正在缓冲数据，准备开始播放
                        AppLog.log("playUtil STATE_BUFFERING");
                        break;

                    case 3:
                        // 播放器可以开始播放了
                        AppLog.debug(TAG, "playUtil STATE_READY");
                        secondDuration = secondPlayer.getDurationSeconds();
                        binding.tvVocalDuration.setText(TimeUtil.formatSecondsCompact(secondDuration, ":"));
                        break;

                    case 4:
                        // 播放已经结束
                        binding.tvVocalPlayTime.setText(TimeUtil.formatSecondsCompact(0, ":"));
                        binding.bgmSeekBar.setProgress(0);
                        seekTo(secondPlayer, 0);
                        pausePlayerAndTimers(secondPlayer);
                        binding.bgmCheckBox.setChecked(false);
                        disposeTimers();
                        break;
                }
            }
        }, true);

        accompanimentUrl = getAccompanimentUrl();
        if (!StringUtils.isEmpty(accompanimentUrl)) {
            secondPlayer.playAudio(accompanimentUrl);
        }
        binding.bgmSpectrumView.fftAudioProcessor = secondPlayer.getFftAudioProcessor();
    }

    /**
     * Progress is treated as a percentage: second = progress / 100 × duration. For example,
     * progress 25 on a 200 s track gives 50 s, and the player then seeks to 50000 ms.
     */
    public final void bindSeekListeners() {
        binding.vocalSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser keeps the timer's own setProgress calls from causing seeks.
                if (fromUser && firstDuration != 0) {
                    int second = (int) (progress * 1.0f / 100 * firstDuration);
                    binding.tvPlayTime.setText(TimeUtil.formatSecondsCompact(second, ":"));
                    seekTo(firstPlayer, second * 1000L);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Pausing on touch also disposes the timers, so no tick moves the bar while it is
                // being dragged.
                pausePlayerAndTimers(firstPlayer);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Playback resumes after a drag only if the track's box is still checked.
                // Otherwise the player stays paused at the new spot.
                if (isFirstChecked()) {
                    playWithTimer(firstPlayer);
                }
            }
        });

        binding.bgmSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && secondDuration != 0) {
                    int second = (int) (progress * 1.0f / 100 * secondDuration);
                    binding.tvVocalPlayTime.setText(TimeUtil.formatSecondsCompact(second, ":"));
                    seekTo(secondPlayer, second * 1000L);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                pausePlayerAndTimers(secondPlayer);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (isSecondChecked()) {
                    playWithTimer(secondPlayer);
                }
            }
        });
    }

    @Override
    public void initView() {
        // Same key SeparatingActivity uses when it starts this screen. If the extra is absent this
        // is null, and both URL getters return "".
        taskQueryData = (TaskQueryData) getExtra("TaskQueryResult");

        setOnClickListener(binding.exportBgm, binding.exportVocal);

        // 监听勾选
        binding.vocalCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SingleClick
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // isPressed filters out programmatic setChecked calls, such as those from the
                // other box's listener or from the end-of-playback reset, so only a real tap acts.
                if (!compoundButton.isPressed()) {
                    return;
                }

                // The other box and its player are turned off first, so a tap here never leaves
                // both tracks playing.
                binding.bgmCheckBox.setChecked(false);
                pausePlayerAndTimers(secondPlayer);
                binding.bgmSpectrumView.setActive(false);
                if (b) {
                    playWithTimer(firstPlayer);
                } else {
                    pausePlayerAndTimers(firstPlayer);    // 关闭两个声音
                }
            }
        });

        binding.bgmCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SingleClick
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!compoundButton.isPressed()) {
                    return;
                }

                binding.vocalCheckBox.setChecked(false);
                pausePlayerAndTimers(firstPlayer);
                binding.spectrumView.setActive(false);

                if (b) {
                    playWithTimer(secondPlayer);
                } else {
                    pausePlayerAndTimers(secondPlayer);
                }
            }
        });
    }

    /**
     * Each export button maps to one of the two cached URLs. Other views return before any
     * permission request.
     */
    @Override
    public void onClick(View v) {
        String url;
        if (v == binding.exportBgm) {
            vocalUrl = getVocalUrl();
            url = vocalUrl;
        } else if (v == binding.exportVocal) {
            accompanimentUrl = getAccompanimentUrl();
            url = accompanimentUrl;
        } else {
            return;
        }

        requestSavePermission(url);
    }

    /**
     * The check boxes keep their state, so onResume restarts whichever track was checked.
     */
    @Override
    public void onPause() {
        super.onPause();
        pausePlayerAndTimers(firstPlayer);
        pausePlayerAndTimers(secondPlayer);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstChecked()) {
            playWithTimer(firstPlayer);
        }
        if (isSecondChecked()) {
            playWithTimer(secondPlayer);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer(firstPlayer);
        releasePlayer(secondPlayer);
        disposeTimers();
    }

    /**
     * The download starts only from the permission callback, so nothing is saved if storage access
     * is not granted.
     */
    public final void requestSavePermission(String url) {
        PermissionUtil.INSTANCE.requestStoragePermission(this, () -> saveAndDownload(url));
    }

    private void saveAndDownload(String url) {
        showSavingDialog();
        downloadSeparated(url);
    }

    /**
     * One dialog is created lazily and reused for later exports, with its message reset each time.
     */
    public final void showSavingDialog() {
        if (savingDialog == null) {
            savingDialog = new SavingDialog(this, "下载中，请稍后...");
        } else {
            savingDialog.setMessage("下载中，请稍后...");
        }
        savingDialog.showPopupWindow();
    }

    public final void dismissSaving() {
        if (savingDialog != null && savingDialog.isShowing()) {
            savingDialog.dismiss();
        }
    }

    /**
     * Both timers are disposed whichever player is passed, since only one timer should run.
     */
    public final void pausePlayerAndTimers(AiPlayer player) {
        player.pausePlayback();
        disposeTimers();
    }

    public final void disposeTimers() {
        if (firstTimer != null && !firstTimer.isDisposed()) {
            firstTimer.dispose();
        }
        if (secondTimer != null && !secondTimer.isDisposed()) {
            secondTimer.dispose();
        }
    }

    /**
     * Any player other than firstPlayer is treated as the second one. The spectrum view and timer
     * start before playback resumes.
     */
    public final void playWithTimer(AiPlayer player) {
        if (player == firstPlayer) {
            binding.spectrumView.setActive(true);
            startFirstTimer();
        } else {
            binding.bgmSpectrumView.setActive(true);
            startSecondTimer();
        }
        resumePlayer(player);
    }

    public final void releasePlayer(AiPlayer player) {
        player.releasePlayer();
    }

    public final void resumePlayer(AiPlayer player) {
        player.resumePlayback();
    }

    public final void seekTo(AiPlayer player, long seekTo) {
        player.seekTo(seekTo);
    }

    /**
     * The interval runs on the main thread, so the tick handler may touch views directly. Its
     * first tick comes 500 ms after subscribing.
     */
    public final void startFirstTimer() {
        disposeTimers();
        firstTimer = Observable.interval(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(this::updateFirstProgress,
                SeparateResultActivity::logTickError);
    }

    public final void startSecondTimer() {
        disposeTimers();
        secondTimer = Observable.interval(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(this::updateSecondProgress,
                SeparateResultActivity::logTickErrorSecond);
    }

    /**
     * For example, 30 s into a 120 s track gives progress 25. The cast truncates, so 1 s of 300 s
     * gives 0.
     */
    private void updateFirstProgress(Long tick) throws Exception {
        int currentSeconds = firstPlayer.getCurrentPositionSeconds();
        binding.tvPlayTime.setText(TimeUtil.formatSecondsCompact(currentSeconds, ":"));
        int progress = (int) (currentSeconds * 1.0f / firstDuration * 100);
        binding.vocalSeekBar.setProgress(progress);
    }

    /**
     * A tick handler that throws is routed here, and RxJava then ends that interval, so the
     * progress display stops until the timer is restarted.
     */
    public static void logTickError(Throwable e) throws Exception {
        ErrorLog.error("error:", e);
    }

    private void updateSecondProgress(Long tick) throws Exception {
        int currentSeconds = secondPlayer.getCurrentPositionSeconds();
        binding.tvVocalPlayTime.setText(TimeUtil.formatSecondsCompact(currentSeconds, ":"));
        int progress = (int) (currentSeconds * 1.0f / secondDuration * 100);
        binding.bgmSeekBar.setProgress(progress);
    }

    public static void logTickErrorSecond(Throwable e) throws Exception {
        ErrorLog.error("error:", e);
    }

    public final boolean isFirstChecked() {
        return binding.vocalCheckBox.isChecked();
    }

    public final boolean isSecondChecked() {
        return binding.bgmCheckBox.isChecked();
    }

    /**
     * Uses the cached field if it is non-empty; otherwise it reads the vocal URL from the task,
     * giving "" when the task or its separate-task part is null.
     */
    public final String getVocalUrl() {
        if (!StringUtils.isEmpty(vocalUrl)) {
            return vocalUrl;
        }

        if (taskQueryData == null) {
            return "";
        }

        if (taskQueryData.getUploadSeparateTask() == null){
            return "";
        }

        return taskQueryData.getUploadSeparateTask().getVocalUrl();
    }

    public final String getAccompanimentUrl() {
        if (!StringUtils.isEmpty(accompanimentUrl)) {
            return accompanimentUrl;
        }

        if (taskQueryData == null) {
            return "";
        }

        if (taskQueryData.getUploadSeparateTask() == null){
            return "";
        }

        return taskQueryData.getUploadSeparateTask().getBgUrl();
    }

    /**
     * The %s%s format only joins the two parts, so no separator is added between LOCAL_WORKER_PATH
     * and the name. The millisecond timestamp keeps repeated exports from reusing one name.
     */
    public final void downloadSeparated(String url) {
        String filePath = String.format("%s%s", AudioManager.LOCAL_WORKER_PATH, "separate_" + System.currentTimeMillis() + ".mp3");
        MediaUtil.getInstance().download(this, filePath, url, this::onSeparateDownloaded);
    }

    /**
     * An empty path is taken as failure. Only on success is true posted to RefreshLiveData before
     * the toast.
     */
    private void onSeparateDownloaded(String filePath) {
        dismissSaving();

        String msg;
        if (StringUtils.isEmpty(filePath)) {
            msg = "下载失败";
        } else {
            RefreshLiveData.getInstance().postValue(true);
            msg = "下载完成，可前往作品查看";
        }
        Toaster.show(msg);
    }
}
