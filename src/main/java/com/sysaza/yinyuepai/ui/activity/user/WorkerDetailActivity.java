/*
 * Shows one AI task fetched by id, plays its audio and lets the user share it, save it as a video
 * or open the effects screen. readIntentAndSetup starts an asynchronous query, and its success
 * stores taskData and hands the media URL to the player. The player listener sets duration when
 * the player is ready, and a 300 ms timer mirrors the position into the labels and seek bar. The
 * gif view's visibility serves as the playing flag that the seek bar and sharing read. Sharing to
 * WeChat or QQ starts MicroService with the audio URL before launching the chat app; saving
 * downloads the audio and merges it into a cached video.
 */
package com.sysaza.yinyuepai.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.android.exoplayer2.Player;
import com.sysaza.yinyuepai.data.AiTaskType;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.common.AppActivityVB;
import com.sysaza.yinyuepai.http.api.ai.SongCover;
import com.sysaza.yinyuepai.http.api.ai.TaskQueryApi;
import com.sysaza.yinyuepai.http.api.ai.TaskQueryData;
import com.sysaza.yinyuepai.http.api.ai.TextToVoice;
import com.sysaza.yinyuepai.http.model.HttpData;
import com.sysaza.yinyuepai.service.MicroService;
import com.sysaza.yinyuepai.ui.activity.ai.EffectSetActivity;
import com.sysaza.yinyuepai.ui.dialog.user.CommentDialog;
import com.sysaza.yinyuepai.ui.dialog.user.QQTeachDialog;
import com.sysaza.yinyuepai.ui.dialog.user.SavingDialog;
import com.sysaza.yinyuepai.ui.dialog.user.SendTypeDialog;
import com.sysaza.yinyuepai.ui.dialog.user.WxTeachDialog;
import com.sysaza.yinyuepai.utils.AiPlayer;
import com.sysaza.yinyuepai.utils.ConfigUtil;
import com.sysaza.yinyuepai.utils.CoreServiceImpl;
import com.sysaza.yinyuepai.utils.MediaUtil;
import com.sysaza.yinyuepai.utils.PermissionUtil;
import com.sysaza.yinyuepai.utils.SaveUtil;
import com.sysaza.yinyuepai.utils.TimeUtil;

import app.binding.WorkerDetailBinding;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import listener.HttpCallback;
import listener.DownloadListener;

import log.AppLog;

import pl.droidsonroids.gif.GifDrawable;

import report.ErrorLog;

import request.ApiRequest;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import share.ShareAction;

import share.ShareMedia;
import share.ShareHelper;

import com.hjq.toast.Toaster;

/**
 * State is shared between the UI callbacks and the player: taskData feeds every URL lookup,
 * duration feeds the seek bar and progress math, and the two timers run on the main thread until
 * disposed.
 */
public class WorkerDetailActivity extends AppActivityVB<WorkerDetailBinding> {

    public static final String TAG = "WorkerDetailActivity";
    public GifDrawable gifDrawable;
    /**
     * shareAudioThen refuses to share when duration exceeds this: 61 seconds is rejected, 60
     * passes. Before the player is ready duration is 0, so the check passes then.
     */
    public static final int MAX_SHARE_SECONDS = 60;  // 最大分享时长（秒）
    public final AiPlayer aiPlayer = new AiPlayer();
    /**
     * Set only in the STATE_READY branch of the player listener and 0 until then. The seek bar
     * ignores drags while it is 0, and updateProgress divides by it.
     */
    public int duration;  // 音频总时长（秒）
    /**
     * Started by startPlayback and playAnimation and disposed by stopPlayback, by the end of
     * playback and by onDestroy. startProgressTimer disposes the old subscription first, so
     * back-to-back starts leave a single subscription.
     */
    public Disposable progressTimer;
    /**
     * Created only when MicroService.start throws. It is disposed on every click, at the end of
     * playback and in onDestroy.
     */
    public Disposable monitorTimer;
    /**
     * Null until queryTask succeeds. getMediaUrl tolerates null; getCoverUrl does not.
     */
    public TaskQueryData taskData;
    public CommentDialog commentDialog;
    public QQTeachDialog qqTeachDialog;
    public WxTeachDialog wxTeachDialog;
    public SavingDialog savingDialog;

    /**
     * The extras use the same TASK_ID and TASK_NAME keys that readIntentAndSetup reads back.
     */
    public static void start(Context context, String taskId, String taskName) {
        Intent intent = new Intent(context, WorkerDetailActivity.class);
        intent.putExtra("TASK_ID", taskId);
        intent.putExtra("TASK_NAME", taskName);
        context.startActivity(intent);
    }

    /**
     * 初始化视图和音频播放器
     */
    @Override
    public void initViewsAndData() {
        // Every one of these views is dispatched by identity in onClick.
        setOnClickListener(binding.workerPauseIcon,
                binding.shareAudioButton,
                binding.saveVideoButton,
                binding.gifImage,
                binding.addEffectIcon,
                binding.shareFriendButton,
                binding.backIcon);

        // 初始化 SeekBar
        initSeekBar();

        // 初始化播放器监听
        initPlayerListener();
    }


    /**
     * 读取前一个界面传入的参数
     */
    @Override
    public void readIntentAndSetup() {
        // The query is asynchronous, so the name below shows at once while audio starts only after
        // the response stores taskData.
        queryTask(getString("TASK_ID"));
        String taskName = getString("TASK_NAME");
        binding.workerNameText.setText(taskName);
    }

    /**
     * 启动录音监听定时器
     */
    public final void startRecordingMonitor() {
        disposeQuietly(monitorTimer);
        // interval emits first after 300 ms and then every 300 ms on the main thread. Errors go to
        // logMonitorError, and after an error the stream ends.
        monitorTimer = Observable.interval(300L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(this::monitorRecording, WorkerDetailActivity::logMonitorError);
    }

    /**
     * 监听录音状态
     */
    private void monitorRecording(Long tick) throws Exception {
        AppLog.d("listenerMicroStart", "obj:" + tick + ",time:" + System.currentTimeMillis());
        boolean isPlaying = aiPlayer.isPlaying();
        // Audio follows system recording state: while any active recording exists and the player
        // is paused, playback starts; once no recording remains, playing audio is stopped.
        if (isRecording()) { // 当前正在录音中
            if (!isPlaying) { // 当前音频没有播放
                // Ticks already arrive on the main thread, so runOnUiThread runs showPlayer
                // directly. showPlayer makes the gif visible and resumes from the current
                // position.
                runOnUiThread(this::showPlayer);
            }
        } else {
            if (isPlaying) { // 当前没有录音，并且音频正在播放状态，则停止播放
                runOnUiThread(this::stopPlayback);
            }
        }
    }


    /**
     * 初始化 SeekBar
     */
    public final void initSeekBar() {
        // The bar works in percent of duration. A drag to 25 with a duration of 120 s gives
        // pullTime 30, shows 30 s in the start label and seeks to 30000 ms.
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Remembers whether audio was playing when the drag began, so release can restore that
            // state.
            private boolean wasPlaying;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser keeps the timer's own setProgress calls from seeking, and the duration
                // check skips drags before the player is ready.
                if (fromUser && duration != 0) {
                    int pullTime = (int) (progress * 1.0f / 100 * duration);
                    binding.startTimeText.setText(TimeUtil.formatSecondsCompact(pullTime, ":"));
                    seekTo(pullTime * 1000L);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Must be read before stopPlayback, because stopPlayback hides the gif and
                // isGifVisible would then always be false.
                wasPlaying = isGifVisible();
                stopPlayback();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A track that was paused before the drag stays paused at the new position.
                if (wasPlaying) {
                    startPlayback();
                    playAnimation();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Every tap first ends the recording monitor and the share service, so they cannot keep
        // driving playback once the user acts here.
        disposeQuietly(monitorTimer);
        MicroService.stop(this);
        if (view == binding.workerPauseIcon) {
            // startPlayback resumes the player and timer, and playAnimation shows the gif, hides
            // this icon and creates the GifDrawable on first use. startPlayback's startAnimation
            // does nothing until that drawable exists.
            startPlayback();
            playAnimation();
        } else if (view == binding.shareAudioButton) {
            trackEvent("share_voice");
            shareWork();
        } else if (view == binding.saveVideoButton) {
            trackEvent("save_voice");
            saveVideo();
        } else if (view == binding.gifImage) {
            // Tapping the animation pauses playback and may open the comment dialog, at most once
            // a day.
            stopPlayback();
            checkComment();
        } else if (view == binding.addEffectIcon) { // 音效
            // A non-empty URL implies taskData is set, because getMediaUrl returns an empty string
            // for null taskData, so getTitle and getCoverUrl below can dereference it.
            final String remoteUrl = getMediaUrl();
            if (StringUtils.isEmpty(remoteUrl)) {
                return;
            }
            stopPlayback();
            Intent intent = new Intent(WorkerDetailActivity.this, EffectSetActivity.class);
            intent.putExtra("WORK_TITLE", taskData.getTitle());
            intent.putExtra("MEDIA_URL", remoteUrl);
            intent.putExtra("WORK_ICON", getCoverUrl());
            startActivity(intent);
        } else if (view == binding.shareFriendButton) {
            // This button goes straight to the WeChat path through the teaching dialog.
            showWxTeachDialog(this::shareToWeChat);
        } else if (view == binding.backIcon) {
            onBackPressed();
        }
    }

    public final void showSendTypeDialog() {
        final SendTypeDialog dialog = new SendTypeDialog(this);
        dialog.setCallback(this::onSendTypeSelected);
        dialog.showPopupWindow();
    }

    public final void showWxTeachDialog(Runnable successCallback) {
        // When the SEND_WX_TEACH flag in the SETTING store is true, the callback runs with no
        // dialog. With a null callback the dialog is shown even when the flag is set.
        boolean sendWxTeach = MMKV.mmkvWithID("SETTING").getBoolean("SEND_WX_TEACH", false);
        if (sendWxTeach && successCallback != null) {// 已经看过操作视频
            successCallback.run();
            return;
        }
        if (wxTeachDialog == null) {
            wxTeachDialog = new WxTeachDialog(getContext(), 0);
        }
        // The dialog is reused, so each call replaces the confirm action and only the latest
        // callback runs.
        wxTeachDialog.setConfirmAction(() -> {
            if (successCallback != null) {
                successCallback.run();
            }
        });
        wxTeachDialog.showPopupWindow();
    }

    public final void showQqTeachDialog(Runnable successCallback) {
        // QQ uses its own flag, SEND_QQ_TEACH_DETAIL, so seeing one teaching dialog does not skip
        // the other.
        boolean sendQQTeach = MMKV.mmkvWithID("SETTING").getBoolean("SEND_QQ_TEACH_DETAIL", false);
        if (sendQQTeach && successCallback != null) {// 已经看过操作视频
            successCallback.run();
            return;
        }
        if (qqTeachDialog == null) {
            qqTeachDialog = new QQTeachDialog(getContext(), 0);
        }
        qqTeachDialog.setSuccessCallback(() -> {
            if (successCallback != null) {
                successCallback.run();
            }
        });
        qqTeachDialog.showPopupWindow();
    }

    /**
     * 发送方式选择回调
     */
    private void onSendTypeSelected(Integer sendType) {
        // Value 2 selects WeChat; every other value falls through to QQ.
        if (sendType == 2) {
            showWxTeachDialog(this::shareToWeChatAfterTeach);
        } else {
            // 处理QQ分享
            showQqTeachDialog(this::shareToQq);
        }
    }

    /**
     * 分享到微信
     */
    private void shareToWeChat() {
        shareAudioThen(this::openWeChat);
    }

    /**
     * 分享到微信
     */
    private void shareToWeChatAfterTeach() {
        shareAudioThen(this::openWeChat);
    }

    public void openWeChat() {
        // getLaunchIntentForPackage returns null when no launchable activity for that package is
        // installed, which leads to the toast.
        Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (intent == null) {
            Toaster.show("未安装微信哦");
        } else {
            startActivity(intent);
        }
    }

    /**
     * 分享到qq
     */
    private void shareToQq() {
        shareAudioThen(this::openQq);
    }



    /**
     * 打开QQ应用
     */
    public void openQq() {
        Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq");
        if (intent == null) {
            Toaster.show("未安装QQ哦");
        } else {
            startActivity(intent);
        }
    }

    /**
     * 分享作品
     */
    public final void shareWork() {
        final String mediaUrl = getMediaUrl();
        // Nothing is shared when there is no media URL, which also covers a missing taskData.
        if (StringUtils.isEmpty(mediaUrl)) {
            return;
        }
        // The share link has the form
        // sharePageUrl?url=<encoded mediaUrl>&package_name=com.sysaza.yinyuepai.
        final String link = String.format("%s?url=%s&package_name=%s", ConfigUtil.getInstance().getCommon().getUrlShare(), Uri.encode(mediaUrl), "com.sysaza.yinyuepai");
        final UMWeb umWeb = new UMWeb(link);
        umWeb.setTitle(getString(R.string.app_name));

        final String coverUrl = getCoverUrl();
        // An empty cover falls back to the bundled app icon as the thumbnail.
        if (StringUtils.isEmpty(coverUrl)) {
            umWeb.setThumb(new UMImage(this, R.drawable.app_icon));
        } else {
            umWeb.setThumb(new UMImage(this, coverUrl));
        }
        umWeb.setDescription(getString(R.string.app_name_des));
        ShareAction.Builder builder = new ShareAction.Builder(this).withMedia(umWeb);
        builder.listener = new ShareHelper.ShareListener() {
            @Override
            public void onResult(ShareMedia shareMedia) {
                Toaster.show(getString(R.string.share_success));
            }

            @Override
            public void onCancel(ShareMedia shareMedia) {
                Toaster.show("分享取消");
            }

            @Override
            public void onError(ShareMedia shareMedia, Throwable throwable) {
                // The toast shows the throwable's message as-is.
                Toaster.show(throwable.getMessage());
            }
        };
        builder.open();
    }

    /**
     * 分享音频
     */
    public final void shareAudioThen(final Runnable successRunnable) {
        // A 75 s clip shows the toast and returns before the service or chat app is touched.
        if (duration > MAX_SHARE_SECONDS) {
            Toaster.show("分享音频时长不得大于一分钟");
            return;
        }
        if (isGifVisible()) {
            stopPlayback();
        }
        // Rewinds label, bar and player to zero, so the shared audio and any later playback start
        // from the beginning.
        resetPlayerUi();
        // The URL may be empty if taskData is missing. If the service start throws, the recording
        // monitor takes over playback instead.
        startMicroService(getMediaUrl());
        // Runs right after the service call, so the chat app opens whether the service started or
        // the fallback monitor did.
        runSafely(successRunnable);
    }

    /**
     * 保存视频
     */
    public final void saveVideo() {
        final String remoteUrl = getMediaUrl();
        if (StringUtils.isEmpty(remoteUrl)) {
            return;
        }
        // processAndSave is passed as the action for the storage permission request.
        PermissionUtil.INSTANCE.requestStoragePermission(this, () -> processAndSave(remoteUrl));
    }

    /**
     * 处理并保存视频
     */
    private void processAndSave(String remoteUrl) {
        // The dialog is shown before the download so that the error, failure and success paths
        // below can close it.
        showSavingDialog();
        processRecording(remoteUrl);
    }

    /**
     * 处理录制文件
     */
    public final void processRecording(String remoteUrl) {
        MediaUtil.getInstance().downloadVideo(this, "audio", remoteUrl, new DownloadListener() {
            @Override
            public void onStart(File file) {
            }

            @Override
            public void onProgress(File file, int i) {
            }

            @Override
            public void onComplete(File file) {
                // The video path comes from the VIDEO_MAKING_URL key of the APP_CACHE store. An
                // empty value fails the existence check in convertAndSave, which only logs and
                // closes the dialog.
                String makingUrl = MMKV.mmkvWithID("APP_CACHE").getString("VIDEO_MAKING_URL", "");
                // Without taskData the file name is the current time in milliseconds plus .mp4.
                String title = taskData == null ? String.valueOf(System.currentTimeMillis()) : taskData.getTitle();
                // 延迟 500ms 后再转换并保存
                new Handler().postDelayed(() -> convert(makingUrl, file, title + ".mp4"), 500);
            }

            @Override
            public void onError(File file, Exception e) {
                // The partial download is removed before the dialog closes. onCancel leaves both
                // as they are.
                FileUtils.delete(file);
                hideSavingDialog();
            }

            @Override
            public void onCancel(File file) {
            }

            private void convert(String localUrl, File file, String fileName) {
                // The downloaded audio path is passed as outputUrl, and the merge length is the
                // activity's duration field.
                convertAndSave(localUrl, file.getAbsolutePath(), duration, fileName);
            }
        });
    }

    /**
     * 转换并保存视频
     */
    public final void convertAndSave(String localUrl, final String outputUrl, int duration, String fileName) {
        // 检查本地录制文件是否存在
        if (FileUtils.isFileExists(localUrl) && FileUtils.isFileExists(outputUrl)) {
            CoreServiceImpl coreService = new CoreServiceImpl();
            // Both paths were confirmed to exist above. The listener decides which temporary files
            // are deleted.
            coreService.mergeAudioToVideo(this, localUrl, outputUrl, duration, fileName, new CoreServiceImpl.OnFFmpegExecuteListener() {
                @Override
                public void onFailure() {
                    // On failure only the downloaded audio is deleted; the cached video at
                    // localUrl stays.
                    FileUtils.delete(outputUrl);
                    hideSavingDialog();
                }

                @Override
                public void onProgress(int progress) {

                }

                @Override
                public void onSuccess(@NonNull File file) {
                    // The merged file is copied to the album first, then the downloaded audio and
                    // the merged file are both deleted, so the album copy is the one that remains.
                    SaveUtil.INSTANCE.saveToAlbum(WorkerDetailActivity.this, file.getAbsolutePath());
                    Toaster.show(getString(R.string.saved_to_album));
                    FileUtils.delete(outputUrl);
                    FileUtils.delete(file);
                    hideSavingDialog();
                }
            });
        } else {
            AppLog.log("文件不存在....");
            hideSavingDialog();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Teardown stops the animation, releases the player, closes the saving dialog, ends both
        // timers and stops the share service.
        super.onDestroy();
        if (gifDrawable != null) {
            gifDrawable.stop();
        }
        releasePlayer();
        hideSavingDialog();
        disposeQuietly(progressTimer);
        disposeQuietly(monitorTimer);
        MicroService.stop(this);
    }

    public final void checkComment() {
        final boolean needShowComment = isCommentDue();
        if (!needShowComment) {
            return;
        }
        // The time is stored before showing the dialog, which limits it to one appearance per 24
        // hours through isCommentDue.
        MMKV.mmkvWithID("SETTING").putLong("COMMENT_TIME", System.currentTimeMillis());
        if (commentDialog == null) {
            commentDialog = new CommentDialog(getContext());
        }
        commentDialog.showPopupWindow();
    }

    /**
     * 判断是否应该显示评论对话框
     *
     * @return true-可以显示评论
     */
    public final boolean isCommentDue() {
        // The default 0 makes the first check true, since now minus 0 exceeds one day. A stored
        // value of -1 disables the dialog for good, and a time 20 hours ago returns false.
        final long commentTime = MMKV.mmkvWithID("SETTING").getLong("COMMENT_TIME", 0L);
        if (-1L == commentTime) {
            return false;
        }
        return System.currentTimeMillis() - commentTime > TimeUnit.DAYS.toMillis(1L);
    }

    /**
     * 启动播放器
     */
    public final void startPlayback() {
        // The order is timer, then animation, then player resume. startAnimation only restarts an
        // existing GifDrawable.
        startProgressTimer();
        ThreadUtils.runOnUiThread(this::startAnimation);
        resumePlayer();
    }

    /**
     * 重置播放器 UI
     */
    public final void resetPlayerUi() {
        binding.startTimeText.setText(TimeUtil.formatSecondsCompact(0, ":"));
        binding.seekBar.setProgress(0);
        // Seeking to 0 also rewinds the player, not only the labels and bar.
        seekTo(0L);
    }

    /**
     * 显示播放动画并开始播放
     */
    private void showPlayer() {
        binding.gifImage.setVisibility(View.VISIBLE);
        startPlayback();
    }

    public final void stopAnimation() {
        if (gifDrawable != null) {
            // pause keeps the current frame. Hiding the view is what makes isGifVisible report not
            // playing.
            gifDrawable.pause();
        }
        binding.gifImage.setVisibility(View.GONE);
        binding.workerPauseIcon.setVisibility(View.VISIBLE);
    }

    /**
     * 显示保存对话框
     */
    public final void showSavingDialog() {
        String savingMessage = getString(R.string.saving_video);
        // One dialog is reused, with its message refreshed on each save.
        if (savingDialog == null) {
            savingDialog = new SavingDialog(this, savingMessage);
        } else {
            savingDialog.setMessage(savingMessage);
        }
        savingDialog.showPopupWindow();
    }

    /**
     * 隐藏保存对话框
     */
    public final void hideSavingDialog() {
        // The null and showing checks let this run from the download, merge and onDestroy paths in
        // any order.
        if (savingDialog != null && savingDialog.isShowing()) {
            savingDialog.dismiss();
        }
    }

    /**
     * 初始化播放器监听
     */
    public final void initPlayerListener() {
        aiPlayer.initPlayer(this, new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                switch (playbackState) {
                    case Player.STATE_BUFFERING:
                        AppLog.log("playUtil STATE_BUFFERING");
                        break;
                    case Player.STATE_READY:
                        AppLog.d(TAG, "playUtil STATE_READY");
                        // duration is whole seconds from the player and is recomputed whenever the
                        // player becomes ready again.
                        duration = aiPlayer.getDurationSeconds();
                        binding.endTimeText.setText(TimeUtil.formatSecondsCompact(duration, ":"));
                        break;
                    case Player.STATE_ENDED:
                        // At the end the UI and position are reset to zero, the gif is hidden,
                        // both timers stop and the comment dialog may appear.
                        resetPlayerUi();
                        stopPlayback();
                        disposeQuietly(progressTimer);
                        disposeQuietly(monitorTimer);
                        checkComment();
                        break;
                    case Player.STATE_IDLE:
                        AppLog.d(TAG, "playUtil STATE_IDLE");
                        break;
                }
            }
        });
    }

    /**
     * 播放音频
     */
    public final void playAudio() {
        String url = getMediaUrl();
        // No URL means no player call, so the screen stays idle.
        if (StringUtils.isEmpty(url)) {
            return;
        }
        aiPlayer.playAudio(url);
    }

    /**
     * 暂停播放器
     */
    public final void stopPlayback() {
        // stopAnimation hides the animation view, so isGifVisible returns false after this call.
        aiPlayer.pausePlayback();
        // Disposing the timer freezes the labels at the paused position.
        disposeQuietly(progressTimer);
        stopAnimation();
    }


    /**
     * 释放播放器资源
     */
    public final void releasePlayer() {
        aiPlayer.releasePlayer();
    }

    /**
     * 恢复播放
     */
    public final void resumePlayer() {
        aiPlayer.resumePlayback();
    }

    /**
     * 跳转到指定播放位置（毫秒）
     */
    public final void seekTo(long position) {
        aiPlayer.seekTo(position);
    }

    /**
     * 启动进度定时器
     */
    public final void startProgressTimer() {
        disposeQuietly(progressTimer);
        // Ticks every 300 ms on the main thread. An error is logged by logTimerError and ends the
        // stream.
        progressTimer = Observable.interval(300L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(this::updateProgress, WorkerDetailActivity::logTimerError);
    }

    /**
     * 更新播放进度
     */
    private void updateProgress(Long ignored) throws Exception {
        int currentSeconds = aiPlayer.getCurrentPositionSeconds();
        binding.startTimeText.setText(TimeUtil.formatSecondsCompact(currentSeconds, ":"));
        // 计算进度百分比
        int progress = (int) (currentSeconds * 1.0f / duration * 100);
        binding.seekBar.setProgress(progress);
        AppLog.log("startLooperDuration curDuration:" + currentSeconds + ",progress:" + progress);
    }

    /**
     * 播放器是否正在显示中
     */
    public final boolean isGifVisible() {
        // Visibility stands in for playback state because only playAnimation and showPlayer make
        // the view visible and stopAnimation hides it.
        return binding.gifImage.getVisibility() == View.VISIBLE;
    }

    /**
     * 安全执行 Runnable
     */
    public static void runSafely(Runnable action) {
        // A null action is skipped, so shareAudioThen accepts no follow-up.
        if (action != null) {
            action.run();
        }
    }

    /**
     * 安全取消 Disposable
     */
    public final void disposeQuietly(Disposable disposable) {
        // Disposed instances stay in the fields; later calls see isDisposed and skip them.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public static void logMonitorError(Throwable e) throws Exception {
        AppLog.log("listenerMicroStart error:" + e.getMessage());
    }

    public static void logTimerError(Throwable e) throws Exception {
        ErrorLog.e("error:", e);
    }

    public final void trackEvent(String eventId) {
        MobclickAgent.onEvent(getContext(), eventId);
    }

    /**
     * 开始动画
     */
    public final void startAnimation() {
        if (gifDrawable != null) {
            gifDrawable.start();
        }
    }

    /**
     * 播放动画
     */
    public final void playAnimation() {
        // Visibility changes first, so the playing flag is set even if the asset fails to load.
        binding.gifImage.setVisibility(View.VISIBLE);
        binding.workerPauseIcon.setVisibility(View.INVISIBLE);
        startProgressTimer();
        try {
            if (gifDrawable == null) {
                // The drawable is decoded from the bundled asset once and kept for the activity's
                // lifetime.
                gifDrawable = new GifDrawable(getAssets(), "playing_animation.gif");
                binding.gifImage.setImageDrawable(gifDrawable);
            }
            gifDrawable.start();
        } catch (IOException e) {
            AppLog.log("GifDrawable err" + e.getLocalizedMessage());
        }
    }

    /**
     * 判断是否正在录制
     */
    public final boolean isRecording() {
        AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Any active recording in the system counts, not only one started by this app.
        return !am.getActiveRecordingConfigurations().isEmpty();
    }

    /**
     * 启动 MicroService
     */
    public final void startMicroService(String audioUrl) {
        try {
            // Only an exception from starting the service triggers the polling monitor as a
            // fallback.
            MicroService.start(this, audioUrl);
        } catch (Exception e) {
            AppLog.log("startMicroService error");
            startRecordingMonitor();
        }
    }

    /**
     * 根据任务ID获取任务信息
     */
    public final void queryTask(final String taskId) {
        final TaskQueryApi queryApi = new TaskQueryApi().setTaskId(taskId);
        new ApiRequest(this).api(queryApi).request(new HttpCallback<HttpData<TaskQueryData>>() {
            @Override
            public void onSucceed(HttpData<TaskQueryData> data) {
                // A response without data leaves taskData null and nothing plays. onFail does
                // nothing either.
                if (data == null || data.getData() == null) {
                    return;
                }
                taskData = data.getData();
                playAudio();
            }

            @Override
            public void onFail(Exception e) {
            }
        });
    }

    public String getMediaUrl() {
        String mediaUrl = "";
        if (taskData == null) {
            return mediaUrl;
        }
        // A text-to-voice task takes its voice file and a song cover task its cover file. Any other
        // type, a missing sub-object, or a null taskData yields an empty string.
        if (taskData.getTaskType() == AiTaskType.TextToVoiceTransTag) {
            final TextToVoice textToVoice = taskData.getTextToVoiceTransition();
            if (textToVoice != null) {
                mediaUrl = textToVoice.getFileUrl();
            }
        } else if (taskData.getTaskType() == AiTaskType.CoverSongSpk) {
            final SongCover songCover = taskData.getSongCover();
            if (songCover != null) {
                mediaUrl = songCover.getFileUrl();
            }
        }
        return mediaUrl;
    }

    public final String getCoverUrl() {
        // taskData is dereferenced without a check, so this must only be called after queryTask
        // has stored a result. It returns the request cover (icon), or an empty string when either
        // level is missing.
        final TextToVoice textToVoiceTransition = taskData.getTextToVoiceTransition();
        if (textToVoiceTransition == null) {
            return "";
        }
        if (textToVoiceTransition.getRequestData() == null) {
            return "";
        }
        return taskData.getTextToVoiceTransition().getRequestData().getIcon();
    }

    @Override
    public int getLayoutId() {
        // No layout resource id is returned; the view comes from the binding inflated below.
        return 0;
    }

    @Override
    public WorkerDetailBinding inflateBinding() {
        // Inflated with the activity's own inflater and no parent view.
        return WorkerDetailBinding.inflate(getLayoutInflater());
    }
}
