/*
 * Text-to-speech dubbing screen: the user types text, picks a voice template from the grid kept by
 * the base class, and can also pick an emotion and a speed before submitting a voice task.
 * initView wires the listeners and initData resets the selection and loads the template types.
 * Picking a template calls bindTmpSelection, which fills the bottom panel, builds the emotion list
 * and plays a sample. The make button runs submitGeneration, then checkAiUse, submitVoiceTask,
 * requestAiVoice and finally onAiTaskCreated. The fields speed, selectedIndex and emoAdapter carry
 * the user's choices into that request, and switching language resets the state and reloads both
 * the types and the common config.
 */
package com.sysaza.yinyuepai.ui.activity.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import app.binding.DubbedFragmentBinding;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import listener.OnHttpListener;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.tencent.mmkv.MMKV;
import com.sysaza.yinyuepai.data.ImportFrom;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.data.ReportData;
import com.sysaza.yinyuepai.event.RefreshWorker;
import com.sysaza.yinyuepai.http.api.ai.AiTaskApi;
import com.sysaza.yinyuepai.http.api.ai.AiVoiceTmpApi;
import com.sysaza.yinyuepai.http.api.config.CommonConfigApi;
import com.sysaza.yinyuepai.http.model.HttpData;
import com.sysaza.yinyuepai.ui.activity.ai.AudioMakeActivity;
import com.sysaza.yinyuepai.ui.activity.login.LoginActivity;
import com.sysaza.yinyuepai.ui.activity.user.TeachActivity;
import com.sysaza.yinyuepai.ui.dialog.user.LanguageDialog;
import com.sysaza.yinyuepai.ui.dialog.user.SwitchLanguageDialog;
import com.sysaza.yinyuepai.ui.fragment.BaseTmpActivityVB;
import com.sysaza.yinyuepai.utils.AiPlayer;
import com.sysaza.yinyuepai.utils.ApiUtil;
import com.sysaza.yinyuepai.utils.CommonLiveData;
import com.sysaza.yinyuepai.utils.ConfigUtil;
import com.sysaza.yinyuepai.utils.GlideUtils;
import com.sysaza.yinyuepai.utils.MMKVUtils;
import com.sysaza.yinyuepai.utils.PermissionUtil;
import com.sysaza.yinyuepai.utils.StatusLiveData;
import com.sysaza.yinyuepai.utils.login.UserUtils;

import request.ApiRequest;

import adapter.EmoEntityAdapter;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.annotation.NonNull;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import aop.SingleClick;

import base.BaseItemAdapter;

import log.AppLog;

import util.TextPaintUtil;

import com.hjq.toast.Toaster;

/**
 * Pull-to-refresh is switched off in initView, but this activity is still registered as the
 * refresh listener, and hideLoading ends any refresh that is running.
 */
public final class DubbedActivity extends BaseTmpActivityVB<DubbedFragmentBinding>
        implements OnRefreshListener {

    public static final String TAG = "DubbedActivity";

    /**
     * The speed multiplier is passed as is to createVoiceTask. Its default of 1.0 matches seek bar
     * progress 30 under the mapping in setupSpeedSeekBar.
     */
    public float speed = 1.0f;
    /**
     * US symbols keep the decimal separator a dot in every device locale, so Float.parseFloat can
     * always read the formatted text back. A value below 1, such as 0.7, formats as ".70", which
     * still parses.
     */
    public final DecimalFormat speedFormat = new DecimalFormat("###.00", DecimalFormatSymbols.getInstance(Locale.US));

    /**
     * Kept so that unchecking the language toggle can dismiss the popup that checking it opened.
     */
    public LanguageDialog languageDialog;

    /**
     * Both launchers are assigned in registerActivityLauncher. The Activity Result API needs them
     * registered before the activity starts, so they are null until then.
     */
    public ActivityResultLauncher<Intent> extractAudioLauncher;
    public ActivityResultLauncher<Intent> audioMakeLauncher;

    /**
     * -1 means no emotion is selected. submitVoiceTask then sends an empty emo.
     */
    public int selectedIndex = -1;
    /**
     * Gets the new speed only after the user releases the seek bar.
     */
    public final AiPlayer aiPlayer = new AiPlayer();
    /**
     * Holds the emotion entries of the selected template. selectedIndex points into its data, and
     * submitVoiceTask reads the emo value from it.
     */
    public final EmoEntityAdapter emoAdapter = new EmoEntityAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.dubbed_fragment;
    }

    @Override
    public DubbedFragmentBinding createBinding() {
        return DubbedFragmentBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getSourceType() {
        return 8;
    }

    @Override
    public void registerActivityLauncher() {
        super.registerActivityLauncher();

        extractAudioLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onExtractTextResult);

        audioMakeLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onAudioMakeResult);
    }

    /**
     * Puts the recognized text returned by ExtractAudioActivity into the input. If the result has
     * no data or the text is empty, the current input stays as it is.
     */
    private void onExtractTextResult(ActivityResult result) {
        Intent data = result.getData();
        if (data == null) {
            return;
        }

        String recognizerResult = data.getStringExtra("recognizerResult");
        if (StringUtils.isEmpty(recognizerResult)) {
            return;
        }
        binding.editText.setText(recognizerResult);
        updateCharCount();
    }

    /**
     * Acts only when the result carries TO_WORK set to true. AI usage is then checked again, with
     * the result only logged, and the works list is marked for a forced refresh on tab type 1.
     */
    private void onAudioMakeResult(ActivityResult result) {
        Intent data = result.getData();
        if (data == null) {
            return;
        }
        boolean toWork = data.getBooleanExtra("TO_WORK", false);
        if (toWork) {
            checkAiUse(this::logAiUseAfterMake);
            RefreshWorker.getInstance()
                    .setWorkerTabType(1)
                    .setMustRefresh(true);
        }
    }

    private void logAiUseAfterMake(Boolean ret){
        AppLog.log("getAiUse result:"+ret);
    }

    @Override
    public void initView() {
        super.initView();

        observeStatus();

        // The title and enabled state in the binding follow the base-class fields isSearching and
        // searchKeyword.
        binding.setEnabledState(isSearching);
        binding.setTitleText(searchKeyword);

        setupInputWatcher();
        setOnClickListeners(this,
                binding.makeButton, binding.clearButton, binding.extractTextButton, binding.workshopButton,
                binding.image3, binding.image4, binding.voiceChangeButton, binding.teachButton,
                binding.searchButton, binding.checkBoxShape, binding.backButton
        );

        // The hint comes from the cached common config when it exists. applyConfig replaces it
        // after a config fetch.
        CommonConfigApi.Common common = ConfigUtil.getInstance().getCommon();
        if (common != null) {
            binding.editText.setHint(common.getSpkText());
        }
        // image4 is shown, and the collect checkbox enabled, only for a logged-in user. initData
        // repeats this so the views match the login state each time data is loaded.
        binding.image4.setVisibility(UserUtils.isLoggedIn() ? View.VISIBLE : View.GONE);
        binding.checkBox.setEnabled(UserUtils.isLoggedIn());

        setupAgreementText();
        restoreLanguage();
        setupLanguageSwitch();
        setupSpeedSeekBar();

        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        binding.image4.setVisibility(UserUtils.isLoggedIn() ? View.VISIBLE : View.GONE);
        binding.checkBox.setEnabled(UserUtils.isLoggedIn());

        // The result of the AI usage check is only logged here.
        checkAiUse(this::logAiUseOnResume);
        // resetState runs before loadTypes, so the types load with the default type index and no
        // template selected.
        resetState();
        loadTypes();
    }

    private void logAiUseOnResume(Boolean ret){
        AppLog.log("getAiUse result:"+ret);
    }

    /**
     * Runs the same checks as the make button, so generation goes on right after login without a
     * second tap.
     */
    @Override
    public void onLoginSuccess() {
        binding.image4.setVisibility(View.VISIBLE);
        submitGeneration();
    }

    /**
     * Each status change re-syncs the templates through syncTmpInTypes, bound to this activity's
     * lifecycle.
     */
    public final void observeStatus() {
        StatusLiveData.getInstance().observe(this, this::syncTmpInTypes);
    }

    /**
     * Builds the notice label: a red asterisk in a clickable span whose onClick does nothing,
     * followed by the dubbing notice text from ConfigUtil.
     */
    public final void setupAgreementText() {
        SpanUtils.with(binding.urlIssue)
                .append("*")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        TextPaintUtil.apply(ds, false, "#FF0000");
                    }

                    @Override
                    public void onClick(@NonNull View widget) {

                    }
                })
                .append(ConfigUtil.getInstance().getDubbingNotice())
                .create();
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setupInputWatcher() {
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCharCount();
            }
        });
    }

    /**
     * Shows the current length against 200, for example 57 characters gives "57/200". The method
     * only displays the count and changes nothing in the input.
     */
    public final void updateCharCount() {
        binding.text3.setText(String.format(Locale.getDefault(), "%d/200", binding.editText.getText().length()));
    }

    /**
     * Restores the name of the language stored under LANGUAGE in the SETTING store. If nothing is
     * stored, the label from the layout stays.
     */
    public final void restoreLanguage() {
        CommonConfigApi.Language language = MMKV.mmkvWithID("SETTING").decodeParcelable("LANGUAGE", CommonConfigApi.Language.class);
        if (language == null) {
            return;
        }
        binding.checkBoxShape.setText(language.getName());
    }

    public final void setupLanguageSwitch() {
        // The toggle controls the popup: checking it opens the language dialog and unchecking it
        // dismisses the dialog.
        binding.checkBoxShape.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SingleClick
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    showLanguageDialog();
                } else {
                    dismissLanguageDialog();
                }
            }
        });
    }

    public final void setupSpeedSeekBar() {
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress set by code is ignored, so only the user's drags change the speed.
                if (!fromUser) return;
                // The mapping is progress minus 30, in hundredths, plus 1: progress 30 gives 1.0,
                // 80 gives 1.5 and 0 gives 0.7. The two-decimal format also rounds away float
                // noise.
                speed = Float.parseFloat(speedFormat.format(((progress - 30) * 0.01F + 1)));
                AppLog.d(TAG,"csbChangeSpeed onProgressChanged progress："+progress+",speed:"+speed);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Recomputes the speed from the current progress when a touch starts, so a tap
                // without any drag still sets it.
                speed = Float.parseFloat(speedFormat.format(((seekBar.getProgress() - 30) * 0.01F + 1)));
                AppLog.d(TAG,"csbChangeSpeed onStartTrackingTouch progress："+seekBar.getProgress()+",speed:"+speed);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The label and the player are updated once, 100 ms after release, not on every
                // progress step.
                binding.shapeText3.postDelayed(this::updateSpeedText, 100);
            }

            private void updateSpeedText() {
                binding.shapeText3.setText(String.valueOf(speed));
                aiPlayer.setSpeed(speed);
            }
        });
    }

    /**
     * On success with data, the fresh config is cached under COMMON_CONFIG in the SETTING store
     * and then applied. A null body or a failed request falls back to the cached copy.
     */
    public final void fetchCommonConfig() {
        new ApiRequest(this)
                .api(new CommonConfigApi())
                .request(new OnHttpListener<HttpData<CommonConfigApi.CommonConfigData>>() {
                    @Override
                    public void onSucceed(HttpData<CommonConfigApi.CommonConfigData> result) {
                        if (result == null || result.getData() == null) {
                            loadCachedConfig();
                            return;
                        }
                        CommonConfigApi.CommonConfigData data = result.getData();
                        MMKV.mmkvWithID("SETTING").encode("COMMON_CONFIG", data);
                        applyConfig(data);
                    }

                    @Override
                    public void onFail(Exception e) {
                        loadCachedConfig();
                    }
                });
    }

    /**
     * The OSS path and the hint change only when a common section is present. ConfigUtil is reset
     * and CommonLiveData is set in every case, so observers can receive a null common.
     */
    public final void applyConfig(CommonConfigApi.CommonConfigData data) {
        if (data.getCommon() != null) {
            GlideUtils.OSS_URLS = data.getCommon().getOssPath();
            binding.editText.setHint(data.getCommon().getSpkText());
        }
        ConfigUtil.getInstance().reset();
        CommonLiveData.getInstance().setValue(data.getCommon());
    }

    /**
     * Applies the last cached config. If nothing is cached, it shows a toast and changes nothing.
     */
    public final void loadCachedConfig() {
        CommonConfigApi.CommonConfigData data = MMKV.mmkvWithID("SETTING").decodeParcelable("COMMON_CONFIG", CommonConfigApi.CommonConfigData.class);
        if (data == null) {
            Toaster.show(getString(R.string.load_config_failed_tip));
            return;
        }
        applyConfig(data);
    }

    @SuppressLint({"NotifyDataSetChanged"})
    @Override
    public void onClick(View view) {
        if (view == binding.makeButton) {
            // A user who is not logged in is sent to LoginActivity, and onLoginSuccess later
            // resumes the generation.
            if (!UserUtils.isLoggedIn()) {
                activityLauncher.launch(new Intent(this, LoginActivity.class));
                return;
            }
            submitGeneration();
        } else if (view == binding.clearButton) {
            binding.editText.setText("");
        } else if (view == binding.extractTextButton) {
            trackEvent("text_extract_click");
            // Extraction first passes the language check, then the storage permission request, and
            // only then opens ExtractAudioActivity.
            checkLanguageThen("文字提取", this::checkPermissionThenExtract);
        } else if (view == binding.workshopButton) {
            openActivity(WorkshopActivity.class);
        } else if (view == binding.image4) {
            // setShowFlag inverts the selected state passed to it, so each tap toggles edit mode.
            // The whole grid is then redrawn.
            boolean selected = binding.image4.isSelected();
            setShowFlag(selected);
            tmpAdapter.notifyDataSetChanged();
        } else if (view == binding.image3) {
            // Clears the search input and leaves search mode.
            binding.textInput.setText("");
            isSearching.set(false);
        } else if (view == binding.voiceChangeButton) {
            trackEvent("audio_transform_click");
            checkLanguageThen("音频变声", this::openAudioMake);
        } else if (view == binding.teachButton) {
            openActivity(TeachActivity.class);
        } else if (view == binding.searchButton) {
            doSearch();
        } else if (view == binding.backButton) {
            onBackPressed();
        }
    }

    /**
     * Example: with image4 selected (true), it becomes unselected and edit mode turns off. With
     * false, both turn on.
     */
    public final void setShowFlag(boolean show) {
        binding.image4.setSelected(!show);
        tmpAdapter.setEditMode(!show);
    }

    private void checkPermissionThenExtract() {
        // ExtractAudioActivity opens only from the permission callback.
        PermissionUtil.INSTANCE.requestStoragePermission(this, this::openExtractAudio);
    }

    private void openExtractAudio() {
        Intent it = new Intent(this, ExtractAudioActivity.class);
        it.putExtra("IMPORT_TYPE", ImportFrom.TEXT);
        extractAudioLauncher.launch(it);
    }

    private void openAudioMake() {
        Intent it = new Intent(this, AudioMakeActivity.class);
        audioMakeLauncher.launch(it);
    }

    /**
     * The checks run in this order: non-empty text, a selected index, a non-zero template id, VIP
     * access, and last the server usage check. Any failure shows a message and stops.
     */
    public final void submitGeneration() {
        if (StringUtils.isEmpty(binding.editText.getText())) {
            Toaster.show(getString(R.string.please_enter_copy));
            return;
        }
        // In search mode the index comes from the base-class field tmpIndex, otherwise from the
        // grid selection. The local variable shadows that field.
        int tmpIndex = Boolean.TRUE.equals(isSearching.get()) ? this.tmpIndex : selection.getTmpPos();
        if (tmpIndex == NO_SELECTION) {
            Toaster.show(getString(R.string.please_select_sound));
            return;
        }
        AiVoiceTmpApi.AiVoiceTmpData tmp = getSelectedTmp();
        if (tmp.getId() == 0) {
            Toaster.show(getString(R.string.please_select_sound));
            return;
        }
        // A VIP-only template chosen by a non-VIP user opens the upgrade dialog with the template
        // id, without any usage check.
        if (tmp.getIsVip() == 1 && !UserUtils.isVip()) {
            showUpgradeVipDialog(tmp.getId());
            return;
        }
        checkAiUse(ret -> onTimbreCheck(tmpIndex, tmp, ret));
    }

    /**
     * A true usage result submits the task with the index checked earlier. False opens the upgrade
     * dialog.
     */
    private void onTimbreCheck(int tmpIndex, AiVoiceTmpApi.AiVoiceTmpData tmp, Boolean ret) {
        if (ret) {
            submitVoiceTask(tmpIndex);
        } else {
            showUpgradeVipDialog(tmp.getId());
        }
    }

    /**
     * Clears the template cache and saves an empty list under getStorageKey, so no old type list
     * is reused. It then leaves search mode, sets the indices back to their defaults, clears the
     * template selection to -1 and hides the bottom panel.
     */
    public final void resetState() {
        tmpCache.clear();
        MMKVUtils.saveList(new ArrayList<>(), getStorageKey());
        binding.image3.setVisibility(View.GONE);
        isSearching.set(false);
        typeIndex = defaultTypeIndex;
        tmpIndex = NO_SELECTION;
        selection.setTypePos(0);
        selection.setTmpPos(-1);
        hideBottomView();
    }

    @Override
    public void hideLoading() {
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public boolean supportsMyTimbre() {
        return false;
    }

    @Override
    public int getDefaultTypeIndex() {
        return 1;
    }

    @Override
    public int getVoiceSource() {
        return 1;
    }

    /**
     * The key under which resetState stores an empty list.
     */
    @Override
    public String getStorageKey() {
        return "AI_VOICE_TYPE_LIST";
    }

    @Override
    public int getSpanCount() {
        return 4;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_timbre_temp;
    }

    @Override
    public int getWorkerId() {
        return 0;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void bindTmpSelection(int position, boolean updateCheckOnly) {
        AiVoiceTmpApi.AiVoiceTmpData data = tmpAdapter.getItem(position);

        // The check-only path just syncs the collect checkbox with isCollect and leaves playback
        // and the panel alone.
        if (updateCheckOnly) {
            binding.checkBox.setChecked(data.getIsCollect() == 1);
            return;
        }

        // The previous sample is stopped before the loading animation of the new template starts.
        stopPlayback();
        initGifLoading();

        binding.divider.setSelected(true);
        // The speed controls appear only for templates whose isSpeed is 1.
        binding.group.setVisibility(data.getIsSpeed() == 1 ? View.VISIBLE : View.GONE);
        // Consumes every touch that reaches topLayout.
        binding.topLayout.setOnTouchListener((v, event) -> true);

        showBottomView();
        // The title is limited to a quarter of the screen width, for example 270 px on a 1080 px
        // screen.
        binding.text7.setMaxWidth((int) (ScreenUtils.getScreenWidth() * 0.25));
        binding.checkBox.setChecked(data.getIsCollect() == 1);
        // The listener captures this position and this template. onVoiceSwitchChanged ignores
        // changes that were not pressed by the user.
        binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) ->
                onVoiceSwitchChanged(position, data, buttonView, isChecked));

        binding.text7.setText(data.getTitle());
        GlideUtils.loadCornerImage(this, data.getIcon(), binding.avatarImage, 10);

        setupPlayButton(data);

        binding.text5.setText(String.format(Locale.getDefault(), getString(R.string.share_from_s), data.getShareNickname()));
        binding.text6.setText(String.format(Locale.getDefault(), getString(R.string.share_from_ids), data.getShareUserId()));
        // Both share labels are hidden when the share user id is 0.
        binding.text5.setVisibility(data.getShareUserId() == 0 ? View.GONE : View.VISIBLE);
        binding.text6.setVisibility(data.getShareUserId() == 0 ? View.GONE : View.VISIBLE);
        binding.image2.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                ReportData reportData = new ReportData(data.getId(), data.getTitle(), data.getIcon());
                openReport(reportData);
            }
        });

        // With emotions, showEmoList chooses and plays an entry. Without them, selectedIndex
        // becomes -1 and the adapter is emptied, so the template's own sample plays.
        List<AiVoiceTmpApi.EmoEntity> list = data.getEmoList();
        if (list != null && !list.isEmpty()) {
            showEmoList(data);
            return;
        }
        selectedIndex = -1;
        binding.listView.setVisibility(View.GONE);
        emoAdapter.setList(new ArrayList<>());
        playUrl(data.getSample());
    }

    /**
     * Callers pass a template with a non-empty emotion list, which getItem(0) depends on.
     */
    public final void showEmoList(AiVoiceTmpApi.AiVoiceTmpData data) {
        binding.listView.setVisibility(View.VISIBLE);
        binding.listView.setAdapter(emoAdapter);
        List<AiVoiceTmpApi.EmoEntity> list = data.getEmoList();
        emoAdapter.setList(list);
        // If the first entry's sample differs from the template's sample, the template's sample is
        // added at the front as a selected default entry. Its title is emoTitle, or a fixed
        // fallback label when emoTitle is empty.
        if (!emoAdapter.getItem(0).getSample().equals(data.getSample())) {
            String emoTitle = StringUtils.isEmpty(data.getEmoTitle()) ? "默认" : data.getEmoTitle();
            AiVoiceTmpApi.EmoEntity item = new AiVoiceTmpApi.EmoEntity(emoTitle, data.getSample(), true);
            emoAdapter.addData(0, item);
        }
        // Index 0 is the fallback. selectDefaultEmo overrides it only when an entry in list is
        // already marked selected; that index is shifted past a prepended entry, which is then
        // unselected.
        selectedIndex = -1;
        selectDefaultEmo(list);
        // Example: if the adapter holds 4 entries and list holds 3, a stored selection at 1
        // becomes 2. With no stored selection the result is 0.
        selectedIndex = selectedIndex == -1 ? 0 : selectedIndex + emoAdapter.getData().size() - list.size();
        // When a stored selection wins, the entry at the front loses its selected flag.
        if (selectedIndex != 0) emoAdapter.getItem(0).setSelected(false);
        AiVoiceTmpApi.EmoEntity entity = emoAdapter.getItem(selectedIndex);
        entity.setSelected(true);
        playUrl(entity.getSample());
        binding.listView.scrollToPosition(selectedIndex);
        // On each click the old selection is unselected and redrawn, playback stops, the clicked
        // entry's sample plays, and that entry becomes selectedIndex. The size check skips an
        // index that is out of range.
        emoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (selectedIndex != -1 && emoAdapter.getData().size() > selectedIndex) {
                    emoAdapter.getItem(selectedIndex).setSelected(false);
                    emoAdapter.notifyItemChanged(selectedIndex);
                }
                stopPlayback();
                playUrl(getEmoNameOf(emoAdapter.getItem(position)));
                selectedIndex = position;
                emoAdapter.getItem(selectedIndex).setSelected(true);
                emoAdapter.notifyItemChanged(selectedIndex);
            }
        });

    }

    /**
     * Finds the first entry flagged as selected and takes its position with indexOf. If no entry
     * is flagged, selectedIndex stays as it was; showEmoList sets it to -1 beforehand.
     */
    public final void selectDefaultEmo(List<AiVoiceTmpApi.EmoEntity> list) {
        list.stream()
                .filter(AiVoiceTmpApi.EmoEntity::isSelected)
                .map(list::indexOf)
                .findFirst()
                .ifPresent(index -> selectedIndex = index);
    }

    /**
     * Does nothing until gifDrawable exists. If the player is idle, the template sample plays from
     * the start; otherwise it pauses or resumes, following the state of the GIF animation.
     */
    public final void setupPlayButton(AiVoiceTmpApi.AiVoiceTmpData data) {
        binding.image9.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                if (DubbedActivity.this.gifDrawable == null) return;
                if (!DubbedActivity.this.player.isPlaying()) {
                    DubbedActivity.this.playUrl(data.getSample());
                    return;
                }
                if (DubbedActivity.this.gifDrawable.isPlaying()) {
                    DubbedActivity.this.onActivityPause();
                } else {
                    DubbedActivity.this.onActivityResume();
                }
            }
        });
    }

    /**
     * Returns the entry's sample URL, which the emotion click handler plays.
     */
    public final String getEmoNameOf(AiVoiceTmpApi.EmoEntity emo) {
        return emo.getSample();
    }

    private void onVoiceSwitchChanged(int position, AiVoiceTmpApi.AiVoiceTmpData data, CompoundButton buttonView, boolean isChecked) {
        // isPressed filters out the setChecked calls made in bindTmpSelection, so only a user tap
        // sends a request: 1 when checked, 2 when unchecked.
        if (!buttonView.isPressed()) return;
        requestCollect(position, isChecked ? 1 : 2, data.getId());
    }

    /**
     * A new dialog is created on every open. Picking a language goes to onLanguageSelected, and
     * dismissing it unchecks the toggle.
     */
    public final void showLanguageDialog() {
        languageDialog = new LanguageDialog(this);
        languageDialog.setSelectCallback(this::onLanguageSelected)
                .showPopupWindow(binding.checkBoxShape);
        languageDialog.setDismissCallback(this::resetLanguageSwitch);
    }

    /**
     * A language change updates the label, clears the selection, shows the tip, reloads the types
     * and fetches the config again.
     */
    private void onLanguageSelected(CommonConfigApi.Language language) {
        binding.checkBoxShape.setText(language.getName());
        resetState();
        showSwitchLanguageTip(language);
        loadTypes();
        fetchCommonConfig();
    }

    private void resetLanguageSwitch() {
        binding.checkBoxShape.setChecked(false);
    }

    public final void dismissLanguageDialog() {
        if (languageDialog != null) {
            languageDialog.dismiss();
        }
    }

    /**
     * The tip puts the language name into the fixed text twice.
     */
    public final void showSwitchLanguageTip(CommonConfigApi.Language lang) {
        new SwitchLanguageDialog(this)
                .setContent(String.format("已切换至%s配音\n当前仅支持输入%s", lang.getName(), lang.getName()))
                .showPopupWindow();
    }

    public final void submitVoiceTask(int tmpIndex) {
        // prepareTimbre runs before the item lookup. If no item is found, nothing is sent.
        prepareTimbre();

        AiVoiceTmpApi.AiVoiceTmpData tmpData = tmpAdapter.getItem(tmpIndex);
        if (tmpData == null) return;

        int voiceId = tmpData.getId();
        String emo = "";
        // An emo value is sent only when an emotion is selected and the adapter holds entries;
        // otherwise it stays empty.
        if (-1 != selectedIndex && !emoAdapter.getData().isEmpty()) {
            //如果有情绪，取选中的
            emo = emoAdapter.getItem(selectedIndex).getEmo();
        }

        requestAiVoice(voiceId, binding.editText.getText().toString(), emo, tmpData.getShareTaskId());
    }

    /**
     * Skipped in search mode. Otherwise the cached templates of the current type are restored,
     * using the type's position and id.
     */
    public final void prepareTimbre() {
        if (Boolean.TRUE.equals(isSearching.get())) return;
        int typeIdx = selection.getTypePos();
        int typeId = typeAdapter.getItem(typeIdx).getId();
        restoreCachedTmps(typeIdx, typeId);
    }

    /**
     * The current speed is sent with the task, and error messages are shown through Toaster.show.
     */
    public final void requestAiVoice(int voiceId, String text, String emo, String shareTaskId) {
        ApiUtil.getInstance().createVoiceTask(this,
                voiceId, text, emo, speed, shareTaskId,
                this::onAiTaskCreated, Toaster::show
        );
    }

    private void onAiTaskCreated(AiTaskApi.AiTaskData data) {
        // No data means the task failed and a toast is shown. Otherwise the making dialog opens,
        // AI usage is checked again with the result only logged, and the works list is marked for
        // refresh on tab type 0.
        if (data == null) {
            Toaster.show(getString(R.string.txt_to_voice_failed));
            return;
        }
        showMakingDialog();
        AppLog.log("aiCreate result:"+data);
        checkAiUse(ret -> logAiUse2(ret));
        RefreshWorker.getInstance()
                .setWorkerTabType(0)
                .setMustRefresh(true);
    }

    private void logAiUse2(Boolean ret){
        AppLog.log("getAiUse result:"+ret);
    }

    @Override
    public void bindTmpsOfType(int index) {
        // Scrolls the second list to the given index.
        binding.secondList.scrollToPosition(index);
    }
}
