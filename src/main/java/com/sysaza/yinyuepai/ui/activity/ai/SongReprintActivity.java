/*
 * Lets the user import or record an audio clip, preview it, optionally pick a cover image, and
 * submit it as an AI task that costs in-app currency. Audio arrives either as an activity result
 * from ExtractAudioActivity or from the RecordNewDialog save callback. Both paths go through
 * prepareAudioFile, which copies the clip into the cache. showAudioInfo then sets the shared
 * audioPath and duration fields, enables the make button and builds the player. Playback, the 300
 * ms progress timer and the seek bar share progressDisposable, duration and seekTracking.
 * Submitting uploads the cover, then the audio, then requests the task; a two-minute MakingDialog
 * then finishes the activity with a TO_WORK result.
 */
package com.sysaza.yinyuepai.ui.activity.ai;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.google.android.exoplayer2.Player;
import com.tencent.mmkv.MMKV;
import com.sysaza.yinyuepai.data.ImportFrom;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.common.AppActivityVB;
import com.sysaza.yinyuepai.data.AudioData;
import com.sysaza.yinyuepai.data.LoginResult;
import com.sysaza.yinyuepai.http.api.ai.AiTaskApi;
import com.sysaza.yinyuepai.http.api.config.CommonConfigApi;
import com.sysaza.yinyuepai.http.api.user.UserInfo;
import com.sysaza.yinyuepai.ui.activity.home.ExtractAudioActivity;
import com.sysaza.yinyuepai.ui.dialog.ai.RecordNewDialog;
import com.sysaza.yinyuepai.ui.dialog.user.MakingDialog;
import com.sysaza.yinyuepai.ui.dialog.user.PrepareRecordDialog;
import com.sysaza.yinyuepai.ui.dialog.user.QuestionDialog;
import com.sysaza.yinyuepai.ui.dialog.user.RechargeDialog;
import com.sysaza.yinyuepai.ui.dialog.user.RecordRuleDialog;
import com.sysaza.yinyuepai.utils.AiPlayer;
import com.sysaza.yinyuepai.utils.ApiUtil;
import com.sysaza.yinyuepai.utils.ConfigUtil;
import com.sysaza.yinyuepai.utils.CurrencyUtils;
import com.sysaza.yinyuepai.utils.GlideUtils;
import com.sysaza.yinyuepai.utils.PictureSelectorUtil;
import com.sysaza.yinyuepai.utils.TimeUtil;
import com.sysaza.yinyuepai.utils.UploadUtil;
import com.sysaza.yinyuepai.utils.login.UserUtils;

import aop.SingleClick;

import app.binding.ActivitySongCustomizeBinding;

import log.AppLog;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import report.ErrorLog;
import util.TextPaintUtil;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class SongReprintActivity extends AppActivityVB<ActivitySongCustomizeBinding> {

    public static final String TAG = SongReprintActivity.class.getSimpleName();
    
    @Override
    public int getLayoutId() {
        return 0;
    }

    public final CommonConfigApi.Common commonConfig = ConfigUtil.getInstance().getCommon();
    public final AiPlayer aiPlayer = new AiPlayer();
    public final UploadUtil uploadUtil = new UploadUtil();

    /**
     * Registered in initView through registerActivityLauncher; the Activity Result API requires
     * registration before the activity is started, so it cannot be created lazily on click.
     */
    public ActivityResultLauncher<Intent> activityLauncher;
    /**
     * Path of the cached copy made by prepareAudioFile; it is used for playback and upload, and
     * deleted after the task result arrives.
     */
    public String audioPath;
    /**
     * Clip length in whole seconds, first from AudioData and then replaced by the player's value
     * on STATE_READY; zero until a clip is loaded.
     */
    public int duration;
    public Disposable progressDisposable;
    public MakingDialog makingDialog;
    public AudioData audioData;
    /**
     * True while the user drags the seek bar, so a STATE_READY event does not resume playback
     * under the finger.
     */
    private boolean seekTracking;

    /**
     * A result without an Intent, such as a cancelled import, leaves the current clip untouched. A
     * result whose Intent lacks AUDIO_DATA clears audioData but keeps the previous clip on screen.
     */
    private void handleSelectedAudio(ActivityResult result) {
        Intent intent = result.getData();
        if (intent == null) return;
        AudioData data = intent.getParcelableExtra("AUDIO_DATA");
        this.audioData = data;
        if (data == null) return;
        prepareAudioFile(data);
    }

    /**
     * Used as the error consumer of the progress timer subscription; the throws clause lets it fit
     * the RxJava Consumer signature.
     */
    public static void logError(Throwable e) throws Exception {
        ErrorLog.log("error:", e);
    }

    @Override
    public ActivitySongCustomizeBinding getViewBinding() {
        return ActivitySongCustomizeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        loadUserInfo();
        setupHintSpan();
    }

    @Override
    public void initView() {
        // Must run before any click can call openExtractAudio, which uses activityLauncher.
        registerActivityLauncher();
        setOnClickListener(binding.importButton, binding.recordButton, binding.makeButton, binding.questionButton, binding.importLayout, binding.coverImage);
        // Stays disabled until showAudioInfo has a clip; prepareAudioFile disables it again on an
        // empty path.
        binding.makeButton.setEnabled(false);
        setupSeekBar();
        setupSwitchListeners();
        showLimitText();
    }

    @Override
    public void onClick(View view) {
        if (view == binding.importButton || view == binding.importLayout) {
            openExtractAudio();
        } else if (view == binding.recordButton) {
            checkRecordRule();
        } else if (view == binding.makeButton) {
            // The balance is checked before any upload starts, so a user without enough currency
            // only sees the recharge dialog.
            if (isBalanceInsufficient()) {
                showRechargeDialog();
                return;
            }
            startCreateFlow();
        } else if (view == binding.questionButton) {
            // The dialog receives the cost for the current checkbox state, so it changes when the
            // option is toggled.
            new QuestionDialog(this, calculateCost()).showPopupWindow();
        } else if (view == binding.coverImage) {
            PictureSelectorUtil.getInstance().selectImageWithPermission(this, paths -> showPickedPicture(paths));
        }
    }

    /**
     * Chains three steps: the cover upload yields a URL (or an empty string without a cover), that
     * URL feeds the audio upload, and the audio upload issues the AI task. showDialog(false) opens
     * the progress dialog that the failure paths and onAiTaskResult hide.
     */
    public final void startCreateFlow() {
        showDialog(false);
        uploadCoverImage(path -> uploadAudioFile(path));
    }

    public final void openExtractAudio() {
        // The player is released here because showAudioInfo builds a new one through
        // setupPlayerListener when the imported clip comes back.
        releasePlayer();
        Intent intent = new Intent(this, ExtractAudioActivity.class);
        intent.putExtra("IMPORT_TYPE", ImportFrom.SONG_REPRINT);
        activityLauncher.launch(intent);
    }

    /**
     * Builds the hint as a red asterisk followed by the notice text from config. The asterisk is a
     * ClickableSpan only so that updateDrawState can recolour it; its onClick does nothing.
     */
    public final void setupHintSpan() {
        SpanUtils span = SpanUtils.with(binding.hintText).append("*");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                TextPaintUtil.apply(ds, false, "#FF0000");
            }

            @Override
            public void onClick(@NonNull View widget) {
            }
        };
        span.setClickSpan(clickableSpan);
        span.append(ConfigUtil.getInstance().getVoiceCustomNotice()).create();
    }

    public final void checkRecordRule() {
        // A stored USER_RECORD_RULE flag in the APP_CACHE store skips the rule dialog; otherwise
        // recording starts only after the rule dialog is confirmed.
        if (MMKV.mmkvWithID("APP_CACHE").getBoolean("USER_RECORD_RULE", false)) {
            showPrepareRecordDialog();
        } else {
            RecordRuleDialog dialog = new RecordRuleDialog(getContext());
            dialog.showPopupWindow();
            dialog.confirmCallback = () -> showPrepareRecordDialog();
        }
    }

    public final void showPrepareRecordDialog() {
        // The same 6 is passed to RecordNewDialog and to the duration limits in showLimitText.
        PrepareRecordDialog dialog = new PrepareRecordDialog(getContext(), 6);
        dialog.showPopupWindow();
        dialog.onConfirm = () -> showRecordNewDialog();
    }

    public final void showRecordNewDialog() {
        RecordNewDialog dialog = new RecordNewDialog(this, 6);
        dialog.showPopupWindow();
        dialog.setSaveCallback(data -> prepareAudioFile(data));
    }

    /**
     * Copies the clip into the app cache under a timestamped name that keeps the source extension,
     * for example cache/audio_123456.m4a from a .m4a source. The path is then repointed at the
     * copy, so the later delete in onAiTaskResult removes only the copy and never the user's
     * original file.
     */
    public final void prepareAudioFile(AudioData data) {
        if (data == null || StringUtils.isEmpty(data.getPath())) {
            binding.makeButton.setEnabled(false);
            return;
        }
        String cacheDir = Utils.getApp().getCacheDir().toString();
        String dstPath = String.format(Locale.getDefault(), "%s/audio_%d.%s", cacheDir, System.currentTimeMillis(), FileUtils.getFileExtension(data.getPath()));
        FileUtils.copy(data.getPath(), dstPath);
        data.setPath(dstPath);
        showAudioInfo(data);
    }

    /**
     * The cover tag holds the local image path set by showPickedPicture. With no tag the callback
     * gets an empty cover URL at once, so submission continues without a cover. The last argument
     * hides the progress dialog, as the failure handler does in uploadAudioAndCreate.
     */
    public final void uploadCoverImage(Utils.Consumer<String> callback) {
        if (binding.coverImage.getTag() == null || StringUtils.isEmpty(binding.coverImage.getTag().toString())) {
            callback.accept("");
            return;
        }
        String tempPath = binding.coverImage.getTag().toString();
        uploadUtil.fetchAuthAndUpload(this, tempPath, callback, this::hideDialog);
    }

    private void uploadAudioFile(String coverUrl) {
        // Reads the shared audioPath field. On success the progress dialog is swapped for the
        // MakingDialog while the AI task request started in uploadAudioAndCreate is still pending.
        uploadAudioAndCreate(coverUrl, audioPath, uploaded -> {
            if (!uploaded) return;
            hideDialog();
            showMakingDialog();
        });
    }

    public final void uploadAudioAndCreate(String coverUrl, String filePath, Utils.Consumer<Boolean> callback) {
        // The URL returned for the audio upload is passed on as audioUrl. A failed upload hides
        // the progress dialog and reports false.
        uploadUtil.fetchAuthAndUpload(this, filePath, audioUrl -> {
            requestAiTask(coverUrl, filePath, audioUrl);
            callback.accept(true);
        }, () -> {
            hideDialog();
            callback.accept(false);
        });
    }

    public final void loadUserInfo() {
        // Logged-out users see a balance of 0 and no request is made.
        if (!UserUtils.isLogin()) {
            binding.balanceView.setRightTitle(String.valueOf(0));
            return;
        }
        ApiUtil.getInstance().getUserInfo(this, res -> updateUserInfo(res));
    }

    private void updateUserInfo(LoginResult result) {
        if (result == null) return;
        UserInfo info = result.getUserInfo();
        binding.balanceView.setRightTitle(String.valueOf(info.getCurrency()));
        // Storing the fresh info matters because isBalanceInsufficient reads the balance from
        // UserUtils, not from the view.
        UserUtils.saveUserInfo(info);
    }

    private void showPickedPicture(List<String> result) {
        // Only the first selected picture is used; its path is kept in the view tag for the later
        // upload.
        if (result.isEmpty()) return;
        String picUrl = result.get(0);
        binding.coverImage.setTag(picUrl);
        GlideUtils.loadAbsoluteImageWithOptions(getContext(), picUrl, binding.coverImage, 1);
    }

    public final void startPlayback() {
        aiPlayer.resumePlayback();
    }

    public final void pauseAndCancelTimer() {
        aiPlayer.pausePlayback();
        cancelTimer();
    }

    public final void resumePlayback() {
        aiPlayer.resumePlayback();
    }

    /**
     * Only the option checkbox uses this; its state changes both the shown price and
     * calculateCost.
     */
    private void onSwitchChanged(CompoundButton btn, boolean checked) {
        refreshPriceText();
    }

    public final boolean isPlayChecked() {
        return binding.playToggle.isChecked();
    }

    public final void seekPlayer(long value) {
        aiPlayer.seekTo(value);
    }

    public final void stopPlayer() {
        aiPlayer.stopPlayback();
    }

    public final void pausePlayer() {
        aiPlayer.pausePlayback();
    }

    public final void releasePlayer() {
        aiPlayer.releasePlayer();
    }

    public final void showLimitText() {
        refreshPriceText();
        binding.limitText.setText(String.format(Locale.getDefault(), "合成的音频最长不超过%d秒，最短不低于%d秒，长音频可进行编辑后上传定制。", ConfigUtil.getInstance().getMaxDuration(6), ConfigUtil.getInstance().getMinDuration(6)));
    }

    public final void setupSwitchListeners() {
        binding.playToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SingleClick
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                // The timer starts before the clip is loaded so that the progress display follows
                // as soon as playback begins. playAudio runs only while the player is unprepared,
                // so later toggles resume from the current position instead of reloading.
                if (isChecked) {
                    startProgressTimer();
                    // load the audio on first play
                    if (!aiPlayer.isPrepared()) {
                        aiPlayer.playAudio(audioPath);
                    }
                    startPlayback();
                    return;
                }
                // Unchecking stops the player rather than pausing it and also ends the progress
                // timer.
                cancelTimer();
                stopPlayer();
            }
        });
        binding.optionCheckBox.setOnCheckedChangeListener((button, checked) -> onSwitchChanged(button, checked));
    }

    public final void refreshPriceText() {
        // The price shown depends on the option checkbox, so it is refreshed on every toggle and
        // once from showLimitText at start.
        binding.priceText.setText(String.valueOf(CurrencyUtils.getDiscountedPrice(binding.optionCheckBox.isChecked())));
    }

    public final void setupSeekBar() {
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is treated as a percentage of duration. For example, 25 on a 40 s clip
                // gives 10 s, shown as text and sought to 10000 ms. With duration 0 nothing is
                // loaded, so user drags are ignored.
                if (fromUser && duration != 0) {
                    int curDuration = (int) (progress * 1.f / 100 * duration);
                    binding.currentTimeText.setText(TimeUtil.formatSecondsCompact(curDuration, ":"));
                    seekPlayer(curDuration * 1000L);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Pausing and stopping the timer keeps updateProgress from moving the thumb while
                // it is dragged.
                seekTracking = true;
                pauseAndCancelTimer();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seekTracking = false;
                // Playback resumes after a drag only if the play toggle is still on, and the timer
                // restarts with it.
                if (isPlayChecked()) {
                    startPlaybackWithTimer();
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player is paused in onPause and stopped in onStop; onResume restarts it only when
        // the toggle is still checked.
        pausePlayer();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopPlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isPlayChecked()) {
            startPlayback();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    public final void showAudioInfo(AudioData result) {
        AppLog.d("editAudio", "audioData:" + result);
        binding.importLayout.setVisibility(View.GONE);
        binding.audioLayout.setVisibility(View.VISIBLE);
        duration = (int) Math.ceil(result.getDuration() / 1000f);
        // Unchecking first fires the toggle listener if it was on, which cancels the timer and
        // stops playback of the previous clip before the new one is shown.
        binding.playToggle.setChecked(false);
        // The duration from AudioData is in milliseconds and is rounded up to whole
        // seconds above, so 12300 shows as 13 seconds.
        binding.totalTimeText.setText(formatTime(duration));
        audioPath = result.getPath();
        binding.makeButton.setEnabled(true);
        // Runs after audioPath is set and before the player is rebuilt, so the UI and position
        // start at zero for the new clip.
        resetPlayback();
        setupPlayerListener();
    }

    public final void resetPlayback() {
        binding.currentTimeText.setText(TimeUtil.formatSecondsCompact(0, ":"));
        binding.seekBar.setProgress(0);
        seekPlayer(0);
    }

    public final void setupPlayerListener() {
        // A new player and listener are set up for each clip shown. STATE_ENDED and STATE_IDLE
        // uncheck the toggle, which also runs the toggle listener.
        aiPlayer.initPlayer(getContext(), new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                switch ((playbackState)) {
                    case Player.STATE_READY:
                        AppLog.d(TAG, "playUtil STATE_READY");
                        // The player's own length replaces the rounded AudioData value, so the
                        // seek bar maths uses what the player reports.
                        duration = aiPlayer.getDurationSeconds();
                        if (isPlayChecked() && !seekTracking) {
                            startPlayback();
                        }
                        binding.totalTimeText.setText(TimeUtil.formatSecondsCompact(duration, ":"));
                        break;
                    case Player.STATE_BUFFERING:
                        AppLog.d(TAG, "playUtil STATE_BUFFERING");
                        break;
                    case Player.STATE_ENDED:
                        AppLog.d(TAG, "playUtil STATE_ENDED");
                        binding.playToggle.setChecked(false);
                        // Rewinds to 0 so that the next play starts from the beginning.
                        resetPlayback();
                        cancelTimer();
                        break;
                    case Player.STATE_IDLE:
                        binding.playToggle.setChecked(false);
                        cancelTimer();
                        AppLog.d(TAG, "playUtil STATE_IDLE");
                        break;
                }
            }
        });
    }

    public final void startProgressTimer() {
        // Any running timer is cancelled first so that only one interval ticks. Ticks arrive on
        // the main thread every 300 ms and are also added to the shared disposables.
        cancelTimer();
        progressDisposable = Observable.interval(300L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(aLong -> updateProgress(aLong), e -> logError(e));
        disposables.add(progressDisposable);
    }

    public final void startPlaybackWithTimer() {
        startProgressTimer();
        resumePlayback();
    }

    private void updateProgress(Long aLong) throws Exception {
        int curDuration = aiPlayer.getCurrentPositionSeconds();
        binding.currentTimeText.setText(TimeUtil.formatSecondsCompact(curDuration, ":"));

        // Position as a percentage of duration, truncated: 10 s of 40 s gives 25.
        int curDurationPercent = (int) (curDuration * 1.0f / duration * 100);
        binding.seekBar.setProgress(curDurationPercent);
        AppLog.log("startLooperDuration curDuration:" + curDuration + ",progress:" + curDurationPercent + ",videoDuration:" + duration);
    }

    public final void cancelTimer() {
        // Safe before the first start, when the field is null, and after an earlier dispose.
        if (progressDisposable != null && !progressDisposable.isDisposed()) {
            progressDisposable.dispose();
        }
    }

    public final void showMakingDialog() {
        String content = getString(R.string.custom_making_tip);
        // The dialog is created once and reused, with only its text reset on later submissions.
        if (makingDialog == null) {
            makingDialog = new MakingDialog(getContext(), content);
        } else {
            makingDialog.showLoading(content);
        }
        // 2 * 60 * 1000 is 120000 ms. When this countdown ends, onMakingTimeout closes the dialog
        // and leaves the screen through returnToWork.
        makingDialog.setDurationMs(2 * 60 * 1000).setTimerEnabled(true).showPopupWindow();
        makingDialog.setOnFinish(() -> onMakingTimeout());
    }

    private void onMakingTimeout() {
        makingDialog.dismiss();
        returnToWork();
    }

    public final void dismissMakingDialog() {
        if (makingDialog == null) return;
        makingDialog.dismiss();
    }

    public final void showRechargeDialog() {
        new RechargeDialog(this).showPopupWindow();
    }

    public final void requestAiTask(String coverUrl, String filePath, String audioUrl) {
        // Sends the uploaded audio URL, the cached file's size in bytes cast to int, the name
        // field, the cover URL (possibly empty) and the option checkbox as 1 or 0.
        ApiUtil.getInstance().createAiTask(this, 58, audioUrl, (int) FileUtils.getLength(filePath), binding.nameInput.getText().toString(), coverUrl, binding.optionCheckBox.isChecked() ? 1 : 0, data -> onAiTaskResult(filePath, data));
    }

    public final void onAiTaskResult(String filePath, AiTaskApi.AiTaskData data) {
        // Hides the progress dialog and deletes the cached copy; the MakingDialog stays open until
        // its own timer ends.
        hideDialog();
        FileUtils.delete(filePath);
        AppLog.log("aiCreate result:" + data);
    }

    public final void returnToWork() {
        Intent result = new Intent();
        result.putExtra("TO_WORK", true);
        // The caller receives RESULT_OK with TO_WORK set to true.
        setResult(RESULT_OK, result);
        finish();
    }

    public final boolean isBalanceInsufficient() {
        // Compares against the cached user info stored by updateUserInfo, not a fresh server
        // value.
        return calculateCost() > UserUtils.getUserInfo().getCurrency();
    }

    public final int calculateCost() {
        // The config discount is a percentage: for example, 50 with a unit price of 199 gives
        // (int) 99.5 = 99. With the option unchecked the cost is 0, so the balance check always
        // passes.
        float x = commonConfig.getSpkReprintShareDiscount() / 100.f;
        int unitPrice = CurrencyUtils.getPrice();
        return binding.optionCheckBox.isChecked() ? (int) (unitPrice * x) : 0;
    }

    @NonNull
    public final String formatTime(int seconds) {
        return TimeUtil.formatSecondsCompact(seconds, ":");
    }

    public final void registerActivityLauncher() {
        activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), res -> handleSelectedAudio(res));
    }
}
