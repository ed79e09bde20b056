/*
 * Plays a generated audio file on a screen with a play/pause check box, a seek bar and elapsed and
 * total time labels, and lets the user share that file or save it as a video. The player listener
 * stores the duration in seconds once the player is ready. The seek-bar mapping and the progress
 * timer both read that duration. The play check box records whether playback should run, so
 * resuming the screen and releasing the seek bar restart playback only when it is checked. Saving
 * first asks for storage permission, then combines a cached video path with the audio through the
 * core service and writes the result to the album.
 */
package com.sysaza.yinyuepai.ui.activity.ai;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.FileUtils;
import com.google.android.exoplayer2.Player;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.sysaza.base.BaseActivity;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.common.AppActivityVB;
import com.sysaza.yinyuepai.ui.activity.user.WorkerDetailActivity;
import com.sysaza.yinyuepai.ui.dialog.user.SavingDialog;
import com.sysaza.yinyuepai.utils.AiPlayer;
import com.sysaza.yinyuepai.utils.AppUtils;
import com.sysaza.yinyuepai.utils.CoreService;
import com.sysaza.yinyuepai.utils.CoreServiceImpl;
import com.sysaza.yinyuepai.utils.PermissionUtil;
import com.sysaza.yinyuepai.utils.SaveUtil;
import com.sysaza.yinyuepai.utils.TimeUtil;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.concurrent.TimeUnit;

import com.hjq.toast.Toaster;

import aop.SingleClick;

import share.ShareIntentHelper;

import io.reactivex.rxjava3.core.Observable;

import manager.ActivityStack;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import log.AppLog;

import report.ErrorLog;

import io.reactivex.rxjava3.disposables.Disposable;

import app.binding.ActivityEffectSaveBinding;

public class EffectSaveActivity extends AppActivityVB<ActivityEffectSaveBinding> {

    public static final String TAG = "EffectSaveActivity";
    
    public final AiPlayer player = new AiPlayer();

    /**
     * Length of the loaded audio in whole seconds, assigned when the player reports the ready
     * state; until then it stays 0, which the seek handler uses to ignore drags.
     */
    public int duration;

    /**
     * Local file path of the audio; it is wrapped in a File for sharing, checked for existence
     * before conversion and deleted in onRelease.
     */
    public String mediaUrl;
    public String workTitle;
    
    /**
     * Subscription of the 300 ms progress poll; at most one is kept alive because every start
     * cancels the previous one.
     */
    public Disposable progressTimer;

    public SavingDialog savingDialog;
    
    public final CoreService coreService = new CoreServiceImpl();

    @Override
    public ActivityEffectSaveBinding inflateBinding() 
    {
        return ActivityEffectSaveBinding.inflate(getLayoutInflater());
    }

    /**
     * Passes the work title, media path and cover address as extras; initData reads back the title
     * and media path.
     */
    public static void start(Context context, String workTitle, String mediaUrl, String coverUrl) 
    {
        Intent intent = new Intent(context, EffectSaveActivity.class);
        intent.putExtra("WORK_TITLE", workTitle);
        intent.putExtra("MEDIA_URL", mediaUrl);
        intent.putExtra("WORK_ICON", coverUrl);
        context.startActivity(intent);
    }

    @Override
    public int getTitleResId() 
    {
        return 0;
    }

    @Override
    public void initData() 
    {
        mediaUrl = getIntentString("MEDIA_URL");
        workTitle = getIntentString("WORK_TITLE");
        // The listener is attached before playAudio so the ready state, which sets the duration,
        // is not missed.
        initPlayerListener();
        player.playAudio(mediaUrl);
        initSeekBar();
        initPlayToggle();
        setOnClickListeners(
                binding.shareAudioButton,
                binding.saveVideoButton
        );
        binding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                onBackPressed();  
            }
        });

    }

    @Override
    public void onClick(View view) 
    {
        if (view == binding.shareAudioButton) 
        {
            trackEvent("share_voice");
            shareFile(this, new File(mediaUrl));
        } 
        else if (view == binding.saveVideoButton) 
        {
            trackEvent("save_voice");
            // Saving runs only through the permission callback, so nothing is rendered or written
            // unless storage access is granted.
            PermissionUtil.INSTANCE.requestStoragePermission(this, this::saveVideo);
        }
    }

    // Renders the audio into the cached video template and saves the result to the album
    public final void saveVideo()
    {
        // The dialog is shown before the existence checks in convertVideo, which dismiss it again
        // if a file is absent; the target name is the work title plus .mp4, and the audio duration
        // in seconds goes along as the time argument.
        showSavingDialog();
        MMKV kv = MMKV.mmkvWithID("APP_CACHE");
        String videoUrl = kv.getString("VIDEO_MAKING_URL", "");
        String target = workTitle + ".mp4";
        convertVideo(videoUrl, mediaUrl, duration, target);
    }

    @Override
    public void onRelease() 
    {
        // The effect's output stays for saving and sharing again until the screen closes.
        FileUtils.delete(mediaUrl);
    }

    public final void initPlayerListener() 
    {
        player.initPlayer(this, new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) 
            {
                // The numeric cases are ExoPlayer's state constants: 4 ended, 3 ready, 2 buffering
                // and 1 idle.
                switch (playbackState) {
                    case 4: // ended
                        // On end the UI and player are rewound to 0 and paused, and the check box
                        // is unchecked, so onResume will not restart playback by itself.
                        binding.playTime.setText(TimeUtil.formatSecondsCompact(duration, ":"));
                        binding.startTime.setText("00:00");
                        binding.seekBar.setProgress(0);
                        seekPlayer(0);
                        pausePlayer();
                        cancelTimer();
                        binding.playCheckBox.setChecked(false);
                        AppLog.d(TAG, "playUtil STATE_IDLE");
                        break;
                    case 3: // ready
                        // Refreshing the duration here keeps the seek math and percentage display
                        // in step with the actual media.
                        duration = player.getDurationSeconds();
                        binding.playTime.setText(TimeUtil.formatSecondsCompact(duration, ":"));
                        binding.startTime.setText("00:00");
                        break;
                    case 2: // buffering
                        AppLog.log("playUtil STATE_BUFFERING");
                        break;
                    case 1: // idle
                        AppLog.d(TAG, "playUtil STATE_IDLE");

                        break;
                    default:
                        break;
                }
            }
        });
    }

    public final void initSeekBar() 
    {
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() 
        {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) 
            {
                if (fromUser && duration != 0) 
                {
                    // Treats progress as a percentage of 100: at 25 with a 120 s track this gives
                    // 0.25 × 120 = 30 s, shown as the start time, and seeks to 30000 ms.
                    int i = (int) ((progress * 1.0f / 100) * duration);
                    binding.startTime.setText(TimeUtil.formatSecondsCompact(i, ":"));
                    seekPlayer(i * 1000L);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) 
            {
                // Playback pauses during the drag so position updates do not fight the user's
                // thumb.
                pausePlayer();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) 
            {
                // After a drag, playback restarts only if the user had it playing, as recorded by
                // the check box.
                if (binding.playCheckBox.isChecked()) {
                    startPlayer();
                }
            }
        });
    }

    public final void seekPlayer(long millis) {
        player.seekTo(millis);
    }

    public final void initPlayToggle() 
    {
        binding.playCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() 
        {
            @SingleClick
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only real taps pass; calls to setChecked made in code, such as the one in
                // startProgressTimer or the reset at playback end, leave the button unpressed and
                // return here, so they do not start or stop the player a second time.
                if (!buttonView.isPressed()) {
                    return;
                }

                if (isChecked) 
                {
                    startPlayer();
                } 
                else 
                {
                    stopPlayer();
                }
            }
        });
    }

    public final void startPlayer() 
    {
        // The timer starts before resume so the labels begin refreshing as soon as playback
        // continues.
        startProgressTimer();
        resumePlayer();
    }

    public final void resumePlayer() 
    {
        player.resumePlayback();
    }

    public final void stopPlayer() 
    {
        // Cancelling the timer with the pause stops the seek bar from polling a paused player.
        cancelTimer();
        pausePlayer();
    }

    public final void pausePlayer() 
    {
        player.pausePlayback();
    }

    public final void releasePlayer() 
    {
        player.releasePlayer();
    }



    @Override
    public void onResume() 
    {
        super.onResume();
        // Playback resumes on return only when the check box was left checked, which onPause
        // itself does not change.
        if (binding.playCheckBox.isChecked()) 
        {
            startPlayer();
        }
    }

    @Override
    public void onPause() 
    {
        super.onPause();
        // Leaving the screen always pauses and stops polling, whatever the check box state.
        stopPlayer();
    }

    @Override
    public void onDestroy() 
    {
        super.onDestroy();
        // Besides clearing temp files, teardown releases the player, closes a showing save dialog
        // and disposes the timer so no poll touches a destroyed view.
        AppUtils.clearTempFilesAsync();
        releasePlayer();
        dismissSavingDialogIfShown();
        cancelTimer();
    }

    /**
     * Error consumer for the timer subscription, so a failed tick is logged instead of reaching
     * RxJava's global error handler.
     */
    public static void logError(Throwable error) throws Exception 
    {
        ErrorLog.e("error:", error);
    }

    @Override
    public void onRightClick(View view) 
    {
        // Closes the two earlier screens of this flow from the activity stack before this one, so
        // the user does not land back on them.
        ActivityStack.getInstance().finishActivity(EffectSetActivity.class);
        ActivityStack.getInstance().finishActivity(WorkerDetailActivity.class);
        finish();
    }

    public final void startProgressTimer() 
    {

        // Disposing any running poll first keeps a repeated start from stacking several 300 ms
        // timers.
        cancelTimer();//防止 重复 计时器

        // Keeps the check box in line with playback; the toggle listener ignores this call because
        // the button is not pressed.
        binding.playCheckBox.setChecked(true);
        progressTimer = 
                Observable
                    .interval(300L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(tick -> updateProgress(tick), EffectSaveActivity::logError);
    }

    public final void cancelTimer(){
        if (progressTimer != null && !progressTimer.isDisposed()) 
        {
            progressTimer.dispose();
        }
    }
    
    private void updateProgress(Long time) throws Exception 
    {
        int currentSeconds = player.getCurrentPositionSeconds();
        AppLog.d("startLooperDuration", "curDuration:" + currentSeconds);
        binding.startTime.setText(TimeUtil.formatSecondsCompact(currentSeconds, ":"));
        // Converts the position to a percentage of the duration: 30 s of 120 s gives 0.25 × 100 =
        // 25.
        int percent = (int) (currentSeconds * 1.0f / duration * 100);
        binding.seekBar.setProgress(percent);
    }

    public final void showSavingDialog()
    {
        String savingVideo = getString(R.string.saving_video);
        // One dialog instance is reused, with only its message refreshed on later saves.
        if (savingDialog == null)
        {
            savingDialog = new SavingDialog(this, savingVideo);
        }
        else
        {
            savingDialog.setMessage(savingVideo);
        }
        savingDialog.showPopupWindow();
    }

    public final void dismissSavingDialogIfShown() 
    {
        if (savingDialog != null 
                && savingDialog.isShowing()) 
        {
            savingDialog.dismiss();
        }
    }

    public final void convertVideo(String videoPath, String src, int time, String target) 
    {
        // Both the template video and the audio must exist; otherwise the save ends after a log
        // line, with no message to the user.
        if (!FileUtils.isFileExists(videoPath) ||
                !FileUtils.isFileExists(src))
        {
            AppLog.log("文件不存在....");
            dismissSavingDialogIfShown();
            return;
        }

        coreService.addTextOverlay
                (this, videoPath, src, time, target, new CoreServiceImpl.OnFFmpegExecuteListener() {
                            @Override
                            public void onSuccess(@NonNull File file) {
                                {
                                    // After the output is copied into the album, the rendered temp
                                    // file is deleted and the dialog closed, in that order.
                                    SaveUtil.INSTANCE.saveVideoToAlbum(EffectSaveActivity.this, file.getAbsolutePath());
                                    Toaster.show(getString(R.string.saved_to_album));
                                    FileUtils.delete(file);
                                    dismissSavingDialogIfShown();
                                }
                            }

                            @Override
                            public void onFailure() {
                                {
                                    // A failed render only closes the dialog; no message is shown.
                                    dismissSavingDialogIfShown();
                                }
                            }

                            @Override
                            public void onProgress(int progress) {

                            }
                        }

                );

    }

    public final void trackEvent(String action) {
        // Sends an Umeng event; the ids used on this screen are share_voice and save_voice.
        MobclickAgent.onEvent(getContext(), action);
    }

    public final void shareFile(BaseActivity act, File file) {
        // The authority is the package name plus .provider, which must match a FileProvider
        // declared for the app, or getUriForFile throws.
        Uri contentUri =
                FileProvider.getUriForFile(act.getApplicationContext(),
                        String.format("%s.provider", "com.sysaza.yinyuepai"), file);
        ShareIntentHelper.Builder shareIntentBuilder = new ShareIntentHelper.Builder(act);
        // A wildcard MIME type lets any app that accepts files receive the share, and the chooser
        // title comes from the app description string.
        shareIntentBuilder.mimeType = "*/*";
        shareIntentBuilder.fileUri = contentUri;
        shareIntentBuilder.title = act.getString(R.string.app_name_des);

        new ShareIntentHelper(shareIntentBuilder).share();
    }

}
