/*
 * A bottom popup that records audio through the shared AudioRecorder, shows elapsed time and a
 * live waveform, and lets the user pause, resume, cancel or save. Tapping the start text vibrates,
 * creates a file named from a resource prefix and the epoch seconds, registers a stream listener,
 * then starts the recorder and a one-second RxJava timer. The checkbox toggles pause and resume
 * and slides the cancel and save buttons in or out, using screen positions captured at first
 * layout. Saving shows a GIF, stops the recorder with a conversion listener, posts the output path
 * to the activity's LiveData, and dismisses with a toast.
 */
package com.sysaza.yinyuepai.ui.dialog.ai;

import android.content.Context;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.blankj.utilcode.util.ScreenUtils;
import com.sysaza.yinyuepai.utils.HideOnEndListener;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.ui.activity.ai.AudioMakeActivity;
import com.sysaza.yinyuepai.utils.TimeUtil;
import com.sysaza.yinyuepai.utils.record.AudioRecorder;
import com.sysaza.yinyuepai.utils.record.FFmpegUtil;
import com.sysaza.yinyuepai.utils.record.RecordStreamListener;
import com.sysaza.yinyuepai.view.WaveView;

import kotlin.Triple;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import com.hjq.toast.Toaster;

import aop.SingleClick;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifTextView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import razerdp.basepopup.BasePopupWindow;

import io.reactivex.rxjava3.schedulers.Schedulers;

import log.AppLog;

import report.ErrorLog;

import io.reactivex.rxjava3.disposables.Disposable;

public class RecordDialog extends BasePopupWindow {
    public static final String TAG = "RecordDialog";

    /**
     * Ceiling on counted seconds checked in onTimerTick; reaching it forces a paused state that
     * cannot be resumed.
     */
    public static final int MAX_RECORD_SECONDS = 3600;

    /**
     * Upper bound on the sampling stride used when feeding audio bytes to the wave views.
     */
    public static final int MAX_CHUNK_LENGTH = 6000;

    /**
     * Durations in milliseconds that getAnimParams picks for the hide and show slides.
     */
    public static final int HIDE_DURATION_MS = 400;

    public static final int SHOW_DURATION_MS = 1000;

    public TextView tvRecord;
    public CheckBox cbRecord;
    public WaveView waveLeft;
    public WaveView waveRight;
    public Group groupWave;
    public TextView tvCancel;
    public TextView tvSave;
    public GifTextView gifView;
    public TextView tvTime;
    /**
     * Interval subscription created by startTimer and disposed by stopTimer.
     */
    public Disposable timer;
    /**
     * Screen x and y of the cancel button, filled once by a global layout listener; x stays 0
     * until then and serves as the slide offset.
     */
    public final int[] cancelLocation = new int[2];

    public final int[] saveLocation = new int[2];

    public final AudioMakeActivity activity;
    public Disposable streamDisposable;
    /**
     * Obtained from getInstance, so every listener set here is registered on that shared recorder.
     */
    public final AudioRecorder audioRecorder = AudioRecorder.getInstance();
    public GifDrawable savingDrawable;

    /**
     * Updated from the recorder's status callback; the timer only counts while it is STATUS_START.
     */
    public AudioRecorder.AudioStatus audioStatus = AudioRecorder.AudioStatus.STATUS_READY;
    public int elapsedSeconds = 0;

    public RecordDialog(Context context) {
        super(context);
        // The context must be an AudioMakeActivity, otherwise this cast throws ClassCastException.
        AudioMakeActivity audioMakeActivity = (AudioMakeActivity) context;
        this.activity = audioMakeActivity;
        setContentView(R.layout.dialog_record);
        setPopupGravity(Gravity.BOTTOM);
        // initViews must run first, because the layout and check listeners read the view fields it
        // assigns.
        initViews();
        setupLayoutListeners();
        bindCheckListener();
    }

    @Override
    public boolean onBackPressed() {
        // Returns true without calling dismiss, so this override itself never closes the popup on
        // back.
        return true;
    }

    @Override
    public Animation onCreateDismissAnimation() {
        // Slides the popup down off the bottom when it closes.
        razerdp.util.animation.AnimationHelper.AnimationBuilder animationBuilder = new razerdp.util.animation.AnimationHelper.AnimationBuilder();
        animationBuilder.withTranslation(razerdp.util.animation.TranslationConfig.TO_BOTTOM);
        return animationBuilder.toDismiss();
    }

    @Override
    public Animation onCreateShowAnimation() {
        // Slides the popup up from the bottom when it opens.
        razerdp.util.animation.AnimationHelper.AnimationBuilder animationBuilder = new razerdp.util.animation.AnimationHelper.AnimationBuilder();
        animationBuilder.withTranslation(razerdp.util.animation.TranslationConfig.FROM_BOTTOM);
        return animationBuilder.toShow();
    }

    @Override
    public void dismiss() {
        // Runs the animated popup dismissal, then stops the recorder with false and resets the UI,
        // then disposes the timer.
        dismiss(true);
        closeRecord();
        stopTimer();
    }

    private void showSaveResult(boolean saved) {
        // dismiss also runs closeRecord, so the recorder is stopped again with false after a save
        // result arrives.
        dismiss();
        hideSavingAnimation();
        Toaster.show(activity.getString(saved ? R.string.audio_save_success : R.string.audio_save_failed));
    }

    public final void initViews() {
        tvRecord = findViewById(R.id.tv_record);
        tvTime = findViewById(R.id.tv_record_time);
        tvCancel = findViewById(R.id.tv_record_cancel);
        tvSave = findViewById(R.id.tv_record_save);
        cbRecord = findViewById(R.id.cb_record);
        groupWave = findViewById(R.id.group_waveView);
        waveLeft = findViewById(R.id.waveViewLeft);
        waveRight = findViewById(R.id.waveViewRight);
        gifView = findViewById(R.id.gifImageView);
        tvRecord.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                prepareRecord();
            }
        });
        // Cancel re-allows outside dismissal and re-enables the checkbox, then closes the
        // recording with false and resets the UI.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                setOutSideDismiss(true);
                cbRecord.setEnabled(true);
                closeRecord();
            }
        });

        tvSave.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                saveRecording();
            }
        });
    }

    public final void setupLayoutListeners() {
        tvCancel.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Once a nonzero x is stored the listener returns early; after the first capture
                // it removes itself, so the location is read only once.
                if (cancelLocation[0] != 0) {
                    return;
                }
                tvCancel.getLocationOnScreen(cancelLocation);
                tvCancel.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        tvSave.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (saveLocation[0] != 0) {
                    return;
                }
                tvSave.getLocationOnScreen(saveLocation);
                tvSave.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    public final void bindCheckListener() {
        this.cbRecord.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                // Forwards to the private handler, which reads isPressed to tell user taps from
                // code changes.
                RecordDialog.this.onCheckedChanged(compoundButton, z);
            }
        });
    }

    private void onCheckedChanged(CompoundButton buttonView, boolean isPausing) {
        // setChecked calls from onTimerTick and resetUi do not press the button, so they are
        // ignored here and those callers apply their UI changes directly.
        boolean isUserPressed = buttonView.isPressed();
        AppLog.d(TAG, "onCheckedChanged isPressed:" + isUserPressed);
        if (!isUserPressed) {
            return;
        }
        // A checked box means paused: checking pauses, unchecking resumes.
        if (isPausing) {
            pauseRecordingUi();
        } else {
            resumeRecordingUi();
        }
    }

    /**
     * Shows the cancel and save buttons only while paused, hides the waves and pauses the
     * recorder.
     */
    public final void pauseRecordingUi() {
        cbRecord.setText(R.string.continue_recording);
        showButtons();
        groupWave.setVisibility(View.INVISIBLE);
        audioRecorder.pauseRecord();
    }

    /**
     * Resuming calls startRecord again rather than a separate resume method.
     */
    public final void resumeRecordingUi() {
        cbRecord.setText(R.string.recording);
        hideButtons();
        groupWave.setVisibility(View.VISIBLE);
        audioRecorder.startRecord();
    }

    public final void showButtons() {
        // With the cancel button at x 40 it starts at offset -40, the left screen edge, and slides
        // to its place; with save at x 900 on a 1080-wide screen it starts at 180, the right edge.
        animateSlide(tvCancel, true, -cancelLocation[0]);
        // The save button moves by ScreenUtils.getAppScreenWidth() minus its captured x, while the cancel button moves
        // left by its own x.
        animateSlide(tvSave, true, ScreenUtils.getAppScreenWidth() - saveLocation[0]);
    }

    public final void hideButtons() {
        animateSlide(tvCancel, false, -cancelLocation[0]);
        animateSlide(tvSave, false, ScreenUtils.getAppScreenWidth() - saveLocation[0]);
    }

    /**
     * Builds a horizontal-only TranslateAnimation from the computed offsets; a HideOnEndListener
     * is attached only for hide slides.
     */
    public final void animateSlide(View view, boolean show, float offset) {
        Triple<Long, Float, Float> animParams = getAnimParams(view, show, offset);
        long duration = animParams.getFirst().longValue();
        float fromX = animParams.getSecond().floatValue();
        float toX = animParams.getThird().floatValue();
        // The four-float constructor takes absolute pixel deltas relative to the view's own
        // position, and both Y values are 0.
        TranslateAnimation anim = new TranslateAnimation(fromX, toX, 0.0f, 0.0f);
        anim.setDuration(duration);
        if (!show) {
            anim.setAnimationListener(new HideOnEndListener(view));
        }
        view.startAnimation(anim);
    }

    /**
     * When show is true, the view is made visible and slides from offsetX back to its place
     * over SHOW_DURATION_MS. Otherwise it slides from its place to offsetX over HIDE_DURATION_MS
     * and is set GONE when the slide ends.
     */
    public final Triple<Long, Float, Float> getAnimParams(View target, boolean show, float offsetX) {
        float fromX;
        float toX;
        long duration;
        if (show) {
            target.setVisibility(View.VISIBLE);
            fromX = offsetX;
            toX = 0.0f;
            duration = SHOW_DURATION_MS;
        } else {
            fromX = 0.0f;
            toX = offsetX;
            duration = HIDE_DURATION_MS;
        }
        return new Triple<>(Long.valueOf(duration), Float.valueOf(fromX), Float.valueOf(toX));
    }

    public final void prepareRecord() {
        // Gives a 100 ms vibration before recording starts.
        vibrate();
        AppLog.d(TAG, "prepareRecord");
        startRecording();
    }

    public final void vibrate() {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(100L);
    }

    public final void startRecording() {
        // The prefix resource is used as the format string with epoch seconds, for example
        // 1700000123456 ms giving 1700000123.
        String fileName = String.format(Locale.getDefault(), activity.getString(R.string.new_record_prefix), System.currentTimeMillis() / 1000L);
        boolean started = audioRecorder.createAudio(activity, fileName);
        // If createAudio returns false, no listener, recorder start or timer is set up and the
        // dialog stays in its ready state.
        if (started) {
            startRecordingStream();
        }
    }

    public final void startRecordingStream() {
        // Outside taps cannot dismiss while recording; resetUi turns this back on.
        setOutSideDismiss(false);
        audioRecorder.setRecordStreamListener(new RecordStreamListener() {
            @Override
            public void onStatusChanged(AudioRecorder.AudioStatus status) {
                audioStatus = status;
                AppLog.d(TAG, "onAudioStatus audioStatus:" + audioStatus);
            }

            @Override
            public void onAudioData(byte[] data, int size, int volume) {
                // Each chunk schedules a 100 ms timer observed on the main thread so the wave
                // views are touched there; streamDisposable keeps only the latest subscription.
                int sampleStride = Math.min(data.length, MAX_CHUNK_LENGTH);
                streamDisposable = Observable.timer(100L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .subscribe(timerVal -> drawWaveform(data, sampleStride, timerVal),
                                e -> logError(e));
            }

            // Feeds one sample per sampleStride bytes into both wave views
            private void drawWaveform(byte[] data, int sampleStride, Long timerVal) throws Exception {
                // Takes one byte every sampleStride bytes. A 12000-byte chunk gives samples at 0
                // and 6000. A 3000-byte chunk gives one sample at 0. An empty chunk gives
                // sampleStride 0 and the loop never runs.
                for (int i = 0; i < data.length; i += sampleStride) {
                    waveLeft.addData(data[i]);
                    waveRight.addData(data[i]);
                }
            }
        });
        // The recorder starts before the timer, whose first tick fires immediately.
        audioRecorder.startRecord();
        startTimer();

    }

    public final void startTimer() {
        // Swaps the start text for the pause checkbox and shows the waveform group.
        tvRecord.setVisibility(View.INVISIBLE);
        cbRecord.setVisibility(View.VISIBLE);
        groupWave.setVisibility(View.VISIBLE);
        elapsedSeconds = 0;
        // Zero initial delay and a 1000 ms period; results are observed on the main thread so
        // onTimerTick can update views.
        timer = Observable.interval(0L, 1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onTimerTick, RecordDialog::logError);

    }

    /**
     * Shared error consumer for both Rx subscriptions, forwarding to ErrorLog.
     */
    public static void logError(Throwable e) throws Exception {
        ErrorLog.log("error:", e);
    }

    private void onTimerTick(Long tick) throws Exception {
        // At 3600 counted seconds the timer stops, the box is checked and disabled so it cannot
        // resume, and pauseRecordingUi leaves only cancel and save usable.
        if (elapsedSeconds >= MAX_RECORD_SECONDS) {
            stopTimer();
            cbRecord.setChecked(true);
            cbRecord.setEnabled(false);
            pauseRecordingUi();
            return;
        }
        // Paused or stopped time is not counted, because the counter only advances while the
        // status is STATUS_START.
        if (audioStatus == AudioRecorder.AudioStatus.STATUS_START) {
            elapsedSeconds++;
            tvTime.setText(TimeUtil.formatSecondsWithSeparator(elapsedSeconds, ":"));
        }
    }


    public final void stopTimer() {
        AppLog.d(TAG, "disposable ");
        // timer is null if recording never started, which dismiss can hit.
        if (timer != null && !timer.isDisposed()) {
            timer.dispose();
        }
        elapsedSeconds = 0;
    }

    public final void closeRecord() {
        AppLog.d(TAG, "ivRecordClose");
        // Passes false here, while saveRecording passes true after registering an FFmpeg listener.
        audioRecorder.stopRecord(false);
        resetUi();
    }

    /**
     * Returns every view to its pre-recording state and stops the timer.
     */
    public final void resetUi() {
        tvRecord.setVisibility(View.VISIBLE);
        cbRecord.setVisibility(View.GONE);
        groupWave.setVisibility(View.INVISIBLE);
        tvCancel.setVisibility(View.INVISIBLE);
        tvSave.setVisibility(View.INVISIBLE);
        stopTimer();
        // This programmatic uncheck is ignored by onCheckedChanged because the button is not
        // pressed.
        cbRecord.setChecked(false);
        cbRecord.setEnabled(true);
        cbRecord.setText(R.string.recording);
        setOutSideDismiss(true);
        tvTime.setText(R.string.record_init_time);
    }

    public final void saveRecording() {
        AppLog.d(TAG, "ivRecordSave");
        // Resets first, then showSavingAnimation hides the start text that resetUi just made
        // visible.
        resetUi();
        showSavingAnimation();
        // The listener is registered before stopRecord(true) so it is in place for the result
        // callback.
        audioRecorder.setOnFFmpegListener(new FFmpegUtil.OnFFmpegListener() {
            @Override
            public void onFinish(String outContent) {
                showSaveResultOnUi(true);
                // postValue can be called from any thread; the activity observes the saved file
                // path through it.
                activity.pathLiveData.postValue(outContent);
            }

            @Override
            public void onError() {
                showSaveResultOnUi(false);
            }
        });
        audioRecorder.stopRecord(true);
    }

    public final void showSavingAnimation() {
        try {
            this.gifView.setVisibility(View.VISIBLE);
            // Loads the GIF from assets; on IOException only the error is logged and the buttons
            // are still hidden below.
            this.savingDrawable = new GifDrawable(getContext().getAssets(), "saving_animation.gif");
            this.gifView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, savingDrawable, null, null);
            this.savingDrawable.start();
        } catch (IOException ioe) {
            AppLog.error("GifDrawable err" + ioe.getLocalizedMessage());
        }
        hideButtons();
        tvRecord.setVisibility(View.INVISIBLE);
    }

    public final void hideSavingAnimation() {
        gifView.setVisibility(View.GONE);
        // savingDrawable stays null if the GIF failed to load or was never shown.
        if (this.savingDrawable != null) {
            this.savingDrawable.stop();
        }
    }

    public final void showSaveResultOnUi(boolean saved) {
        // Posts to the activity's UI thread so showSaveResult touches views there whichever thread
        // calls this.
        activity.runOnUiThread(() -> showSaveResult(saved));
    }
}
