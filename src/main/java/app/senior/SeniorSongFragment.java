/*
 * Collects the inputs for a song-generation request (song name, lyrics, chosen styles, a reference
 * song picked in a library activity and a reference singer picked in a dialog), submits them
 * through ApiUtil, then shows a making dialog and finishes the host with a result. The current
 * sub-model, read from MMKV or taken from the first config entry, enables or disables each input
 * section and supplies comma-separated reject lists that uncheck conflicting checkboxes. One
 * AiPlayer serves two play switches, and playSource records which switch started playback so the
 * player listener and the progress timer update the matching switch and progress bar. While audio
 * plays, progress is polled every 300 ms on the main thread; polling stops when playback goes idle
 * or ends, or when a switch is unchecked.
 */
package app.senior;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import app.base.BaseBindingFragment;
import app.binding.SeniorFragmentBinding;
import log.AppLog;
import app.music.adapter.SongStyleAdapter;
import report.ErrorLog;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.android.exoplayer2.Player;
import com.tencent.mmkv.MMKV;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.event.RefreshWorker;
import com.sysaza.yinyuepai.data.WorkerTabType;
import com.sysaza.yinyuepai.http.api.ai.AiTaskApi;
import com.sysaza.yinyuepai.http.api.config.CommonConfigApi;
import com.sysaza.yinyuepai.http.api.explore.SongTmpData;
import com.sysaza.yinyuepai.http.api.song.SingerLibrary;
import com.sysaza.yinyuepai.http.api.song.SongLibrary;
import com.sysaza.yinyuepai.http.api.song.SongStyleApi;
import com.sysaza.yinyuepai.http.api.song.SongStyleBean;
import com.sysaza.yinyuepai.http.api.song.SongStyleLastBean;
import com.sysaza.yinyuepai.http.api.song.SongStyleTypeBean;
import com.sysaza.yinyuepai.ui.activity.ai.SongLibraryActivity;
import com.sysaza.yinyuepai.ui.activity.home.WriteSongActivity;
import com.sysaza.yinyuepai.ui.dialog.song.SingerStyleDialog;
import com.sysaza.yinyuepai.ui.dialog.song.SongModelDialog;
import com.sysaza.yinyuepai.ui.dialog.song.StyleCustomizeDialog;
import com.sysaza.yinyuepai.ui.dialog.user.MakingDialog;
import com.sysaza.yinyuepai.utils.AiPlayer;
import com.sysaza.yinyuepai.utils.ApiUtil;
import com.sysaza.yinyuepai.utils.ConfigUtil;
import com.sysaza.yinyuepai.utils.login.UserUtils;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.disposables.Disposable;

public class SeniorSongFragment extends BaseBindingFragment<SeniorFragmentBinding> {

    public static final String TAG = SeniorSongFragment.class.getSimpleName();

    /**
     * Shared by both reference play switches, so starting one source always stops the other first.
     * Released in onDestroy.
     */
    public final AiPlayer player = new AiPlayer();

    /**
     * Stays 0 until a play switch is first checked. Any value other than SOURCE_SINGER makes the
     * player listener and updateProgress target the reference-song switch and the lyrics progress
     * bar.
     */
    public int playSource = 0;
    public static final int SOURCE_REFERENCE = 1;
    public static final int SOURCE_SINGER = 2;
    /**
     * Maps the tag strings found in the sub-model's reject lists to checkboxes. Tags with no entry
     * are skipped by uncheckTags, so inputLyricsCheck can never be unchecked by a reject list.
     */
    public final Map<String, CheckBox> checkBoxByTag = new HashMap<>();

    /**
     * Set by onSingerSelected and played by the singer switch. While it is null, checking that
     * switch starts neither playback nor polling.
     */
    public SingerLibrary selectedSinger;

    public SongModelDialog songModelDialog;

    /**
     * Read without a null check by the reject handlers and by onSongLibraryResult, so
     * initSongModel must have assigned it before any of those run.
     */
    public CommonConfigApi.SongSubModel songSubModel;

    /**
     * Holds the titles of the currently selected styles; as a set, a title can appear only once in
     * the joined label.
     */
    public final Set<String> selectedStyles = new HashSet<>();

    public MakingDialog makingDialog;

    /**
     * Length in seconds, refreshed on each STATE_READY and used as the divisor in updateProgress.
     */
    public long duration;

    public final SongStyleAdapter styleAdapter = new SongStyleAdapter();

    /**
     * Value sent as the reference song. makeIcon blanks the field itself when referenceSongCheck
     * is unchecked, so it stays empty until a new library pick.
     */
    public String referenceSongId;
    /**
     * The library file played by the reference switch, kept apart from referenceSongId, which may
     * hold a model-specific id.
     */
    private String referenceSongFile;
    /**
     * Holds the chosen singer's file and is sent as the singer reference. makeIcon blanks it when
     * referenceSingerCheck is unchecked.
     */
    public String singerId;
    public ActivityResultLauncher<Intent> songLibraryLauncher;

    /**
     * Arguments are attached only when data is non-null. initData reads the same "SongTmpData" key
     * to prefill the lyrics.
     */
    public static SeniorSongFragment newInstance(SongTmpData data) {
        SeniorSongFragment f = new SeniorSongFragment();
        if (data != null) {
            Bundle args = new Bundle();
            args.putParcelable("SongTmpData", data);
            f.setArguments(args);
        }
        return f;
    }


    @Override
    public SeniorFragmentBinding createBinding() {
        return SeniorFragmentBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_senior;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // openSongLibrary launches through this launcher, so it must be registered before any tap
        // on referenceSongLayout can reach onClick.
        registerSongLibraryLauncher();
    }

    @Override
    public void initViews() {
        // Each of these views routes its click to onClick, which tells them apart by identity.
        setOnClickListener(
                binding.generateLyricsIcon,
                binding.makeIcon,
                binding.customizeStyleIcon,
                binding.lastStyleClearIcon,
                binding.writeLyricsIcon,
                binding.referenceSingerLayout,
                binding.referenceSongLayout
        );
        initCheckBoxMapping();
        // Runs before initModelCheckBox, so the setChecked(false) calls in applyModelLimits fire
        // no reject handlers on this first pass.
        initSongModel();
        initModelCheckBox();
        initInputContentWatcher();
    }

    /**
     * Tags "3", "2" and "4" name the singer, reference-song and style checkboxes as they appear in
     * the reject lists.
     */
    public final void initCheckBoxMapping() {
        checkBoxByTag.put("3", binding.referenceSingerCheck);
        checkBoxByTag.put("2", binding.referenceSongCheck);
        checkBoxByTag.put("4", binding.songStyleCheck);
    }

    @Override
    public void initData() {

        // The adapter and its toggle callback are attached before the style request is made, so
        // loaded groups are shown and toggles are handled.
        initStyleList();
        loadSongStyleData();

        initAudioPlayListeners();
        initPlayer();

        // Null when newInstance received null data, and the lyrics box then starts empty.
        SongTmpData songTmpData = getParcelable("SongTmpData");
        if (songTmpData != null) {
            binding.inputLyricsEdit.setText(songTmpData.getLyric());
        }
    }

    public final void initPlayer() {
        // On IDLE and ENDED the listener unchecks whichever switch playSource names. That switch's
        // own listener then also stops playback and polling.
        player.initPlayer(getContext(), new Player.Listener() {

            @Override
            public void onPlaybackStateChanged(int playbackState) {
                switch (playbackState) {
                    case Player.STATE_IDLE:
                        (playSource == SOURCE_SINGER ? binding.playReferenceSingerCheck : binding.playReferenceLyricsCheck)
                                .setChecked(false);
                        stopProgressPolling();
                        AppLog.d(TAG, "playUtil STATE_IDLE");
                        break;
                    case Player.STATE_BUFFERING:
                        AppLog.d(TAG, "playUtil STATE_BUFFERING");
                        break;
                    case Player.STATE_READY:
                        AppLog.d(TAG, "playUtil STATE_READY");
                        // Duration is captured before playback resumes, so updateProgress divides
                        // by the length of the current file.
                        duration = player.getDurationSeconds();
                        player.resumePlayback();
                        break;
                    case Player.STATE_ENDED:
                        AppLog.d(TAG, "playUtil STATE_ENDED");
                        (playSource == SOURCE_SINGER ? binding.playReferenceSingerCheck : binding.playReferenceLyricsCheck)
                                .setChecked(false);
                        stopProgressPolling();
                        break;
                }
            }


        });
    }

    public final void initAudioPlayListeners() {
        // Each play switch gets its own handler. Checking one switch unchecks the other through
        // that switch's listener.
        binding.playReferenceSingerCheck.setOnCheckedChangeListener((buttonView, isChecked) ->
                onSingerSwitchChanged(buttonView, isChecked)
        );

        binding.playReferenceLyricsCheck.setOnCheckedChangeListener((buttonView, isChecked) ->
                onReferenceSwitchChanged(buttonView, isChecked)
        );
    }

    public final void loadSongStyleData() {
        // The loaded data is grouped by type in onStyleDataLoaded.
        ApiUtil.getInstance().getSongStyleData(this, data -> {
            onStyleDataLoaded(data);
        });
    }

    public final void initStyleList() {
        binding.stylesList.setAdapter(styleAdapter);
        styleAdapter.setStyleCallback(bean -> {
            onStyleToggled(bean);
        });
    }

    public final void registerSongLibraryLauncher() {
        // Whatever the result code, the result is handled only if it carries a "songLibrary"
        // extra.
        songLibraryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            onSongLibraryResult(result);
        });
    }

    /**
     * Returns with no change when the library activity sends back no intent or no item. Example:
     * with model key 1 and an empty Mureka id, referenceSongId becomes the library file, the same
     * value as referenceSongFile.
     */
    private void onSongLibraryResult(ActivityResult result) {
        Intent data = result.getData();
        if (data == null) {
            return;
        }

        SongLibrary songLibrary = data.getParcelableExtra("songLibrary");
        if (songLibrary == null) {
            return;
        }

        String key = null;
        // Model key 1 uses the Mureka id and key 2 the Suno id, each falling back to the library
        // file when StringUtils.isEmpty holds for that id. Any other key always uses the file.
        if (songSubModel.getKey() == 1) {
            if (!StringUtils.isEmpty(songLibrary.getMurekaUuid())) {
                key = songLibrary.getMurekaUuid();
            } else {
                key = songLibrary.getFile();
            }
        } else if (songSubModel.getKey() == 2) {
            if (!StringUtils.isEmpty(songLibrary.getSunoUuid())) {
                key = songLibrary.getSunoUuid();
            } else {
                key = songLibrary.getFile();
            }
        } else {
            // 其他情况
            key = songLibrary.getFile();
        }
        // This value is what makeIcon sends. The reference switch plays the library file.
        referenceSongId = key;
        referenceSongFile = songLibrary.getFile();
        // The reference play switch becomes usable only after a song has been picked here.
        binding.playReferenceLyricsCheck.setEnabled(true);
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void clearStyleSelection() {
        for (SongStyleLastBean styleLastBean : styleAdapter.getData()) {
            for (SongStyleBean styleBean : styleLastBean.getSongStyleBeans()) {
                styleBean.setSelected(false);
            }
        }
        styleAdapter.notifyDataSetChanged();
    }


    /**
     * Each tag is looked up in checkBoxByTag and unmapped tags are ignored. Unchecking fires that
     * box's listener, but the reject handlers act only on checking, so the unchecking does not
     * cascade.
     */
    public final void uncheckTags(String[] tags) {
        for (String tag : tags) {
            CheckBox checkBox = checkBoxByTag.get(tag);
            if (checkBox != null) {
                checkBox.setChecked(false);
            }
        }
    }

    /**
     * 更新歌词输入字数统计显示
     */
    public final void updateContentCount() {
        // Shows the current length against 1000; for example, 25 typed characters display
        // "25/1000". This only displays the count and does not cut the text.
        binding.inputContentCountText.setText(String.format(Locale.getDefault(), "%d/1000", binding.inputLyricsEdit.getText().length()));
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initInputContentWatcher() {
        // Only afterTextChanged acts, refreshing the count after each edit, including setText from
        // the lyric generators.
        binding.inputLyricsEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateContentCount();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {
            }
        });
    }


    public final void initModelCheckBox() {

        // modelCheck opens or closes the model popup, while the four section checkboxes apply the
        // sub-model's reject lists when checked.
        binding.modelCheck.setOnCheckedChangeListener((button, isChecked) -> {
            onModelSwitchChanged(button, isChecked);
        });

        binding.referenceSongCheck.setOnCheckedChangeListener((button, isChecked) -> {
            onReferenceSongChecked(button, isChecked);
        });

        binding.referenceSingerCheck.setOnCheckedChangeListener((button, isChecked) -> {
            onReferenceSingerChecked(button, isChecked);
        });

        binding.songStyleCheck.setOnCheckedChangeListener((button, isChecked) -> {
            onSongStyleChecked(button, isChecked);
        });

        binding.inputLyricsCheck.setOnCheckedChangeListener((button, isChecked) -> {
            onInputLyricsChecked(button, isChecked);
        });

    }

    public final void initSongModel() {
        // A model saved under "SONG_MODEL" takes priority. get(0) assumes the config holds at
        // least one sub-model.
        songSubModel = MMKV.defaultMMKV().decodeParcelable("SONG_MODEL", CommonConfigApi.SongSubModel.class);

        // 没有保存的模型时使用配置中的第一个模型
        if (songSubModel == null) {
            songSubModel = ConfigUtil.getInstance().getSongSubModels().get(0);
        }

        // The model title is shown on modelCheck, which also acts as the popup's toggle.
        binding.modelCheck.setText(songSubModel.getTitle());

        applyModelLimits(songSubModel);

    }

    /**
     * 根据模型限制调整UI控件的启用状态
     * @param subModel 音乐模型配置对象
     */
    public final void applyModelLimits(CommonConfigApi.SongSubModel subModel) {
        // Each flag enables its controls only when it equals 1, and any other value disables them.
        // The reference and style checkboxes are always reset to unchecked, while inputLyricsCheck
        // keeps its state.
        if (subModel == null) {
            return;
        }
        binding.songNameEdit.setEnabled(subModel.getIsLyrics() == 1); // 歌曲名称
        binding.inputLyricsEdit.setEnabled(subModel.getIsLyrics() == 1); // 输入歌词
        binding.generateLyricsIcon.setEnabled(subModel.getIsLyrics() == 1); // AI生成歌词

        binding.referenceSongLayout.setEnabled(subModel.getIsSong() == 1); // 参考歌曲
        binding.referenceSongCheck.setEnabled(subModel.getIsSong() == 1); // 参考歌曲
        binding.referenceSongCheck.setChecked(false);

        binding.referenceSingerLayout.setEnabled(subModel.getIsVocal() == 1); // 参考歌手
        binding.referenceSingerCheck.setEnabled(subModel.getIsVocal() == 1); // 参考歌手
        binding.referenceSingerCheck.setChecked(false);

        binding.songStyleCheck.setEnabled(subModel.getIsStyle() == 1); // 歌曲风格
        binding.songStyleCheck.setChecked(false);
    }


    /**
     * 初始化风格数据并分组显示
     *
     * @param data 歌曲风格数据对象，包含所有风格类型和风格列表
     */
    private void onStyleDataLoaded(SongStyleApi.SongStyleData data) {
        // Groups the styles under their type id. Because a type's group is created inside the
        // inner loop, an empty style list yields no groups at all. Example: types 1 and 2 with
        // styles of types 1, 2 and 1 give group 1 two styles and group 2 one. Group order follows
        // HashMap iteration, not the order of the types list.
        if (data == null) {
            return;
        }

        List<SongStyleTypeBean> songStyleTypeBeans = data.getTypes();
        List<SongStyleBean> songStyleBeans = data.getList();

        Map<Integer, SongStyleLastBean> songStyleLastBeanMap = new HashMap<>();

        for (SongStyleTypeBean songStyleTypeBean : songStyleTypeBeans) {
            for (SongStyleBean songStyleBean : songStyleBeans) {
                SongStyleLastBean lastBean = songStyleLastBeanMap.get(songStyleTypeBean.getId());
                if (lastBean == null) {
                    lastBean = new SongStyleLastBean();
                    lastBean.setSongStyleTypeBean(songStyleTypeBean);
                    lastBean.setSongStyleBeans(new ArrayList<>());
                }
                if (songStyleBean.getType() == songStyleTypeBean.getId()) {
                    lastBean.getSongStyleBeans().add(songStyleBean);
                }
                songStyleLastBeanMap.put(songStyleTypeBean.getId(), lastBean);
            }
        }
        AppLog.d("loadSongStyleData", "songStyleLastBeanMap :" + songStyleLastBeanMap);
        styleAdapter.setList(new ArrayList<>(songStyleLastBeanMap.values()));
    }

    private void onStyleToggled(SongStyleBean songStyleBean) {
        // Reads the flag the bean already carries when the callback fires and adds or removes its
        // title.
        if (songStyleBean.getSelected()) {
            selectedStyles.add(songStyleBean.getTitle());
        } else {
            selectedStyles.remove(songStyleBean.getTitle());
        }

        List<String> newList = new ArrayList<>(selectedStyles);
        // The label is rebuilt from the whole set each time, so it follows set order rather than
        // tap order. Example: picking "Pop" then "Rock" may show "Rock,Pop".
        String joinedString = String.join(",", newList);
        binding.lastStyleLabel.setText(joinedString);

        // The first toggle reveals the style group, and lastStyleClearIcon hides it again.
        if (binding.lastStyleGroup.getVisibility() == View.GONE) {
            binding.lastStyleGroup.setVisibility(View.VISIBLE);
        }
    }


    private void onSingerSwitchChanged(CompoundButton button, boolean isChecked) {

        // 首先取消另一个开关的状态
        if (isChecked) {
            binding.playReferenceLyricsCheck.setChecked(false);
        }

        // Stops whatever is playing before the new source starts, so only one file plays at a
        // time.
        player.stopPlayback();

        if (isChecked) {
            // 开始播放
            playSource = SOURCE_SINGER;
            if (selectedSinger != null) {
                player.playAudio(selectedSinger.getFile());
                startProgressPolling();
            }
        } else {
            // 立刻重置状态，刷新UI
            player.stopPlayback();
            stopProgressPolling();
        }

    }

    private void onReferenceSwitchChanged(CompoundButton button, boolean isChecked) {

        // Mirrors the singer switch: checking this one unchecks the singer switch, and that
        // switch's handler stops its playback.
        if (isChecked) {
            binding.playReferenceSingerCheck.setChecked(false);
        }

        player.stopPlayback();

        if (isChecked) {
            playSource = SOURCE_REFERENCE;
            // Nothing plays until a library pick has set referenceSongFile.
            if (!StringUtils.isEmpty(referenceSongFile)) {
                player.playAudio(referenceSongFile);
                startProgressPolling();
            }
        } else {
            // 立刻重置状态，刷新UI
            player.stopPlayback();
            stopProgressPolling();
        }
    }

    /**
     * 更新播放进度显示
     *
     * @param aLong 定时器的计数
     */

    private void updateProgress(Long aLong) throws Exception {
        // Percent of the current file played. Example: at 30 s of a 120 s file, 30 / 120 * 100
        // gives 25, which is set on the progress bar that playSource selects.
        int progress = (int) (player.getCurrentPositionSeconds() * 1.0F / duration * 100);

        (playSource == SOURCE_SINGER ? binding.singerProgress : binding.lyricsProgress).setProgress(progress);
    }

    // 进度轮询定时器
    public Disposable progressDisposable;

    public final void startProgressPolling() {
        // Disposes any earlier timer first, so only one interval ever updates the progress bar.
        stopProgressPolling(); // 先停止之前的任务

        // Ticks every 300 ms on the main thread, so views can be updated directly. An error is
        // passed to logError and, as RxJava does, ends this subscription.
        progressDisposable = Observable.interval(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    updateProgress(aLong);
                }, throwable -> {
                    logError(throwable);
                });
    }

    public static void logError(Throwable throwable) throws Exception {
        ErrorLog.log("error:", throwable);
    }

    public final void stopProgressPolling() {
        // The field is kept after disposal, so the isDisposed check makes repeated calls harmless.
        if (progressDisposable != null && !progressDisposable.isDisposed()) {
            progressDisposable.dispose();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        player.releasePlayer();
    }

    @Override
    public void onPause() {
        super.onPause();

        // 取消两个开关状态
        binding.playReferenceLyricsCheck.setChecked(false);
        binding.playReferenceSingerCheck.setChecked(false);
    }

    public final void showSongModelDialog() {
        // A new popup is built on each open and kept so dismissSongModelDialog can close it.
        songModelDialog = new SongModelDialog(getAttachActivity());
        songModelDialog.showPopupWindow(binding.modelCheck);
        songModelDialog.setListener(subModel -> {
            onSongModelSelected(subModel);
        });
    }

    private void onReferenceSongChecked(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            // Runs only on checking. A null list means no conflicts, otherwise each
            // comma-separated tag unchecks its box. Example: if the list is "3,4", checking the
            // reference-song box unchecks the singer and style boxes.
            if (songSubModel.getReferenceSongReject() == null) {
                return;
            }
            uncheckTags(songSubModel.getReferenceSongReject().split(","));
        }
    }

    private void onReferenceSingerChecked(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            // Same rule for the singer box, using the vocal reject list.
            if (songSubModel.getReferenceVocalReject() == null) {
                return;
            }
            uncheckTags(songSubModel.getReferenceVocalReject().split(","));
        }
    }

    private void onSongStyleChecked(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            // Same rule for the style box, using the style reject list.
            if (songSubModel.getStyleReject() == null) {
                return;
            }
            uncheckTags(songSubModel.getStyleReject().split(","));
        }
    }

    private void onInputLyricsChecked(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            // Same rule for the lyrics box, using the lyrics reject list; inputLyricsCheck itself
            // has no tag.
            if (songSubModel.getLyricsReject() == null) {
                return;
            }
            uncheckTags(songSubModel.getLyricsReject().split(","));
        }
    }

    private void onModelSwitchChanged(CompoundButton button, boolean isChecked) {
        // Only a user tap opens or closes the popup. Programmatic changes, such as the
        // setChecked(false) in onSongModelSelected, stop here.
        if (!button.isPressed()) {
            return;
        }
        if (isChecked) {
            showSongModelDialog();
        } else {
            dismissSongModelDialog();
        }
    }

    public void showMakingDialog() {

        String tip = getString(R.string.making_tip);
        // The dialog is built once with the tip, and later calls reuse it and reset it with
        // showLoading.
        if (makingDialog == null) {
            makingDialog = new MakingDialog(getContext(), tip);
        } else {
            makingDialog.showLoading(tip);
        }
        makingDialog.setCloseVisible(false).setConfirmVisible(true)
                .setTimerEnabled(true).showPopupWindow();

        // When the making dialog finishes, control passes to finishWithResult, which ends the
        // fragment.
        makingDialog.setOnFinish(() -> {
            finishWithResult();
        });
    }

    @Override
    public void onClick(View v) {

        if (v == binding.generateLyricsIcon) {
            // Lyric generation, lyric writing, song-library and singer picking all require VIP,
            // and the prompt is shown through the host cast to WriteSongActivity.
            if (!UserUtils.isVip()) {
                ((WriteSongActivity) getAttachActivity()).showUpgradeVipDialog();
                return;
            }

            // Loading is hidden in onLyricsGenerated, which also writes the returned text into the
            // lyrics box.
            showLoading(false);
            ApiUtil.getInstance().getDefaultAiTaskText(this, text -> {
                onLyricsGenerated(text);
            });
        } else if (v == binding.customizeStyleIcon) {
            StyleCustomizeDialog styleCustomizeDialog = new StyleCustomizeDialog(getAttachActivity());
            styleCustomizeDialog.showPopupWindow();
            // The confirmed text replaces the style label in onCustomStyleConfirmed.
            styleCustomizeDialog.confirmListener = content -> {
                onCustomStyleConfirmed(content);
            };
        } else if (v == binding.lastStyleClearIcon) {
            // Hides the label and deselects the adapter items, but selectedStyles is not emptied
            // here.
            binding.lastStyleGroup.setVisibility(View.GONE);
            binding.lastStyleLabel.setText("");
            clearStyleSelection();
        } else if (v == binding.writeLyricsIcon) {
            if (!UserUtils.isVip()) {
                ((WriteSongActivity) getAttachActivity()).showUpgradeVipDialog();
                return;
            }

            String songName = binding.songNameEdit.getText().toString();
            // A song name is required only for this action. makeIcon sends whatever name is
            // present, even an empty one.
            if (StringUtils.isEmpty(songName)) {
                ToastUtils.showShort("请输入歌曲名称");
                return;
            }
            showLoading(false);
            ApiUtil.getInstance().getAiTaskText(this, songName, text -> {
                onTitleGenerated(text);
            });
        } else if (v == binding.referenceSongLayout) {
            if (!UserUtils.isVip()) {
                ((WriteSongActivity) getAttachActivity()).showUpgradeVipDialog();
                return;
            }

            openSongLibrary();
        } else if (v == binding.referenceSingerLayout) {
            if (!UserUtils.isVip()) {
                ((WriteSongActivity) getAttachActivity()).showUpgradeVipDialog();
                return;
            }

            showSingerStyleDialog();
        } else if (v == binding.makeIcon) {
            // inputLyricsCheck is not consulted, so typed lyrics are always sent. Each other
            // section contributes only while its checkbox is checked.
            String songName = binding.songNameEdit.getText().toString();
            String inputContent = binding.inputLyricsEdit.getText().toString();
            String lastStyleLabelStr = binding.lastStyleLabel.getText().toString();

            if (!binding.songStyleCheck.isChecked()) {
                lastStyleLabelStr = "";
            }
            if (!binding.referenceSongCheck.isChecked()) {
                referenceSongId = "";
            }
            if (!binding.referenceSingerCheck.isChecked()) {
                singerId = "";
            }

            // The request is refused only when StringUtils.isEmpty holds for all four of lyrics, style label,
            // reference song and singer. The song name is not part of this check.
            if (StringUtils.isEmpty(inputContent) && StringUtils.isEmpty(lastStyleLabelStr) &&
                    StringUtils.isEmpty(referenceSongId) && StringUtils.isEmpty(singerId)) {
                ToastUtils.showShort("歌词、参考歌曲、歌手和风格至少存在一项");
                return;
            }

            // 开始创作
            ApiUtil.getInstance().generateSeniorSongsByStyle(this, songName, lastStyleLabelStr, inputContent, referenceSongId, singerId,
                    data -> {
                        onAiTaskSubmitted(data);
                    },
                    () -> {
                        showRechargeDialog();
                    }
            );
        }

    }

    private void onAiTaskSubmitted(AiTaskApi.AiTaskData data) {
        // A null result means the request failed.
        if (data == null) return;
        showMakingDialog();
    }

    /**
     * The host activity must be a WriteSongActivity, otherwise the cast throws ClassCastException.
     */
    private void showRechargeDialog() {
        ((WriteSongActivity) getAttachActivity()).showRechargeDialog();
    }

    /**
     * 处理根据歌曲名称生成的歌词
     *
     * @param text 生成的歌词内容
     */
    private void onTitleGenerated(String text) {
        // Pairs with showLoading in the writeLyricsIcon branch, and the returned lyrics replace
        // any typed text.
        hideLoading();
        binding.inputLyricsEdit.setText(text);
    }

    /**
     * 处理歌词结果
     *
     * @param content 接口返回的歌词内容
     */
    private void onLyricsGenerated(String content) {
        // Pairs with showLoading in the generateLyricsIcon branch.
        hideLoading();
        binding.inputLyricsEdit.setText(content);
    }

    /**
     * 处理自定义风格确认
     *
     * @param text 用户输入的自定义风格文本
     */
    private void onCustomStyleConfirmed(String text) {
        // Replaces the label with free text but leaves selectedStyles as is, so the next style
        // toggle rebuilds the label and drops this text.
        if (binding.lastStyleGroup.getVisibility() == View.GONE) {
            binding.lastStyleGroup.setVisibility(View.VISIBLE);
        }
        binding.lastStyleLabel.setText(text);
    }

    /**
     * 处理音乐模型变化
     *
     * @param subModel 选中的音乐模型
     */
    private void onSongModelSelected(CommonConfigApi.SongSubModel subModel) {
        // modelCheck is unchecked first, even when no model was chosen. The isPressed guard makes
        // that change a no-op for the popup logic.
        binding.modelCheck.setChecked(false);
        if (subModel == null) {
            return;
        }
        // Adopting a model resets the reference and style checkboxes through applyModelLimits. The
        // new model is not saved back to MMKV here.
        songSubModel = subModel;
        binding.modelCheck.setText(subModel.getTitle());

        applyModelLimits(subModel);
    }

    public final void openSongLibrary() {
        Intent intent = new Intent(getAttachActivity(), SongLibraryActivity.class);
        // The picked item comes back in onSongLibraryResult through the launcher registered in
        // onViewCreated.
        songLibraryLauncher.launch(intent);
    }

    /**
     * 处理歌手参考变化
     *
     * @param singerLibrary 选中的歌手参考库项
     */
    private void onSingerSelected(SingerLibrary singerLibrary) {
        selectedSinger = singerLibrary;
        // The singer's file, not an id, is what makeIcon sends as the singer reference.
        singerId = singerLibrary.getFile();
        binding.selectSingerText.setText(singerLibrary.getTitle());
        // The singer play switch becomes usable only after a singer is chosen.
        binding.playReferenceSingerCheck.setEnabled(true);
    }

    public final void showSingerStyleDialog() {
        SingerStyleDialog singerStyleDialog = new SingerStyleDialog(getAttachActivity());

        singerStyleDialog.showPopupWindow();
        // The listener is attached after the popup is shown, and each call builds a new dialog.
        singerStyleDialog.singerSelectListener = (singerLibrary) -> {
            onSingerSelected(singerLibrary);
        };
    }

    public final void dismissSongModelDialog() {
        if (songModelDialog != null) {
            songModelDialog.dismiss();
            // Clearing the field means the next open always builds a fresh popup.
            songModelDialog = null;
        }
    }

    private void finishWithResult() {
        // Marks the CREATE_SONGS worker tab for a forced refresh before returning RESULT_OK with TO_WORK set
        // to true.
        RefreshWorker.getInstance()
                .setWorkerTabType(WorkerTabType.CREATE_SONGS)
                .setMustRefresh(true);

        Intent intent = new Intent();
        intent.putExtra("TO_WORK", true);
        getAttachActivity().setResult(Activity.RESULT_OK, intent);
        // Runs after the result is set, so the host's caller receives RESULT_OK with TO_WORK.
        finish();
    }
}
