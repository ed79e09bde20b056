/*
 * Plays back one recorded audio file with a seek bar, elapsed and total time labels and a looping
 * GIF, and lets the user share the file or send it for text recognition. initViews reads the path
 * from the MEDIA_URL extra, wires the clicks and seek bar, installs the player listener and
 * prepares the audio. Tapping the pause image starts playback, the progress timer and the GIF;
 * tapping the GIF pauses all three. The GIF view's visibility doubles as the "is playing" flag
 * that onResume and the seek bar read. duration, set once the player is ready, is shared by the
 * progress timer and the seek bar, and a recognition result arriving in accept opens
 * TransFinishedActivity.
 */
package com.sysaza.yinyuepai.ui.activity.audit;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.SeekBar;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.StringUtils;
import com.google.android.exoplayer2.Player;
import com.sysaza.base.BaseActivity;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.common.AppActivityVB;
import com.sysaza.yinyuepai.ui.dialog.user.SavingDialog;
import com.sysaza.yinyuepai.utils.AiPlayer;
import com.sysaza.yinyuepai.utils.FlashRecognizerManager;
import com.sysaza.yinyuepai.utils.TimeUtil;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import com.hjq.toast.Toaster;

import app.binding.ActivityRecordSuccessBinding;

import pl.droidsonroids.gif.GifDrawable;

import io.reactivex.rxjava3.core.Observable;

import share.ShareIntentHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import log.AppLog;

import report.ErrorLog;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Implements Utils.Consumer<String> so the recognizer can hand its text result back through
 * accept.
 */
public class RecordSuccessActivity extends AppActivityVB<ActivityRecordSuccessBinding> implements Utils.Consumer<String> {

    public static final String TAG = "RecordSuccessActivity";
    public final AiPlayer player = new AiPlayer();
    public String mediaUrl;
    public SavingDialog savingDialog;
    public GifDrawable gifDrawable;
    public final FlashRecognizerManager recognizer = FlashRecognizerManager.getInstance();
    /**
     * Length in whole seconds; it stays 0 until the player reports the ready state, and the seek
     * bar ignores user drags while it is 0.
     */
    public int duration;
    /**
     * At most one progress interval is kept here; startProgressTimer disposes the old one before
     * storing a new one.
     */
    public Disposable progressTimer;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public ActivityRecordSuccessBinding createBinding() {
        return ActivityRecordSuccessBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        // The same value serves as a player source, a local file path for sharing and the input to
        // recognition.
        mediaUrl = getIntentString("MEDIA_URL");
        setClickListeners(binding.transText, binding.shareText, binding.pauseImage, binding.gifImageView);
        initSeekBar();
        initPlayerListener();
        preparePlayer(mediaUrl);
    }

    public final void startPlayback() {
        startProgressTimer();
        resumePlayer();
    }

    public final void pausePlayback() {
        player.pausePlayback();
        disposeTask(progressTimer);
        pauseAnimation();
    }

    /**
     * Only rewinds and clears the labels; callers that also need to stop playback call
     * pausePlayback themselves.
     */
    public final void resetPlayer() {
        binding.startTimeText.setText(TimeUtil.formatSecondsCompact(0, ":"));
        binding.seekBar.setProgress(0);
        seekTo(0);
    }

    public final void preparePlayer(final String playUrl) {
        player.playAudio(playUrl);
    }

    public final void releasePlayer() {
        player.releasePlayer();
    }

    public final void initPlayerListener() {
        player.initPlayer(this, new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // The numeric cases are ExoPlayer's Player state constants: 1 idle, 2 buffering, 3
                // ready, 4 ended.
                switch (playbackState) {
                    // idle
                    case 1: {
                        AppLog.d(TAG, "playUtil STATE_IDLE");
                        break;
                    }
                    // buffering
                    case 2: {
                        AppLog.log("playUtil STATE_BUFFERING");
                        break;
                    }
                    // ready: the duration is known now
                    case 3: {
                        AppLog.d(TAG, "playUtil STATE_READY");
                        duration = player.getDurationSeconds();
                        binding.endTimeText.setText(TimeUtil.formatSecondsCompact(duration, ":"));
                        break;
                    }
                    // ended
                    case 4: {
                        // Rewinding before pausing leaves the next tap on the pause image
                        // replaying from the start, and pausePlayback swaps the GIF back to the
                        // pause image.
                        resetPlayer();
                        pausePlayback();
                        disposeTask(progressTimer);
                        break;
                    }
                }
            }
        });
    }

    public final void seekTo(long positionMs) {
        player.seekTo(positionMs);
    }

    public final boolean isAnimationVisible() {
        return binding.gifImageView.getVisibility() == View.VISIBLE;
    }

    /**
     * The dialog stays up until accept dismisses it, or until onPause or onDestroy does.
     */
    public final void startExtraction() {
        showSavingDialog(getString(R.string.extract_the_audio));
        recognizer.registerResultListener(this);
        recognizer.startRecognize(this, mediaUrl);
    }

    public final void showSavingDialog(String msg) {
        // The dialog is built once and reused; later calls only replace its message.
        if (savingDialog == null) {
            savingDialog = new SavingDialog(this, msg);
        } else {
            savingDialog.setMessage(msg);
        }
        savingDialog.showPopupWindow();
    }

    public final void shareFile(BaseActivity ctx, File file) {
        // The authority resolves to "com.sysaza.yinyuepai.provider". FileProvider needs a matching
        // provider declaration and rejects files outside its configured paths.
        final Uri uri = FileProvider.getUriForFile(ctx.getApplicationContext(), String.format("%s.provider", "com.sysaza.yinyuepai"), file);
        ShareIntentHelper.Builder builder = new ShareIntentHelper.Builder(ctx);
        builder.mimeType = "*/*";
        builder.fileUri = uri;
        builder.title = ctx.getString(R.string.app_name_des);
        new ShareIntentHelper(builder).share();
    }

    // Refreshes the playback position every 300 ms on the main thread
    public final void startProgressTimer() {
        // Disposing first stops the intervals from stacking, since the pause-image tap reaches
        // this method twice, through startPlayback and startPlayingAnimation.
        disposeTask(progressTimer);
        // The tick count is ignored; each tick reads the player's live position instead.
        progressTimer = Observable.interval(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(aLong -> {
            updateProgress(aLong);
        }, RecordSuccessActivity::logError);
    }

    public static void logError(Throwable throwable) throws Exception {
        ErrorLog.log("error:", throwable);
    }

    public final void disposeTask(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private void updateProgress(Long integer) throws Exception {
        int currentSec = player.getCurrentPositionSeconds();
        String curTime = TimeUtil.formatSecondsCompact(currentSec, ":");
        binding.startTimeText.setText(curTime);
        // A percentage: 45 s into a 180 s track gives 45 / 180 × 100 = 25. It uses the same 0–100
        // scale that initSeekBar converts back.
        int progress = (int) ((currentSec * 1.0f / duration) * 100);
        binding.seekBar.setProgress(progress);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        if (v == binding.transText) {
            startExtraction();
        } else if (v == binding.shareText) {
            shareFile(this, new File(mediaUrl));
        } else if (v == binding.pauseImage) {
            // The pause image and the GIF swap visibility, so only one of these two branches can
            // be tapped at a time.
            startPlayback();
            startPlayingAnimation();
        } else if (v == binding.gifImageView) {
            pausePlayback();
        }
    }

    /**
     * Making the GIF visible is what isAnimationVisible later reads as "playing".
     */
    public final void startPlayingAnimation() {
        binding.gifImageView.setVisibility(View.VISIBLE);
        binding.pauseImage.setVisibility(View.INVISIBLE);
        startProgressTimer();
        try {
            // The GIF is loaded from assets only on first use. If loading throws, gifDrawable
            // stays null and the next call tries again.
            if (gifDrawable == null) {
                gifDrawable = new GifDrawable(getAssets(), "playing_animation.gif");
                binding.gifImageView.setImageDrawable(gifDrawable);
            }
            gifDrawable.start();
        } catch (IOException ex) {
            AppLog.log("GifDrawable err" + ex.getLocalizedMessage());
        }
    }

    public final void pauseAnimation() {
        if (gifDrawable != null) {
            gifDrawable.pause();
        }
        binding.gifImageView.setVisibility(View.GONE);
        binding.pauseImage.setVisibility(View.VISIBLE);
    }

    public final void resumePlayer() {
        player.resumePlayback();
    }

    @Override
    public void accept(String result) {
        dismissSavingDialog();
        AppLog.d(TAG, " recognizeResult result:" + result);
        if (StringUtils.isEmpty(result)) {
            Toaster.show(getString(R.string.extracted_text_empty));
        } else {
            Toaster.show(getString(R.string.extracted_text_success));
            Intent intent = new Intent(RecordSuccessActivity.this, TransFinishedActivity.class);
            intent.putExtra("MEDIA_URL", mediaUrl);
            intent.putExtra("TRANS_TEXT", result);
            startActivity(intent);
            finish();
        }
    }

    public final void dismissSavingDialog() {
        if (savingDialog != null && savingDialog.isShowing()) {
            savingDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause stops audio and the timer but leaves the GIF view visible, so playback that was
        // running before the pause restarts here.
        if (isAnimationVisible()) {
            startPlayback();
            startPlayingAnimation();
        }
    }

    @Override
    public void onDestroy() {
        // Stops the GIF, then frees the player, the dialog and the timer.
        super.onDestroy();
        if (gifDrawable != null) {
            gifDrawable.stop();
        }
        releasePlayer();
        dismissSavingDialog();
        disposeTask(progressTimer);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unlike pausePlayback, this keeps the views as they are, so onResume can tell that
        // playback was running.
        dismissSavingDialog();
        player.pausePlayback();
        disposeTask(progressTimer);
        if (gifDrawable != null) {
            gifDrawable.pause();
        }
    }

    public final void initSeekBar() {
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The duration guard drops drags made before the player is ready, when no position
                // can be computed.
                if (fromUser && duration != 0) {
                    // Maps the percentage back to seconds: progress 40 on a 150 s track gives 60
                    // s, then seekTo(60000) ms.
                    int currentSec = (int) ((progress * 1.0f / 100) * duration);
                    String curTime = TimeUtil.formatSecondsCompact(currentSec, ":");
                    binding.startTimeText.setText(curTime);
                    seekTo(currentSec * 1000L);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stopping the timer during a drag keeps its ticks from moving the thumb under the
                // user's finger.
                player.pausePlayback();
                disposeTask(progressTimer);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Resumes only if the GIF shows that playback was running before the drag started.
                if (isAnimationVisible()) {
                    startPlayback();
                }
            }
        });
    }
}
