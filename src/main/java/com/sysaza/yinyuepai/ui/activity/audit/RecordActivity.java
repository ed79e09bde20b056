/*
 * Records audio through the shared AudioRecorder and saves it to a file. Tapping the record text
 * asks for microphone permission, vibrates, creates a named recording file and, only if that
 * succeeds, starts recording, the waveform feed and a one-second timer. The checkbox then toggles
 * between pause and resume, and only a real user press takes effect. Pausing slides the cancel and
 * save buttons in from the screen edges, while resuming slides them out. Cancel stops without
 * saving and save stops with saving; both reset the screen. The save result arrives through an
 * FFmpeg listener and is shown on the UI thread, where success opens RecordSuccessActivity with
 * the output path.
 */
package com.sysaza.yinyuepai.ui.activity.audit;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.sysaza.yinyuepai.utils.HideOnEndListener;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.common.AppActivityVB;
import com.sysaza.yinyuepai.ui.dialog.user.SavingDialog;
import com.sysaza.yinyuepai.utils.PermissionUtil;
import com.sysaza.yinyuepai.utils.RefreshLiveData;
import com.sysaza.yinyuepai.utils.TimeUtil;
import com.sysaza.yinyuepai.utils.record.AudioRecorder;
import com.sysaza.yinyuepai.utils.record.FFmpegUtil;
import com.sysaza.yinyuepai.utils.record.RecordStreamListener;

import aop.SingleClick;

import app.binding.ActivityRecordBinding;

import kotlin.Triple;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import log.AppLog;

import io.reactivex.rxjava3.core.Observable;

import report.ErrorLog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.hjq.toast.Toaster;

import io.reactivex.rxjava3.disposables.Disposable;

public class RecordActivity extends AppActivityVB<ActivityRecordBinding> {

    public static final String TAG = RecordActivity.class.getSimpleName();
    /**
     * Ticks once per second while recording. cancelTimer disposes it and sets the count back to
     * zero.
     */
    public Disposable timerDisposable;
    /**
     * Holds only the most recent scheduled waveform update. Earlier ones are simply replaced and
     * run on their own.
     */
    public Disposable streamDisposable;
    /**
     * Screen coordinates of the cancel and save buttons, captured once after the first layout.
     * Only the X values are used, as slide offsets.
     */
    public final int[] closeButtonLocation = {0, 0};
    public final int[] saveButtonLocation = {0, 0};
    public final AudioRecorder audioRecorder = AudioRecorder.getInstance();
    public SavingDialog savingDialog;
    // 录音状态改变
    public AudioRecorder.AudioStatus audioStatus = AudioRecorder.AudioStatus.STATUS_READY;
    // 录音时间 
    public int elapsedSeconds = 0;

    /**
     * Caps a recording at 3600 timer ticks, one hour at one tick per second.
     */
    public static final int MAX_RECORD_SECONDS =3600;
    public static final int MAX_CHUNK_SIZE = 6000;
    public static final int TICK_INTERVAL_MS = 1000;
    public static final int HIDE_ANIM_DURATION_MS = 400;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
            // Stays disabled until startRecordingStream has actually started recording, so the
            // toggle cannot pause or resume before then.
            binding.cbRecord.setEnabled(false);
        binding.tvRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                PermissionUtil.INSTANCE.requestRecordAudioPermission(
                        RecordActivity.this,
                        () -> startRecordFromClick()
                );
            }
        });

        // Close (cancel) recording
        binding.tvRecordCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                // Cancel is shown only while paused, and resetToInitialState hides the checkbox
                // again anyway.
                binding.cbRecord.setEnabled(true);
                stopAndResetRecording();
            }
        });

        // Save recording
        binding.tvRecordSave.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                saveRecording();
            }
        });

        // These must run after the views exist, but the locations are filled in only on a later
        // layout pass.
        captureButtonLocations();
        bindRecordToggle();
    }

    private void startRecordFromClick() {
       prepareRecord();
    }

    public final void captureButtonLocations() {
        binding.tvRecordCancel.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Skips work once an X has been recorded. A button that sits at X = 0
                        // would keep the listener until a non-zero read.
                        if (closeButtonLocation[0] != 0) return;
                        binding.tvRecordCancel.getLocationOnScreen(closeButtonLocation);
                        binding.tvRecordCancel.getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);
                    }
                });

        binding.tvRecordSave.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (saveButtonLocation[0] != 0) return;
                        binding.tvRecordSave.getLocationOnScreen(saveButtonLocation);
                        binding.tvRecordSave.getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);
                    }
                });
    }

    public final void bindRecordToggle() {
        // A lambda is used so the handler can tell real user taps apart from setChecked calls
        // elsewhere in this class.
        binding.cbRecord.setOnCheckedChangeListener((compoundButton, isChecked) -> onRecordToggled(compoundButton, isChecked));
    }

    private void onRecordToggled(CompoundButton compoundButton, boolean isChecked) {
        boolean isPressed = compoundButton.isPressed();
        AppLog.d(TAG, "onCheckedChanged isPressed:" + isPressed);
        // setChecked calls from startRecordingStream, resetToInitialState and the time cap also
        // fire this listener. Because the button is not pressed then, those calls are ignored here
        // and do not resume or pause the recorder.
        if (!isPressed) return;

        if (isChecked) {
            binding.cbRecord.setText("录制中...");
            resumeRecording();
        } else {
            binding.cbRecord.setText("继续录制");
            pauseRecording();
        }
    }

    public final void resumeRecording() {
        // While recording, cancel and save slide away; pausing is the only state in which they
        // appear.
        hideControls();
        binding.groupWaveView.setVisibility(View.VISIBLE);
        audioRecorder.startRecord();
        startProgressAnim();
    }

    public final void pauseRecording() {
        showControls();
        binding.groupWaveView.setVisibility(View.INVISIBLE);
        audioRecorder.pauseRecord();
        stopProgressAnim();
    }


    public final void stopAndResetRecording() {
        AppLog.d(TAG, "ivRecordClose");
        audioRecorder.stopRecord(false);
        resetToInitialState();
    }

    /**
     * The UI is reset before the save result arrives, so the timer and waveform stop at once. The
     * listener must be set before stopRecord(true) so that the FFmpeg callbacks reach this screen.
     */
    public final void saveRecording() {
        AppLog.d(TAG, "ivRecordSave");
        resetToInitialState();
        showSavingDialog();
        audioRecorder.setOnFFmpegListener(new FFmpegUtil.OnFFmpegListener() {
            @Override
            public void onError() {
                // An empty path is the failure signal that showSaveResult checks for.
                showSaveResultOnUiThread("");
            }

            @Override
            public void onFinish(String outputFilePath) {
                showSaveResultOnUiThread(outputFilePath);
            }
        });
        audioRecorder.stopRecord(true);
    }

    public final void showSaveResultOnUiThread(final String outputFilePath) {
        // The FFmpeg callbacks are not assumed to run on the main thread, so touching the dialog
        // and starting the activity is posted there.
        runOnUiThread(() -> showSaveResult(outputFilePath));
    }

    private void showSaveResult(String result) {
        dismissSavingDialog();
        if (!StringUtils.isEmpty(result)) {
            Toaster.show(getString(R.string.audio_save_success));
            RefreshLiveData.getInstance().postValue(true);
            Intent intent = new Intent(this, RecordSuccessActivity.class);
            intent.putExtra("MEDIA_URL",result);
            startActivity(intent);
        } else {
            Toaster.show(getString(R.string.audio_save_failed));
        }
    }

    public final void prepareRecord() {
        vibrateOnStart();
        AppLog.d(TAG, "prepareRecord");
        createRecordFile();
    }

    public final void vibrateOnStart() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(100);
    }

    public final void createRecordFile() {
        // The current time in whole seconds fills the format string from resources, so each new
        // recording gets a distinct name unless two start within the same second.
        String recordFileName = String.format(
                Locale.getDefault(),
                getContext().getString(R.string.new_record_prefix),
                System.currentTimeMillis() / 1000
        );
        // If the recorder cannot create the file, nothing starts and the record text stays
        // visible.
        if (audioRecorder.createAudio(this, recordFileName)) {
            startRecordingStream();
        }
    }

    public final void startRecordingStream() {
        audioRecorder.setRecordStreamListener(new RecordStreamListener() {
            @Override
            public void onStatusChanged(AudioRecorder.AudioStatus status) {
                audioStatus = status;
                AppLog.d(TAG, "onAudioStatus audioStatus:" + status);
            }
            @Override
            public void onAudioData(byte[] data, int sampleRate, int channels) {
                // 避免大数据
                int processedSize = Math.min(data.length, MAX_CHUNK_SIZE);
                // Each chunk's update is delayed by 100 ms on the main thread, since the views can
                // only be changed there.
                streamDisposable = Observable.timer(100L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(tick -> processAudioData(data, processedSize, tick),
                                error -> logError(error));
            }
            // Uses step as a stride through the buffer, adding one byte in every step bytes to
            // both waveforms. For a 12000-byte chunk the step is 6000, so bytes 0 and 6000 are
            // drawn. For a 100-byte chunk the step is 100, so only byte 0 is drawn. An empty chunk
            // draws nothing.
            private void processAudioData(byte[] data, int step, Long tick) throws Exception {
                for (int i = 0; i < data.length; i += step) {
                    binding.waveViewLeft.addData(data[i]);
                    binding.waveViewRight.addData(data[i]);
                }
            }
        });

        audioRecorder.startRecord();
        // The toggle starts in the checked state that means recording, and onRecordToggled ignores
        // this call because no user press caused it.
        binding.cbRecord.setChecked(true);
        binding.cbRecord.setText("录制中...");
        binding.cbRecord.setEnabled(true);
        startTimer();
        startProgressAnim();
    }

    public final void startTimer() {
        binding.tvRecord.setVisibility(View.INVISIBLE);
        binding.cbRecord.setVisibility(View.VISIBLE);
        binding.groupWaveView.setVisibility(View.VISIBLE);
        elapsedSeconds = 0;
        // The first tick fires at once, but it only adds a second if the recorder has already
        // reported STATUS_START.
        timerDisposable = Observable.interval(0, TICK_INTERVAL_MS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> onTimerTick(tick), error -> logError(error));
    }
    public static void logError(Throwable error) throws Exception {
        ErrorLog.log("error:", error);
    }

    private void onTimerTick(Long tick) throws Exception {
        // Once the cap is reached, the recording is forced into a paused state. The toggle is
        // disabled so the user can only save or cancel. The toggle is re-enabled only by cancel,
        // the next start or resetToInitialState.
        if (elapsedSeconds >= MAX_RECORD_SECONDS) {
            cancelTimer();
            binding.cbRecord.setChecked(false);
            binding.cbRecord.setText("继续录制");
            binding.cbRecord.setEnabled(false);
            pauseRecording();
            return;
        }

        // Ticks arriving while paused leave the count unchanged, so the display shows recorded
        // time rather than wall time.
        if (audioStatus == AudioRecorder.AudioStatus.STATUS_START) {
            elapsedSeconds++;
            binding.tvRecordTime.setText(
                    TimeUtil.formatSecondsWithSeparator(elapsedSeconds, ":")
            );
        }
    }

    public final void startProgressAnim() {
        binding.circleProgressBar.setAnimating(true);
    }

    public final void stopProgressAnim() {
        AppLog.d(TAG, "stopProgressBarAnim ");
        binding.circleProgressBar.setAnimating(false);
    }

    public final void resetToInitialState() {
        binding.tvRecord.setVisibility(View.VISIBLE);
        binding.cbRecord.setVisibility(View.GONE);
        binding.groupWaveView.setVisibility(View.INVISIBLE);
        binding.tvRecordCancel.setVisibility(View.INVISIBLE);
        binding.tvRecordSave.setVisibility(View.INVISIBLE);
        cancelTimer();
        // The checkbox goes back to checked and enabled, ready for the next recording.
        // onRecordToggled ignores this because the button is not pressed.
        binding.cbRecord.setChecked(true);
        binding.cbRecord.setEnabled(true);
        binding.tvRecordTime.setText(R.string.record_init_time);
        stopProgressAnim();
    }

    public final void showSavingDialog() {
        if (savingDialog == null) {
            savingDialog = new SavingDialog(this, "音频保存中，请稍后...");
        } else {
            savingDialog.setMessage("音频保存中，请稍后...");
        }
        savingDialog.showPopupWindow();
    }
    public final void dismissSavingDialog() {
        if (savingDialog != null && savingDialog.isShowing()) {
            savingDialog.dismiss();
        }
    }

    public final void showControls() {
        // The cancel button enters from the left edge, using minus its X as the offset. The save
        // button enters from the right edge, using the screen width minus its X: with a width of
        // 1080 and the save button at 800, it starts 280 px to the right.
        slideView(binding.tvRecordCancel, true, -closeButtonLocation[0]);
        slideView(binding.tvRecordSave, true, ScreenUtils.getAppScreenWidth() - saveButtonLocation[0]);
    }

    public final void hideControls() {
        slideView(binding.tvRecordCancel, false, -closeButtonLocation[0]);
        slideView(binding.tvRecordSave, false, ScreenUtils.getAppScreenWidth() - saveButtonLocation[0]);
    }

    /**
     * TranslateAnimation moves only the drawing, not the view's layout position. HideOnEndListener
     * is attached only when hiding.
     */
    public final void slideView(View view, boolean isShow, float translationX) {
        Triple<Long, Float, Float> anim = computeSlideAnim(view, isShow, translationX);
        Animation animation = new TranslateAnimation(
                anim.getSecond(), anim.getThird(), 0f, 0f
        );
        animation.setDuration(anim.getFirst());
        if (!isShow) {
            animation.setAnimationListener(new HideOnEndListener(view));
        }
        view.startAnimation(animation);
    }

    /**
     * Returns duration, start X and end X, in the order slideView reads them. Showing takes 1000
     * ms from the offset to 0; hiding takes 400 ms from 0 to the offset. A shown view is visible
     * before the animation starts; a hidden one is set GONE when it ends.
     */
    public final Triple<Long, Float, Float> computeSlideAnim(View view, boolean isShow, float offsetX) {
        long duration;
        float startX;
        float endX;
        if (isShow) {
            duration = 1000L;
            startX = offsetX;
            endX = 0f;
            view.setVisibility(View.VISIBLE);
        } else {
            duration = HIDE_ANIM_DURATION_MS;
            startX = 0f;
            endX = offsetX;
        }
        return new Triple<>(duration, startX, endX);
    }

    public final void cancelTimer() {
        AppLog.d(TAG, "disposable ");
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        elapsedSeconds = 0;
    }

    @Override
    public ActivityRecordBinding createViewBinding() {
        return ActivityRecordBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onDestroy() {
        cancelTimer();
        // Only the latest scheduled waveform update is disposed here.
        if (streamDisposable != null && !streamDisposable.isDisposed()) {
            streamDisposable.dispose();
        }
        // A recording that was never started or has already ended is left alone. An active or
        // paused one is stopped without saving.
        if (audioStatus == AudioRecorder.AudioStatus.STATUS_START || audioStatus == AudioRecorder.AudioStatus.STATUS_PAUSE) {
            audioRecorder.stopRecord(false);
        }
        // The recorder comes from AudioRecorder.getInstance(), so the listener is cleared to stop
        // it calling back into this finished activity.
        audioRecorder.setRecordStreamListener(null);
        super.onDestroy();
    }
}
