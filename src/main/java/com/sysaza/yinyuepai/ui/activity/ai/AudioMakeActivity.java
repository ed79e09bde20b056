/*
 * Lists the audio files in AudioManager.CHANGE_PATH and starts AI voice-changing jobs on them.
 * Files are read on a new background thread, sorted with MediaInfoCompare, and shown through
 * LocalFileAdapter. Imported audio is copied into that folder and inserted at the top of the list,
 * and selectedPosition is shifted so it keeps pointing at the same row. Row actions require login,
 * then open either the timbre chooser or a more menu for rename, share and delete. The timbre
 * chooser leads to a quota check, an upload and an AI task behind a timed making dialog. Dialogs
 * are created on first use and reused, and their callbacks are rebound on each show so they act on
 * the row that opened them.
 */
package com.sysaza.yinyuepai.ui.activity.ai;

import com.hjq.toast.Toaster;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;
import androidx.lifecycle.MutableLiveData;

import co.mobiwise.materialintro.shape.Focus;
import co.mobiwise.materialintro.shape.ShapeType;
import co.mobiwise.materialintro.view.MaterialIntroView;
import co.mobiwise.materialintro.shape.FocusGravity;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.umeng.analytics.MobclickAgent;
import com.sysaza.base.BaseActivity;
import com.sysaza.yinyuepai.data.ImportFrom;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.common.AppActivityVB;
import com.sysaza.yinyuepai.data.AudioData;
import com.sysaza.yinyuepai.data.MediaInfo;
import com.sysaza.yinyuepai.http.api.ai.AiTaskApi;
import com.sysaza.yinyuepai.http.api.ai.AiVoiceTmpApi;
import com.sysaza.yinyuepai.http.api.ai.AiVoiceTypeApi;
import com.sysaza.yinyuepai.http.api.base.BaseEntity;
import com.sysaza.yinyuepai.http.model.HttpData;
import com.sysaza.yinyuepai.ui.activity.home.ExtractAudioActivity;
import com.sysaza.yinyuepai.ui.activity.login.LoginActivity;
import com.sysaza.yinyuepai.ui.activity.user.TeachActivity;
import com.sysaza.yinyuepai.ui.activity.vip.VipActivity;
import com.sysaza.yinyuepai.ui.dialog.ai.ChangerMoreDialog;
import com.sysaza.yinyuepai.ui.dialog.ai.ChoiceTimbreDialog;
import com.sysaza.yinyuepai.ui.dialog.ai.RecordDialog;
import com.sysaza.yinyuepai.ui.dialog.user.MakingDialog;
import com.sysaza.yinyuepai.ui.dialog.user.RenameDialog;
import com.sysaza.yinyuepai.ui.dialog.user.UpgradeVipDialog;
import com.sysaza.yinyuepai.utils.ApiUtil;
import com.sysaza.yinyuepai.utils.AudioManager;
import com.sysaza.yinyuepai.utils.MMKVUtils;
import com.sysaza.yinyuepai.utils.MediaInfoCompare;
import com.sysaza.yinyuepai.utils.PermissionUtil;
import com.sysaza.yinyuepai.utils.UploadUtil;
import com.sysaza.yinyuepai.utils.login.UserUtils;

import request.ApiRequest;

import kotlin.Pair;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import aop.SingleClick;

import decoration.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import log.AppLog;

import ui.adapter.LocalFileAdapter;

import report.ErrorLog;

import app.binding.ActivityAudioMakeBinding;
import androidx.activity.result.contract.ActivityResultContracts;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class AudioMakeActivity extends AppActivityVB<ActivityAudioMakeBinding> {
    public ChangerMoreDialog changerMoreDialog;
    public RecordDialog recordDialog;
    public ChoiceTimbreDialog timbreDialog;
    public RenameDialog renameDialog;
    public MakingDialog makingDialog;
    /**
     * Index of the row last reported by the adapter's progress listener. Insertions at the top and
     * deletions above it shift it so it stays on the same item.
     */
    public int selectedPosition;
    public final LocalFileAdapter adapter = new LocalFileAdapter();
    public ActivityResultLauncher<Intent> loginLauncher;
    public MutableLiveData<String> pathLiveData = new MutableLiveData<>();
    /**
     * Shared with the timbre dialog when it is created, so entries cached there survive between
     * showings. ConcurrentHashMap allows it to be filled from any thread.
     */
    public Map<Integer, List<AiVoiceTmpApi.AiVoiceTmpData>> voiceTmpCache = new ConcurrentHashMap<>();
    public List<MediaInfo> mediaList = new ArrayList<>();
    public ActivityResultLauncher<Intent> importAudioLauncher;
    /**
     * Filled by fetchVoicesFor, while matchedVoicesLiveData is filled by fetchMatchedVoices. Both
     * use postValue, so callbacks on any thread can publish.
     */
    public MutableLiveData<List<AiVoiceTmpApi.AiVoiceTmpData>> voiceTmpsLiveData = new MutableLiveData<>();
    public MutableLiveData<List<AiVoiceTmpApi.AiVoiceTmpData>> matchedVoicesLiveData = new MutableLiveData<>();
    public MutableLiveData<List<AiVoiceTypeApi.AiVoiceTypeData>> voiceTypesLiveData = new MutableLiveData<>();

    @Override
    public ActivityAudioMakeBinding createBinding() {
        return ActivityAudioMakeBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    /* ---------------- lifecycle ---------------- */

    @Override
    public void initViews() {
        setClickViews(binding.startRecordIcon, binding.importVoiceIcon);
        registerResultLaunchers();
        bindAdapterListeners();

        binding.titleBar.setVisibility(View.GONE);
        // The guide targets importLayout and is posted 100 ms later through that view's message
        // queue rather than built immediately.
        binding.importLayout.postDelayed(this::showGuide, 100);
    }

    @Override
    public void initData() {
        loadMediaList();
        // Every path posted to this LiveData is parsed and inserted at the top of the list like an
        // import.
        pathLiveData.observe(this, this::parseMediaFile);

        fetchVoiceTypes();
    }

    public final void registerResultLaunchers() {
        // Both launchers are registered from initViews, since AndroidX requires
        // registerForActivityResult to be called before the activity is started.
        importAudioLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onImportResult
        );
        // The login result is ignored, and the user retaps the row after logging in.
        loginLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                }
        );
    }

    private void onImportResult(ActivityResult result) {
        Intent data = result.getData();
        if (data == null) return;

        AudioData audio = data.getParcelableExtra("AUDIO_DATA");
        if (audio == null) return;

        // The target folder is created if missing, so the copy has somewhere to go on first use.
        String changePath = AudioManager.CHANGE_PATH;
        FileUtils.createOrExistsDir(changePath);

        File src = new File(audio.getPath());
        // The name is the folder, then the import prefix resource formatted with the current time
        // in whole seconds, then the source file's extension. For example, at 5,000 ms since the
        // epoch the prefix receives 5.
        String fileName = String.format(
                "%s/%s.%s",
                changePath,
                String.format(
                        Locale.getDefault(),
                        getString(R.string.import_audio_prefix),
                        System.currentTimeMillis() / 1000
                ),
                FileUtils.getFileExtension(src)
        );

        FileUtils.copy(audio.getPath(), fileName);
        parseMediaFile(fileName);
    }

    /* ---------------- list operations ---------------- */

    public final void bindAdapterListeners() {
        adapter.setProgressListener(this::onPositionSelected);

        binding.voiceListView.setAdapter(adapter);
        binding.voiceListView.addItemDecoration(
                new SpaceItemDecoration(ConvertUtils.dp2px(0.0F), SizeUtils.dp2px(5.0F))
        );

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            @SingleClick
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The adapter is suspended on every child tap, before the login check, so this
                // also happens when the tap only leads to the login screen.
                getAdapter(AudioMakeActivity.this).setSuspended(true);

                if (!UserUtils.isLoggedIn()) {
                    loginLauncher.launch(new Intent(AudioMakeActivity.this, LoginActivity.class));
                    return;
                }

                if (view.getId() == R.id.tv_start_changer) {
                    showTimbreChoice(position);

                } else if (view.getId() == R.id.iv_local_more) {
                    showMoreMenu(position);
                }
            }
        });
    }

    private void onPositionSelected(int position) {
        if (selectedPosition == position) {
            return;
        }

        // The bounds check skips the reset when the old index no longer exists after deletions, or
        // when the list is empty and the index is 0.
        if (selectedPosition < adapter.getData().size()) {
            MediaInfo pre = adapter.getItem(selectedPosition);
            // For example, when row 2 was selected and row 4 is reported, row 2 is marked not
            // playing and redrawn, and selectedPosition becomes 4.
            pre.setPlay(false);
            adapter.notifyItemChanged(selectedPosition);
        }
        AppLog.debug("setOnPreListener", "notifyItemChanged prePosition:" + selectedPosition + ",position:" + position);

        selectedPosition = position;
    }

    /* ---------------- ui behavior ---------------- */

    public final void fetchVoiceTypes() {
        new ApiRequest(this)
                .api(new AiVoiceTypeApi())
                .request(new listener.HttpCallback<HttpData<BaseEntity<AiVoiceTypeApi.AiVoiceTypeData>>>() {

                    @Override
                    public void onSucceed(HttpData<BaseEntity<AiVoiceTypeApi.AiVoiceTypeData>> result) {
                        // A response missing either the data or the list is treated like a
                        // failure.
                        if (result != null && result.getData() != null
                                && result.getData().getList() != null) {
                            List<AiVoiceTypeApi.AiVoiceTypeData> types = result.getData().getList();
                            voiceTypesLiveData.postValue(types);
                            MMKVUtils.saveList(types, "AI_VOICE_TYPE_LIST");
                            return;
                        }
                        // Observers always receive a list, empty rather than null, when there is
                        // nothing to show.
                        voiceTypesLiveData.postValue(new ArrayList<>());
                    }

                    @Override
                    public void onFail(Exception e) {
                        voiceTypesLiveData.postValue(new ArrayList<>());
                    }
                });
    }

    // First-run guide pointing at the import button
    public final void showGuide() {
        MaterialIntroView.Builder builder = new MaterialIntroView.Builder(this);
        builder.setInfoImage(R.drawable.ic_guide_5);
        builder.showInfoImage(true);
        builder.setInfoText("")
                .enableDotAnimation(true)
                .setFocusGravity(FocusGravity.CENTER)
                .setFocusType(Focus.NORMAL)
                .setDelayMillis(0)
                .enableFadeAnimation(true)
                .enableIcon(true)
                .performClick()
                .setShape(ShapeType.RECTANGLE)
                .setTarget(binding.importLayout)
                .dismissOnTouch(false)
                .setUsageId("SHOW_FIRST_IMPORT")
                .show();
    }

    public final void shareFile(BaseActivity activity, File file) {
        // The authority built here must match a FileProvider declared for this package, and the
        // file must lie in one of its configured paths, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(
                activity.getApplicationContext(),
                String.format("%s.provider", "com.sysaza.yinyuepai"),
                file
        );

        share.ShareIntentHelper.Builder builder = new share.ShareIntentHelper.Builder(activity);
        builder.mimeType = "*/*";
        builder.fileUri = uri;
        builder.title = activity.getString(R.string.app_name_des);

        new share.ShareIntentHelper(builder).share();
    }

    /**
     * Returns the media duration in milliseconds and is used for audio files as well. Missing
     * metadata makes requireNonNull throw, and non-numeric text makes parseInt throw, so both give
     * 0.
     */
    public static int getVideoDuration(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);

            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            int millis = Integer.parseInt(Objects.requireNonNull(duration));

            AppLog.debug("getLocalVideoDuration", "duration:" + millis);
            return millis;

        } catch (Exception e) {
            AppLog.debug("getLocalVideoDuration", "err:" + e);
            return 0;
        } finally {
            try {
                // Release runs on both paths, and a failure in release is swallowed so the
                // duration already computed is still returned.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /* ---------------- dialogs ---------------- */

    public final void showTimbreChoice(int position) {
        if (timbreDialog == null) {
            timbreDialog = new ChoiceTimbreDialog(this, voiceTmpCache);
        }
        timbreDialog.showPopupWindow();
        // The callback is rebound on each show, so a reused dialog reports for the row just
        // tapped.
        timbreDialog.setResultCallback(result ->
                onTimbreChoice(position, result)
        );
    }

    public final void showRecordDialog() {
        if (recordDialog == null) {
            recordDialog = new RecordDialog(this);
        }
        recordDialog.showPopupWindow();
    }

    public final void showMoreMenu(int position) {
        if (changerMoreDialog == null) {
            changerMoreDialog = new ChangerMoreDialog(this);
        }
        changerMoreDialog.showPopupWindow();
        changerMoreDialog.setActionListener(action ->
                onMoreMenuAction(position, action)
        );
    }

    public final void showMakingDialog() {
        String text = getString(R.string.making_tip);

        if (makingDialog == null) {
            makingDialog = new MakingDialog(getContext(), text);
        } else {
            makingDialog.showLoading(text);
        }
        // The dialog shows a 10,000 ms timer with confirm visible and close hidden. Its finish
        // callback ends the activity through returnResult.
        makingDialog
                .setDurationMs(10000)
                .setCloseVisible(false)
                .setConfirmVisible(true)
                .setTimerEnabled(true)
                .showPopupWindow();
        makingDialog.setOnFinish(this::returnResult);
    }

    public final void showUpgradeVipDialog(int bookId) {
        UpgradeVipDialog dialog = new UpgradeVipDialog(this);
        dialog.showPopupWindow();
        // A fresh dialog is made each time, and confirming opens the VIP screen for this id.
        dialog.confirmAction = () -> goToVip(bookId);
    }

    public final void dismissChangerMore() {
        if (changerMoreDialog != null) {
            changerMoreDialog.dismiss();
        }
    }

    public final void dismissTimbreChoice() {
        if (timbreDialog != null) {
            timbreDialog.dismiss();
        }
    }

    public final void dismissRecordDialog() {
        if (recordDialog != null) {
            recordDialog.dismiss();
        }
    }

    public final void dismissMakingDialog() {
        if (makingDialog != null && makingDialog.isShowing()) {
            makingDialog.dismiss();
        }
    }
    private void onVoicesLoaded(List<AiVoiceTmpApi.AiVoiceTmpData> voices) {
        matchedVoicesLiveData.postValue(voices);
    }

    public final MediaInfo createMediaInfo(File file) {
        // The name drops the extension, which is stored separately so renameMediaFile can put it
        // back.
        String name = FileUtils.getFileNameNoExtension(file);
        return new MediaInfo(
                file.getAbsolutePath(),
                name,
                FileUtils.getFileLength(file.getAbsolutePath()),
                FileUtils.getFileLastModified(file),
                getVideoDuration(file.getAbsolutePath()),
                FileUtils.getFileExtension(file)
        );
    }

    private MediaInfo buildMediaInfo(String path) throws Exception {
        File file = new File(path);
        return createMediaInfo(file);
    }

    private void onMediaInfoLoaded( MediaInfo info) throws Exception {
        // Only the newest item carries the new-file flag, so the previous head has its flag
        // cleared and is redrawn.
        if (!adapter.getData().isEmpty()) {
            adapter.getData().get(0).setNewFile(false);
            adapter.notifyItemChanged(0);
        }
        info.setNewFile(true);
        adapter.addData(0, info);
        // Inserting at index 0 pushes every row down by one. For example, a selection at 3 becomes
        // 4 so it still marks the same file.
        selectedPosition++;
        binding.voiceListView.smoothScrollToPosition(0);
    }

    public static void onImportError(Throwable error) throws Exception {
        ErrorLog.log("error:", error);
    }

    public void fetchVoicesFor(String name) {
        ApiUtil.getInstance().getVoiceTemplatesByKeyword(this, name, this::onVoiceListReady);
    }

    private void onVoiceListReady(List<AiVoiceTmpApi.AiVoiceTmpData> voices) {
        voiceTmpsLiveData.postValue(voices);
    }

    public final List<MediaInfo> createMediaInfoList() {
        List<MediaInfo> list = new ArrayList<>();
        List<File> files = FileUtils.listFilesInDir(AudioManager.CHANGE_PATH);
        try {
            // An exception while building any entry stops the loop, and the entries built before
            // it are still returned.
            for (File file : files) {
                MediaInfo info = createMediaInfo(file);
                list.add(info);
            }
        } catch (Exception e) {
            AppLog.debug("loadFileList", "err:" + e);
        }
        return list;
    }

    private List loadFileList() throws Exception {
        List<MediaInfo> list = createMediaInfoList();
        AppLog.debug("loadFileList", "loadFileList thread:" + Thread.currentThread().getName());
        // Sorting runs here on the background thread, before the list reaches the main thread.
        list.sort(new MediaInfoCompare());
        return list;
    }

    private void onFileListLoaded(List list) throws Exception {
        AppLog.debug("loadFileList", "loadFileList subscribe:" + Thread.currentThread().getName());
        mediaList = list;
        adapter.setList(mediaList);
        // The empty view is set only when the scan finds nothing, and is also set again after
        // deleting the last row.
        if (mediaList.isEmpty()) {
            adapter.setEmptyView(R.layout.layout_empty);
        }
    }

    public static void onLoadFileError(Throwable error) throws Exception {
        ErrorLog.log("error:", error);
    }

    private void onAiTaskCreated(AiTaskApi.AiTaskData task){
        // A null task closes the making dialog at once. Otherwise the task is only logged and the
        // dialog stays until its own finish callback.
        if (task == null) {
            dismissMakingDialog();
            return;
        }
        AppLog.info("aiCreate result:" + task);
    }

    private void onAiTaskError(String message){
        dismissMakingDialog();
        Toaster.show(message);
    }

    private void onTimbreChoiceResult(int position, Pair<Boolean, Integer> result, Boolean success) {
        // The chosen id is carried through the quota check. When the check passes, the row's file
        // is uploaded for it, and otherwise the upgrade dialog opens for the same id.
        if (success) {
            uploadAndCreate(adapter.getItem(position).getPath(), result.getSecond());
        } else {
            showUpgradeVipDialog(result.getSecond());
        }
    }

    private void onTimbreChoice(int position, Pair<Boolean, Integer> result) {
        // For example, a result of (true, 7) opens the upgrade dialog for 7 without a quota check,
        // while (false, 7) goes on to checkUploadQuota.
        if (result.getFirst()) {
            showUpgradeVipDialog(result.getSecond());
            return;
        }

        checkUploadQuota(success -> onTimbreChoiceResult(position, result, success));
    }

    private void renameMedia(int position, String newName) {
        renameMediaFile(position, newName);
    }

    private void onMoreMenuAction(int position, Integer action) {
        MediaInfo item = adapter.getItem(position);
        switch (action){
            case ChangerMoreDialog.ACTION_RENAME:
                showRenameDialog(position);
                break;
            case ChangerMoreDialog.ACTION_SHARE:
                shareFile(this, new File(item.getPath()));
                break;
            case ChangerMoreDialog.ACTION_DELETE:
                // The file is removed from disk before its row is removed.
                FileUtils.delete(item.getPath());
                adapter.removeAt(position);
                // Deleting a row above the selection shifts the selection up. For example,
                // deleting row 1 while row 3 is selected leaves 2.
                if (position < selectedPosition) {
                    selectedPosition--;
                }
                if (adapter.getData().isEmpty()) {
                    adapter.setEmptyView(R.layout.layout_empty);
                }
                break;
        }
    }

    private void returnResult() {
        // makingDialog is already assigned here, since this runs only as the finish callback that
        // showMakingDialog installs on it.
        makingDialog.dismiss();
        Intent intent = new Intent();
        // The caller receives TO_WORK=true with RESULT_OK when the making dialog completes.
        intent.putExtra("TO_WORK", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.importVoiceIcon) {
            // Each action runs only from the permission utility's callback.
            PermissionUtil.INSTANCE.requestStoragePermission(this, () -> openExtractAudio());
        } else if (v == binding.startRecordIcon) {
            PermissionUtil.INSTANCE.requestRecordAudioPermission(this, () -> showRecordDialog());
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onRightClick(View v) {
        startActivity(new Intent(getContext(), TeachActivity.class)
                .putExtra("TEACH_TYPE", 1)
        );

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        pathLiveData.removeObservers(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing closes the dialogs and suspends the adapter, so no popup or playback carries on
        // while the screen is hidden.
        dismissMakingDialog();
        adapter.setSuspended(true);
        dismissChangerMore();
        dismissTimbreChoice();
    }

    private void goToVip(int bookId) {
        MobclickAgent.onEvent(this.getContext(), "role_to_VIP", String.valueOf(bookId));
        startActivity(new Intent(this.getContext(), VipActivity.class));
    }

    public final void showRenameDialog(final int position) {
        MediaInfo item = adapter.getItem(position);
        String name = item.getName();

        if (renameDialog == null) {
            renameDialog = new RenameDialog(this, name);
        } else {
            renameDialog.setInitialName(name);
        }
        renameDialog.showPopupWindow();

        renameDialog.setResultCallback(result -> renameMedia(position, result));
    }

    public final void openExtractAudio() {
        Intent intent = new Intent(this, ExtractAudioActivity.class);
        intent.putExtra("IMPORT_TYPE", ImportFrom.CHANGER);
        // The result arrives in onImportResult, which copies the chosen audio into CHANGE_PATH.
        importAudioLauncher.launch(intent);
    }

    public final void parseMediaFile(String path) {
        // The file is read on a new thread and inserted on the main thread. Errors are only
        // logged, and the subscription is kept in disposables.
        Disposable disposable = Observable.fromCallable(() -> buildMediaInfo(path))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::onMediaInfoLoaded,
                        AudioMakeActivity::onImportError
                );

        disposables.add(disposable);
    }

    public final void createAiTaskWithVoice(int bookId, String audioPath, String tmpId) {
        // The resource returned by the upload is passed as the template id, together with the file
        // length in bytes as an int.
        ApiUtil.getInstance().createDemoTask(this, bookId, tmpId, (int) FileUtils.getLength(audioPath),
                this::onAiTaskCreated, this::onAiTaskError);
    }

    public void fetchMatchedVoices(int bookId) {
        ApiUtil.getInstance().getVoiceTemplatesByGroupId(this, bookId, this::onVoicesLoaded);
    }

    public void loadMediaList() {
        Disposable disposable = Observable.fromCallable(this::loadFileList)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFileListLoaded
                        , AudioMakeActivity::onLoadFileError);

        disposables.add(disposable);
    }

    public final void renameMediaFile(int position, String name) {
        MediaInfo item = adapter.getItem(position);
        String fileName = name + "." + item.getFileExtension();
        // A failed rename leaves the item and its row unchanged.
        if (!FileUtils.rename(item.getPath(), fileName)) {
            return;
        }
        item.setName(name);
        // For example, renaming /dir/a.mp3 to b gives the file name b.mp3, and the path is rebuilt
        // from the directory name as /dir/b.mp3.
        item.setPath(FileUtils.getDirName(item.getPath()) + fileName);
        adapter.notifyItemChanged(position);
    }

    public final void uploadAndCreate(String audioPath, int bookId) {
        showMakingDialog();
        // The making dialog opens before the upload starts. An upload failure closes it, and
        // success goes on to create the AI task.
        new UploadUtil().fetchAuthAndUpload(this,
                audioPath,
                resource -> createAiTaskWithVoice(bookId, audioPath, resource),
                this::dismissMakingDialog);
    }

    public final void checkUploadQuota(Utils.Consumer<Boolean> callback) {
        ApiUtil.getInstance().checkFreeMakeAvailable(this, callback);
    }

    /**
     * Static accessors used from the anonymous child-click listener to reach the activity's
     * members.
     */
    public static LocalFileAdapter getAdapter(AudioMakeActivity self) {
        return self.adapter;
    }

    public static ActivityResultLauncher getLoginLauncher(AudioMakeActivity self) {
        return self.loginLauncher;
    }

    public static void openTimbreDialog(AudioMakeActivity self, final int position) {
        self.showTimbreChoice(position);
    }

    public static void openMoreDialog(AudioMakeActivity self, final int position) {
        self.showMoreMenu(position);
    }

}
