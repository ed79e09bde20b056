/*
 * A bottom popup, 70% of the screen high, records a voice sample, draws a live waveform and hands
 * the resulting file path and length to a save callback. Tapping the record button checks the gold
 * balance against the default channel's price, asks for microphone permission, vibrates, creates
 * the audio file and then starts a one-second timer, a stream listener feeding the waveform and
 * the recorder itself. The checkbox pauses and resumes recording and slides the cancel and save
 * buttons in and out. Save needs at least minSeconds and stops the recorder; the FFmpeg listener
 * then reports a path, which hides the views, dismisses and calls back. recordedSeconds is shared
 * by the timer, the save check and the callback, and it grows only while the recorder reports
 * STATUS_START.
 */
package com.sysaza.yinyuepai.ui.dialog.ai;

import android.app.Service;
import android.content.Context;
import android.os.Vibrator;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.sysaza.base.BaseActivity;
import com.sysaza.yinyuepai.utils.HideOnEndListener;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.data.AudioData;
import com.sysaza.yinyuepai.data.Channel;
import com.sysaza.yinyuepai.http.api.base.BaseEntity;
import com.sysaza.yinyuepai.http.api.config.CommonConfigApi;
import com.sysaza.yinyuepai.ui.dialog.user.RechargeDialog;
import com.sysaza.yinyuepai.utils.ApiUtil;
import com.sysaza.yinyuepai.utils.ConfigUtil;
import com.sysaza.yinyuepai.utils.CurrencyUtils;
import com.sysaza.yinyuepai.utils.PermissionUtil;
import com.sysaza.yinyuepai.utils.login.UserUtils;
import com.sysaza.yinyuepai.utils.record.AudioRecorder;
import com.sysaza.yinyuepai.utils.record.FFmpegUtil;
import com.sysaza.yinyuepai.utils.record.RecordStreamListener;

import adapter.RecordSampleAdapter;

import androidx.annotation.NonNull;

import app.binding.RecordDialogBinding;

import io.reactivex.rxjava3.disposables.Disposable;

import report.ErrorLog;
import util.TextPaintUtil;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import log.AppLog;

import com.hjq.toast.Toaster;

import io.reactivex.rxjava3.core.Observable;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import kotlin.Triple;

public class RecordNewDialog extends BasePopupWindow implements View.OnClickListener {
    private static final String TAG = RecordNewDialog.class.getSimpleName();

    /**
     * One tick per second, so recordedSeconds counts whole seconds of recording.
     */
    private static final int TICK_INTERVAL_MS    = 1000; // 定时器间隔
    private static final int HIDE_ANIM_DURATION_MS = 400; // 隐藏动画时长
    /**
     * Used as the stride when sampling an audio buffer for the waveform. A 15000-byte buffer gives
     * samples at 0, 6000 and 12000; a 4000-byte buffer gives one sample at index 0.
     */
    private static final int MAX_CHUNK_SIZE      = 6000; // 音频数据块大小

    /**
     * Interval subscription from startTimer. disposeTimer cancels it on reaching the limit, on
     * hide and reset, and on dismiss.
     */
    private Disposable timerDisposable;

    private final RecordDialogBinding binding;

    private final int dialogType;
    private final int minSeconds;
    private final int maxSeconds;

    /**
     * Holds only the latest delayed waveform write, because each audio callback overwrites it;
     * disposeStream cancels only that one.
     */
    private Disposable streamDisposable;

    private final RecordSampleAdapter channelAdapter = new RecordSampleAdapter();

    private final AudioRecorder audioRecorder = AudioRecorder.getInstance();

    /**
     * Screen positions of the cancel and save buttons, filled by the layout listeners; only the x
     * values are used, as slide distances.
     */
    private final int[] startLocation = new int[2];
    private final int[] endLocation = new int[2];

    /**
     * Read by handleSave for the minimum check and by onAudioSaved, multiplied by 1000, as the
     * duration in ms.
     */
    private int recordedSeconds = 0;        // 已录制秒数

    private Utils.Consumer<AudioData> saveCallback;
    private final CommonConfigApi.Common commonConfig;

    /**
     * Written by the recorder's onStatusChanged callback and read by onTimerTick to decide whether
     * a tick counts.
     */
    private AudioRecorder.AudioStatus audioStatus;

    public RecordNewDialog(Context context, int type) {
        super(context);
        commonConfig = ConfigUtil.getInstance().getCommon();
        audioStatus = AudioRecorder.AudioStatus.STATUS_READY;
        dialogType = type;
        minSeconds = ConfigUtil.getInstance().getMinDuration(type); // 这是个值，不是资源 ID
        // Auto-stop happens two seconds before the configured maximum: a configured 60 gives
        // maxSeconds 58, and the timer saves once recordedSeconds reaches 58.
        maxSeconds = ConfigUtil.getInstance().getMaxDuration(type) - 2;

        // 1. ViewBinding
        binding = RecordDialogBinding.inflate(getContext().getLayoutInflater());
        setContentView(binding.rootView);

        // 2. 窗口属性
        setPopupGravity(Gravity.BOTTOM);
        // For example, a 2000 px tall screen gives a 1400 px popup.
        setHeight((int) (ScreenUtils.getScreenHeight() * 0.7));
        // 3. 初始化子模块
        initViews();
        initData();
    }

    /*==============================*
     *         数据初始化            *
     *==============================*/

    private void initData() {
        fetchRecordInfo();
    }

    /*==============================*
     *          View 绑定            *
     *==============================*/

    private void initViews() {
        applyPriceText();                 // 价格
        binding.srvRecordSampleContent.setAdapter(channelAdapter);
        applyRedAsterisk();                       // *

        // 按钮监听
        binding.tvRecord.setOnClickListener(this);
        binding.tvRecordCancel.setOnClickListener(this);
        binding.tvRecordSave.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);

        // Registered during construction so the first layout pass of the buttons records their
        // positions before any slide animation needs them.
        setupLayoutListeners();                    // 测量按钮位置

        bindCheckListener();                       // CheckBox
    }

    private void applyPriceText() {
        showPrice();
    }

    /*==============================*
     *          网络请求             *
     *==============================*/

    private void applyEntity(BaseEntity entity) {
        // A null entity or null list leaves the adapter's current contents unchanged.
        if (Objects.isNull(entity) || Objects.isNull(entity.getList())) {
            return;
        }
        channelAdapter.setList(entity.getList());
    }

    private void fetchRecordInfo() {
        // The context must implement LifecycleOwner, otherwise this cast throws; applyEntity
        // receives the result.
        ApiUtil.getInstance().getVoiceReprintSamples((LifecycleOwner) getContext(), 1,
            this::applyEntity);
    }

    /*==============================*
     *          动画工具             *
     *==============================*/

    private Triple<Long, Float, Float> computeAnimation(View target, boolean show, float offset) {
        // Show slides from offset to 0 over 1000 ms and makes the view visible at once; hide
        // slides from 0 to offset over HIDE_ANIM_DURATION_MS.
        long duration;
        float from;
        float to;

        if (show) {
            duration = 1000;
            from = offset;
            to = 0f;
            target.setVisibility(View.VISIBLE);
        } else {
            duration = HIDE_ANIM_DURATION_MS;
            from = 0f;
            to = offset;
        }
        return new Triple<>(duration, from, to);
    }

    private void animateView(View target, boolean show, float offset) {
        Triple<Long, Float, Float> triple = computeAnimation(target, show, offset);
        long duration = triple.getFirst();
        float from = triple.getSecond();
        float to = triple.getThird();
        // Horizontal move only, with deltas relative to the view's own laid-out position.
        TranslateAnimation anim = new TranslateAnimation(from, to, 0, 0);
        anim.setDuration(duration);
        if (!show) {
            // Only the hide case gets a HideOnEndListener; the show case needs none because
            // computeAnimation already set the view VISIBLE.
            anim.setAnimationListener(new HideOnEndListener(target));
        }
        target.startAnimation(anim);
    }

    /*==============================*
     *          录制逻辑             *
     *==============================*/

    private void prepareRecord() {
        vibrate();
        AppLog.d(TAG, "prepareRecord");
        startRecordFile();
    }

    /**
     * The file prefix embeds Unix time in seconds. Recording starts only if createAudio returns
     * true; otherwise the UI stays untouched.
     */
    private void startRecordFile() {
        String filePrefix = String.format(Locale.getDefault(), getContext().getString(R.string.new_record_prefix), System.currentTimeMillis() / 1000);
        if (audioRecorder.createAudio((BaseActivity) getContext(), filePrefix)) {
            startStream();
        }
    }

    private void startStream() {
        // The timer starts before the recorder and resets recordedSeconds to 0. Its first tick
        // fires immediately, and it counts only if the status is already STATUS_START.
        startTimer();

        audioRecorder.setRecordStreamListener(new RecordStreamListener() {
            @Override
            public void onStatusChanged(AudioRecorder.AudioStatus status) {
                audioStatus = status;
                AppLog.d(TAG, "onAudioStatus audioStatus:" + audioStatus);
            }

            @Override
            public void onAudioData(byte[] buffer, int size, final int volume) {
                // Stride for writeSamples: buffers shorter than MAX_CHUNK_SIZE yield one sample
                // each.
                final int chunkSize = Math.min(buffer.length, MAX_CHUNK_SIZE);
                // Each buffer is drawn 100 ms later on the main thread, and the new subscription
                // replaces the previous one in streamDisposable.
                streamDisposable = Observable.timer(100, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> writeSamples(buffer, chunkSize, aLong), RecordNewDialog::handleError);
            }

            private void writeSamples(byte[] buffer, int chunkSize, Long aLong) throws Exception {
                // 每隔 chunkSize 字节取一个采样写入波形
                for (int i = 0; i < buffer.length; i += chunkSize) {
                    binding.waveViewLeft.addData(buffer[i]);
                    binding.waveViewRight.addData(buffer[i]);
                }
            }
        });

        // Runs after the stream listener is installed, so status changes and data from the start
        // of recording reach this dialog.
        audioRecorder.startRecord();

        // This is set in code, so onCheckedChanged ignores it because the button is not pressed.
        binding.cbRecord.setChecked(true);
        binding.cbRecord.setEnabled(true);

        audioRecorder.setOnFFmpegListener(new FFmpegUtil.OnFFmpegListener() {
            @Override
            public void onError() {
                // On failure the dialog still closes, and the callback gets an empty path along
                // with the counted seconds.
                saveRecordingAsync("");
            }

            @Override
            public void onFinish(String path) {
                saveRecordingAsync(path);
            }
        });
    }

    private void startTimer() {
        // Swaps the start button for the pause/resume checkbox and shows the waveform.
        binding.tvRecord.setVisibility(View.INVISIBLE);
        binding.cbRecord.setVisibility(View.VISIBLE);
        binding.groupWaveView.setVisibility(View.VISIBLE);

        recordedSeconds = 0;
        // With an initial delay of 0, the first tick runs at once and later ticks run every
        // TICK_INTERVAL_MS.
        timerDisposable = Observable.interval(0, TICK_INTERVAL_MS, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onTimerTick, RecordNewDialog::handleError);
    }

    private void onTimerTick(Long ignore) throws Exception {
        // The limit is checked before incrementing and regardless of pause state. With maxSeconds
        // 58, the tick after the count reaches 58 stops the timer, locks the checkbox and saves.
        if (recordedSeconds >= maxSeconds) {
            disposeTimer();
            binding.cbRecord.setChecked(false);
            binding.cbRecord.setEnabled(false);
            saveRecording();
            return;
        }
        // Ticks while paused or not yet started do not count.
        if (audioStatus == AudioRecorder.AudioStatus.STATUS_START) {
            recordedSeconds++;
        }
    }

    /*==============================*
     *          UI 控制             *
     *==============================*/

    private void bindCheckListener() {
        binding.cbRecord.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckedChanged(buttonView, isChecked));
    }

    private void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Filters out setChecked calls made in code (startStream, onTimerTick, resetRecordState),
        // so only a user tap pauses or resumes the recorder.
        boolean isPressed = buttonView.isPressed();   // 只处理手动点击
        AppLog.d(TAG, "onCheckedChanged isPressed:" + isPressed);
        if (!isPressed) return;
        // Checked means resume and unchecked means pause.
        if (isChecked) {
            onRecordStarted();
        } else {
            onRecordPaused();
        }
    }

    private void onRecordStarted() {
        binding.cbRecord.setText(R.string.recording);
        // Cancel and save slide away while recording and slide back on pause, so they are
        // reachable only when paused.
        animateButtonsOut();
        binding.groupWaveView.setVisibility(View.VISIBLE);
        audioRecorder.startRecord();
    }

    private void onRecordPaused() {
        binding.cbRecord.setText(R.string.continue_recording);
        animateButtonsIn();
        binding.groupWaveView.setVisibility(View.INVISIBLE);
        audioRecorder.pauseRecord();
    }

    private void animateButtonsOut() {
        // Cancel slides left by its own screen x. Save slides by ScreenUtils.getAppScreenWidth() minus its x. Before
        // layout both positions are 0, so cancel does not travel.
        animateView(binding.tvRecordCancel, false, -startLocation[0]);
        animateView(binding.tvRecordSave, false, ScreenUtils.getAppScreenWidth() - endLocation[0]);
    }

    private void animateButtonsIn() {
        // Reverse of animateButtonsOut. For example, save at x 800 on a 1080-wide screen starts
        // 280 px to the right and slides to 0 over 1000 ms.
        animateView(binding.tvRecordCancel, true, -startLocation[0]);
        animateView(binding.tvRecordSave, true, ScreenUtils.getAppScreenWidth() - endLocation[0]);
    }

    private void hideRecordingViews() {
        // Used after a save: it hides everything, including the start button, because the dialog
        // is about to close.
        binding.tvRecord.setVisibility(View.INVISIBLE);
        binding.cbRecord.setVisibility(View.GONE);
        binding.groupWaveView.setVisibility(View.INVISIBLE);
        binding.tvRecordCancel.setVisibility(View.INVISIBLE);
        binding.tvRecordSave.setVisibility(View.INVISIBLE);
        disposeTimer();
    }

    private void resetRecordState() {
        // Returns to the initial layout with only the start button shown. The checkbox is pre-set
        // to checked and enabled in code, which the pressed check ignores, so the next startStream
        // starts in the recording state.
        recordedSeconds = 0;
        binding.tvRecord.setVisibility(View.VISIBLE);
        binding.cbRecord.setVisibility(View.GONE);
        binding.groupWaveView.setVisibility(View.INVISIBLE);
        binding.tvRecordCancel.setVisibility(View.INVISIBLE);
        binding.tvRecordSave.setVisibility(View.INVISIBLE);
        disposeTimer();
        binding.cbRecord.setChecked(true);
        binding.cbRecord.setEnabled(true);
        binding.cbRecord.setText(R.string.recording);
    }

    private void applyRedAsterisk() {
        // Without common config the title keeps its layout text.
        if (Objects.isNull(commonConfig)) {
            return;
        }
        // Builds "*" followed by the configured sample text. The ClickableSpan's onClick is empty;
        // its updateDrawState paints only the asterisk red.
        SpanUtils spanUtils = SpanUtils.with(binding.tvRecordSampleTitle).append("*");
        ClickableSpan redSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                TextPaintUtil.apply(ds, false, "#FF0000");
            }

            @Override
            public void onClick(@NonNull View widget) {

            }
        };
        spanUtils.setClickSpan(redSpan);
        // create() writes the built text into tvRecordSampleTitle, the TextView passed to
        // SpanUtils.with.
        spanUtils.append(commonConfig.getSpkReprintText()).create();
    }

    /*==============================*
     *          点击事件             *
     *==============================*/

    @Override
    public void onClick(View v) {
        if (v == binding.tvRecord) {
            // The balance is checked before the permission request, so a short balance opens the
            // recharge popup and never asks for the microphone.
            if (hasInsufficientBalance()) {
                showRechargeDialog();
                return;
            }
            requestPermissionAndRecord();
        } else if (v == binding.tvRecordCancel) {
            // Re-enables the checkbox, which the timer may have disabled, then discards the
            // recording through closeRecord.
            binding.cbRecord.setEnabled(true);
            closeRecord();
        } else if (v == binding.tvRecordSave) {
            handleSave();
        } else if (v == binding.ivClose) {
            // Goes through the overridden dismiss, which discards an active recording first.
            dismiss();
        }
    }

    private boolean hasInsufficientBalance() {
        Channel channel = ConfigUtil.getInstance().getDefaultChannel();
        // With no default channel the balance is never short. A price of 10 against 8 gold returns
        // true.
        return Objects.nonNull(channel) &&
            channel.getReprintCurrency() > UserUtils.getInstance().getGoldNum();
    }

    private void showRechargeDialog() {
        new RechargeDialog(getContext())
            .showPopupWindow();
    }

    private void requestPermissionAndRecord() {
        // The context must be a FragmentActivity. prepareRecord is passed as the callback of the
        // permission request.
        PermissionUtil.INSTANCE.requestRecordAudioPermission((FragmentActivity) getContext(), this::prepareRecord);
    }

    private void handleSave() {
        // For example, with minSeconds 30 and 20 seconds recorded, a toast formatted with 30
        // appears and recording continues.
        if (recordedSeconds < minSeconds) {
            Toaster.show(String.format(getContext().getString(R.string.record_time_less_than_30s), minSeconds));
            return;
        }
        saveRecording();
    }

    private void saveRecording() {
        AppLog.d(TAG, "ivRecordSave");
        // true is the save case, as opposed to closeRecord's false. onAudioSaved is reached only
        // through the FFmpeg listener registered in startStream.
        audioRecorder.stopRecord(true);
    }

    private void closeRecord() {
        AppLog.d(TAG, "ivRecordClose");
        // Stops without saving, then restores the initial layout with the counter reset to 0.
        audioRecorder.stopRecord(false);
        resetRecordState();
    }

    private void saveRecordingAsync(String audioPath) {
        // Posted to the UI thread because onAudioSaved changes views and dismisses the popup.
        ThreadUtils.runOnUiThread(() -> onAudioSaved(audioPath));
    }

    private void onAudioSaved(String audioPath) {
        // Must run before dismiss: it sets the checkbox GONE, so dismiss skips closeRecord and
        // does not stop the recorder with false after a save.
        hideRecordingViews();
        dismiss();
        AppLog.d("audioSaveFinished", "currentSeconds:" + recordedSeconds);
        if (Objects.nonNull(saveCallback)) {
            // Duration in ms from whole counted seconds, so 45 seconds gives 45000.
            saveCallback.accept(new AudioData(audioPath, recordedSeconds * 1000L));
        }
    }

    /*==============================*
     *          生命周期             *
     *==============================*/

    @Override
    public Animation onCreateDismissAnimation() {
        AnimationHelper.AnimationBuilder builder = new AnimationHelper.AnimationBuilder();
        builder.withTranslation(TranslationConfig.TO_BOTTOM);
        return builder.toDismiss();
    }

    @Override
    public Animation onCreateShowAnimation() {
        AnimationHelper.AnimationBuilder builder = new AnimationHelper.AnimationBuilder();
        builder.withTranslation(TranslationConfig.FROM_BOTTOM);
        return builder.toShow();
    }

    @Override
    public void dismiss() {
        // A visible checkbox means a recording session is open, so it is stopped without saving
        // and the UI is reset before closing.
        if (binding.cbRecord.getVisibility() == View.VISIBLE) {
            closeRecord();
        }
        dismiss(true);
        // Subscriptions are cancelled after dismissing, so no pending waveform write or tick
        // outlives the popup.
        disposeStream();
        disposeTimer();
    }

    private void disposeStream() {
        if (streamDisposable != null) {
            streamDisposable.dispose();
        }
    }

    private void disposeTimer() {
        AppLog.d(TAG, "disposable ");
        // A missing or already disposed timer is skipped.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    /*==============================*
     *          回调设置             *
     *==============================*/

    public void setSaveCallback(Utils.Consumer<AudioData> saveCallback) {
        // Called only from onAudioSaved, once per saved or failed recording; null means no
        // callback.
        this.saveCallback = saveCallback;
    }

    /**
     * Shared error handler for both Rx subscriptions; it reports the throwable to ErrorLog.
     */
    public static void handleError(Throwable throwable) throws Exception {
        ErrorLog.report("error:", throwable);
    }

    /*==============================*
     *          辅助方法             *
     *==============================*/

    private void showPrice() {
        // Only types 3 and 6 set a price; any other type keeps the layout's text.
        if (dialogType == 3) {
            Channel channel = ConfigUtil.getInstance().getDefaultChannel();
            binding.tvUseGoldNum.setText(String.valueOf(CurrencyUtils.getChannelPrice(channel)));
        } else if (dialogType == 6) {
            binding.tvUseGoldNum.setText(String.valueOf(CurrencyUtils.getPrice()));
        }
    }

    private void vibrate() {
        // A 100 ms pulse as feedback before the audio file is created.
        Vibrator vib = (Vibrator) getContext().getSystemService(Service.VIBRATOR_SERVICE);
        vib.vibrate(100);
    }

    /**
     * 监听取消/保存按钮的布局完成事件，记录其在屏幕上的位置。
     * 用于后续按钮动画的起始和结束位置。
     */
    private void setupLayoutListeners() {
        binding.tvRecordCancel.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Captures the button's screen position on the first layout pass and then
                // unregisters. A button laid out at x 0 keeps offset 0 and does not move.
                if (startLocation[0] != 0) {
                    return;
                }
                binding.tvRecordCancel.getLocationOnScreen(startLocation);
                binding.tvRecordCancel.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        binding.tvRecordSave.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Same one-time capture for the save button, whose x decides how far it slides
                // right.
                if (endLocation[0] != 0) {
                    return;
                }
                binding.tvRecordSave.getLocationOnScreen(endLocation);
                binding.tvRecordSave.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }
}
