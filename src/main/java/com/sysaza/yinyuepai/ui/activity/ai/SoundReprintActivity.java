/*
 * Builds a screen where the user gathers voice clips, each tagged with an emotion name, previews
 * them, picks a channel and submits them together as one custom voice job. Clips come from
 * ExtractAudioActivity through the result launcher or from the record dialogs. handleSelectedAudio
 * copies each clip into the cache directory, shows it in the player and places it in
 * addEmoAdapter, whose list can end with a blank AudioData row that acts as the add button.
 * Confirming checks the balance, uploads the optional header image, creates a group task, then
 * uploads each clip and creates a task for it, counting successes in taskCounter. The fields
 * currentIndex, audioNames, audioPath and videoDuration are shared by the list, the player, the
 * seek bar and the timer.
 */
package com.sysaza.yinyuepai.ui.activity.ai;

import com.chad.library.adapter.base.BaseQuickAdapter;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import androidx.annotation.NonNull;

import base.BaseItemAdapter;

import ui.adapter.ChannelAdapter;

import aop.SingleClick;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ConvertUtils;
import com.google.android.exoplayer2.Player;
import com.tencent.mmkv.MMKV;
import com.sysaza.yinyuepai.data.ImportFrom;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.common.AppActivityVB;
import com.sysaza.yinyuepai.data.AudioData;
import com.sysaza.yinyuepai.data.Channel;
import com.sysaza.yinyuepai.data.LoginResult;
import com.sysaza.yinyuepai.http.api.ai.AiTaskApi;
import com.sysaza.yinyuepai.http.api.config.CommonConfigApi;
import com.sysaza.yinyuepai.http.api.user.UserInfo;
import com.sysaza.yinyuepai.ui.activity.home.ExtractAudioActivity;
import com.sysaza.yinyuepai.ui.dialog.ai.EditEmoDialog;
import com.sysaza.yinyuepai.ui.dialog.ai.RecordNewDialog;
import com.sysaza.yinyuepai.ui.dialog.user.CustomMakingDialog;
import com.sysaza.yinyuepai.ui.dialog.user.PrepareRecordDialog;
import com.sysaza.yinyuepai.ui.dialog.user.QuestionDialog;
import com.sysaza.yinyuepai.ui.dialog.user.RechargeDialog;
import com.sysaza.yinyuepai.ui.dialog.user.RecordRuleDialog;
import com.sysaza.yinyuepai.utils.AiPlayer;
import com.sysaza.yinyuepai.utils.ApiUtil;
import com.sysaza.yinyuepai.utils.Audio2TextManager;
import com.sysaza.yinyuepai.utils.ChannelLiveData;
import com.sysaza.yinyuepai.utils.ConfigUtil;
import com.sysaza.yinyuepai.utils.CurrencyUtils;
import com.sysaza.yinyuepai.utils.GlideUtils;
import com.sysaza.yinyuepai.utils.PictureSelectorUtil;
import com.sysaza.yinyuepai.utils.TimeUtil;
import com.sysaza.yinyuepai.utils.UploadUtil;
import com.sysaza.yinyuepai.utils.login.UserUtils;

import androidx.activity.result.contract.ActivityResultContracts;

import app.binding.ActivitySoundCustomizeBinding;

import decoration.SpaceItemDecoration;

import io.reactivex.rxjava3.disposables.Disposable;

import adapter.AddEmoAdapter;

import report.ErrorLog;
import util.TextPaintUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import log.AppLog;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.builder.TextColorBuilder;

import com.hjq.toast.Toaster;

public class SoundReprintActivity extends AppActivityVB<ActivitySoundCustomizeBinding> {
    public static final String TAG = "SoundReprintActivity";

    /**
     * Filled rows carry a path and an emotion name. A row made by new AudioData() stands for the
     * add button. findFirstEmptyIndex and countValidEmo tell the two kinds apart by whether the
     * emotion name is empty.
     */
    public final AddEmoAdapter addEmoAdapter = new AddEmoAdapter();

    /**
     * Read once when the activity is built and may be null, so each use below checks it first; a
     * null value means the limit falls back and no share discount applies.
     */
    public final CommonConfigApi.Common common = ConfigUtil.getInstance().getCommon();
    /**
     * 情绪组上限
     */
    public final int maxEmoNum = (common != null && common.getSpkReprintGroupMax() != 0) ? common.getSpkReprintGroupMax() : 4;
    /**
     * Lists the audio channels from ConfigUtil. The selected channel sets the unit price and the
     * duration tip.
     */
    public final ChannelAdapter channelAdapter = new ChannelAdapter();

    /**
     * Holds file names handed out by createAudioData through addFirstEmo and replaceCurrentEmo.
     * createAudioData checks this list to avoid reusing a name, and deleteCurrentEmo removes an
     * entry at the same index it removes from the adapter.
     */
    public final List<String> audioNames = new ArrayList<>();

    // 当前编辑的音频下标
    public int currentIndex = 0;
    // 音频时长
    public int videoDuration;

    // 创建任务计数
    public int taskCounter = 0;

    // 当前音频路径
    public String audioPath;

    /**
     * One player is reused for whichever clip is being previewed. It is released before the import
     * screen opens and again on destroy.
     */
    public final AiPlayer player = new AiPlayer();
    /**
     * Shared by the header image upload and every clip upload.
     */
    public final UploadUtil uploader = new UploadUtil();
    /**
     * Progress ticker made by startDurationTimer. cancelTimer disposes it, and it is also added to
     * the inherited disposables.
     */
    public Disposable timerDisposable;

    /**
     * Built on first use; later calls rebind it to the current clip instead of creating a new one.
     */
    public EditEmoDialog emoEditDialog;

    /**
     * Built on first use and rebound with the tip text on later shows.
     */
    public CustomMakingDialog customMakingDialog;

    /**
     * Set in initView. Its results go to handleImportResult.
     */
    public ActivityResultLauncher<Intent> launcher;

    @Override
    public int getLayoutId() {
        // No layout id is given; the view comes from the binding inflated in createBinding.
        return 0;
    }

    @Override
    public ActivitySoundCustomizeBinding createBinding() {
        return ActivitySoundCustomizeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // Must run while the activity is being created, because the Activity Result API refuses
        // registration after the activity has started.
        registerLauncher();

        setOnClickListener(binding.tvImportVoice, binding.tvStartRecord, binding.btnCustomConfirm, binding.ivQuestion,
                binding.ivEmoEdit, binding.tvDeleteEmo, binding.ivAddHeader, binding.ivNoneAudio);

        // Stays disabled until showAudioForEditing has a clip to offer.
        binding.btnCustomConfirm.setEnabled(false);

        // setupChannelList already shows a total price, which is zero at this point because
        // addEmoAdapter is still empty.
        setupChannelList();
        setupEmoAdapter();
        setupSeekBar();
        setupListeners();
        setupTextWatcher();
    }

    /**
     * Shows the clear icon only while the nickname field holds text. The nickname is later sent as
     * the name argument of createMusicTask.
     */
    public final void setupTextWatcher() {
        binding.tvNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.ivClear.setVisibility(StringUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
        });

        binding.ivClear.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged, which hides the clear icon again.
                binding.tvNickName.setText("");
            }
        });
    }

    /**
     * 创建音频信息
     *
     * @param index 索引位置
     * @return AudioData
     */
    public final AudioData createAudioData(int index) {

        AudioData audioData = new AudioData();

        // Names use the given index: index 2 gives the file pattern 音频2 and the emotion pattern
        // 情绪2. If audioNames already holds that file name, both names get a _1 suffix, as in
        // 音频2_1. The suffixed name is not checked against the list again.
        String name = String.format(Locale.getDefault(), "音频%d", index);
        String emoName = String.format(Locale.getDefault(), "情绪%d", index);
        audioData.setFileName(name);
        audioData.setEmoName(emoName);
        if (audioNames.contains(name)) {
            audioData.setFileName(String.format("%s_1", name));
            audioData.setEmoName(String.format("%s_1", emoName));
        }

        return audioData;
    }

    public final void pausePlayer() {
        player.pausePlayback();
    }

    public final void resumePlayer() {
        player.resumePlayback();
    }

    public final void stopPlayer() {
        player.stopPlayback();
    }

    public final void releasePlayer() {
        player.releasePlayer();
    }

    /**
     * Used when addEmoAdapter is empty. The new clip is named as index 1 and becomes the whole
     * list, followed by an add row only when maxEmoNum is above 1. isAdd is false, so setSelected
     * receives true and the clip starts selected.
     */
    public final void addFirstEmo(AudioData fileData) {
        boolean isAdd = false;
        List<AudioData> audioDataList = new ArrayList<>();
        fileData.setSelected(!isAdd);
        AudioData newAudioData = createAudioData(1);

        String name = newAudioData.getFileName();
        audioNames.add(name);
        fileData.setEmoName(newAudioData.getEmoName());
        fileData.setFileName(name);
        audioDataList.add(fileData);
        if (audioDataList.size() < maxEmoNum) {
            // 添加情绪按钮
            audioDataList.add(new AudioData());
        }
        // Selection points at the only clip, which is position 0.
        currentIndex = 0;

        addEmoAdapter.setData(audioDataList);
        // 展示情绪名
        showEmoName(addEmoAdapter.getItem(currentIndex));
    }

    /**
     * Called when a seek bar drag starts, so ticks do not overwrite the position label while the
     * finger moves.
     */
    public final void pauseAndCancelTimer() {
        player.pausePlayback();
        cancelTimer();
    }


    public final void resumeAfterSeek() {
        player.resumePlayback();
    }

    /**
     * The play checkbox records whether the user wants playback. onResume and onStopTrackingTouch
     * read it before resuming.
     */
    public final boolean isPlayChecked() {
        return binding.cbPlayAudio.isChecked();
    }

    /**
     * The callback is a method reference, so every import result, cancelled or not, passes through
     * handleImportResult's null checks.
     */
    public final void registerLauncher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::handleImportResult);
    }

    /**
     * 跳转到音频编辑页面
     */
    public final void openAudioImport() {
        // 释放播放器
        releasePlayer();

        // The player was released above. When the import returns, showAudioForEditing calls
        // initPlayer to set it up again. The IMPORT_TYPE extra tells ExtractAudioActivity which
        // screen asked.
        Intent intent = new Intent(this, ExtractAudioActivity.class);
        intent.putExtra("IMPORT_TYPE", ImportFrom.CUSTOM);
        launcher.launch(intent);
    }

    /**
     * Only named rows are counted, so the add row never counts toward the limit. maxEmoNum is
     * common's group maximum, or 4 when common is null or reports 0. With a limit of 4, three
     * clips return true and four return false.
     */
    public final boolean canAddMoreEmo() {
        int size = countValidEmo();
        return size < maxEmoNum;
    }

    /**
     * 初始化播放器
     */
    public final void initPlayer() {
        // The states are ExoPlayer's STATE_IDLE=1, STATE_BUFFERING=2, STATE_READY=3 and
        // STATE_ENDED=4. READY starts playback by itself unless the seek bar is being dragged, so
        // the play checkbox is not the only trigger.
        player.initPlayer(getContext(), new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {

                switch (playbackState) {
                    case 1: {
                        // 播放器未初始化（已创建但尚未准备好）
                        binding.cbPlayAudio.setChecked(false);
                        // Stops the progress ticker, because an idle player has no position to
                        // report.
                        cancelTimer();
                        AppLog.d(TAG, "playUtil STATE_IDLE");
                        break;
                    }

                    case 2: {
                        // 播放器暂停，正在等待数据缓冲
                        AppLog.d(TAG, "playUtil STATE_BUFFERING");
                        break;
                    }

                    case 3: {
                        AppLog.d(TAG, "playUtil STATE_READY");

                        // 媒体播放准备完成
                        videoDuration = player.getDurationSeconds();
                        // 开始播放
                        if (!binding.seekBar.isPressed()) {
                            resumePlayer();
                        }
                        // videoDuration was just overwritten with the player's own duration,
                        // replacing the value showAudioForEditing derived from AudioData. The end
                        // label, seeking and tick math all use this figure from now on.
                        binding.tvEndTime.setText(TimeUtil.formatSecondsCompact(videoDuration, ":"));
                        break;
                    }

                    // 媒体流播放结束
                    case 4: {
                        AppLog.d(TAG, "playUtil STATE_ENDED");
                        binding.cbPlayAudio.setChecked(false);

                        // Rewinds to 0 and clears the labels, so the next check of the play box
                        // starts from the beginning.
                        resetPlayback();
                        cancelTimer();
                        break;
                    }
                }

            }
        });

    }

    /**
     * The ticker restarts before playback resumes, so the labels follow the position again after a
     * drag.
     */
    public final void restartPlayback() {
        startDurationTimer();
        resumeAfterSeek();
    }

    /**
     * 展示音频处理页面
     *
     * @param audioData 音频数据
     */
    public final void showAudioForEditing(AudioData audioData) {
        // Prepares the preview for one clip. The duration is whole seconds, so 95500 ms becomes 95
        // s because integer division truncates. audioPath becomes the file that the play checkbox
        // loads.
        AppLog.d("editAudio", "audioData:" + audioData);
        binding.ivNoneAudio.setVisibility(View.GONE);
        binding.groupClipAudio.setVisibility(View.VISIBLE);

        // 获取视频长度
        videoDuration = (int) (audioData.getDuration() / 1000L);
        // 重置播放组件UI样式
        binding.cbPlayAudio.setChecked(false);

        binding.tvEndTime.setText(formatDuration(videoDuration));
        audioPath = audioData.getPath();
        // 裁剪音频的确认按钮，恢复
        binding.btnCustomConfirm.setEnabled(true);

        // The labels and the seek bar are reset before initPlayer attaches a new state listener.
        resetPlayback();

        initPlayer();
    }

    /**
     * The position is in milliseconds. The seek bar listener converts from seconds before calling
     * this.
     */
    public final void seekPlayer(long positionMs) {
        player.seekTo(positionMs);
    }

    public final void resetPlayback() {
        binding.tvStartTime.setText(TimeUtil.formatSecondsCompact(0, ":"));
        binding.seekBar.setProgress(0);
        seekPlayer(0L);
    }

    /**
     * 处理图片选择结果
     */
    private void onImageSelected(List<String> list) {
        // An empty selection leaves the current header untouched. The chosen path is stored as the
        // view's tag, and ensureHeaderImageUrl later reads that tag to decide whether to upload.
        if (list.isEmpty()) return;

        String tag = list.get(0);
        binding.ivAddHeader.setTag(tag);
        GlideUtils.loadAbsoluteImageWithOptions(getContext(), tag, binding.ivAddHeader, 1);
    }

    /**
     * 设置底部说明
     */
    public final void setupBottomTips() {
        // Builds the notice as a leading asterisk followed by the configured notice text.
        // SpanUtils applies setClickSpan to the most recently appended segment, the asterisk.
        // updateDrawState colours it red through TextPaintUtil, and onClick does nothing.
        SpanUtils ssb = SpanUtils.with(binding.tvCustomNotice)
                .append("*");
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                TextPaintUtil.applyTextStyle(ds, false, "#FF0000");
            }

            @Override
            public void onClick(@NonNull View widget) {
            }
        };

        ssb.setClickSpan(clickSpan);
        ssb.append(ConfigUtil.getInstance().getVoiceCustomNotice())
                .create();
    }


    /**
     * Creates the group task from the nickname, the header image URL (empty when none was chosen)
     * and a share flag of 1 or 0 taken from cbShare. The result goes to handleTaskData.
     */
    private void createGroupTask(String url) {
        ApiUtil.getInstance().createMusicTask(this, binding.tvNickName.getText().toString(),
                url, (binding.cbShare.isChecked() ? 1 : 0), data -> handleTaskData(data)
        );
    }

    private void handleTaskData(AiTaskApi.AiTaskData data) {
        // A null result ends the flow: loading is hidden and no clip task is created.
        if (data == null) {
            hideLoading();
            return;
        }

        // The group task id is what gets passed on to every clip task.
        String audioUrl = data.getTaskId();
        // 创建任务
        createTasksForAudios(audioUrl);
    }

    /**
     * 为每个有音频的情绪创建任务
     */
    public final void createTasksForAudios(String audioUrl) {
        // The target is the number of named rows, taken once before any upload starts. Each
        // callback compares taskCounter against this captured value.
        final int maxNum = countValidEmo();
        // 重置计数器
        taskCounter = 0;

        // Only rows with a path are uploaded, which skips the add row.
        List<AudioData> dataList = addEmoAdapter.getData()
                .stream().filter(SoundReprintActivity::hasAudioPath)
                .collect(Collectors.toList());

        AppLog.d("looperCreateTask", "audioDataList:" + dataList + ",maxNum:" + maxNum);
        // Each clip is started without waiting for the previous one, so callbacks may arrive in
        // any order and only their count matters.
        for (AudioData audioData : dataList) {
            checkAudioThenCreate(audioData.getPath(), audioUrl, audioData.getEmoName(),
                    b -> onTaskCreated(maxNum, b)
            );
        }
    }

    /**
     * Filters for rows that hold a clip file.
     */
    public static boolean hasAudioPath(AudioData data) {
        return !StringUtils.isEmpty(data.getPath());
    }

    /**
     * Marks a row as a real clip, because the add row has no emotion name.
     */
    public static boolean hasEmoName(AudioData data) {
        return !StringUtils.isEmpty(data.getEmoName());
    }

    /**
     * Failed uploads report FALSE and do not advance the counter, so the making dialog never shows
     * for tasks that were not sent; the next confirm starts the count again.
     */
    private void onTaskCreated(int maxNum, Boolean b) {
        if (!b) {
            return;
        }
        // With a target of 3, the third successful callback hides loading, resets the counter and
        // shows the making dialog.
        taskCounter += 1;
        AppLog.d("looperCreateTask", "countTask:" + taskCounter + ",maxNum:" + maxNum);
        if (taskCounter == maxNum) {
            hideLoading();
            taskCounter = 0;
            showCustomMakingDialog();
        }
    }

    /**
     * 显示定制提示弹框
     */
    public final void showCustomMakingDialog() {

        // The dialog is created once and only rebound on later calls. Its timeout is enabled and
        // its cancel button hidden. When it times out, the finish callback closes it and returns
        // to the caller.
        String tip = getString(R.string.custom_making_tip);
        if (customMakingDialog == null) {
            customMakingDialog = new CustomMakingDialog(getContext(), tip);
        } else {
            customMakingDialog.bindContent(tip);
        }

        customMakingDialog.setTimeout(CustomMakingDialog.TIMEOUT_MS)
                .setTimeoutEnabled(true)
                .setCancelVisible(false)
                .showPopupWindow();

        customMakingDialog.setFinishCallback(this::onCustomMakingTimeout);
    }

    /**
     * Timeout path: dismisses the dialog, then finishes with RESULT_OK and TO_WORK set.
     */
    private void onCustomMakingTimeout() {
        customMakingDialog.dismiss();
        finishWithResult();
    }

    /**
     * 选中当前频道
     */
    public final void selectDefaultChannel() {
        // Without a configured default channel, the chip text and the price are left as they are.
        Channel ch = ConfigUtil.getInstance().getDefaultChannel();
        if (ch == null) {
            return;
        }

        channelAdapter.setSelectedChannel(ch);
        updateChannelUI(ch);
    }

    /**
     * The caller receives TO_WORK=true together with RESULT_OK.
     */
    public final void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("TO_WORK", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the preview when the screen leaves the foreground. onResume resumes it only if
        // the play box is still checked.
        pausePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 点击了播放按钮
        if (isPlayChecked()) {
            resumePlayer();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops playback completely. The checkbox stays as it was, so onResume decides from it.
        stopPlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the player when the screen goes away. openAudioImport also releases it before
        // leaving for another screen.
        releasePlayer();
    }

    @Override
    public void onClick(View view) {
        // Import and record are both refused with a toast once countValidEmo reaches maxEmoNum.
        if (view == binding.tvImportVoice || view == binding.ivNoneAudio) {
            if (!canAddMoreEmo()) {
                Toaster.show("已超过最大限制");
                return;
            }

            openAudioImport();
        } else if (view == binding.tvStartRecord) {
            // 开始录制
            if (!canAddMoreEmo()) {
                Toaster.show("已超过最大限制");
                return;
            }

            // 录音规则
            showRecordRuleDialog();
        } else if (view == binding.btnCustomConfirm) {
            // 确认
            if (hasInsufficientBalance()) {
                // The balance is checked before any upload, so an unaffordable job never starts
                // and the recharge dialog opens instead.
                showRechargeDialog();
                return;
            }

            startCreateFlow();
        } else if (view == binding.ivQuestion) {
            // 问号
            int totalPrice = 0;
            // The question dialog gets a figure only when sharing is checked, otherwise 0.
            // computeDiscountedPrice returns the per-clip discount amount: a discount of 20 on a
            // price of 100 gives 20, and three clips make 60.
            if (binding.cbShare.isChecked()) {
                int goldPrice = computeDiscountedPrice();
                int validNum = countValidEmo();
                totalPrice = validNum * goldPrice;
            }
            QuestionDialog questionDialog = new QuestionDialog(this, totalPrice);
            questionDialog.showPopupWindow();
        } else if (view == binding.tvDeleteEmo) {
            // Exceptions thrown while deleting are only logged and never shown to the user.
            try {
                // 删除情绪
                deleteCurrentEmo();
            } catch (Exception err) {
                AppLog.d("deleteEmo", "err:" + err);
            }
        } else if (view == binding.ivEmoEdit) {
            // 显示情绪编辑弹框
            showEditEmoDialog();
        } else if (view == binding.ivAddHeader) {
            // 选择头像图片
            PictureSelectorUtil.getInstance().selectImageWithPermission(this, list -> onImageSelected(list));
        }
    }

    /**
     * Compares clips times unit price with the stored balance. Three clips at 80 each cost 240, so
     * a balance of 200 is short. A balance of exactly 240 passes because the test is strictly
     * greater.
     */
    public final boolean hasInsufficientBalance() {
        int chPrice = computeUnitPrice(ConfigUtil.getInstance().getDefaultChannel());
        int validNum = countValidEmo();
        int userBalance = UserUtils.getUserInfo().getCurrency();
        return validNum * chPrice > userBalance;
    }

    /**
     * Counts rows that have an emotion name, leaving out the add row. This count drives the total
     * price, the clip limit and the task target.
     */
    public final int countValidEmo() {
        return (int) addEmoAdapter.getData()
                .stream().filter(SoundReprintActivity::hasEmoName)
                .count();
    }

    /**
     * 删除后，检查添加按钮位置，如果没有添加按钮，新增添加按钮
     * <p>
     * 如果音频没有了，切成没有音频的视图
     * 如果有音频，删除后，显示第一个音频，选中
     */
    public final void deleteCurrentEmo() {
        // Removes the selected clip, and the name at the same index, then removes the add row that
        // findFirstEmptyIndex finds, and appends a new add row below if the count is still under
        // the limit. This keeps the add row last. Example: deleting B at index 1 of [A, B, +]
        // leaves [A, +]. The + at index 1 is then removed, A is selected, and a new + is appended.
        addEmoAdapter.removeItem(currentIndex);
        audioNames.remove(currentIndex);
        int addEmoPos = findFirstEmptyIndex();

        AppLog.d("deleteEmo", "audioNameList:" + audioNames + ",addEmoPos:" + addEmoPos);
        addEmoAdapter.removeItem(addEmoPos);
        // The price is recomputed after both removals, so it reflects only the remaining named
        // rows.
        updateTotalPrice(ConfigUtil.getInstance().getDefaultChannel());

        // 说明没有音频数据了
        if (countValidEmo() == 0) {
            // 没有音频了
            binding.ivNoneAudio.setVisibility(View.VISIBLE);
            binding.groupClipAudio.setVisibility(View.GONE);

            binding.btnCustomConfirm.setEnabled(false);
            return;
        }

        // 删除后，选中第一个
        currentIndex = 0;
        // After a delete, selection always returns to the first clip.
        addEmoAdapter.getItem(0).setSelected(true);
        addEmoAdapter.notifyItemChanged(currentIndex);

        // 显示音频的情绪名称
        showEmoName(addEmoAdapter.getItem(currentIndex));
        // The preview switches to that first clip as well.
        showAudioForEditing(addEmoAdapter.getItem(currentIndex));

        // 删除一个，检查是否需要增加一个
        if (canAddMoreEmo()) {
            addEmoAdapter.addItem(new AudioData());
        }
    }

    /**
     * 封装情绪名称展示
     *
     * @param audioData 音频数据
     */
    public final void showEmoName(AudioData audioData) {
        // Edited names (isEmoNameEdit) get one fill and text colour pair, and default names get
        // another. Gradient colours are cleared so the solid fill takes effect when intoBackground
        // applies it.
        binding.tvEmoName.setText(audioData.getEmoName());
        ShapeDrawableBuilder emoNameStyle = binding.tvEmoName.getShapeDrawableBuilder();
        emoNameStyle.setSolidColor(Color.parseColor(audioData.isEmoNameEdit() ? "#FFFDF19F" : "#FF242627"));
        emoNameStyle.clearSolidGradientColors();
        emoNameStyle.intoBackground();

        TextColorBuilder emoTip = binding.tvEmoName.getTextColorBuilder();
        emoTip.setTextColor(Color.parseColor(audioData.isEmoNameEdit() ? "#FF222222" : "#FF818181"));
        emoTip.intoTextColor();
    }

    public final void showRechargeDialog() {
        RechargeDialog rechargeDialog = new RechargeDialog(this);
        rechargeDialog.showPopupWindow();
    }

    @Override
    public void initData() {
        // Fetches the balance for the title bar and fills in the bottom notice.
        loadUserInfo();
        setupBottomTips();
    }

    /**
     * 获取用户信息，用于获取用户剩余节奏币金额
     */
    public final void loadUserInfo() {
        // Logged-out users see a balance of 0 and no request is made.
        if (!UserUtils.isLoggedIn()) {
            binding.titleBar.setRightTitle("0");
            return;
        }

        ApiUtil.getInstance().getUserInfo(this, result -> handleLoginResult(result));
    }

    private void handleLoginResult(LoginResult result) {
        // A null result leaves the title bar as it was. Otherwise the balance is shown and the
        // user info is saved through UserUtils.
        if (result == null) return;

        UserInfo userInfo = result.getUserInfo();
        binding.titleBar.setRightTitle(String.valueOf(userInfo.getCurrency()));

        UserUtils.saveUserInfo(userInfo);
    }

    /**
     * 设置情绪RV
     */
    public final void setupEmoAdapter() {
        // Tapping the add row, which has no path, opens the import screen. Tapping the selected
        // row does nothing. Any other tap moves the selection and switches the preview to the
        // tapped clip.
        binding.rcvEmo.setAdapter(addEmoAdapter);
        binding.rcvEmo.addItemDecoration(new SpaceItemDecoration(ConvertUtils.dp2px(6.0F), 0));

        addEmoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // 添加按钮
                if (StringUtils.isEmpty(addEmoAdapter.getItem(position).getPath())) {
                    // 跳转音频编辑
                    openAudioImport();
                    return;
                }

                if (currentIndex == position) return;

                // 取消上个选中状态
                addEmoAdapter.getItem(currentIndex).setSelected(false);
                // The old and new positions are both refreshed, so only one row shows as selected.
                addEmoAdapter.notifyItemChanged(currentIndex);

                currentIndex = position;
                addEmoAdapter.getItem(position).setSelected(true);
                addEmoAdapter.notifyItemChanged(currentIndex);

                // 获取新的音频数据
                AudioData selectedData = addEmoAdapter.getItem(currentIndex);
                // 展示已选中的音频名称
                showEmoName(selectedData);

                // 显示音频
                showAudioForEditing(selectedData);
            }
        });
    }

    /**
     * Returns the first row without an emotion name, normally the trailing add row. If there is
     * none it returns the list size: [A, B, +] gives 2 and [A, B, C, D] gives 4.
     */
    public final int findFirstEmptyIndex() {
        for (int i = 0; i < addEmoAdapter.getData().size(); i++) {
            if (StringUtils.isEmpty(addEmoAdapter.getItem(i).getEmoName())) {
                return i;
            }
        }

        return addEmoAdapter.getData().size();
    }

    /**
     * Does nothing when no ticker exists or it is already disposed, so callers may call this
     * unconditionally.
     */
    public final void cancelTimer() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    /**
     * 展示编辑情绪弹框
     */
    public final void showEditEmoDialog() {
        // Edits the clip at currentIndex. The lambda below captures this AudioData, so a confirm
        // renames the row that was current when the dialog opened.
        AudioData audioData = addEmoAdapter.getItem(currentIndex);
        if (emoEditDialog == null) {
            emoEditDialog = new EditEmoDialog(this, audioData);
        } else {
            emoEditDialog.bindAudio(audioData);
        }
        // The listener is replaced on every show, so only the most recently bound row receives
        // confirms.
        emoEditDialog.setConfirmListener(data -> applyRecordedAudio(audioData, data));
        emoEditDialog.showPopupWindow();
    }

    /**
     * Only the emotion name is taken from the dialog result. Setting isEmoNameEdit switches
     * showEmoName to the edited colour pair.
     */
    private void applyRecordedAudio(AudioData source, AudioData recordData) {
        source.setEmoName(recordData.getEmoName());
        source.setEmoNameEdit(true);
        showEmoName(source);
        addEmoAdapter.notifyItemChanged(currentIndex);
    }

    /**
     * 配置播放组件
     */
    public final void setupSeekBar() {
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress set by the ticker and a zero duration are both ignored, so ticks never
                // trigger seeks and no time is derived from an empty clip.
                if (!fromUser || videoDuration == 0) return;

                // Progress is a percentage of videoDuration: 50 on a 120 s clip gives 60 s, which
                // is sent as 60000 ms.
                int newTime = (int) ((progress * 1.0f / 100) * videoDuration);
                binding.tvStartTime.setText(TimeUtil.formatSecondsCompact(newTime, ":"));
                seekPlayer(newTime * 1000L);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Dragging pauses playback and stops the ticker, so the label shows the drag
                // position.
                pauseAndCancelTimer();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Playback resumes after the drag only when the play box is checked.
                if (isPlayChecked()) {
                    restartPlayback();
                }
            }
        });
    }

    /**
     * Toggling share changes the unit price, so the total is recomputed for the default channel.
     */
    private void onPriceOptionChanged(CompoundButton buttonView, boolean isChecked) {
        Channel ch = ConfigUtil.getInstance().getDefaultChannel();
        updateTotalPrice(ch);
    }

    /**
     * Total equals named rows times unit price: three clips at 80 show 240.
     */
    public final void updateTotalPrice(Channel ch) {
        int price = computeUnitPrice(ch);
        int selectedNum = countValidEmo();
        binding.tvUseGoldNum.setText(String.valueOf(selectedNum * price));
    }

    public final int computeUnitPrice(Channel ch) {
        if (ch == null) return 0;

        // With a share discount of 20 the rate is 0.8, so a shared clip priced 99 costs 79 after
        // truncation. Clips that are not shared pay the full price. A null common means no
        // discount, and a null channel costs 0.
        float rate = 1 - ((common != null ? common.getSpkReprintShareDiscount() : 0) / 100f);
        int price = CurrencyUtils.getChannelPrice(ch);
        return binding.cbShare.isChecked() ? (int) (price * rate) : price;
    }

    /**
     * 展示录制情绪弹框
     */
    public final void showRecordNewDialog() {
        // The saved recording goes through handleSelectedAudio, just like an imported clip.
        RecordNewDialog dialog = new RecordNewDialog(this, 3);
        dialog.showPopupWindow();
        dialog.setSaveCallback(data -> handleSelectedAudio(data));
    }

    public final void showPrepareRecordDialog() {
        // Confirming this dialog opens the recorder.
        PrepareRecordDialog recordDialog = new PrepareRecordDialog(getContext(), 3);
        recordDialog.showPopupWindow();
        recordDialog.setOnConfirm(() -> showRecordNewDialog());
    }

    /**
     * 展示录音规则弹框，已确认过规则时直接进入录音准备
     */
    public final void showRecordRuleDialog() {
        // The USER_RECORD_RULE flag in the APP_CACHE store lets the rule dialog be skipped. This
        // method only reads the flag.
        MMKV kv = MMKV.mmkvWithID("APP_CACHE");
        boolean ruleConfirmed = kv.getBoolean("USER_RECORD_RULE", false);
        // 不需要展示提示弹框
        if (ruleConfirmed) {
            showPrepareRecordDialog();
            return;
        }

        RecordRuleDialog dialog = new RecordRuleDialog(getContext());
        dialog.showPopupWindow();
        dialog.setConfirmCallback(() -> showPrepareRecordDialog());
    }

    public final void setupChannelList() {
        // selectDefaultChannel runs before setList, so the chip and the price reflect the default
        // channel even before the list is filled.
        binding.rcvChannel.setAdapter(channelAdapter);
        binding.rcvChannel.addItemDecoration(new SpaceItemDecoration(0, ConvertUtils.dp2px(15.0F)));

        // 选择默认频道
        selectDefaultChannel();

        channelAdapter.setList(ConfigUtil.getInstance().getAudioChannels());
        channelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Channel ch = channelAdapter.getItem(position);
                // 记录选择
                MMKV.defaultMMKV().encode("CUR_CHANNEL_TYPE", channelAdapter.getItem(position));
                ConfigUtil.getInstance().setChannel(ch);
                ConfigUtil.getInstance().updateAudioTimeLimits();

                // 展开标识设为false
                binding.scbChannel.setChecked(false);
                updateChannelUI(ch);

                ChannelLiveData.getInstance().setValue(ch);
            }
        });
    }

    public final void updateChannelUI(Channel ch) {
        // Refreshes the chip text, the total price and the duration tip for the given channel. A
        // null channel is not allowed here.
        binding.scbChannel.setText(ch.getText());
        updateTotalPrice(ch);

        binding.tvAudioTimeTip.setText(String.format(Locale.getDefault(), "合成的音频最长不超过%d秒，最短不低于%d秒，长音频可进行编辑后上传定制。",
                ConfigUtil.getInstance().getMaxDuration(3), ConfigUtil.getInstance().getMinDuration(3)));
    }

    public final void setupListeners() {
        // Checking the channel chip re-selects the default channel and shows the list. Unchecking
        // it hides the list.
        binding.scbChannel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SingleClick
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // 选择默认频道
                    selectDefaultChannel();
                    channelAdapter.notifyDataSetChanged();
                    binding.rcvChannel.setVisibility(View.VISIBLE);
                } else {
                    binding.rcvChannel.setVisibility(View.GONE);
                }
            }
        });

        binding.cbPlayAudio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SingleClick
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking play starts the ticker, loads audioPath if the player is not playing,
                // then resumes. Unchecking stops playback, so the next check loads the file again.
                if (isChecked) {
                    startDurationTimer();
                    if (!player.isPlaying()) {
                        // 准备播放
                        player.playAudio(audioPath);
                    }
                    resumePlayer();
                } else {
                    cancelTimer();
                    stopPlayer();
                }
            }
        });

        binding.cbShare.setOnCheckedChangeListener((buttonView, isChecked) -> onPriceOptionChanged(buttonView, isChecked));
    }

    public final int computeDiscountedPrice() {
        //  节奏币折扣
        float rate = (common != null ? common.getSpkReprintShareDiscount() : 0) / 100f;
        Channel ch = ConfigUtil.getInstance().getDefaultChannel();
        int goldPrice = CurrencyUtils.getChannelPrice(ch);
        int totalPrice = binding.cbShare.isChecked() ? (int) (goldPrice * rate) : 0;
        return totalPrice;
    }

    @NonNull
    public final String formatDuration(int duration) {
        return TimeUtil.formatSecondsCompact(duration, ":");
    }

    public final void startDurationTimer() {
        // Any earlier ticker is cancelled first, so only one runs. A new tick arrives every 300 ms
        // on the main thread.
        cancelTimer();

        timerDisposable = Observable
                .interval(300L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(ignored -> onDurationTick(ignored), e -> logError(e));
        // The ticker is also tracked in the inherited disposables collection.
        disposables.add(timerDisposable);
    }

    public static void logError(Throwable e) throws Exception {
        ErrorLog.log("error:", e);
    }

    private void onDurationTick(Long ignored) throws Exception {
        // A position of 30 s on a 120 s clip gives progress 25. This setProgress is not from the
        // user, so the seek listener ignores it.
        int currentPosition = player.getCurrentPositionSeconds();
        binding.tvStartTime.setText(TimeUtil.formatSecondsCompact(currentPosition, ":"));

        int newProgress = (int) ((currentPosition * 1.0f / videoDuration) * 100);
        binding.seekBar.setProgress(newProgress);
        AppLog.print("startLooperDuration curDuration:" + currentPosition + ",progress:" + newProgress + ",videoDuration:" + videoDuration);
    }

    private void handleImportResult(ActivityResult result) {
        // A return with no data, or with no AUDIO_DATA extra, leaves the screen unchanged.
        Intent data = result.getData();
        if (data == null) return;

        AudioData audioData = data.getParcelableExtra("AUDIO_DATA");
        if (audioData == null) return;

        handleSelectedAudio(audioData);
    }

    public final void handleSelectedAudio(AudioData audioData) {
        // A missing clip or an empty path disables confirm and adds nothing.
        if (audioData == null || StringUtils.isEmpty(audioData.getPath())) {
            binding.btnCustomConfirm.setEnabled(false);
            return;
        }

        // The audio gets a new path under the app cache directory, named audio_<current millis>
        // with the suffix from FileUtils.getFileExtension. That path is then used for playback, upload and size.
        String cacheDir = Utils.getApp().getCacheDir().toString();
        String newAudioPath = String.format(Locale.getDefault(), "%s/audio_%d.%s",
                cacheDir, System.currentTimeMillis(), FileUtils.getFileExtension(audioData.getPath()));

        // The copy is made before the path is replaced. handleAiTaskResult later deletes this
        // cache copy once its task request returns.
        FileUtils.copy(audioData.getPath(), newAudioPath);
        audioData.setPath(newAudioPath);
        showAudioForEditing(audioData);
        addOrReplaceEmo(audioData);
    }

    /**
     * 从列表选择了一个音频，或者录制的音频
     *
     * @param fileData 音频数据
     */
    public final void addOrReplaceEmo(AudioData fileData) {
        // An empty adapter means this is the first clip. Otherwise the new clip takes the add
        // row's slot.
        if (addEmoAdapter.getData().isEmpty()) {
            addFirstEmo(fileData);
        } else {
            replaceCurrentEmo(fileData);
        }
        // 更新总价
        Channel ch = ConfigUtil.getInstance().getDefaultChannel();
        updateTotalPrice(ch);
    }

    /**
     * 添加新情绪
     */
    public final void replaceCurrentEmo(AudioData audioData) {
        // 取消当前选中项
        addEmoAdapter.getItem(currentIndex).setSelected(false);
        // Deselects the old row, then removes the add row and appends the clip, so the clip lands
        // where the add row was. With a limit of 4 and [A, +]: insertIndex is 1, the name index is
        // 2, the list becomes [A, new], then [A, new, +] because 2 is below 4.
        addEmoAdapter.notifyItemChanged(currentIndex);

        // 移除原+按钮
        int insertIndex = findFirstEmptyIndex();
        addEmoAdapter.removeItem(insertIndex);

        // 将新音频设置为选中状态, 默认名字：音频x
        boolean isAdd = true;
        audioData.setSelected(isAdd);
        // Names use insertIndex + 1. After deleting the first of [音频1, 音频2], the next clip at
        // index 1 asks for 音频2, which is taken, so createAudioData returns 音频2_1.
        AudioData newAudioData = createAudioData(insertIndex + 1);
        String fileName = newAudioData.getFileName();
        audioNames.add(fileName);
        AppLog.d("setAddEmoAdapter", "fileName:" + fileName + ",audioNameList:" + audioNames);

        audioData.setEmoName(newAudioData.getEmoName());
        audioData.setFileName(fileName);
        addEmoAdapter.addItem(audioData);
        currentIndex = insertIndex;

        // 展示情绪名
        showEmoName(addEmoAdapter.getItem(insertIndex));

        // 未达上限时，添加新按钮
        if (canAddMoreEmo()) {
            addEmoAdapter.addItem(new AudioData());
        }
    }

    /**
     * Closes the making dialog if it was ever created; otherwise nothing happens.
     */
    public final void onAudioAbort() {
        if (customMakingDialog == null) {
            return;
        }
        customMakingDialog.dismiss();
    }

    /**
     * Hides loading and reports FALSE, which onTaskCreated ignores.
     */
    private void onUploadFailed(Utils.Consumer<Boolean> audioCall) {
        hideLoading();
        audioCall.accept(Boolean.FALSE);
    }

    /**
     * Same outcome as onUploadFailed: loading hidden and FALSE reported.
     */
    private void onAudioFailed(Utils.Consumer<Boolean> audioCall) {
        hideLoading();
        audioCall.accept(Boolean.FALSE);
    }

    /**
     * 按配置的模式上传音频并创建任务
     *
     * @param audioPath 音频路径
     * @param audioName 音频名称
     * @param emoName   情绪名称
     */
    public final void checkAudioThenCreate(String audioPath,
                                           String audioName,
                                           String emoName,
                                           Utils.Consumer<Boolean> audioCall) {

        // Reprint modes 0 and 1 upload the clip and create its task straight from the URL. Mode 2
        // uploads, then needs recognized text before it creates the task. Any other value starts
        // no upload and never calls audioCall.
        if (ConfigUtil.getInstance().getReprintMode() == 0 ||
                ConfigUtil.getInstance().getReprintMode() == 1) {
            // 直接上传
            uploader.fetchAuthAndUpload(this, audioPath,
                    uploadedUrl -> uploadAndCreate(audioPath, audioName, emoName, audioCall, uploadedUrl),
                    () -> onAudioFailed(audioCall));

            return;
        }

        if (ConfigUtil.getInstance().getReprintMode() == 2) {
            // 需要先转文字，获取到完整文字，才能继续下一步

            uploader.fetchAuthAndUpload(this, audioPath,
                    uploadedUrl -> convertAudioToText(audioPath, audioCall, audioName, emoName, uploadedUrl),
                    () -> onUploadFailed(audioCall));
        }

    }

    /**
     * Reports TRUE as soon as the create request is sent, without waiting for its result.
     */
    private void uploadAndCreate(String audioPath, String audioName, String emoName, Utils.Consumer<Boolean> audioCall, String uploadedUrl) {
        // 这里，音频可以直接去创建任务了
        createSongTaskFromUrl(audioPath, uploadedUrl, audioName, emoName);
        audioCall.accept(Boolean.TRUE);
    }

    private void convertAudioToText(String audioPath,
                                    Utils.Consumer<Boolean> audioCall,
                                    String audioName,
                                    String emoName,
                                    String uploadedUrl) {

        // Recognition starts only after the upload succeeds, so uploadedUrl is always known when
        // the text arrives.
        recognizeAudio(audioPath, fullText -> onTextRecognized(audioCall, uploadedUrl, audioPath, audioName, emoName, fullText));
    }

    private void onTextRecognized(Utils.Consumer<Boolean> audioCall,
                                  String uploadedUrl,
                                  String audioPath,
                                  String audioName,
                                  String emoName,
                                  String fullText) {
        // Recognition that yields no text reports FALSE; loading is then hidden and no task is
        // created.
        audioCall.accept(!StringUtils.isEmpty(fullText));
        if (StringUtils.isEmpty(fullText)) {
            hideLoading();
            return;
        }
        AppLog.d("audio2Text2", "file_url:" + uploadedUrl + ",ref_text:" + fullText);
        // 创建任务
        createSongTaskFromText(audioPath, uploadedUrl, fullText, audioName, emoName);
    }

    /**
     * 识别音频
     *
     * @param audioPath 音频路径
     * @param callback  音频识别成功的回调
     */
    public final void recognizeAudio(String audioPath, Utils.Consumer<String> callback) {
        // Each clip gets its own recognizer, and the callback receives the full recognized text.
        Audio2TextManager recognizer = new Audio2TextManager();
        recognizer.requestAndRecognize(this, audioPath);
        recognizer.addResultListener(callback);
    }

    public final void createSongTaskFromUrl(String audioPath, String uploadedUrl, String audioName, String emoName) {
        // Sends the upload URL, the file length in bytes narrowed to int, a share flag of 1 or 0,
        // and the two names. The result goes to handleAiTaskResult.
        ApiUtil.getInstance().createSongTask(this, uploadedUrl,
                (int) FileUtils.getLength(audioPath),
                binding.cbShare.isChecked() ? 1 : 0,
                audioName,
                emoName, data -> handleAiTaskResult(audioPath, data));
    }

    public final void createSongTaskFromText(String audioPath, String uploadedUrl, String fullText, String audioName, String emoName) {
        // Same request as createSongTaskFromUrl, with the recognized text added.
        ApiUtil.getInstance().createSongTaskWithParams(this, uploadedUrl,
                (int) FileUtils.getLength(audioPath),
                fullText,
                binding.cbShare.isChecked() ? 1 : 0,
                audioName,
                emoName,
                data -> handleAiTaskResult(audioPath, data));
    }

    /**
     * Loading is hidden and the cache copy deleted whatever the outcome. Null data then simply
     * returns.
     */
    public final void handleAiTaskResult(String audioPath, AiTaskApi.AiTaskData data) {
        hideLoading();
        FileUtils.delete(audioPath);

        // 处理请求结果
        if (data == null) return;

        data.getTaskId();
        AppLog.print("aiCreate result:" + data);
    }

    public final void cancelTask(String taskId) {
        // The callback reports success or failure, and a matching toast is shown.
        ApiUtil.getInstance().cancelTask(this, taskId, success -> onCancelResult(success));
    }

    private void onCancelResult(Boolean success) {
        Toaster.show(getString(success ? R.string.cancel_success : R.string.cancel_failed));
    }

    public final void startCreateFlow() {
        // Loading shown here is hidden by the failure paths, by a null group result, by each
        // clip's task result, or by the final success count.
        showLoading(false);

        ensureHeaderImageUrl(audioUrl -> createGroupTask(audioUrl));
    }

    public final void ensureHeaderImageUrl(Utils.Consumer<String> audioCall) {
        // No tag means no header was chosen, so an empty URL continues the flow at once. Otherwise
        // the image is uploaded and its URL passed on; a failed upload only hides loading.
        if (binding.ivAddHeader.getTag() == null || StringUtils.isEmpty(binding.ivAddHeader.getTag().toString())) {
            audioCall.accept("");
        } else {
            String filePath = binding.ivAddHeader.getTag().toString();
            uploader.fetchAuthAndUpload(this, filePath, audioCall,
                    this::hideLoading);
        }
    }

}
