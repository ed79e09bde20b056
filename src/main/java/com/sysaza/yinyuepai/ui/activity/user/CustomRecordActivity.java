/*
 * Drives a voice-recording screen whose audio becomes an AI song task. The record button checks
 * the cached balance against the configured cost, then either opens recharge or, after the
 * permission request, creates a time-stamped file and starts the recorder with a one-second tick
 * timer. The checkbox pauses and resumes, and cancel discards. Save, by hand or at the length
 * limit, stops the recorder with conversion, uploads the file, creates the task and shows a
 * progress dialog. Recorder status callbacks set audioStatus, which the timer reads so paused time
 * is not counted.
 */
package com.sysaza.yinyuepai.ui.activity.user;

import android.content.Intent;
import android.os.Vibrator;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CompoundButton;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.tencent.mmkv.MMKV;
import com.sysaza.yinyuepai.utils.HideOnEndListener;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.common.AppActivityVB;
import com.sysaza.yinyuepai.data.LoginResult;
import com.sysaza.yinyuepai.http.api.ai.AiTaskApi;
import com.sysaza.yinyuepai.http.api.base.BaseEntity;
import com.sysaza.yinyuepai.http.api.config.CommonConfigApi;
import com.sysaza.yinyuepai.http.api.user.UserInfo;
import com.sysaza.yinyuepai.ui.dialog.user.CustomMakingDialog;
import com.sysaza.yinyuepai.ui.dialog.user.PrepareRecordDialog;
import com.sysaza.yinyuepai.ui.dialog.user.RechargeDialog;
import com.sysaza.yinyuepai.ui.dialog.user.RecordRuleDialog;
import com.sysaza.yinyuepai.utils.ApiUtil;
import com.sysaza.yinyuepai.utils.ConfigUtil;
import com.sysaza.yinyuepai.utils.PermissionUtil;
import com.sysaza.yinyuepai.utils.UploadUtil;
import com.sysaza.yinyuepai.utils.login.UserUtils;
import com.sysaza.yinyuepai.utils.record.AudioRecorder;
import com.sysaza.yinyuepai.utils.record.FFmpegUtil;
import com.sysaza.yinyuepai.utils.record.RecordStreamListener;

import adapter.RecordSampleAdapter;

import app.binding.ActivityCustomRecordBinding;

import kotlin.Triple;

import androidx.annotation.NonNull;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import log.AppLog;

import com.hjq.toast.Toaster;

import report.ErrorLog;
import util.TextPaintUtil;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 自定义录音页面
 */
public class CustomRecordActivity extends AppActivityVB<ActivityCustomRecordBinding> {

    public static final String TAG = "CustomRecordActivity";

    /**
     * Period of the timer built in startTimer; each tick adds at most one to elapsedSeconds, so
     * that counter is in whole seconds only while this stays 1000.
     */
    public static final int RECORD_TICK_MS = 1000;

    /** 波形采样步长上限 */
    public static final int MAX_CHUNK_SIZE = 6000;

    /** 录制计时器（每秒执行一次） */
    public Disposable timerDisposable;

    /** 波形数据订阅 */
    public Disposable streamDisposable;

    /** 所有待执行的波形任务 */
    private final CompositeDisposable waveDisposables = new CompositeDisposable();

    /** 生成歌曲弹窗   */
    public CustomMakingDialog makingDialog;

    /**
     * Adapter of the sample list, filled by onTaskLoaded from the sample request issued in
     * initData.
     */
    public final RecordSampleAdapter teachHelper = new RecordSampleAdapter();

    /** 录音器   */
    public final AudioRecorder recorder = AudioRecorder.getInstance();

    /** 取消按钮所在屏幕位置  */
    public final int[] leftViewLocation = new int[2];

    /** 保存按钮所在屏幕位置  */
    public final int[] rightViewLocation = new int[2];

    /**
     * Duration of the hiding slide in computeSlide; showing uses a fixed 1000 ms instead.
     */
    public static final int HIDE_ANIMATION_MS = 400;

    /** 录制秒计数*/
    public int elapsedSeconds = 0;

    /**
     * Read once when the class is initialized and two below the configured maximum, e.g. a maximum
     * of 60 gives 58. onRecordTick then saves on the tick where elapsedSeconds already equals 58.
     */
    public static final int MAX_RECORD_SECONDS = ConfigUtil.getInstance().getMaxDuration(3) - 2;

    /** 最少录制时长秒   */
    public static  final int MIN_RECORD_SECONDS = ConfigUtil.getInstance().getMinDuration(3);

    /** 公共配置   */
    public final CommonConfigApi.Common commonConfig = ConfigUtil.getInstance().getCommon();

    /** 录制回调状态  */
    public AudioRecorder.AudioStatus audioStatus = AudioRecorder.AudioStatus.STATUS_READY;

    /**
     * Builds the sample title as a red asterisk followed by the configured reprint text; with no
     * common config the title keeps its laid-out text.
     */
    public final void setupAgreementText() {
        if (commonConfig == null) return;
        String reprint = commonConfig.getSpkReprintText();
        SpanUtils spanUtils = SpanUtils.with(binding.sampleTitle).append("*");
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                TextPaintUtil.applyStyle(ds, false,  "#FF0000");
            }

            @Override
            public void onClick(@NonNull View view) { }
        };
        // SpanUtils applies this to the segment appended just before it, so only the asterisk gets
        // the red style; the empty onClick means the span is used for its drawing only.
        spanUtils.setClickSpan(clickSpan);
        spanUtils.append(reprint).create();
    }

    /**
     * Skips the rule dialog when the USER_RECORD_RULE flag in the APP_CACHE store is already true;
     * either way the prepare dialog follows, directly or from the rule dialog's confirm callback.
     */
    public final void checkRecordRule() {
        MMKV mmkv =    MMKV.mmkvWithID("APP_CACHE") ;
        boolean isSeen = mmkv.getBoolean("USER_RECORD_RULE", false);
        if(isSeen) {
            showPrepareDialog();
            return;
        }
        RecordRuleDialog dialog = new RecordRuleDialog(getContext());
        dialog.showPopupWindow();
        dialog.confirmCallback = () -> showPrepareDialog();
    }

    @Override
    public void initView() {
        binding.sampleContentList.setAdapter(teachHelper);
        // Starts the request whose reply refreshes the cached user info that canRecord later
        // compares against the cost.
        loadUserBalance();
        setupAgreementText();
        setOnClickListener(binding.recordButton,
                binding.cancelButton,
                binding.saveButton);

        // Must be set up before any slide runs, since showControls and hideControls use the screen
        // positions these listeners capture.
        setupLayoutListeners();
        bindToggleListener();
        checkRecordRule();
    }

    /**
     * 关闭录制：停止录音并重置界面
     */
    public final void closeRecording(){
        AppLog.debug(TAG, "ivRecordClose");
        // Passes false, unlike saveRecording, which passes true after registering the FFmpeg
        // listener that delivers the output path.
        recorder.stopRecord(false);
        // Drops wave tasks still waiting on their 100 ms delay so no samples reach the wave views
        // after the reset; clear, unlike dispose, leaves the container usable for the next
        // recording.
        waveDisposables.clear();
        resetRecordUi();
    }

    /**
     * Slides both buttons in from the screen edges to their laid-out spots. E.g. a cancel button
     * at x=40 starts translated by -40, its left edge on the screen's left edge; with a 1080-pixel
     * width, a save button at x=900 starts at +180, just past the right edge.
     */
    public final void showControls() {
         animateSlide(binding.cancelButton,
                true, - leftViewLocation[0]);
         animateSlide(binding.saveButton,
                true,
                ScreenUtils.getAppScreenWidth() - rightViewLocation[0]);
    }

    /**
     * Reached when the user checks the toggle; once the recorder reports a status other than
     * STATUS_START, onRecordTick stops counting.
     */
    public final void pauseRecordingUi() {
        binding.recordCheckBox.setText(R.string.continue_recording);
        showControls();
        binding.waveGroup.setVisibility(View.INVISIBLE);
        recorder.pauseRecord();
    }

    public final void checkPermissionAndRecord() {
        // startRecordFlow is passed only as the callback of the permission request, so no file is
        // created before that request is handled.
        PermissionUtil.INSTANCE.requestRecordAudioPermission(this, this::startRecordFlow);
    }

    public final void bindToggleListener() {
        binding.recordCheckBox.setOnCheckedChangeListener(this::onRecordToggled);
    }

    /**
     * Returns the screen to its idle layout and disposes the timer. setChecked(false) here does
     * not resume recording because onRecordToggled ignores changes not made by a press.
     */
    public final void resetRecordUi() {
        elapsedSeconds = 0;
        binding.recordButton.setVisibility(View.VISIBLE);
        binding.recordCheckBox.setVisibility(View.GONE);
        binding.waveGroup.setVisibility(View.INVISIBLE);
        binding.cancelButton.setVisibility(View.INVISIBLE);
        binding.saveButton.setVisibility(View.INVISIBLE);
        disposeTimer();
        binding.recordCheckBox.setChecked(false);
        binding.recordCheckBox.setEnabled(true);
    }

    /**
     * Mirror of showControls: the same distances become end points, over HIDE_ANIMATION_MS, and
     * the buttons are hidden when the slide ends.
     */
    public final void hideControls() {
         animateSlide(binding.cancelButton, false, -leftViewLocation[0]);
         animateSlide(binding.saveButton, false, ScreenUtils.getAppScreenWidth() - rightViewLocation[0]);
    }

    /**
     * Reached when the user unchecks the toggle to resume; calls startRecord on the same recorder
     * instance that pauseRecordingUi paused.
     */
    public final void startRecordingUi() {
        binding.recordCheckBox.setText(R.string.recording);
        hideControls();
        binding.waveGroup.setVisibility(View.VISIBLE);
        recorder.startRecord();
    }

    /**
     * Resets the UI first, so elapsedSeconds is already zero and the timer gone while the file is
     * converted. The listener is registered before stopRecord(true) so the result cannot be
     * missed; an error is passed on as an empty path, which onAudioFileReady treats as a failure.
     */
    public final void saveRecording() {
        AppLog.debug(TAG, "ivRecordSave");
        resetRecordUi();
        showDialog(false);
        recorder.setOnFFmpegListener(new FFmpegUtil.OnFFmpegListener() {
            @Override
            public void onError() {
                onAudioFileSaved("");
            }
                @Override
                public void onFinish(String outputPath) {
                    onAudioFileSaved(outputPath);
                }
            });
        recorder.stopRecord(true);
    }

    public final void vibrate2() {
        // Haptic cue given by startRecordFlow before the audio file is created.
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(100); // 震动100ms
    }

    /**
     * Reuses one dialog across tasks, replacing only its text; both callbacks are set again on
     * every call so cancel always targets the latest taskId.
     */
    public final void showMakingDialog(String taskId) {
        String text =  getString(R.string.custom_making_tip);
        if (makingDialog == null) {
            makingDialog = new CustomMakingDialog(getContext(),  text);
        } else {
            makingDialog.bindContent(text);
        }
        makingDialog.setTimeout(CustomMakingDialog.TIMEOUT_MS).setTimeoutEnabled(true).showPopupWindow();
        makingDialog.setFinishCallback(this::finishWithResult);
        makingDialog.setCancelCallback(() -> cancelAiTask(taskId));
    }

    public final void showPrepareDialog() {
        new PrepareRecordDialog(this, 3).showPopupWindow();
    }

    public final void showRechargeDialog() {
        new RechargeDialog(this).showPopupWindow();
    }

    public final void cancelAiTask(String taskId) {
        // The answer goes to onCancelResult, which only shows a toast; the making dialog is left
        // as it is.
        ApiUtil.getInstance().cancelTask(this, taskId, this::onCancelResult);
    }

    /**
     * The result of FileUtils.getLength is a long narrowed to int.
     */
    public final void createAiTask(String savePath, String audioUrl) {
        // Sends the local file's size in bytes along with the uploaded URL; the reply goes to
        // onAiTaskCreated.
        ApiUtil.getInstance().createSimpleSongTask(this, audioUrl,
                (int)FileUtils.getLength(savePath), this::onAiTaskCreated);
    }

    /**
     * Step after conversion: on success the uploaded URL and the local path go to createAiTask,
     * and the second callback hides the loading dialog opened in saveRecording.
     */
    public final void uploadAudio(String audioPath) {
        UploadUtil uploadUtil = new UploadUtil();
        uploadUtil.fetchAuthAndUpload(this, audioPath,
                uploadUrl -> createAiTask(audioPath, uploadUrl),
                this::hideDialog);
    }

    /**
     * Starts the tick timer and registers the stream listener before starting the recorder, so
     * status and audio callbacks have a receiver from the first buffer on.
     */
    public final void startRecordStream() {
        startTimer();
        recorder.setRecordStreamListener(new RecordStreamListener() {
            @Override
            public void onAudioData(byte[] data, int capacity, int readSize) {
                // Stride over the buffer, one plotted byte per chunk. A 12000-byte buffer gives
                // chunk 6000 and plots bytes 0 and 6000; any buffer of 6000 bytes or fewer plots
                // only byte 0; an empty buffer gives chunk 0 and the loop does not run.
                int chunk = Math.min(data.length, MAX_CHUNK_SIZE);
                // Each buffer gets its own 100 ms one-shot delivered on the main thread, where
                // views may be touched. The four-argument subscribe adds it to waveDisposables and
                // removes it when it ends, so closeRecording can drop pending ones;
                // streamDisposable holds only the latest.
                streamDisposable = Observable.timer(100, TimeUnit.MILLISECONDS)
                        .subscribeOn( AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(tick ->  feedSamples(data, chunk, tick),
                                CustomRecordActivity::logError, () -> { }, waveDisposables);
            }

            private void feedSamples(byte[] data, int chunk, Long tick) throws Exception {
                for (int i = 0; i < data.length; i += chunk) {
                    byte sample = data[i];
                    // The same sample feeds both wave views so the two sides stay in step.
                    binding.leftWave.addData(sample);
                    binding.rightWave.addData(sample);
                }
            }

            @Override
            public void onStatusChanged(AudioRecorder.AudioStatus audioStatus) {
                // Stored for onRecordTick, which counts time only while this is STATUS_START.
                CustomRecordActivity.this.audioStatus = audioStatus;
                AppLog.debug(TAG, "onAudioStatus audioStatus:" + audioStatus);
            }
        });
        recorder.startRecord();
    }

    public final void disposeTimer() {
        AppLog.debug(TAG, "disposable ");
        if(timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        // Also zeroes the count, so every path that stops the timer (cancel, save, destroy, the
        // length limit) leaves the next recording counting from zero.
        elapsedSeconds = 0;
    }

    /**
     * 余额是否不足以录制
     * @return 无配置或余额不足时为 true
     */
    public final boolean canRecord() {
        // Example: a cost of 10 against a cached balance of 8 gives true, and the record button
        // opens the recharge dialog; a null config also gives true.
        return commonConfig == null || commonConfig.getSpkReprintCurrency() > UserUtils.getUserInfo().getCurrency();
    }

    /**
     *  按钮滑动动画
     * @param isShow          显示按钮-true,隐藏按钮-false
     */
    public final void animateSlide(View target, boolean isShow, float distance) {
        // isShow true shows the view and false hides it.
        Triple<Long, Float, Float> params = computeSlide(target, isShow, distance);
        long duration = params.getFirst().longValue();
        float fromX = params.getSecond().floatValue();
        float toX = params.getThird().floatValue();
        // Only X moves, relative to where layout placed the view, so distance is an offset from
        // that spot.
        Animation animation = new TranslateAnimation(fromX, toX, 0f, 0f);
        animation.setDuration(duration);
        // Only hiding needs an end listener; for showing, computeSlide has already made the view
        // visible.
        if (!isShow) {
            animation.setAnimationListener(new HideOnEndListener(target));
        }
        target.startAnimation(animation);
    }

    /**
     * 设置可见性并计算动画时长与起止位移
     * @return 时长、起始 X、结束 X
     */
    public final Triple<Long, Float, Float> computeSlide(View target, boolean isShow, float distance) {
        // When showing, visibility is set here, before the animation starts; when hiding, the view
        // becomes GONE once its animation ends. Showing slides from distance to 0
        // over 1000 ms; hiding slides from 0 to distance over HIDE_ANIMATION_MS.
        float endX = 0f;
        long duration;
        if (isShow) { // 显示：从偏移处滑回原位
            target.setVisibility(View.VISIBLE);
            duration = 1000L;
        } else {     // 隐藏：从原位滑向偏移处
            duration = HIDE_ANIMATION_MS;
            endX = distance;
            distance = 0f;
        }
        // Returned as (duration, fromX, toX); in the hide branch distance has already been moved
        // into endX and replaced by 0.
        return new Triple<>(duration, distance, endX);
    }

    public final void loadRecordTips() {
        // Asks for the voice-reprint samples with argument 1; onTaskLoaded fills the adapter with
        // the reply.
        ApiUtil.getInstance().getVoiceReprintSamples(this, 1, this::onTaskLoaded);
    }

    /**
     * Shows the configured cost first, then the balance: 0 without a login, with no request made,
     * otherwise the value from a fresh user-info request.
     */
    public final void loadUserBalance() {
        if (commonConfig != null) {
            binding.useGoldNum.setText(String.valueOf(commonConfig.getSpkReprintCurrency()));
        }
        if (!UserUtils.isLogin()) {
            binding.recordGold.setText("0");
            return;
        }
        ApiUtil.getInstance().getUserInfo(this, this::onUserInfoLoaded);
    }

    @Override
    public void initData() {
        loadRecordTips();
    }

    @Override
    public int getTitleRes() {
        return 0;
    }

    @Override
    public ActivityCustomRecordBinding inflateBinding() {
        return ActivityCustomRecordBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onRightClick(View view) {
        // The base activity's right-click action opens the recharge screen.
        startActivity(RechargeActivity.class);
    }

    /**
     * Runs every RECORD_TICK_MS, first right away. The limit check comes first. The toggle is
     * checked and disabled before saving to block further presses, and this programmatic check
     * does not pause because onRecordToggled ignores it.
     */
    private void onRecordTick(Long tick) throws Exception {
        if (elapsedSeconds >= MAX_RECORD_SECONDS) {
            disposeTimer();
            binding.recordCheckBox.setChecked(true);
            binding.recordCheckBox.setEnabled(false);
            saveRecording();
        }  else  if(audioStatus == AudioRecorder.AudioStatus.STATUS_START){
            // Paused time is skipped: the count grows only while the recorder reports
            // STATUS_START.
            elapsedSeconds++;
        }
    }

    public final void dismissMakingDialog() {
        // The null and showing checks let onDestroy call this even when no task was ever created.
        if (makingDialog != null && makingDialog.isShowing()) {
            makingDialog.dismiss();
        }
    }

    public final void setupLayoutListeners() {
        binding.cancelButton.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The first callback records the position and unregisters itself, so the stored
                // value comes from the first layout pass only.
                if ( leftViewLocation[0] != 0) return;
                binding.cancelButton.getLocationOnScreen(
                        leftViewLocation);
                binding.cancelButton.getViewTreeObserver()
                        .removeOnGlobalLayoutListener(this);
            }
        });

        binding.saveButton.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (rightViewLocation[0] != 0) return;
                binding.saveButton.getLocationOnScreen(rightViewLocation);
                binding.saveButton.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view == binding.recordButton) {
            // 余额不足时弹出充值，否则申请权限开始录制
            if (canRecord()) {
                showRechargeDialog();
            } else {
                checkPermissionAndRecord();
            }
        } else if (view == binding.cancelButton) { // 取消录制
            // Re-enables the toggle, which onRecordTick disables at the length limit.
            binding.recordCheckBox.setEnabled(true);
            closeRecording();
        } else if (view == binding.saveButton) {
            // 保存条件判断：最短录制时长
            if(elapsedSeconds < MIN_RECORD_SECONDS) {
                Toaster.show(String.format(getString(R.string.record_time_less_than_30s),MIN_RECORD_SECONDS));
            }else {
                saveRecording();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tears down what this screen started: the recorder, pending wave tasks, the timer and the
        // making dialog.
        closeRecording();
        dismissMakingDialog();
        disposeTimer();
    }

    /**
     * 切回主线程处理保存结果
     * @param audioFileUrl       音频文件路径
     */
    public final void onAudioFileSaved(String audioFileUrl) {
        // Conversion callbacks may arrive off the main thread; runOnUiThread runs the handler at
        // once when already on it and posts it otherwise.
        runOnUiThread(() -> onAudioFileReady(audioFileUrl));
    }

    private void onAudioFileReady(String outputPath) {
        // An empty path is the error signal from saveRecording's listener: hide the loading dialog
        // and show a toast instead of uploading.
        if (StringUtils.isEmpty(outputPath)) {
            hideDialog();
            Toaster.show(getString(R.string.audio_save_failed));
        } else {
            uploadAudio(outputPath);
        }
    }

    private void onCancelResult(Boolean isCancelled) {
        Toaster.show(getString(isCancelled ? R.string.cancel_success : R.string.cancel_failed));
    }

    private void onTaskLoaded(BaseEntity data) {
         if (data != null && data.getList() != null) {
            teachHelper.setList(data.getList());
        }
    }

    private void onUserInfoLoaded(LoginResult result) {
        if (result == null) {
            return;
        }
        // The fresh user info is shown and saved; canRecord later reads the saved copy.
        UserInfo userInfo = result.getUserInfo();
        binding.recordGold.setText(String.valueOf(userInfo.getCurrency()));
        UserUtils.saveUserInfo(userInfo);
    }

    public static void logError(Throwable throwable) throws Exception {
        // Shared error handler of the tick timer and the wave one-shots.
        ErrorLog.log("error:", throwable);
    }

    private void onAiTaskCreated(AiTaskApi.AiTaskData data) {
        // The loading dialog is hidden in both cases; a null result ends the flow with no message.
        hideDialog();
        if (data == null) {
            return;
        }
        showMakingDialog(data.getTaskId());
        AppLog.info("aiCreate result:" + data);
    }

    private void finishWithResult() {
        makingDialog.dismiss();
        Intent data = new Intent();
        // Tells the screen that started this one, with RESULT_OK and TO_WORK set to true, that a
        // task was made, then closes.
        data.putExtra("TO_WORK", true);
        setResult(RESULT_OK, data);
        finish();
    }

    public final void startTimer() {
        // Switches to the recording layout: record button out, toggle and wave in.
        binding.recordButton.setVisibility(View.INVISIBLE);
        binding.recordCheckBox.setVisibility(View.VISIBLE);
        binding.waveGroup.setVisibility(View.VISIBLE);

        elapsedSeconds = 0;
        // interval(0, ...) emits its first tick at once, and observeOn delivers every tick on the
        // main thread so onRecordTick can touch views.
        timerDisposable = Observable
                .interval(0, RECORD_TICK_MS, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRecordTick, CustomRecordActivity::logError);
    }

    private void onRecordToggled(CompoundButton buttonView, boolean isChecked) {
        boolean isPressed = buttonView.isPressed();
        String message = "onCheckedChanged isPressed:" + isPressed;
        AppLog.debug(TAG, message);
        // Programmatic setChecked calls from resetRecordUi and onRecordTick are not presses and
        // stop here, so they never pause or resume the recorder.
        if (!isPressed) {
            return;
        }
        // Checked means paused: the label reads continue-recording while checked and recording
        // while unchecked.
        if (isChecked) {
            pauseRecordingUi();
        } else {
            startRecordingUi();
        }
    }

    private void startRecordFlow() {
        vibrate2();
        AppLog.debug(TAG, "prepareRecord");
        prepareRecordFile();
    }

    public final void prepareRecordFile() {
        // The resource string is a format filled with the current epoch seconds, so recordings
        // started in different seconds get different names.
        String format = String.format(Locale.getDefault(), getString(R.string.new_record_prefix), System.currentTimeMillis() / 1000);
        // If the recorder cannot create the file nothing more happens: no timer, no layout change.
        if (recorder.createAudio(this, format)) {
            startRecordStream();
        }
    }
}
