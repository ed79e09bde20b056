/*
 * Screen where the user gathers a limited number of audio clips, names each one, optionally adds a
 * picture and nickname, and submits them as voice-customisation tasks. Clips come back from the
 * extract-audio screen or from the record dialog chain. importAudio copies each one into the cache
 * dir, and addAudioData then places it in audioAdapter, keeping a trailing blank item as the add
 * slot. selectedIndex, audioNameList, currentFileUrl and audioDuration are shared by selection,
 * deletion and playback. Generation runs in order: an optional picture upload, createMusicTask,
 * then one upload-and-create call per clip, with finishedTaskCount deciding when the making dialog
 * appears.
 */
package com.sysaza.yinyuepai.ui.activity.ai;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import aop.SingleClick;

import adapter.AddEmoAdapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import ui.adapter.ChannelAdapter;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.google.android.exoplayer2.Player;
import com.tencent.mmkv.MMKV;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.common.AppActivityVB;
import com.sysaza.yinyuepai.data.AudioData;
import com.sysaza.yinyuepai.data.Channel;
import com.sysaza.yinyuepai.data.ImportFrom;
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
import com.sysaza.yinyuepai.utils.GlideUtils;
import com.sysaza.yinyuepai.utils.PictureSelectorUtil;
import com.sysaza.yinyuepai.utils.TimeUtils;
import com.sysaza.yinyuepai.utils.UploadUtil;
import com.sysaza.yinyuepai.utils.login.UserUtils;

import app.binding.ActivitySoundCustomizeBinding;

import decoration.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import io.reactivex.rxjava3.core.Observable;

import log.AppLog;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.hjq.toast.Toaster;

import report.ErrorLog;
import util.TextPaintUtil;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * 声音定制
 */
public class SoundCustomizeActivity extends AppActivityVB<ActivitySoundCustomizeBinding> {

    public static final String TAG = "SoundCustomizeActivity";

    public static final int MAX_DURATION_SECONDS = 60;
    public CustomMakingDialog makingDialog;
    public ActivityResultLauncher<Intent> recordLauncher;
    public EditEmoDialog editEmoDialog;

    /**
     * Handle of the 300 ms progress ticker; startLooper disposes any previous one first, so at
     * most one ticker runs at a time.
     */
    public Disposable looperDisposable;
    /**
     * Length of the selected clip in whole seconds. selectAudio sets it from the clip's
     * millisecond duration, and the player's own duration replaces it on STATE_READY. The seek bar
     * ignores drags while it is 0.
     */
    public int audioDuration;
    public final AddEmoAdapter audioAdapter = new AddEmoAdapter();
    /**
     * Local path of the selected clip, handed to aiPlayer.playAudio when playback is switched on
     * and the player is not yet prepared.
     */
    public String currentFileUrl;

    /**
     * Read once when the activity is constructed, so config changes after that are not picked up
     * by maxAudioCount.
     */
    public final CommonConfigApi.Common commonConfig = ConfigUtil.getInstance().getCommon();
    /**
     * Group limit from the common config, falling back to 4 when the config is missing or its
     * value is 0.
     */
    public final int maxAudioCount = commonConfig != null && commonConfig.getSpkReprintGroupMax() != 0 ?
            commonConfig.getSpkReprintGroupMax() : 4;

    public final ChannelAdapter channelAdapter = new ChannelAdapter();

    public Disposable uploadDisposable;

    /**
     * File names already handed out, checked in addAudioData to avoid reusing a default name.
     * Entries are appended on add and removed by the selected index on delete.
     */
    public final List<String> audioNameList = new ArrayList<>();

    // 当前选中的音频的索引
    public int selectedIndex = 0;

    /**
     * Number of per-clip completions seen in the current generation run; createTasks and
     * onTaskFinished reset it to 0.
     */
    public int finishedTaskCount = 0;

    /**
     * Single player shared by selection, the play checkbox, the seek bar and the lifecycle
     * callbacks.
     */
    public final AiPlayer aiPlayer = new AiPlayer();
    /**
     * Used for clip uploads; the picture upload in uploadAndCreate creates its own instance.
     */
    public final UploadUtil uploadUtil = new UploadUtil();

    public final Map<String, Integer> nameCountMap = new HashMap<>();

    @Override
    public int getTitleBarResId() {
        return 0;
    }

    @Override
    public ActivitySoundCustomizeBinding createBinding() {
        return ActivitySoundCustomizeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        // Runs during view setup because AndroidX requires result launchers to be registered
        // before the activity reaches STARTED.
        registerImportLauncher();
        setOnClickListener(binding.tvImportVoice, binding.tvStartRecord, binding.btnCustomConfirm, binding.ivQuestion,
                binding.ivEmoEdit, binding.tvDeleteEmo, binding.ivAddHeader);
        // Stays disabled until selectAudio enables it, and is disabled again by an empty import or
        // by deleting the last named clip.
        binding.btnCustomConfirm.setEnabled(false);

        initChannelList();
        initAudioList();
        setupSeekBar();
        bindSwitchListeners();
        initEditText();
    }

    /**
     * Keeps the clear icon in step with the nickname field: it shows only when the field has text,
     * and tapping it empties the field.
     */
    public final void initEditText() {
        binding.tvNickName.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // StringUtils.isEmpty counts null as empty, so the icon hides in that case too.
                binding.ivClear.setVisibility(StringUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
        });

        binding.ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                binding.tvNickName.setText("");
            }
        });
    }

    public final void registerImportLauncher() {
        recordLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                this::onImportResult);
    }

    @Override
    public void onClick(View view) {
        // Importing and recording are both gated by canAddAudio, confirming by the balance check,
        // and the remaining buttons open dialogs or edit the selected clip.
        if (view == binding.tvImportVoice) {
            if (!canAddAudio()) {
                Toaster.show("已超过最大限制");
                return;
            }
            openExtractAudio();
        } else if (view == binding.tvStartRecord) {
            if (!canAddAudio()) {
                Toaster.show("已超过最大限制");
                return;
            }
            showRecordRuleDialog();
        } else if (view == binding.btnCustomConfirm) {
            // Compares the full price of all named clips with the cached balance; when it is too
            // low the recharge dialog opens instead of generating.
            if (needRecharge()) {
                showRechargeDialog();
                return;
            }
            onGenerateClicked();
        } else if (view == binding.ivQuestion) {
            // The help dialog is given the current number of named clips.
            new QuestionDialog(this, countValidAudios()).showPopupWindow();
        } else if (view == binding.tvDeleteEmo) {
            deleteCurrentAudio();
        } else if (view == binding.ivEmoEdit) {
            showEditEmoDialog();
        } else if (view == binding.ivAddHeader) {
            // The picked image's path is stored by showSelectedPicture in the header view's tag,
            // which uploadAndCreate reads later.
            PictureSelectorUtil.getInstance().selectImageWithPermission(this, this::showSelectedPicture);
        }
    }

    @Override
    public void loadInitialData() {
        loadUserInfo();
        setupAgreementText();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Playback is stopped when the screen leaves view, and it stays stopped until the user
        // turns it on again.
        stopPlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released only after the base class has finished its own teardown.
        releasePlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paused here; onResume continues playback only if the play checkbox is still checked.
        pausePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isPlayChecked()) {
            resumePlayer();
        }
    }

    // ---------- Audio ----------

    public final void initAudioList() {
        binding.rcvEmo.setAdapter(audioAdapter);
        binding.rcvEmo.addItemDecoration(new SpaceItemDecoration(SizeUtils.dp2px(6), 0));
        // A tap on the blank add slot (empty path) opens the import screen. A tap on the item
        // already selected does nothing. Otherwise the old and new items are both redrawn, the
        // label is updated and the clip is loaded into the player.
        audioAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            @SingleClick
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                AudioData audioData = audioAdapter.getItem(position);
                if (StringUtils.isEmpty(audioData.getPath())) {
                    openExtractAudio();
                    return;
                }
                if (selectedIndex == position) {
                    return;
                }
                audioAdapter.getItem(selectedIndex).setSelected(false);
                audioAdapter.notifyItemChanged(selectedIndex);
                selectedIndex = position;
                audioAdapter.getItem(selectedIndex).setSelected(true);
                audioAdapter.notifyItemChanged(selectedIndex);
                AudioData selectAudio = audioAdapter.getItem(selectedIndex);

                updateAudioView(selectAudio);
                selectAudio(selectAudio);
            }
        });
    }

    /**
     * Styles the emotion label by whether the user has renamed it. An edited name gets a light
     * fill and dark text; a default name gets a dark fill and grey text.
     */
    public final void updateAudioView(AudioData audioData) {
        binding.tvEmoName.setText(audioData.getEmoName());
        com.hjq.shape.builder.ShapeDrawableBuilder textMarquee = binding.tvEmoName.getShapeDrawableBuilder();
        textMarquee.setSolidColor(Color.parseColor(audioData.isEmoNameEdit() ? "#FFFDF19F" : "#FF242627"));
        textMarquee.clearSolidGradientColors();
        textMarquee.intoBackground();
        com.hjq.shape.builder.TextColorBuilder dialogLayout = binding.tvEmoName.getTextColorBuilder();
        dialogLayout.setTextColor(Color.parseColor(audioData.isEmoNameEdit() ? "#FF222222" : "#FF818181"));
        dialogLayout.intoTextColor();
    }

    /**
     * The empty slot is the entry without an emotion name. When there is no such entry the result
     * is the list size.
     */
    public final int findFirstEmptyIndex() {
        // Example: for [named, named, blank] the loop stops at the blank item and returns 2,
        // provided the blank slot has no emotion name.
        for (int i = 0; i < audioAdapter.getData().size(); i++) {
            if (StringUtils.isEmpty(audioAdapter.getItem(i).getEmoName())) {
                return i;
            }
        }
        return audioAdapter.getData().size();
    }

    public final void importAudio(AudioData audioData) {
        // A null clip or one without a path disables confirming and adds nothing.
        if (audioData == null || StringUtils.isEmpty(audioData.getPath())) {
            binding.btnCustomConfirm.setEnabled(false);
            return;
        }
        // Builds a copy name such as <cacheDir>/audio_<millis>.<ext>, keeping the source file's
        // extension so each import gets its own file.
        String targetPath = String.format(Locale.getDefault(),
                "%s/audio_%d.%s",
                Utils.getApp().getCacheDir(),
                System.currentTimeMillis(),
                FileUtils.getFileExtension(audioData.getPath()));
        FileUtils.copy(audioData.getPath(), targetPath);
        // From here on the clip points at the cache copy, which is the file handleAiTaskResult
        // deletes after submission.
        audioData.setPath(targetPath);
        // The clip is loaded into the player before it is added to the list; addAudioData then
        // refreshes the label and the cost.
        selectAudio(audioData);
        addAudioData(audioData);
    }

    public final boolean canAddAudio() {
        // Only clips with an emotion name count, so the blank add slot never uses up the limit.
        // Example: with a limit of 4 and 3 named clips this is still true.
        return countValidAudios() < maxAudioCount;
    }

    // ---------- UI ----------

    public final void setupSeekBar() {
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user move the player. Progress set by the ticker arrives with
                // fromUser false, so it does not seek back into the player.
                if (fromUser && audioDuration != 0) {
                    // Progress is treated as a percent. Example: 50 on a 40-second clip gives 20
                    // s, which is a seek to 20000 ms.
                    int curDuration = (int) (progress * 1.0f / 100 * audioDuration);
                    binding.tvStartTime.setText(TimeUtils.formatDuration(curDuration, ":"));
                    seekPlayerTo(curDuration * 1000L);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Pauses playback and stops the ticker so its updates do not fight the thumb while
                // it is being dragged.
                pauseForSeeking();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // After the drag, playback and the ticker restart only if the play checkbox is on.
                if (isPlayChecked()) {
                    restartPlayback();
                }
            }
        });
    }

    public final void setupAgreementText() {
        // Builds the notice as a red asterisk span, whose click handler does nothing, followed by
        // the configured notice text.
        SpanUtils.with(binding.tvBottomTips)
                .append("*")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        TextPaintUtil.setStyle(ds, false, "#FF0000");
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                    }
                })
                .append(ConfigUtil.getInstance().getVoiceCustomNotice())
                .create();
    }

    // ---------- Channel ----------

    public final void initChannelList() {
        binding.rcvChannel.setAdapter(channelAdapter);
        binding.rcvChannel.addItemDecoration(new SpaceItemDecoration(0, SizeUtils.dp2px(15)));
        // Applies the stored default channel, then fills the list with all configured channels.
        reloadChannel();
        channelAdapter.setList(ConfigUtil.getInstance().getAudioChannels());

        channelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            @SingleClick
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Channel channel = channelAdapter.getItem(position);
                // Stores the picked channel in the default MMKV under CUR_CHANNEL_TYPE, then asks
                // the config to refresh its current channel.
                MMKV.defaultMMKV().encode("CUR_CHANNEL_TYPE", channelAdapter.getItem(position));
                ConfigUtil.getInstance().refreshCurrentChannel();
                // Unchecking the switch fires its listener, which hides the channel list; nothing
                // changes if it was already unchecked.
                binding.scbChannel.setChecked(false);
                applyChannel(channel);

                // Publishes the new channel through ChannelLiveData so any observers receive it.
                ChannelLiveData.getInstance().setValue(channel);
            }
        });
    }

    public final void bindSwitchListeners() {
        binding.scbChannel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SingleClick
            @SuppressLint("NotifyDataSetChanged")
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Expanding the list re-reads the default channel and redraws every row so the
                // highlight matches it.
                if (isChecked) {
                    reloadChannel();
                    channelAdapter.notifyDataSetChanged();
                    binding.rcvChannel.setVisibility(View.VISIBLE);
                } else {
                    binding.rcvChannel.setVisibility(View.GONE);
                }
            }
        });

        // 听音
        binding.cbPlayAudio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SingleClick
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning playback on starts the ticker, loads currentFileUrl if the player is not
                // prepared, and resumes. Turning it off cancels the ticker and stops the player.
                if (isChecked) {
                    startLooper();
                    if (!aiPlayer.isPrepared()) {
                        aiPlayer.playAudio(currentFileUrl);
                    }
                    resumePlayer();
                    return;
                }
                cancelLooper();
                stopPlayer();
            }
        });

        // Toggling the share box only recomputes the shown cost.
        binding.cbShare.setOnCheckedChangeListener(this::onAutoSwitchChanged);
    }

    public final void pauseForSeeking() {
        aiPlayer.pausePlayback();
        cancelLooper();
    }

    public final void restartPlayback() {
        // The ticker is started before playback resumes, so the progress display keeps updating.
        startLooper();
        startPlayer();
    }

    public final boolean isPlayChecked() {
        return binding.cbPlayAudio.isChecked();
    }

    public final void pausePlayer() {
        aiPlayer.pausePlayback();
    }

    public final void resumePlayer() {
        aiPlayer.resumePlayback();
    }

    public final void stopPlayer() {
        aiPlayer.stopPlayback();
    }

    public final void startPlayer() {
        aiPlayer.resumePlayback();
    }

    public final void releasePlayer() {
        aiPlayer.releasePlayer();
    }

    public final void seekPlayerTo(long pos) {
        aiPlayer.seekTo(pos);
    }

    // ---------- Audio dialogs ----------

    public final void openExtractAudio() {
        // The player is released before leaving the screen; selecting the imported clip later sets
        // it up again through setupPlayerListener.
        releasePlayer();
        Intent intent = new Intent(this, ExtractAudioActivity.class);
        intent.putExtra("IMPORT_TYPE", ImportFrom.CUSTOM);
        recordLauncher.launch(intent);
    }

    private void onImportResult(ActivityResult result) {
        // A result without data or without the AUDIO_DATA extra is ignored.
        Intent data = result.getData();
        if (data == null) return;
        AudioData audioData = data.getParcelableExtra("AUDIO_DATA");
        if (audioData == null) return;

        importAudio(audioData);
    }

    public final void addAudioData(AudioData audioData) {
        // First clip: it is selected and given the first default names, with a _1 suffix if that
        // audio name was used before. A blank add slot follows only when the limit is above 1.
        if (audioAdapter.getData().isEmpty()) {
            List<AudioData> data = new ArrayList<>();
            audioData.setSelected(true);
            String audioName = "音频1";
            String emoName = "情绪1";
            if (audioNameList.contains("音频1")) {
                audioName = String.format("%s_1", "音频1");
                emoName = "情绪1_1";
            }
            audioData.setEmoName(emoName);
            audioNameList.add(audioName);
            audioData.setFileName(audioName);
            data.add(audioData);
            if (data.size() < maxAudioCount) {
                data.add(new AudioData());
            }
            selectedIndex = 0;
            audioAdapter.setList(data);
            updateAudioView(audioAdapter.getItem(selectedIndex));
        } else {
            // Later clips: the old selection is cleared and the first unnamed position becomes the
            // target. The blank slot found there is removed, so the new clip takes its place when
            // that slot is last.
            audioAdapter.getItem(selectedIndex).setSelected(false);
            audioAdapter.notifyItemChanged(selectedIndex);
            selectedIndex = findFirstEmptyIndex();
            if (selectedIndex < audioAdapter.getData().size()) {
                audioAdapter.removeAt(selectedIndex);
            }
            audioData.setSelected(true);
            // Names are numbered from the target position. Example: [A, B, blank] gives index 2,
            // names 音频3 and 情绪3, or 音频3_1 and 情绪3_1 when 音频3 is already in audioNameList.
            String audioName = String.format(Locale.getDefault(), "音频%d",
                    selectedIndex + 1);
            String emoName;
            if (audioNameList.contains(audioName)) {
                audioName = String.format("%s_1", audioName);
                emoName = String.format(Locale.getDefault(), "情绪%d_1", selectedIndex + 1);
            } else {
                emoName = String.format(Locale.getDefault(), "情绪%d",
                        selectedIndex + 1);
            }
            audioData.setEmoName(emoName);
            audioNameList.add(audioName);
            AppLog.d("setAddEmoAdapter", "fileName:" + audioName + ",audioNameList:" + audioNameList);
            audioData.setFileName(audioName);
            // The clip is appended to the end, and a new blank slot follows only while canAddAudio
            // still allows more.
            audioAdapter.addData(audioData);
            updateAudioView(audioAdapter.getItem(selectedIndex));
            if (canAddAudio()) {
                audioAdapter.addData(new AudioData());
            }
        }
        // The cost is always computed from the default channel after a change to the list.
        updateRemainingCount(ConfigUtil.getInstance().getDefaultChannel());
    }

    /**
     * The shown cost is count × price, minus count × discount when the auto switch is on. Example:
     * 2 audios at price 10 with discount 3 give 20 − 6 = 14 with auto on, and 20 with auto off.
     * With no channel the shown cost is left as it is.
     */
    public final void updateRemainingCount(Channel channel) {
        if (channel == null) {
            return;
        }
        int useCount = 0;
        if (binding.cbShare.isChecked()) {
            useCount = (countValidAudios()) * getChannelRate();
        }
        // The price comes from the channel passed in, while the discount comes from the default
        // channel through getChannelRate.
        binding.tvUseGoldNum.setText(String.valueOf(countValidAudios() * channel.getReprintCurrency() - useCount));
    }

    @NonNull
    public final String formatDuration(int duration) {
        return TimeUtils.formatDuration(duration, ":");
    }

    public final void startLooper() {
        cancelLooper();
        // Ticks every 300 ms on the main thread, so the views can be updated directly; errors go
        // to logError.
        looperDisposable = Observable.interval(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(this::updatePlaybackProgress, SoundCustomizeActivity::logError);
    }

    private void updatePlaybackProgress(Long ignored) throws Exception {
        int curDuration = aiPlayer.getCurrentPositionSeconds();
        binding.tvStartTime.setText(TimeUtils.formatDuration(curDuration, ":"));
        // Converts the position into a percent for the seek bar. Example: 15 s of 60 s gives 25.
        int progress = (int) (curDuration * 1.0f / audioDuration * 100);
        binding.seekBar.setProgress(progress);

        AppLog.log("startLooperDuration curDuration:" + curDuration + ",progress:" + progress
                + ",videoDuration:" + audioDuration);
    }

    public static void logError(Throwable t) throws Exception {
        ErrorLog.print("error:", t);
    }

    public final void cancelLooper() {
        // Disposing is skipped when no ticker exists or it has already been disposed, so this can
        // be called repeatedly.
        if (looperDisposable != null && !looperDisposable.isDisposed()) {
            looperDisposable.dispose();
        }
    }

    /**
     * 重置播放进度
     */
    public final void resetPlaybackUi() {
        // Moves the time label, the seek bar and the player back to 0.
        binding.tvStartTime.setText(TimeUtils.formatDuration(0, ":"));
        binding.seekBar.setProgress(0);
        seekPlayerTo(0);
    }

    public final void setupPlayerListener() {
        // Registered again by every selectAudio call. IDLE and ENDED uncheck the play box, which
        // also runs its listener when it was checked. READY takes the duration from the player and
        // resumes playback. ENDED also rewinds to 0.
        aiPlayer.initPlayer(getContext(), new Player.Listener() {

            @Override
            public void onPlaybackStateChanged(int state) {
                switch (state) {
                    case Player.STATE_IDLE:
                        binding.cbPlayAudio.setChecked(false);
                        cancelLooper();
                        AppLog.d(TAG, "playUtil STATE_IDLE");
                        break;
                    case Player.STATE_BUFFERING:
                        AppLog.d(TAG, "playUtil STATE_BUFFERING");
                        break;
                    case Player.STATE_READY:
                        AppLog.d(TAG, "playUtil STATE_READY");
                        audioDuration = aiPlayer.getDurationSeconds();
                        resumePlayer();
                        binding.tvEndTime.setText(TimeUtils.formatDuration(audioDuration, ":"));
                        break;
                    case Player.STATE_ENDED:
                        AppLog.d(TAG, "playUtil STATE_ENDED");
                        binding.cbPlayAudio.setChecked(false);
                        resetPlaybackUi();
                        cancelLooper();
                        break;
                }
            }
        });
    }

    public final int getChannelRate() {
        Channel channel = ConfigUtil.getInstance().getDefaultChannel();
        // A zero or negative discount counts as no discount.
        if (channel != null && channel.getReprintDiscountCurrency() > 0) {
            return channel.getReprintDiscountCurrency();
        }
        return 0;
    }

    /**
     * The check uses the full price without the share discount. Example: 3 clips at 10 with a
     * balance of 25 gives 30 > 25, so a recharge is needed. With no default channel this returns
     * false.
     */
    public final boolean needRecharge() {
        Channel channel = ConfigUtil.getInstance().getDefaultChannel();
        if (channel != null) {
            int channelRate = channel.getReprintCurrency();
            if (countValidAudios() * channelRate > UserUtils.getUserInfo().getCurrency()) {
                return true;
            }
        }
        return false;
    }

    // ---------- Channel ----------

    public final void reloadChannel() {
        // Does nothing when no default channel is configured, leaving the adapter selection and
        // the labels as they were.
        Channel channel = ConfigUtil.getInstance().getDefaultChannel();
        if (channel == null) {
            return;
        }
        channelAdapter.setSelectedChannel(channel);
        applyChannel(channel);
    }

    public final void applyChannel(Channel channel) {
        // Shows the channel text on the switch, recomputes the cost, and fills the tip with the
        // configured maximum and minimum durations for custom imports.
        binding.scbChannel.setText(channel.getText());
        updateRemainingCount(channel);
        binding.tvAudioTimeTip.setText(String.format(Locale.getDefault(), "合成的音频最长不超过%d秒，最短不低于%d秒，长音频可进行编辑后上传定制。",
                ConfigUtil.getInstance().getMaxDuration(ImportFrom.CUSTOM), ConfigUtil.getInstance().getMinDuration(ImportFrom.CUSTOM)));
    }

    public final void showRechargeDialog() {
        new RechargeDialog(this).showPopupWindow();
    }

    private void onAutoSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        updateRemainingCount(ConfigUtil.getInstance().getDefaultChannel());
    }

    // ---------- Cancel task ----------

    public final void cancelAiTask(String id) {
        // Asks ApiUtil to cancel the task with this id and shows a success or failure toast
        // depending on the Boolean it returns.
        ApiUtil.getInstance().cancelTask(this, id, this::showCancelResult);
    }

    private void showCancelResult(Boolean success) {
        Toaster.show(getString(success ? R.string.cancel_success : R.string.cancel_failed));
    }

    public final void finishWithResult() {
        // Returns RESULT_OK with TO_WORK set to true to the caller, then closes the screen.
        Intent intent = new Intent();
        intent.putExtra("TO_WORK", true);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public final void deleteCurrentAudio() {
        // Removes the selected item and the name stored at the same index in audioNameList.
        audioAdapter.removeAt(selectedIndex);
        audioNameList.remove(selectedIndex);
        AppLog.d("deleteEmo", "audioNameList:" + audioNameList);
        // With no named clips left, the empty placeholder returns and confirming is disabled.
        // Otherwise the first item becomes selected and is loaded into the player.
        if (countValidAudios() == 0) {
            binding.ivNoneAudio.setVisibility(View.VISIBLE);
            binding.groupClipAudio.setVisibility(View.GONE);
            binding.btnCustomConfirm.setEnabled(false);
        } else {
            selectedIndex = 0;
            audioAdapter.getItem(selectedIndex).setSelected(true);
            audioAdapter.notifyItemChanged(selectedIndex);
            updateAudioView(audioAdapter.getItem(selectedIndex));
            selectAudio(audioAdapter.getItem(selectedIndex));
        }
        updateRemainingCount(ConfigUtil.getInstance().getDefaultChannel());
    }

    public final void selectAudio(AudioData audioData) {
        AppLog.d("editAudio", "audioData:" + audioData);
        binding.ivNoneAudio.setVisibility(View.GONE);
        binding.groupClipAudio.setVisibility(View.VISIBLE);
        // Milliseconds are cut down to whole seconds. Example: 12500 ms gives 12.
        audioDuration = (int) (audioData.getDuration() / 1000);
        // Unchecking runs the play-box listener when the box was on, which stops the player before
        // the new clip is loaded.
        binding.cbPlayAudio.setChecked(false);
        binding.tvEndTime.setText(formatDuration(audioDuration));

        currentFileUrl = audioData.getPath();
        binding.btnCustomConfirm.setEnabled(true);
        resetPlaybackUi();
        setupPlayerListener();
    }

    public final void showEditEmoDialog() {
        AudioData selectAudio = audioAdapter.getItem(selectedIndex);

        // One dialog is reused. The confirm listener is set again on each call so it captures the
        // clip selected now.
        if (editEmoDialog == null) {
            editEmoDialog = new EditEmoDialog(this, selectAudio);
        } else {
            editEmoDialog.bindAudio(selectAudio);
        }
        editEmoDialog.setConfirmListener(newAudio -> updateEditedAudio(selectAudio, newAudio));
        editEmoDialog.showPopupWindow();
    }

    private void updateEditedAudio(AudioData selectAudio, AudioData newAudio) {
        // Copies only the emotion name and marks it as edited, which switches the label to the
        // highlighted style.
        selectAudio.setEmoName(newAudio.getEmoName());
        selectAudio.setEmoNameEdit(true);
        updateAudioView(selectAudio);
        audioAdapter.notifyItemChanged(selectedIndex);
    }

    // ---------- 录音 ---------

    public final void showRecordNewDialog() {
        // Last step of the chain rule dialog, prepare dialog, record dialog. A saved recording
        // goes through importAudio like an imported clip.
        RecordNewDialog recordNewDialog = new RecordNewDialog(this, ImportFrom.CUSTOM);
        recordNewDialog.showPopupWindow();
        recordNewDialog.setSaveCallback(this::importAudio);
    }

    public final void showPrepareRecordDialog() {
        PrepareRecordDialog prepareRecordDialog = new PrepareRecordDialog(getContext(), ImportFrom.CUSTOM);
        prepareRecordDialog.showPopupWindow();
        prepareRecordDialog.setOnConfirm(this::showRecordNewDialog);
    }

    public final void showRecordRuleDialog() {
        MMKV appCache = MMKV.mmkvWithID("APP_CACHE");
        // When the rule-read flag in APP_CACHE is set, the rule dialog is skipped. This class only
        // reads the flag.
        boolean hasRead = appCache.getBoolean("USER_RECORD_RULE", false);
        if (hasRead) {
            showPrepareRecordDialog();
            return;
        }

        RecordRuleDialog recordRule = new RecordRuleDialog(getContext());
        recordRule.showPopupWindow();
        recordRule.setConfirmCallback(this::showPrepareRecordDialog);
    }

    // ---------- Counter ----------

    public final void showCustomMakingDialog() {
        String customMakingText = getString(R.string.custom_making_tip);
        // One dialog is reused. Each call re-enables the timeout, hides cancel and sets the finish
        // callback, which dismisses the dialog and returns to the caller.
        if (makingDialog == null) {
            makingDialog = new CustomMakingDialog(getContext(), customMakingText);
        } else {
            makingDialog.bindContent(customMakingText);
        }
        makingDialog.setTimeout(CustomMakingDialog.TIMEOUT_MS).setTimeoutEnabled(true).setCancelVisible(false).showPopupWindow();
        makingDialog.setFinishCallback(this::onCustomMakingCancel);
    }

    private void onCustomMakingCancel() {
        makingDialog.dismiss();
        finishWithResult();
    }

    public final void dismissCustomMaking() {
        // Safe to call before the dialog has ever been created.
        if (makingDialog == null) {
            return;
        }
        makingDialog.dismiss();
    }

    public final int countValidAudios() {
        // Counts clips that have an emotion name, which excludes the blank add slot.
        return (int) audioAdapter.getData().stream()
                .filter(SoundCustomizeActivity::hasEmoName)
                .count();
    }

    // ---------- Generate task ----------

    public final void onGenerateClicked() {
        // The dialog opened here is closed by the hideDialog calls on each exit path of the flow.
        showDialogMsg(false);
        uploadAndCreate(this::requestAiCreate);
    }

    private void requestAiCreate(String imageUrl) {
        // Sends the nickname, the uploaded image URL ("" when no picture was picked) and the share
        // flag as 1 or 0.
        ApiUtil.getInstance().createMusicTask(this, binding.tvNickName.getText().toString(), imageUrl,
                binding.cbShare.isChecked() ? 1 : 0,
                this::onAiTaskResponse);
    }

    private void onAiTaskResponse(AiTaskApi.AiTaskData data) {
        // A null response ends the flow. Otherwise the returned task id is passed on to each
        // per-clip request as the speaker name.
        if (data == null) {
            hideDialog();
            return;
        }
        createTasks(data.getTaskId());
    }

    public final void uploadAndCreate(Utils.Consumer<String> callback) {
        // With no picked picture the callback runs at once with "". Otherwise the image is
        // uploaded first, and a failed upload hides the dialog.
        if (binding.ivAddHeader.getTag() == null || StringUtils.isEmpty(binding.ivAddHeader.getTag().toString())) {
            callback.accept("");
            return;
        }
        String picturePath = binding.ivAddHeader.getTag().toString();
        UploadUtil uploadUtil = new UploadUtil();
        uploadUtil.fetchAuthAndUpload(this, picturePath, callback, this::hideDialog);
    }

    public final void createTasks(String speakerName) {
        // The target count is the number of named clips, while the loop covers clips that have a
        // path. Each completion, success or failure, calls onTaskFinished.
        int maxNum = countValidAudios();
        finishedTaskCount = 0;

        List<AudioData> audioDataList = audioAdapter.getData()
                .stream()
                .filter(SoundCustomizeActivity::hasFilePath)
                .collect(Collectors.toList());

        AppLog.d("looperCreateTask", "audioDataList:" + audioDataList + ",maxNum:" + maxNum);

        for (AudioData audioData : audioDataList) {
            uploadAudio(audioData.getPath(), speakerName, audioData.getEmoName(), unused -> onTaskFinished(maxNum));
        }
    }

    public final void uploadAudio(String filePath, String speakerName, String text,
                                  Utils.Consumer<Boolean> callback) {
        // Reprint modes 0 and 1 upload and then create the task. Mode 2 uploads, transcribes the
        // file and then creates the task with the recognised text. For any other mode nothing is
        // uploaded and the callback is not called.
        if (ConfigUtil.getInstance().getReprintMode() == 0 || ConfigUtil.getInstance().getReprintMode() == 1) {
            uploadUtil.fetchAuthAndUpload(this, filePath, fileUrl -> onUploadSuccess(filePath, speakerName, text, callback, fileUrl),
                    () -> onUploadFailed(callback));
        } else if (ConfigUtil.getInstance().getReprintMode() == 2) {
            uploadUtil.fetchAuthAndUpload(this, filePath, fileUrl -> onTranscribeStart(filePath, callback, speakerName, text, fileUrl),
                    () -> onTranscribeFailed(callback));
        }
    }

    private void onUploadSuccess(String filePath, String speakerName, String text,
                                 Utils.Consumer<Boolean> callback, String fileUrl) {
        // Completion is reported as soon as the request is sent, not when its response arrives.
        requestCreateTask(filePath, fileUrl, speakerName, text);
        callback.accept(true);
    }

    private void onUploadFailed(Utils.Consumer<Boolean> callback) {
        hideDialog();
        callback.accept(false);
    }

    private void onTranscribeStart(String filePath, Utils.Consumer<Boolean> callback, String speakerName,
                                   String text, String fileUrl) {
        transcribeAudio(filePath, refText -> onAudioToTextResult(callback, fileUrl, filePath,
                speakerName, text, refText));
    }

    public final void transcribeAudio(String filePath, Utils.Consumer<String> callback) {
        // A new recognizer is created for each file, so results for different clips go to separate
        // listeners.
        Audio2TextManager audio2TextManager = new Audio2TextManager();
        audio2TextManager.requestAndRecognize(this, filePath);
        audio2TextManager.addResultListener(callback);
    }

    private void onAudioToTextResult(Utils.Consumer<Boolean> callback, String fileUrl, String filePath,
                                     String speakerName, String text, String refText) {
        // Completion is counted before the text is checked. Empty text hides the dialog and
        // creates no task for that clip.
        callback.accept(true);
        if (StringUtils.isEmpty(refText)) {
            hideDialog();
            return;
        }
        AppLog.d("audio2Text2", "file_url:" + fileUrl + ",ref_text:" + refText);
        requestCreateTaskWithText(filePath, fileUrl, refText, speakerName, text);
    }

    private void onTranscribeFailed(Utils.Consumer<Boolean> callback) {
        hideDialog();
        callback.accept(false);
    }

    public final void requestCreateTask(String filePath, String fileUrl, String speakerName, String text) {
        // Sends the uploaded URL, the local file size in bytes cast to int, the share flag, and
        // the speaker and emotion names.
        ApiUtil.getInstance().createSongTask(this, fileUrl, (int) FileUtils.getLength(filePath),
                binding.cbShare.isChecked() ? 1 : 0,
                speakerName,
                text,
                data -> handleAiTaskResult(filePath, data));
    }

    public final void requestCreateTaskWithText(String filePath, String fileUrl, String refText,
                                                String speakerName, String text) {
        // Same request as requestCreateTask, with the recognised reference text added.
        ApiUtil.getInstance().createSongTaskWithParams(this, fileUrl, (int) FileUtils.getLength(filePath), refText,
                binding.cbShare.isChecked() ? 1 : 0,
                speakerName,
                text,
                data -> {
                    handleAiTaskResult(filePath, data);
                });
    }

    private void onTaskFinished(int maxNum) {
        finishedTaskCount++;
        AppLog.d("looperCreateTask", "countTask:" + finishedTaskCount + ",maxNum:" + maxNum);
        // Example: with 3 named clips, the third completion hides the dialog, resets the counter
        // and shows the making dialog.
        if (finishedTaskCount == maxNum) {
            hideDialog();

            finishedTaskCount = 0;

            showCustomMakingDialog();
        }
    }

    public final void handleAiTaskResult(String filePath, AiTaskApi.AiTaskData data) {
        // The cache copy is deleted whatever the result, so a clip is uploaded once per copy.
        hideDialog();

        FileUtils.delete(filePath);

        if (data == null) {
            return;
        }

        data.getTaskId();
        AppLog.log("aiCreate result:" + data);
    }

    // ---------- User ----------

    public final void loadUserInfo() {
        if (!UserUtils.isLogin()) {
            // Signed-out users see 0 as their balance in the title bar.
            binding.titleBar.setRightTitle("0");
            return;
        }
        ApiUtil.getInstance().getUserInfo(this, this::onUserInfoLoaded);
    }

    private void onUserInfoLoaded(LoginResult data) {
        if (data == null) {
            return;
        }
        UserInfo userInfo = data.getUserInfo();
        // Shows the fresh balance and saves the user info that needRecharge reads.
        binding.titleBar.setRightTitle(String.valueOf(userInfo.getCurrency()));
        UserUtils.saveUserInfo(userInfo);
    }

    // ---------- Selected picture ----------

    private void showSelectedPicture(List<String> list) {
        // An empty pick is ignored; otherwise only the first path is used.
        if (list.isEmpty()) {
            return;
        }
        String url = list.get(0);
        // The path kept in the tag is what uploadAndCreate checks and uploads.
        binding.ivAddHeader.setTag(url);
        GlideUtils.loadAbsoluteImageWithOptions(getContext(), url, binding.ivAddHeader, 1);
    }

    /**
     * Filter used by countValidAudios, so named items are the ones that count toward the limit and
     * the cost.
     */
    public static boolean hasEmoName(AudioData item) {
        return !StringUtils.isEmpty(item.getEmoName());
    }

    /**
     * Filter used by createTasks to pick the clips that have a file to upload.
     */
    public static boolean hasFilePath(AudioData item) {
        return !StringUtils.isEmpty(item.getPath());
    }
}
