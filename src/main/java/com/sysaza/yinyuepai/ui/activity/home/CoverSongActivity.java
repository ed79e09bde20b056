/*
 * Lets the user import an audio track, choose a voice template or one of their own cover-song
 * tasks, and submit a free or paid AI cover job. An imported file comes back through
 * importAudioLauncher into onAudioImported, which stores its path in audioPathLiveData and builds
 * a new CommonPlayer for local preview. Generating runs onGenerateClicked, then an optional fee or
 * gold dialog, then uploadAudio, whose upload callback receives the remote URL and calls
 * submitReprint or submitCustomVoice. The inherited tmpIndex field points into tmpAdapter or
 * songAdapter, depending on whether the current type is MY_TIMBRE_TYPE_ID. songAdapter's first row
 * is a placeholder with no task id, so every position it reports counts that row. The per-song
 * "more" menu leads through dialogs to rename, delete and share requests, and their callbacks
 * patch the matching adapter row in place.
 */
package com.sysaza.yinyuepai.ui.activity.home;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CompoundButton;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.tencent.mmkv.MMKV;
import com.sysaza.yinyuepai.data.ImportFrom;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.data.AudioData;
import com.sysaza.yinyuepai.data.LoginResult;
import com.sysaza.yinyuepai.data.ReportData;
import com.sysaza.yinyuepai.event.LogoutEvent;
import com.sysaza.yinyuepai.http.api.ai.AiVoiceTmpApi;
import com.sysaza.yinyuepai.http.api.ai.SpkReprintGroup;
import com.sysaza.yinyuepai.http.api.ai.TaskQueryData;
import com.sysaza.yinyuepai.http.api.ai.TaskStatus;
import com.sysaza.yinyuepai.http.api.user.UserInfo;
import com.sysaza.yinyuepai.ui.activity.ai.SongReprintActivity;
import com.sysaza.yinyuepai.ui.activity.login.LoginActivity;
import com.sysaza.yinyuepai.ui.activity.user.RechargeActivity;
import com.sysaza.yinyuepai.ui.dialog.ai.EditCustomDialog;
import com.sysaza.yinyuepai.ui.dialog.user.ConfirmDialog;
import com.sysaza.yinyuepai.ui.dialog.user.ConsumesGoldDialog;
import com.sysaza.yinyuepai.ui.dialog.user.SongMoreDialog;
import com.sysaza.yinyuepai.ui.fragment.BaseTmpActivityVB;
import com.sysaza.yinyuepai.utils.ApiUtil;
import com.sysaza.yinyuepai.utils.CommonPlayer;
import com.sysaza.yinyuepai.utils.ConfigUtil;
import com.sysaza.yinyuepai.utils.CurrencyUtils;
import com.sysaza.yinyuepai.utils.GlideUtils;
import com.sysaza.yinyuepai.utils.TimeUtil;
import com.sysaza.yinyuepai.utils.UploadUtil;
import com.sysaza.yinyuepai.utils.login.UserUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import kotlin.Pair;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.hjq.toast.Toaster;

import aop.SingleClick;

import app.binding.FragmentCoverSongBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;

import log.AppLog;

import util.TextPaintUtil;

import decoration.SpaceItemDecoration;

import adapter.CustomizeSongAdapter;

/**
 * Fills in the hooks of BaseTmpActivityVB and adds songList, a second list that holds the user's
 * own cover tasks; setListVisible shows either it or the template list playlistList.
 */
public class CoverSongActivity extends BaseTmpActivityVB<FragmentCoverSongBinding> {
    public static final String TAG = "CoverSongActivity";

    /**
     * Assigned in registerActivityLauncher, so it is null before that hook has run.
     */
    public ActivityResultLauncher<Intent> importAudioLauncher;
    public ActivityResultLauncher<Intent> reprintLauncher;
    /**
     * Previews the imported local file. It is null until the first import, is replaced on every
     * later import, is stopped in onStop and is released only in onDestroy.
     */
    public CommonPlayer commonPlayer;
    /**
     * Created on the first rename and then reused; later renames only rebind it to the new row.
     */
    public EditCustomDialog editDialog;
    /**
     * Path of the imported file. It is bound into the layout through setSongArtist, and an empty
     * value makes onGenerateClicked refuse to generate.
     */
    public final ObservableField<String> audioPathLiveData = new ObservableField<>();
    public final CustomizeSongAdapter songAdapter = new CustomizeSongAdapter();

    @Override
    public int getSourceType() {
        return 57;
    }

    /**
     * 注册Activity Launcher
     */
    @Override
    public void registerActivityLauncher() {
        super.registerActivityLauncher();
        // Runs for every result, including a cancelled import; onAudioImported ignores results
        // that carry no data.
        importAudioLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onAudioImported);
        // Reloads the song list whenever SongReprintActivity returns, whatever its result code, so
        // a newly created task shows up.
        reprintLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> loadSongList());
    }

    @Override
    public String getStorageKey() {
        return "AI_SONG_VOICE_TYPE_LIST";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_cover_song;
    }

    @Override
    public boolean supportsMyTimbre() {
        return true;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onClick(View v) {
        if (v == binding.menuIcon) {
            startActivity(new Intent(this, RechargeActivity.class));
        } else if (v == binding.arrowIcon) {
            // A logged-out user is sent to login and nothing is generated; the user has to tap
            // again after logging in.
            if (!UserUtils.isLogin()) {
                activityLauncher.launch(new Intent(this, LoginActivity.class));
                return;
            }
            onGenerateClicked();
        } else if (v == binding.coverIcon) {
            // Clears the search text and leaves search mode.
            binding.editText.setText("");
            isSearching.set(false);
        } else if (v == binding.actionButton) {
            doSearch();
        } else if (v == binding.downloadIcon || v == binding.timeText || v == binding.backButton) {
            // Three different views all open the audio importer.
            importAudio();
        } else if (v == binding.subtitleText) {
            onBackPressed();
        }
    }

    public final void importAudio() {
        Intent intent = new Intent(this, ExtractAudioActivity.class);
        intent.putExtra("IMPORT_TYPE", ImportFrom.SONG_SPK);
        // The result is handled by onAudioImported.
        importAudioLauncher.launch(intent);
    }

    /**
     * 生成按钮点击事件
     */
    public final void onGenerateClicked() {
        // The imported path is the first gate; without it no upload can happen.
        if (StringUtils.isEmpty(audioPathLiveData.get())) {
            Toaster.show("您还未导入歌曲");
            return;
        }
        // On the own-timbre type, tmpIndex is a row in songAdapter, and the job always goes
        // through the gold check before submitReprint.
        if (getCurrentTypeId() == MY_TIMBRE_TYPE_ID) {
            if (tmpIndex == NO_SELECTION) {
                Toaster.show("请先选择歌曲");
                return;
            }
            checkGoldAndRun(this::submitReprint);
        } else {
            if (tmpIndex == NO_SELECTION) {
                Toaster.show(getString(R.string.please_select_sound));
                return;
            }
            // On any other type, tmpIndex is a row in tmpAdapter, and the template id is captured
            // now so that the later upload callback still submits this template.
            AiVoiceTmpApi.AiVoiceTmpData voiceData = tmpAdapter.getItem(tmpIndex);
            int tmpId = voiceData.getId();
            // For free templates (isFree == 1), the usage limit is checked first, and onFeeChecked
            // decides whether gold is needed.
            if (voiceData.getIsFree() == 1) {
                ApiUtil.getInstance().checkAiUsageLimit(this, isFree -> onFeeChecked(tmpId, isFree));
            } else {
                checkGoldAndRun(voiceId -> submitCustomVoice(tmpId, voiceId));
            }
        }
    }

    public final void checkGoldAndRun(Utils.Consumer<String> callback) {
        // popType is 2 when the balance is too low, 1 for a non-VIP user with enough gold, and 0
        // for a VIP user with enough gold.
        int popType = 0;
        if (hasInsufficientGold()) {
            popType = 2;
        } else if (!UserUtils.isVip()) {
            popType = 1;
        }

        // The dialog appears when gold is short or the stored confirmation time is more than three
        // days old. For example, a VIP user with enough gold and a fresh timestamp gets popType 0
        // and the upload starts at once.
        if (popType == 2 || isConsumeGoldExpired()) {
            ConsumesGoldDialog dialog = new ConsumesGoldDialog(this, popType);
            dialog.showPopupWindow();
            // The upload starts only when the user confirms the dialog; dismissing it does
            // nothing.
            dialog.confirmCallback = () -> uploadAudio(callback);
        } else {
            uploadAudio(callback);
        }
    }

    /**
     * 播放
     */
    @SuppressLint("ClickableViewAccessibility")
    public void showSongDetails(int position) {
        TaskQueryData voiceData = songAdapter.getItem(position);
        // Uses the row's song-reprint sample URL, or an empty string when the row has none.
        String audioUrl = getSampleUrl(voiceData);
        showSongInfo("", voiceData.getTitle(), voiceData.getIcon(), audioUrl, 0);
        playUrl(audioUrl);
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void showSongInfo(String shareTaskId, String title, String icon, String audioUrl, int isSpeed) {
        int typeId = getCurrentTypeId();
        // Stops whatever sample is playing before the header is rebuilt for the new selection.
        stopPlayback();
        initGifLoading();
        binding.divider.setSelected(true);
        // 收藏开关
        binding.checkBox.setVisibility(typeId == MY_TIMBRE_TYPE_ID ? View.GONE : View.VISIBLE);
        // An empty shareTaskId hides both "shared from" labels; only templates shared by another
        // user pass a non-empty id.
        binding.likeCount.setVisibility(StringUtils.isEmpty(shareTaskId) ? View.GONE : View.VISIBLE);
        binding.commentCount.setVisibility(StringUtils.isEmpty(shareTaskId) ? View.GONE : View.VISIBLE);
        binding.addIcon.setVisibility(typeId == MY_TIMBRE_TYPE_ID ? View.GONE : View.VISIBLE);
        // The speed controls group is shown only when isSpeed is 1.
        binding.group2.setVisibility(isSpeed == 1 ? View.VISIBLE : View.GONE);
        // 拦截点击事件
        binding.headerLayout.setOnTouchListener((v, event) -> true);
        showBottomView();
        // 音色标题
        binding.emptyText.setText(title);
        // 音色封面
        GlideUtils.loadCornerImage(this, icon, binding.cover, 10);
        // 点击播放
        binding.gifImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                togglePlayback(audioUrl);
            }
        });
    }

    /**
     * 更多-重命名
     */
    public final void showEditDialog(int position) {
        TaskQueryData queryData = songAdapter.getItem(position);
        // An empty group object is passed along with the row being edited.
        SpkReprintGroup.SpkReprintGroupSub groupSub = new SpkReprintGroup.SpkReprintGroupSub();
        if (editDialog == null) {
            editDialog = new EditCustomDialog(getContext(), queryData, groupSub);
        } else {
            editDialog.bindData(queryData, groupSub);
        }
        // The listener is reset on every call so that it captures the current row and position.
        editDialog.setConfirmListener(editResult -> onCustomEditSaved(queryData, position, editResult));
        editDialog.showPopupWindow();
    }

    /**
     * 更多-删除弹窗
     */
    public final void showDeleteDialog(int position) {
        // 弹出确认删除选项弹窗：yes, no
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
        String content = getString(R.string.customize_delete_text);
        confirmDialog.contentText.setText(content);
        String title = getString(R.string.customize_delete_title);
        confirmDialog.titleText.setText(title);
        confirmDialog.listener = new ConfirmDialog.ConfirmListener() {

            @Override
            public void onLeftClick(ConfirmDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onRightClick(ConfirmDialog dialog) {
                dialog.dismiss();
                // The remote delete runs only on the right-hand (confirm) button; the left button
                // just closes the dialog.
                deleteSongRemote(position);
            }
        };
        confirmDialog.showPopupWindow();
    }

    /**
     * 更多-分享弹窗
     */
    public final void showShareDialog(int position) {
        // 弹出确认分享选项弹窗：yes, no
        TaskQueryData queryData = songAdapter.getItem(position);
        ConfirmDialog confirmDialog = new ConfirmDialog(CoverSongActivity.this);
        // buildShareFeeMessage appends a reward line only when the task offers a discount.
        String content = "是否将音频共享给平台" + buildShareFeeMessage(queryData);
        confirmDialog.contentText.setText(content);
        confirmDialog.titleText.setText("提示");
        confirmDialog.listener = new ConfirmDialog.ConfirmListener() {

            @Override
            public void onLeftClick(ConfirmDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onRightClick(ConfirmDialog dialog) {
                dialog.dismiss();
                shareToPlatform(position);
            }
        };
        confirmDialog.showPopupWindow();
    }

    @Override
    public int getWorkerId() {
        return 3;
    }

    /**
     * Collect type sent with the collect request. Singer templates are voice templates, so this is
     * type 1, as in DubbedActivity.
     */
    @Override
    public int getVoiceSource() {
        return 1;
    }

    @Override
    public int getDefaultTypeIndex() {
        // With fewer than two types loaded, the default index is 1; otherwise it is 2. For
        // example, three types select index 2.
        return typeAdapter.getData().size() < 2 ? 1 : 2;
    }

    @Override
    public void observeUserData() {
        super.observeUserData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent logoutEvent) {
        // Reloads the current type after logout, passing true, so that user-specific data is
        // fetched again.
        loadForCurrentType(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player exists only after an audio file has been imported.
        if (commonPlayer == null) {
            return;
        }
        commonPlayer.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Puts the preview play toggle back to its unchecked state when the screen is paused.
        binding.checkBox2.setChecked(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the balance every time the screen returns, for example after RechargeActivity.
        loadUserInfo();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (commonPlayer == null) {
            return;
        }
        // Stops the player but keeps it, so the same file can be previewed again after returning;
        // it is released in onDestroy.
        commonPlayer.stop();
    }

    @Override
    public void onActivityResume() {
        super.onActivityResume();
        // 同步播放状态
        binding.checkBox2.setChecked(false);
    }

    @Override
    public void initViews() {
        super.initViews();
        // The price hint is built here and rebuilt in onUserInfoLoaded after a fresh user info
        // load.
        setupHintSpan();
        setupHintText();
        // isSearching and searchKeyword are inherited fields bound straight into the layout.
        binding.setFavorite(isSearching);
        binding.setSongName(searchKeyword);
        binding.setSongArtist(audioPathLiveData);
        setOnClickListeners(
                binding.arrowIcon, binding.coverIcon, binding.actionButton, binding.menuIcon,
                binding.downloadIcon, binding.timeText, binding.backButton, binding.subtitleText
        );
        // Pull-to-refresh is turned off, yet the listener stays registered; the load callbacks
        // still call finishRefresh.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnRefreshListener(this);
        setupRecyclerView();
    }

    @Override
    public void bindTmpSelection(int position, boolean isFav) {
        AiVoiceTmpApi.AiVoiceTmpData model = tmpAdapter.getItem(position);
        // When isFav is true, only the collect checkbox is synced to the model; the header is not
        // rebuilt and playback does not restart.
        if (isFav) {
            binding.checkBox.setChecked(model.getIsCollect() == 1);
            return;
        }
        String audioUrl = model.getSample();
        showSongInfo(model.getShareTaskId(), model.getTitle(), model.getIcon(), audioUrl, model.getIsSpeed());
        // The title width is capped at a quarter of ScreenUtils.getAppScreenWidth(). For example, 1080 gives 270.
        binding.emptyText.setMaxWidth((int) (ScreenUtils.getAppScreenWidth() * 0.25));
        // 是否收藏
        binding.checkBox.setChecked(model.getIsCollect() == 1);
        // Replaced on each selection so that the toggle acts on this template. Because setChecked
        // on the line above fires before the new listener is set, it cannot send a request.
        binding.checkBox.setOnCheckedChangeListener((buttonView, isCollect) ->
                onVoiceToggled(position, model, buttonView, isCollect));
        binding.likeCount.setText(String.format(Locale.getDefault(), getString(R.string.share_from_s), model.getShareNickname()));
        binding.commentCount.setText(String.format(Locale.getDefault(), getString(R.string.share_from_ids), model.getShareUserId()));

        // 点击举报
        binding.addIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                // 展示AI歌曲举报弹窗
                ReportData data = new ReportData(model.getId(), model.getTitle(), model.getIcon());
                openReport(data);
            }
        });
        // Playback starts only after the header and its listeners point at this template.
        playUrl(audioUrl);
    }

    /**
     * Returns the same column count as getSpanCount and as the grid built in setupRecyclerView.
     */
    public int getItemSpanCount() {
        return 3;
    }

    @Override
    public int getSpanCount() {
        return 3;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_timbre_song;
    }

    @Override
    public void hideLoading() {
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public FragmentCoverSongBinding createBinding() {
        return FragmentCoverSongBinding.inflate(getLayoutInflater());
    }

    @Override
    public void bindTmpsOfType(int position) {
        // Scrolls the recommendation list to the given position.
        binding.recommendList.smoothScrollToPosition(position);
    }

    @Override
    public void loadTmps(boolean isReload) {
        // Template types show the template list and hide the song list, before the base class
        // loads data.
        setListVisible(false);
        super.loadTmps(isReload);
    }

    @Override
    public void loadCollectTmps() {
        setListVisible(false);
        super.loadCollectTmps();
    }

    @Override
    public void loadMyTimbres() {
        // The own-timbre type hides any popup, stops the local preview, shows songList and fetches
        // the user's tasks.
        super.loadMyTimbres();
        dismissPopup();
        if (commonPlayer != null) {
            commonPlayer.stop();
        }
        setListVisible(true);
        loadSongList();
    }


    /**
     * 设置 RecyclerView
     */
    public final void setupRecyclerView() {
        // Three columns, matching the adapter span count set next.
        binding.songList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        songAdapter.setSpanCount(3);
        binding.songList.setAdapter(songAdapter);
        binding.songList.addItemDecoration(new SpaceItemDecoration(ConvertUtils.dp2px(15F), SizeUtils.dp2px(0F)));
        songAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            @SingleClick
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View v, int position) {
                TaskQueryData model = songAdapter.getItem(position);
                // A row with no task id is the placeholder. It opens SongReprintActivity through
                // reprintLauncher, so the list reloads when that screen closes, and it requires
                // login first.
                if (StringUtils.isEmpty(model.getTaskId())) {
                    if (!UserUtils.isLogin()) {
                        openActivity(LoginActivity.class);
                        return;
                    }
                    dismissPopup();
                    Intent intent = new Intent(CoverSongActivity.this, SongReprintActivity.class);
                    reprintLauncher.launch(intent);
                    return;
                }
                // Only finished tasks can be selected; rows in any other status ignore taps.
                if (model.resolveStatus() != TaskStatus.SUCCESS.getType()) {
                    return;
                }
                // The previous row is cleared before tmpIndex moves, because resetCurrentPlaying
                // reads the old index.
                resetCurrentPlaying();
                tmpIndex = position;
                selectItem(position);
            }
        });
        songAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @SingleClick
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View v, int position) {
                // Any child tap stops sample playback, but only the more icon opens the menu.
                stopPlayback();
                if (v.getId() == R.id.ivMore) {
                    showSongMoreDialog(position);
                }
            }
        });
        // Seeds the list with one placeholder row so the create tile shows before the first load;
        // later loads replace it.
        songAdapter.addItem(new TaskQueryData(TaskStatus.SUCCESS.getType()));
    }

    /**
     * 重置列表为仅含占位项
     */
    public final void resetSongListPlaceholder() {
        // Builds a list holding only the placeholder, used when the user has no tasks or the last
        // row is deleted, and ends any refresh in progress.
        List<TaskQueryData> list = new ArrayList<>();
        list.add(0, new TaskQueryData());
        songAdapter.setData(list);
        binding.refreshLayout.finishRefresh();
    }

    public final void resetCurrentPlaying() {
        // Skips when nothing is selected (-1) or the index is past the end, for example after rows
        // were removed.
        if (tmpIndex == -1 || tmpIndex > songAdapter.getData().size() - 1) {
            return;
        }
        stopPlayback();
        songAdapter.getItem(tmpIndex).setSelected(false);
        songAdapter.getItem(tmpIndex).setPlaying(false);
        songAdapter.notifyItemChanged(tmpIndex);
    }

    public final void selectItem(int position) {
        TaskQueryData queryData = songAdapter.getItem(position);
        // A null item has nothing to select.
        if (queryData == null) {
            return;
        }
        queryData.setSelected(true);
        queryData.setPlaying(true);
        songAdapter.notifyItemChanged(position);
        // 开始播放
        showSongDetails(position);
    }

    public final void setListVisible(boolean isCustomize) {
        // true shows the user's song list, false shows the template list.
        binding.songList.setVisibility(isCustomize ? View.VISIBLE : View.GONE);
        binding.playlistList.setVisibility(isCustomize ? View.GONE : View.VISIBLE);
    }

    /**
     * 设置提示文本span效果
     */
    public final void setupHintText() {
        // Writes a red asterisk with a click span that does nothing, followed by the configured
        // custom-voice notice; create() applies the text to followButton.
        SpanUtils spanUtils = SpanUtils.with(binding.followButton).append("*");
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint paint) {
                super.updateDrawState(paint);
                TextPaintUtil.setStyle(paint, false, "#FF0000");
            }

            @Override
            public void onClick(@NonNull View view) {
            }
        };
        spanUtils.setClickSpan(clickSpan);
        spanUtils.append(ConfigUtil.getInstance().getVoiceCustomNotice()).create();
    }

    public final void setupHintSpan() {
        SpanUtils spanUtils = SpanUtils.with(binding.countText).append("*");
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint paint) {
                super.updateDrawState(paint);
                TextPaintUtil.setStyle(paint, false, "#FF0000");
            }

            @Override
            public void onClick(@NonNull View view) {
            }
        };
        spanUtils.setClickSpan(clickSpan);
        // The price is read at call time; for example, a price of 10 produces "翻唱需花费10金币/次".
        spanUtils.append(String.format(Locale.getDefault(), "翻唱需花费%d金币/次", CurrencyUtils.getDisplayPrice())).create();
    }

    /**
     * 更多弹窗
     */
    private void showSongMoreDialog(int position) {
        // The share entry is hidden once a task is shared (share == 1); delete is always offered.
        boolean showShare = songAdapter.getItem(position).getShare() != 1;
        SongMoreDialog dialog = new SongMoreDialog(this);
        dialog.setShareVisible(showShare).setDeleteVisible(true).showPopupWindow();

        // The listener is set after the popup is shown; each action opens its own confirmation
        // dialog for the same position.
        dialog.listener = new SongMoreDialog.Listener() {
            @Override
            public void onDelete() {
                showDeleteDialog(position);
            }

            @Override
            public void onEdit() {
                showEditDialog(position);
            }

            @Override
            public void onShare() {
                showShareDialog(position);
            }
        };
    }

    /**
     * 导入歌曲
     */
    private void onAudioImported(ActivityResult result) {
        Intent intent = result.getData();
        // A cancelled import returns no intent.
        if (intent == null) {
            return;
        }
        AudioData audioData = intent.getParcelableExtra("AUDIO_DATA");
        if (audioData == null) {
            return;
        }
        AppLog.debug(TAG, "audioData:" + audioData);
        binding.timeText.setText(FileUtils.getFileNameNoExtension(audioData.getPath()));
        // The duration in milliseconds is rounded up to whole seconds; for example, 61500 ms
        // becomes 62. The elapsed part starts at 00:00 until the player reports time updates.
        binding.descText.setText(String.format("%s/%s", "00:00",
                TimeUtil.formatSecondsCompact((int) Math.ceil(audioData.getDuration() / 1000F), ":")));
        // The path is stored before the player is built; it is also the value uploadAudio later
        // sends.
        audioPathLiveData.set(audioData.getPath());
        initPlayer(audioData.getPath());
    }

    public final void initPlayer(String audioUrl) {
        // The previous preview is released before it is replaced, so only one local player exists
        // at a time.
        if (commonPlayer != null) {
            commonPlayer.release();
        }
        commonPlayer = new CommonPlayer(this, audioUrl, binding.progressBar, binding.checkBox2);
        commonPlayer.setOnCommonPlayerListener(new CommonPlayer.OnCommonPlayerListener() {

            @Override
            public void onPlayStateChanged(boolean isPlaying) {
                binding.checkBox2.setChecked(isPlaying);
                // When the local preview starts, stopPlayback halts the sample playback used for
                // templates and songs.
                if (isPlaying) {
                    stopPlayback();
                }
            }

            @Override
            public void onTimeUpdate(String elapsed, String total) {
                binding.descText.setText(String.format("%s/%s", elapsed, total));
            }

            @Override
            public void onProgress(int progress) {
                binding.progressBar.setProgress(progress);
            }

        });
    }

    public final void loadSongList() {
        // The selection is cleared before reloading, because row positions may change.
        tmpIndex = NO_SELECTION;
        stopPlayback();
        ApiUtil.getInstance().getAllTasks(this, this::onSongsLoaded);
    }

    public final void loadUserInfo() {
        if (!UserUtils.isLogin()) {
            // A logged-out user sees a balance of 0 and no request is made.
            binding.nameText.setText("0");
            return;
        }
        ApiUtil.getInstance().getUserInfo(this, this::onUserInfoLoaded);
    }

    public final boolean hasInsufficientGold() {
        // An equal balance is enough. For example, price 10 against balance 10 returns false, and
        // against balance 9 returns true.
        return CurrencyUtils.getDisplayPrice() > UserUtils.getUserInfo().getCurrency();
    }

    public final void uploadAudio(Utils.Consumer<String> callback) {
        // The loading dialog cannot be cancelled. A successful upload passes the remote URL to
        // callback, and the last argument closes the dialog on the other path.
        showLoading("上传中...", false);
        new UploadUtil().fetchAuthAndUpload(this, audioPathLiveData.get(), callback, this::dismissLoading);
    }

    public final void submitReprint(String urlResult) {
        dismissLoading();
        showMakingDialog();
        // Relies on tmpIndex still pointing at the song row checked in onGenerateClicked; the new
        // cover is based on that task's id.
        TaskQueryData queryData = songAdapter.getItem(tmpIndex);
        ApiUtil.getInstance().createCoverTask(this, queryData.getTaskId(), urlResult, data -> refreshAfterTask());
    }

    public final void submitCustomVoice(int tmpId, String urlResult) {
        dismissLoading();
        showMakingDialog();
        ApiUtil.getInstance().createVocalAiTask(this, tmpId, urlResult, data -> refreshAfterTask());
    }

    public final void shareToPlatform(int position) {
        TaskQueryData queryData = songAdapter.getItem(position);
        showLoading("共享中...", false);
        ApiUtil.getInstance().shareTask(this, queryData.getTaskId(), o ->
                onShared(queryData, position, o));
    }

    /**
     * Runs after either create-task request and only closes the loading dialog.
     */
    public final void refreshAfterTask() {
        dismissLoading();
    }

    private void onSongsLoaded(List<TaskQueryData> list) {
        // The user has no tasks, so the list shows only the placeholder.
        if (list.isEmpty()) {
            resetSongListPlaceholder();
            return;
        }
        binding.refreshLayout.finishRefresh();
        // 创建一个占位数据
        list.add(0, new TaskQueryData());
        songAdapter.setData(list);
    }

    private void onUserInfoLoaded(LoginResult loginResult) {
        // A null result leaves the displayed balance and stored user unchanged.
        if (loginResult == null) {
            return;
        }
        UserInfo userInfo = loginResult.getUserInfo();
        binding.nameText.setText(String.valueOf(userInfo.getCurrency()));
        UserUtils.saveUserInfo(userInfo);
        // The price hint is rebuilt after the user info is saved.
        setupHintSpan();
    }

    // region Helpers

    public final String buildShareFeeMessage(TaskQueryData data) {
        // For example, a discount of 5 adds a second line saying the platform will grant 5 gold
        // after sharing.
        if (data.getCanDiscountCurrency() > 0) {
            return String.format(Locale.getDefault(), "\n（共享后平台将赠送您%d金币）", data.getCanDiscountCurrency());
        }
        return "";
    }

    public final String getSampleUrl(TaskQueryData voiceData) {
        // A row with no song-reprint data yields an empty URL.
        return voiceData.getSongReprint() != null ? voiceData.getSongReprint().getSampleUrl() : "";
    }

    public final void togglePlayback(String audioUrl) {
        // Nothing happens without the loading animation or a URL.
        if (gifDrawable == null || StringUtils.isEmpty(audioUrl)) {
            return;
        }
        // A stopped player starts the URL; while the player is playing, the animation state
        // decides between pausing and resuming.
        if (!player.isPlaying()) {
            playUrl(audioUrl);
        } else {
            if (gifDrawable.isPlaying()) {
                onActivityPause();
            } else {
                onActivityResume();
            }
        }
    }

    public final boolean isConsumeGoldExpired() {
        // Both values are in seconds, and 259200 is three days. A missing key reads as 0, so the
        // check is always expired until a time is stored. For example, now 1,000,000 and stored
        // 800,000 gives a difference of 200,000, which is not expired.
        int uploadTime = MMKV.defaultMMKV().getInt("ConsumesGoldInterval", 0);
        return (int) (System.currentTimeMillis() / 1000L) - uploadTime > 259200;
    }

    public final void deleteSongRemote(int position) {
        String taskIds = songAdapter.getItem(position).getTaskId();
        // Sends the single task id of that row; onDeleteResult applies the result.
        ApiUtil.getInstance().deleteTasks(this, taskIds, o -> onDeleteResult(position, o));
    }

    public final void updateSongInfo(int position, String title, String cover) {
        // Only non-empty values are written. When the edited row is the selected one, the header
        // cover and title change too.
        if (!StringUtils.isEmpty(cover)) {
            songAdapter.getItem(position).setIcon(cover);
            if (position == tmpIndex) {
                GlideUtils.loadCornerImage(this, cover, binding.cover, 10);
            }
        }
        if (!StringUtils.isEmpty(title)) {
            songAdapter.getItem(position).setTitle(title);
            if (position == tmpIndex) {
                binding.emptyText.setText(title);
            }
        }
        songAdapter.notifyItemChanged(position);
    }

    /**
     * 重命名
     */
    private void onEditSuccess(int position, String title, String imageUrl, Object ignored) {
        // Patches the row with the new title and cover, then closes loading.
        Toaster.show(R.string.edit_success);
        updateSongInfo(position, title, imageUrl);
        dismissLoading();
    }

    /**
     * 点击收藏
     */
    private void onVoiceToggled(int position, AiVoiceTmpApi.AiVoiceTmpData voiceData, CompoundButton buttonView, boolean isCollect) {
        // Only a real tap sends a request. Checked changes made from code, such as the setChecked
        // calls in bindTmpSelection, return here without effect.
        if (!buttonView.isPressed()) {
            return;
        }
        // 收藏
        requestCollect(position, isCollect ? 1 : 2,  voiceData.getId());
    }

    /**
     * 翻唱费用检测 回调
     */
    private void onFeeChecked(int tmpId, Boolean isFree) {
        Utils.Consumer<String> callback = urlResult -> {
            submitCustomVoice(tmpId, urlResult);
        };
        // A free use skips the gold dialog and uploads directly; otherwise the normal gold check
        // runs.
        if (isFree) {
            uploadAudio(callback);
        } else {
            checkGoldAndRun(callback);
        }
    }

    /**
     * 共享结果 回调
     */
    private void onShared(TaskQueryData queryData, int position, Boolean success) {
        dismissLoading();
        // A null result counts as a failure.
        if (!Boolean.TRUE.equals(success)) {
            Toaster.show("共享失败");
            return;
        }
        Toaster.show("已共享");
        // Marking the row shared hides the share entry in its menu. The balance is reloaded
        // because sharing can grant gold.
        queryData.setShare(1);
        songAdapter.notifyItemChanged(position);
        loadUserInfo();
    }

    /**
     * 删除结果
     */
    private void onDeleteResult(int position, Boolean isSuccess) {
        dismissPopup();
        if (isSuccess) {
            Toaster.show(getString(R.string.delete_success));
            // Removes the row locally without refetching; if nothing is left, the list is reset to
            // the placeholder.
            songAdapter.removeAt(position);
            if (songAdapter.getData().isEmpty()) {
                resetSongListPlaceholder();
            }
            return;
        }
        Toaster.show(getString(R.string.delete_failed));
    }

    /**
     * 重命名歌曲 回调
     */
    private void onCustomEditSaved(TaskQueryData queryData, int position, Pair editResult) {
        showDialog(false);
        TaskQueryData first = (TaskQueryData) editResult.getFirst();
        // An unchanged result sends no request.
        if (first.equals(queryData)) {
            return;
        }
        // With no new icon, the old cover is kept and only the title is sent; otherwise the new
        // image is uploaded first.
        if (StringUtils.isEmpty(first.getIcon())) {
            submitSong(position, queryData.getTaskId(), first.getTitle(), queryData.getIcon());
        } else {
            uploadAndShare(position, first);
        }
    }

    public final void uploadAndShare(int position, TaskQueryData queryData) {
        // Uploads the chosen local icon. On success, the returned URL becomes the cover; otherwise
        // the popup is dismissed.
        new UploadUtil().fetchAuthAndUpload(this, queryData.getIcon(), beauty -> shareAfterUpload(position, queryData, beauty), () -> dismissPopup());
    }

    private void shareAfterUpload(int position, TaskQueryData queryData, String beauty) {
        // Sends the row's new title with the uploaded image URL as its cover.
        submitSong(position, queryData.getTaskId(), queryData.getTitle(), beauty);
    }

    public final void submitSong(int position, String taskId, String title, String beauty) {
        // On success, the same title and cover are written into the adapter row by onEditSuccess.
        ApiUtil.getInstance().setTaskTitleDetail(this, taskId, title, beauty, o ->
                onEditSuccess(position, title, beauty, o));
    }
    // endregion
}
