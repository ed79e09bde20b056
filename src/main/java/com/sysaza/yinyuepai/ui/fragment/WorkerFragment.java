/*
 * Shows the user's generated works in one tabbed screen. Tab 6 lists songs through songAdapter and
 * rcvUserSongs; every other tab lists tasks through taskAdapter and rcvUserWorker, and tab 5 fills
 * that list from audio files on local storage. A tab choice (radio press, HomeActivity LiveData,
 * onResume or restoreTab) goes to selectTab, which saves the tab in the RefreshWorker singleton,
 * resets page to 1 and calls loadTab; the loader's callback feeds updateTaskList or
 * updateSongList, which treat a page of fewer than 20 rows as the last. The shared state is
 * currentTab, page and the selectedTasks/selectedSongs lists, which both batch and single-row
 * deletion fill before deleteByIds or deleteLocalWorker runs.
 */
package com.sysaza.yinyuepai.ui.fragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.tencent.mmkv.MMKV;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.data.MediaInfo;
import com.sysaza.yinyuepai.event.RefreshAiUse;
import com.sysaza.yinyuepai.event.RefreshWorker;
import com.sysaza.yinyuepai.http.api.ai.AiTaskApi;
import com.sysaza.yinyuepai.http.api.ai.RequestData;
import com.sysaza.yinyuepai.http.api.ai.SongCover;
import com.sysaza.yinyuepai.http.api.ai.SongsResult;
import com.sysaza.yinyuepai.http.api.ai.TaskDelsApi;
import com.sysaza.yinyuepai.http.api.ai.TaskQueryData;
import com.sysaza.yinyuepai.http.api.ai.TaskStatus;
import com.sysaza.yinyuepai.http.api.ai.TextToVoice;
import com.sysaza.yinyuepai.http.api.song.SongWorksDelApi;
import com.sysaza.yinyuepai.http.model.HttpData;
import com.sysaza.yinyuepai.ui.activity.ai.SongDetailActivity;
import com.sysaza.yinyuepai.ui.activity.audit.SeparateResultActivity;
import com.sysaza.yinyuepai.ui.activity.home.HomeActivity;
import com.sysaza.yinyuepai.ui.activity.user.WorkerDetailActivity;
import com.sysaza.yinyuepai.ui.dialog.user.ConfirmDialog;
import com.sysaza.yinyuepai.ui.dialog.user.MakingDialog;
import com.sysaza.yinyuepai.ui.dialog.user.RechargeDialog;
import com.sysaza.yinyuepai.ui.dialog.user.RenameDialog;
import com.sysaza.yinyuepai.ui.dialog.user.WorkerMoreDialog;
import com.sysaza.yinyuepai.utils.ApiUtil;
import com.sysaza.yinyuepai.utils.AudioManager;
import com.sysaza.yinyuepai.utils.ConfigUtil;
import com.sysaza.yinyuepai.utils.FloatDialogUtil;
import com.sysaza.yinyuepai.utils.TaskResultCompare;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import app.binding.WorkerFragmentBinding;

import io.reactivex.rxjava3.core.Observable;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import report.ErrorLog;

import ui.adapter.SongsAdapter;
import ui.adapter.WorkAdapter;

import log.AppLog;

import com.hjq.toast.Toaster;

import aop.SingleClick;

import app.base.BaseBindingFragment;

import androidx.annotation.NonNull;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import org.greenrobot.eventbus.EventBus;
import com.gyf.immersionbar.ImmersionBar;

public final class WorkerFragment extends BaseBindingFragment<WorkerFragmentBinding> implements OnRefreshLoadMoreListener {

    public static final String TAG = "k2";

    /**
     * Backs rcvUserWorker for every tab except 6. selectedTasks holds the rows that deletion acts
     * on; its elements are the adapter's own objects, so onDeleteResult can remove them from the
     * adapter one by one.
     */
    public final WorkAdapter taskAdapter = new WorkAdapter();
    public final List<TaskQueryData> selectedTasks = new ArrayList<>();

    /**
     * Backs rcvUserSongs for tab 6 only. selectedSongs plays the same role as selectedTasks, and
     * getSelectedIds turns it into song ids rather than task ids.
     */
    public final SongsAdapter songAdapter = new SongsAdapter();
    public final List<SongsResult> selectedSongs = new ArrayList<>();

    /**
     * Set only in onAttach, and only when the host is a HomeActivity. observeWorkerTab
     * dereferences it, and showRenameDialog passes it to the rename dialog.
     */
    public HomeActivity homeActivity;
    public RenameDialog renameDialog;
    /**
     * Adapter position of the last row whose play button was pressed; updatePreviousSelection
     * reads it to stop that row's playback flag.
     */
    public int playingPosition;
    /**
     * Number of rows that may be selected (finished songs or done tasks), recomputed by
     * countSelectable when edit mode turns on or a page arrives in select mode. The select-all box
     * shows checked exactly when the selection size equals this number.
     */
    public int selectableCount;
    public WorkerMoreDialog moreDialog;
    public MakingDialog makingDialog;

    public static WorkerFragment newInstance() {
        return new WorkerFragment();
    }

    /**
     * Defaults to the song tab; restoreTab overwrites it from RefreshWorker or forces 4. Most
     * methods branch on the value 6 to choose between the song and task adapters.
     */
    public int currentTab = 6;

    /**
     * Maps a tab number to its radio button so refreshTabs can check the right button from a
     * number. Tab 1 has no entry, so for it refreshTabs leaves the radio group as it is.
     */
    public final Map<Integer, Integer> tabViewIds = new HashMap<Integer, Integer>() {{
        put(0, R.id.tb_txt);
        put(2, R.id.tb_custom);
        put(3, R.id.tb_cover_song);
        put(4, R.id.tb_separate);
        put(5, R.id.tb_local);
        put(6, R.id.tb_create_song);
    }};

    @Override
    public int getLayoutId() {
        return R.layout.worker_fragment;
    }

    @Override
    public WorkerFragmentBinding getViewBinding() {
        return WorkerFragmentBinding.inflate(getLayoutInflater());
    }

    /**
     * 1-based page index sent to the server; reset to 1 on tab change, refresh and bulk clear, and
     * incremented by onLoadMore.
     */
    public int page = 1;

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onViewReady() {
        ImmersionBar.setTitleBar(this, mViewBinding.toolbar);
        setOnClickListener(this, mViewBinding.ivWorkerClose, mViewBinding.tvDelete, mViewBinding.tvFastDelete);
        AppLog.d(TAG, "setTabViewClick");

        // restoreTab runs selectTab, which starts a load, before the adapters are attached below.
        // observeWorkerTab needs homeActivity, so the host activity must be a HomeActivity.
        restoreTab();
        observeWorkerTab();
        setupTaskList();
        setupListeners();
        setupSongList();
    }

    @Override
    public void initData() {
    }

    public final void restoreTab() {
        // When the config flag is on, the text and local tabs are hidden and the screen is forced
        // to tab 4 with a forced reload. Otherwise the tab last stored in RefreshWorker is
        // restored through refreshTabs, which also syncs the radio group and list visibility.
        if (ConfigUtil.getInstance().isFlagEnabled()) {
            mViewBinding.tbTxt.setVisibility(View.GONE);
            mViewBinding.tbLocal.setVisibility(View.GONE);
            mViewBinding.srgTab.check(R.id.tb_separate);
            selectTab(4, true);
        } else {
            // 保持上次切换状态
            currentTab = RefreshWorker.getInstance().getWorkerTabType();
            refreshTabs();
        }
    }

    /**
     * Builds one LOCAL-status row per file in the local worker directory. The try covers the whole
     * loop, so an exception on one file stops the scan and returns the rows built so far instead
     * of failing.
     */
    public final List<TaskQueryData> scanLocalFiles() {
        List<TaskQueryData> localList = new ArrayList<>();
        List<File> fileList = FileUtils.listFilesInDir(AudioManager.LOCAL_WORKER_PATH);
        try {
            for (File file : fileList) {
                MediaInfo info = buildMediaInfo(file);
                TaskQueryData data = new TaskQueryData(TaskStatus.LOCAL.getType(), info);
                localList.add(data);
            }
        } catch (Exception e) {
            AppLog.d("loadFileList", "err:" + e);
        }
        return localList;
    }

    /**
     * The row title field receives the file name without its extension, for example "demo" for
     * demo.mp3. The duration comes from getLocalVideoDuration and is 0 when the file cannot be
     * read.
     */
    public final MediaInfo buildMediaInfo(File file) {
        String fileType = FileUtils.getFileNameNoExtension(file);
        return new MediaInfo(
                file.getAbsolutePath(),
                fileType,
                FileUtils.getFileLength(file.getAbsolutePath()),
                FileUtils.getFileLastModified(file),
                getLocalVideoDuration(file.getAbsolutePath()),
                FileUtils.getFileExtension(file));
    }

    /**
     * Page 1 replaces the list; later pages append. For a forced refresh or first page, the
     * load-more switch is set from the page size: 20 rows enables it, 13 rows disables it. On
     * appends, fewer than 20 rows marks the end of the data.
     */
    public final void updateSongList(List<SongsResult> taskListDataList, boolean mustRefresh) {
        if (page == 1) {
            mViewBinding.smartRefreshLayout.finishRefresh();
            // Skips the redraw when the top row is finished and has the same task id as the new
            // first row, so a resume does not redraw an unchanged list. This return also skips the
            // selectable count and lapse-marker steps below; only mustRefresh=false callers can
            // hit it.
            if (!mustRefresh && !songAdapter.getData().isEmpty() && !taskListDataList.isEmpty()) {
                if (songAdapter.getData().get(0).isFinished()
                        && songAdapter.getData().get(0).getTaskId().equals(taskListDataList.get(0).getTaskId())) {
                    AppLog.d(TAG, "setUserWorkerAdapter 数据相同");
                    return;
                }
            }
            AppLog.d(TAG, "taskListDataList hashCode:" + taskListDataList.hashCode() + ",taskListDataList size:" + taskListDataList.size());

            songAdapter.setList(taskListDataList);
            if (taskListDataList.isEmpty()) {
                showEmptyList();
            } else {
                updateTipVisibility();
                mViewBinding.smartRefreshLayout.setVisibility(View.VISIBLE);
            }
            mViewBinding.smartRefreshLayout.setEnableLoadMore(taskListDataList.size() < 20 ? false : true);
        } else {
            songAdapter.addData(taskListDataList);
            if (taskListDataList.size() < 20) {
                mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mViewBinding.smartRefreshLayout.finishLoadMore();
            }
        }
        // Recounted after every page because new rows can change how many finished songs exist;
        // without it the select-all check would compare against a stale total.
        if (songAdapter.isSelectMode()) {
            selectableCount = countSelectable();
        }
        // Runs after every set or append, so the divider row is placed even when the first lapsed
        // song arrives on a later page.
        appendLapseSong();

    }

    /**
     * Same flow as updateSongList, but isDone decides whether the top row counts as unchanged, and
     * appendLapseTask places the divider row.
     */
    public final void updateTaskList(List<TaskQueryData> taskListDataList, boolean mustRefresh) {
        if (page == 1) {
            mViewBinding.smartRefreshLayout.finishRefresh();
            if (!mustRefresh && !taskAdapter.getData().isEmpty() && !taskListDataList.isEmpty()) {
                if (taskAdapter.getData().get(0).isDone()
                        && taskAdapter.getData().get(0).getTaskId().equals(taskListDataList.get(0).getTaskId())) {
                    AppLog.d(TAG, "setUserWorkerAdapter 数据相同");
                    return;
                }
            }
            AppLog.d(TAG, "taskListDataList hashCode:" + taskListDataList.hashCode() + ",taskListDataList size:" + taskListDataList.size());

            taskAdapter.setList(taskListDataList);
            if (taskListDataList.isEmpty()) {
                showEmptyList();
            } else {
                updateTipVisibility();
                mViewBinding.smartRefreshLayout.setVisibility(View.VISIBLE);
            }
            // A full page of 20 tasks keeps load more enabled, so onLoadMore can ask for page 2; a
            // short page disables it.
            mViewBinding.smartRefreshLayout.setEnableLoadMore(taskListDataList.size() < 20 ? false : true);
        } else {
            taskAdapter.addData(taskListDataList);
            if (taskListDataList.size() < 20) {
                mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mViewBinding.smartRefreshLayout.finishLoadMore();
            }
        }
        if (taskAdapter.isSelectMode()) {
            selectableCount = countSelectable();
        }
        appendLapseTask();
    }

    /**
     * Returns the media duration in milliseconds as reported by MediaMetadataRetriever. Any
     * failure returns 0, including unreadable files and missing duration metadata, where
     * requireNonNull throws and the catch handles it.
     */
    public static int getLocalVideoDuration(String path) {
        int duration;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            duration = Integer.parseInt(Objects.requireNonNull(time));
        } catch (Exception e) {
            AppLog.d("getLocalVideoDuration", "err:" + e);
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                AppLog.d("getLocalVideoDuration", "release err:" + e);
            }
        }
        AppLog.d("getLocalVideoDuration", "duration:" + duration);
        return duration;
    }

    public final void setupTaskList() {
        mViewBinding.rcvUserWorker.setAdapter(taskAdapter);
        // setupSongList registers the same listener on the same refresh layout, so one
        // onRefresh/onLoadMore pair serves both lists and branches on currentTab.
        mViewBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(WorkerFragment.this);
        // A blank 20dp footer adds space after the last row; it is a footer, so it is not part of
        // getData() and does not affect counts or indices.
        View footerView = new View(getContext());
        int h = ConvertUtils.dp2px(20.0F);
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
        taskAdapter.addFooterView(footerView);

        // The adapter reports checkbox changes by position, and updateTaskSelection mirrors them
        // into selectedTasks.
        taskAdapter.setCheckListener((pos, isChecked) -> {
            updateTaskSelection(pos, isChecked);
        });

        // When a row starts playing, the row that played before is marked stopped, so only one row
        // shows as playing.
        taskAdapter.setPlayListener(pos -> {
            updatePreviousSelection(pos);
        });

        taskAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @SingleClick
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int index) {
                TaskQueryData item = taskAdapter.getItem(index);
                switch (view.getId()) {
                    case R.id.parentView:
                    case R.id.tvWorkerDetail:
                        // Rows whose lifecycle is not 0 open nothing; they can only be deleted
                        // through the more or delete buttons.
                        if (item.getLifecycle() != 0) {
                            return;
                        }
                        // Task type 53 opens the separation result screen with the whole row as an
                        // extra. Every other type opens the generic detail screen by task id and
                        // title.
                        if (item.getTaskType() == 53) {
                            Intent intent = new Intent(getContext(), SeparateResultActivity.class);
                            intent.putExtra("TaskQueryResult", item);
                            startActivity(intent);
                        } else {
                            WorkerDetailActivity.start(getContext(), item.getTaskId(), item.getTitle());
                        }
                        break;
                    case R.id.tvWorkerMake:
                        makeTask(item);
                        break;
                    case R.id.ivWorkerMore:
                        if (item.getLifecycle() == 0) {
                            // 处理正常任务
                            showMoreDialog(index);
                        } else {
                            // 处理失效声音
                            if (item.resolveStatus() == TaskStatus.LOCAL.getType()) {
                                confirmDeleteLocal(item);
                            } else {
                                confirmDeleteTask(item);
                            }
                        }
                        break;
                    case R.id.tvWorkerDelete:
                        // LOCAL rows are files on the device, so they are deleted from disk
                        // without a server call; all other rows go to the server delete path.
                        if (item.resolveStatus() == TaskStatus.LOCAL.getType()) {
                            confirmDeleteLocal(item);
                        } else {
                            confirmDeleteTask(item);
                        }
                        break;
                    case R.id.tvWorkerCancel:
                        cancelWork(item.getTaskId());
                        break;
                }
            }
        });
    }


    /**
     * Both selection-delete methods build ids from currentTab, not from which method was called.
     * They are correct only because the confirm helpers fill the list that matches the tab being
     * shown.
     */
    private void deleteSongSelection() {
        String ids = getSelectedIds();
        deleteByIds(ids);
    }

    private void deleteTaskSelection() {
        String ids = getSelectedIds();
        deleteByIds(ids);
    }

    /**
     * Deletes the file and removes the row right away, with no server round trip and no
     * onDeleteResult. updateEmptyState then shows the empty layout and leaves edit mode if this
     * was the last row.
     */
    private void deleteLocalTask(TaskQueryData item) {
        FileUtils.delete(item.getMediaInfo().getPath());
        taskAdapter.remove(item);
        updateEmptyState();
    }

    /**
     * Duplicates are ignored, so repeated checked callbacks for the same row (for example on
     * rebind) cannot grow the list past selectableCount.
     */
    private void updateSongSelection(int position, boolean isChecked) {
        SongsResult item = songAdapter.getItem(position);
        if (isChecked) {
            if (selectedSongs.contains(item)) {
                return;
            }
            selectedSongs.add(item);
        } else {
            selectedSongs.remove(item);
        }
        boolean selectedAll = selectedSongs.size() == selectableCount;
        // The update is posted because it runs inside an adapter callback. setChecked from code
        // leaves the box unpressed, so the select-all listener's isPressed guard ignores it and
        // does not reselect everything.
        mViewBinding.cbAll.post(() -> setSongCheckBox(selectedAll));
    }

    private void updateTaskSelection(int position, boolean isChecked) {
        TaskQueryData item = taskAdapter.getItem(position);
        if (isChecked) {
            if (selectedTasks.contains(item)) {
                return;
            }
            selectedTasks.add(item);
        } else {
            selectedTasks.remove(item);
        }
        boolean selectedAll = selectedTasks.size() == selectableCount;
        mViewBinding.cbAll.post(() -> setTaskCheckBox(selectedAll));
    }

    private void setSongCheckBox(boolean isChecked) {
        mViewBinding.cbAll.setChecked(isChecked);
    }

    private void setTaskCheckBox(boolean isChecked) {
        mViewBinding.cbAll.setChecked(isChecked);
    }

    /**
     * Only one row plays at a time. When another row starts, the previously playing row is marked
     * stopped and redrawn. playingPosition starts at 0 and holds the last played row.
     */
    private void updatePreviousSelection(int position) {
        if (this.playingPosition == position) {
            return;
        }
        // The bounds check covers a list that shrank since the last play, for example after a
        // refresh or delete, where the old position no longer exists.
        if (this.playingPosition < taskAdapter.getData().size()) {
            TaskQueryData lastItem = taskAdapter.getItem(this.playingPosition);
            lastItem.getMediaInfo().setPlay(false);
            taskAdapter.notifyItemChanged(this.playingPosition);
        }
        this.playingPosition = position;
    }

    /**
     * Tab 6 renames through the song's numeric id; other tabs rename through the task id. A null
     * row at the position ends the call with no request and no toast.
     */
    public final void renameItem(int position, String taskName) {
        if (currentTab == 6) {
            SongsResult item = songAdapter.getItem(position);
            if (item == null) {
                return;
            }
            ApiUtil.getInstance().renameSongWork(this, item.getId(), taskName,
                    isOk -> onSongRenamed(position, taskName, isOk));
        } else {
            TaskQueryData item = taskAdapter.getItem(position);
            if (item == null) {
                return;
            }
            ApiUtil.getInstance().setTaskTitle(this, item.getTaskId(), taskName,
                    isOk -> onTaskRenamed(position, taskName, isOk));
        }
    }

    /**
     * Runs on the worker thread that loadLocalTasks chooses, so disk access and metadata reads
     * stay off the main thread; the rows are then ordered with TaskResultCompare.
     */
    private List<TaskQueryData> loadLocalFiles() throws Exception {
        List<TaskQueryData> localList = scanLocalFiles();
        AppLog.d("loadFileList", "loadFileList thread:" + Thread.currentThread().getName());
        localList.sort(new TaskResultCompare());
        return localList;
    }

    /**
     * The title is changed in place only after the server confirms, and only the one row is
     * redrawn.
     */
    private void onSongRenamed(int position, String taskName, Boolean isOk) {
        if (isOk) {
            Toaster.show(getString(R.string.edit_success));
            songAdapter.getItem(position).setTitle(taskName);
            songAdapter.notifyItemChanged(position);
        } else {
            Toaster.show(getString(R.string.edit_failed));
        }
    }

    private void onTaskRenamed(int position, String taskName, Boolean isOk) {
        if (isOk) {
            Toaster.show(getString(R.string.edit_success));
            taskAdapter.getItem(position).setTitle(taskName);
            taskAdapter.notifyItemChanged(position);
        } else {
            Toaster.show(getString(R.string.edit_failed));
        }
    }

    /**
     * Runs on the main thread. The local list is complete in one call, so load more is turned off
     * and page is never used here.
     */
    private void onLocalFilesLoaded(List<TaskQueryData> localList) throws Exception {
        AppLog.d("loadFileList", "loadFileList subscribe:" + Thread.currentThread().getName());
        taskAdapter.setList(localList);
        if (localList.isEmpty()) {
            showEmptyList();
        }
        mViewBinding.smartRefreshLayout.finishRefresh();
        mViewBinding.smartRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * A successful cancel calls autoRefresh, which ends in onRefresh and reloads page 1 so the
     * cancelled task shows its new status.
     */
    private void onCancelResult(Boolean isOk) {
        if (!isOk) {
            Toaster.show(getString(R.string.cancel_failed));
        } else {
            Toaster.show(getString(R.string.cancel_success));
            mViewBinding.smartRefreshLayout.autoRefresh();
        }
    }

    /**
     * Removes every object in the current tab's selection from its adapter and then clears the
     * selection. Callers must fill the matching list before the request; a failure leaves both the
     * list and the selection unchanged.
     */
    public final void onDeleteResult(Boolean isOk) {
        if (!isOk) {
            Toaster.show(getString(R.string.delete_failed));
        } else {
            Toaster.show(getString(R.string.delete_success));
            if (currentTab == 6) {
                this.selectedSongs.forEach(songAdapter::remove);
                this.selectedSongs.clear();
            } else {
                this.selectedTasks.forEach(taskAdapter::remove);
                this.selectedTasks.clear();
            }
            updateEmptyState();
        }
    }

    /**
     * Once the list is empty, edit mode is turned off, because no rows are left to select; this
     * also re-enables refresh.
     */
    public final void updateEmptyState() {
        if (currentTab == 6) {
            if (songAdapter.getData().isEmpty()) {
                songAdapter.setEmptyView(R.layout.layout_empty);
                setEditMode(false);
            }
        } else {
            if (taskAdapter.getData().isEmpty()) {
                taskAdapter.setEmptyView(R.layout.layout_empty);
                setEditMode(false);
            }
        }
    }

    /**
     * A null result means the create call returned no task, so only a toast appears. Otherwise the
     * timed making dialog starts, and RefreshAiUse is posted so other screens can update their
     * usage display.
     */
    public final void onAiTaskCreated(int type, AiTaskApi.AiTaskData data) {
        if (data == null) {
            Toaster.show("变声失败，请重试");
            return;
        }
        AppLog.print("aiCreate result:" + data);
        showMakingDialog(type);

        EventBus.getDefault().post(new RefreshAiUse());
    }

    /**
     * Inserts one LAPSE divider row before the first task whose lifecycle is not 0. For lifecycles
     * [0,0,1,1], it goes at index 2. If a divider already exists, or no such task exists, the list
     * is left unchanged, so repeated page loads add at most one.
     */
    public final void appendLapseTask() {
        boolean exist = false;
        for (TaskQueryData data : taskAdapter.getData()) {
            if (data.resolveStatus() == TaskStatus.LAPSE.getType()) {
                exist = true;
                break;
            }
        }
        if (!exist) {
            int position = findFirstAbnormalTask();
            if (-1 != position) {
                TaskQueryData lapseData = new TaskQueryData(TaskStatus.LAPSE.getType());
                taskAdapter.addData(position, lapseData);
            }
        }
    }

    /**
     * Same rule as appendLapseTask for songs, except an existing divider is detected by getStatus
     * instead of resolveStatus.
     */
    public final void appendLapseSong() {
        boolean exist = false;
        for (SongsResult data : songAdapter.getData()) {
            if (data.getStatus() == TaskStatus.LAPSE.getType()) {
                exist = true;
                break;
            }
        }
        if (!exist) {
            int position = findFirstAbnormalSong();
            if (-1 != position) {
                SongsResult lapseData = new SongsResult(TaskStatus.LAPSE.getType());
                songAdapter.addData(position, lapseData);
            }
        }
    }

    /**
     * Returns the adapter-data index of the first row with a nonzero lifecycle, or -1 when there
     * is none. indexOf returns the first equal element, which is the same object found by the
     * stream.
     */
    public final int findFirstAbnormalTask() {
        if (taskAdapter.getData().isEmpty()) {
            return -1;
        }

        return taskAdapter.getData().stream()
                .filter(data -> data.getLifecycle() != 0)
                .findFirst()
                .map(this::indexOfTask)
                .orElse(-1);
    }

    public final int findFirstAbnormalSong() {
        if (songAdapter.getData().isEmpty()) {
            return -1;
        }

        return songAdapter.getData().stream()
                .filter(song -> song.getLifecycle() != 0)
                .findFirst()
                .map(this::indexOfSong)
                .orElse(-1);
    }

    private Integer indexOfTask(TaskQueryData data) {
        return taskAdapter.getData().indexOf(data);
    }

    private Integer indexOfSong(SongsResult song) {
        return songAdapter.getData().indexOf(song);
    }

    /**
     * Rows without media info have no file path, so they are skipped instead of deleted.
     */
    public static void deleteLocalFile(TaskQueryData data) {
        if (data.getMediaInfo() == null) {
            return;
        }
        FileUtils.delete(data.getMediaInfo().getPath());
    }

    /**
     * Deletes the files of every selected local row and then reports success unconditionally, so
     * the rows leave the list even if a file could not be removed.
     */
    public final void deleteLocalWorker() {
        // forEach so that every file is deleted; count() may skip a peek() on sized streams
        selectedTasks.forEach(WorkerFragment::deleteLocalFile);
        long count = selectedTasks.size();
        AppLog.d("deleteLocalWorker", "count:" + count);
        onDeleteResult(true);
    }

    /**
     * While editing, pull-to-refresh and load more are both off, so no reload can replace the rows
     * that the selection lists point to. Leaving edit mode turns both back on.
     */
    public final void setEditMode(boolean enable) {
        if (currentTab == 6) {
            songAdapter.setSelectMode(enable);
        } else {
            taskAdapter.setSelectMode(enable);
        }
        mViewBinding.llBatchManager.setVisibility(enable ? View.VISIBLE : View.GONE);
        mViewBinding.tvManager.setText(getString(enable ? R.string.completed : R.string.batch_manager));
        mViewBinding.smartRefreshLayout.setEnableRefresh(!enable);
        mViewBinding.smartRefreshLayout.setEnableLoadMore(!enable);
    }

    private void reloadCurrentList() {
        page = 1;
        if (currentTab == 6) {
            loadSongs(false);
        } else {
            loadTasks(false);
        }
    }

    /**
     * Entry point for every tab change and for resume. The tab and mustRefresh are saved in
     * RefreshWorker so restoreTab and onResume can reuse them, page is reset, and loadTab starts
     * the request.
     */
    public final void selectTab(int currentTab, boolean mustRefresh) {
        this.currentTab = currentTab;
        RefreshWorker.getInstance().setWorkerTabType(currentTab)
                .setMustRefresh(mustRefresh);
        AppLog.d(TAG, "setTabViewClick index:" + currentTab);
        FloatDialogUtil.getInstance().reloadUserWorks(mActivity);
        page = 1;

        loadTab(currentTab, mustRefresh);
    }

    private void applyRename(int position, String taskName) {
        renameItem(position, taskName);
    }

    /**
     * Clears selectedTasks because this path deletes one file directly and must not leave an older
     * selection behind for a later batch delete.
     */
    public final void confirmDeleteLocal(TaskQueryData item) {
        selectedTasks.clear();
        showDeleteConfirm(() -> deleteLocalTask(item));
    }

    /**
     * Puts the single row into the selection, so the shared server delete and onDeleteResult can
     * treat it like a one-item batch.
     */
    public final void confirmDeleteTask(TaskQueryData item) {
        selectedTasks.clear();
        selectedTasks.add(item);
        showDeleteConfirm(this::deleteTaskSelection);
    }

    public final void confirmDeleteSong(SongsResult item) {
        selectedSongs.clear();
        selectedSongs.add(item);
        showDeleteConfirm(this::deleteSongSelection);
    }

    /**
     * The dialog is dismissed before confirmAction runs; the left button only dismisses it, so
     * nothing is deleted.
     */
    public final void showDeleteConfirm(Runnable confirmAction) {
        ConfirmDialog dialog = new ConfirmDialog(getContext());
        dialog.contentText.setText(getString(R.string.delete_content));
        dialog.titleText.setText(getString(R.string.delete_title));
        dialog.listener = new ConfirmDialog.ConfirmListener() {
            @Override
            public void onLeftClick(ConfirmDialog confirmDialog) {
                confirmDialog.dismiss();
            }

            @Override
            public void onRightClick(ConfirmDialog confirmDialog) {
                confirmDialog.dismiss();
                confirmAction.run();
            }
        };
        dialog.showPopupWindow();
    }

    /**
     * Sets the selected flag on every row, including unfinished ones; the caller adds only
     * finished or done rows to the selection lists, so only those are deleted.
     */
    public final void setAllSelected(boolean isChecked) {
        if (currentTab == 6) {
            songAdapter.getData().forEach(data -> WorkerFragment.setSongChecked(isChecked, data));
        } else {
            taskAdapter.getData().forEach(data -> WorkerFragment.setTaskChecked(isChecked, data));
        }
    }

    /**
     * Only finished songs or done tasks count. For 5 tasks where 3 are done, this returns 3, and
     * selecting those 3 checks the select-all box.
     */
    public final int countSelectable() {
        if (currentTab == 6) {
            return (int) songAdapter.getData().stream()
                    .filter(SongsResult::isFinished)
                    .count();
        } else {
            return (int) taskAdapter.getData().stream()
                    .filter(TaskQueryData::isDone)
                    .count();
        }
    }

    public static void setTaskChecked(boolean isChecked, TaskQueryData data) {
        data.setSelected(isChecked);
    }

    public static void setSongChecked(boolean isChecked, SongsResult data) {
        data.setSelected(isChecked);
    }

    /**
     * The dialog is created once and reused; on reuse, bindClicks runs again. The listener is
     * replaced on every call so delete and rename act on the row index of this call.
     */
    public final void showMoreDialog(int index) {
        if (moreDialog == null) {
            moreDialog = new WorkerMoreDialog(getContext());
        } else {
            moreDialog.bindClicks();
        }
        moreDialog.setListener(new WorkerMoreDialog.Listener() {
            @Override
            public void delete() {
                if (currentTab == 6) {
                    confirmDeleteSong(songAdapter.getItem(index));
                } else {
                    confirmDeleteTask(taskAdapter.getItem(index));
                }
            }

            @Override
            public void onRename() {
                showRenameDialog(index);
            }
        });
        moreDialog.showPopupWindow();
    }

    /**
     * Maps the tab to request parameters. Tabs 0 and 5 keep type 8 with subType 0, tab 1 uses
     * subType 1, tab 2 uses subType 2, and tab 3 uses type 57 with subType -1.
     */
    public final void loadTasks(boolean mustRefresh) {
        int subType = 0;
        int type = 8;
        switch (currentTab) {
            case 1:
                subType = 1;
                break;
            case 2:
                subType = 2;
                break;
            case 3:
                subType = -1;
                type = 57;
                break;
        }
        AppLog.d(TAG, "loadUserWorker mustRefresh:" + mustRefresh + ",page:" + page + ",sub_type:" + subType + ",type:" + type);
        ApiUtil.getInstance().getTaskPage(this, page, type, subType,
                taskListDataList -> onUserTasksLoaded(mustRefresh, taskListDataList));
    }

    public final void loadSongs(boolean mustRefresh) {
        ApiUtil.getInstance().getSongWorks(this, page,
                taskListDataList -> onSongListLoaded(mustRefresh, taskListDataList));
    }

    public final void loadSeparateTasks(boolean mustRefresh) {
        ApiUtil.getInstance().getTasksByType(this, page,
                taskListDataList -> onCoverTasksLoaded(mustRefresh, taskListDataList));
    }

    /**
     * Scans and sorts on a new thread and delivers the result on the main thread. The disposable
     * goes into mDisposables; errors are only logged, and the previous list stays on screen.
     */
    public final void loadLocalTasks() {
        Disposable disposable = Observable.fromCallable(this::loadLocalFiles)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLocalFilesLoaded, WorkerFragment::logError);
        mDisposables.add(disposable);
    }

    public static void logError(Throwable e) throws Exception {
        ErrorLog.e("error:", e);
    }

    /**
     * Only an empty first page becomes the empty view. An empty later page goes to updateTaskList,
     * which appends nothing and marks the end of the data.
     */
    private void onUserTasksLoaded(boolean mustRefresh, List<TaskQueryData> value) {
        if (value.isEmpty() && page == 1) {
            showEmptyList();
        } else {
            updateTaskList(value, mustRefresh);
        }
    }

    private void onCoverTasksLoaded(boolean mustRefresh, List<TaskQueryData> value) {
        if (value.isEmpty() && page == 1) {
            showEmptyList();
        } else {
            updateTaskList(value, mustRefresh);
        }
    }

    private void onSongListLoaded(boolean mustRefresh, List<SongsResult> value) {
        if (value.isEmpty() && page == 1) {
            showEmptyList();
        } else {
            updateSongList(value, mustRefresh);
        }
    }

    /**
     * Also ends a pending refresh and turns off load more, so an empty tab cannot request page 2.
     */
    public final void showEmptyList() {
        mViewBinding.smartRefreshLayout.finishRefresh();
        mViewBinding.smartRefreshLayout.setEnableLoadMore(false);
        if (currentTab == 6) {
            songAdapter.setList(new ArrayList<>());
            songAdapter.setEmptyView(R.layout.layout_empty);
        } else {
            taskAdapter.setList(new ArrayList<>());
            taskAdapter.setEmptyView(R.layout.layout_empty);
        }
    }

    /**
     * Tabs 0, 2 and 3 load generic task pages, tab 4 loads separation tasks, and tab 6 loads
     * songs. Every other value, which includes tab 5 and tab 1, scans local files.
     */
    public final void loadTab(int currentTab, boolean mustRefresh) {
        switch (currentTab) {
            case 0:
            case 2:
            case 3:
                loadTasks(mustRefresh);
                break;
            case 4:
                loadSeparateTasks(mustRefresh);
                break;
            case 6:
                loadSongs(mustRefresh);
                break;
            default:
                loadLocalTasks();
                break;
        }
    }


    public final void setupSongList() {
        mViewBinding.rcvUserSongs.setAdapter(songAdapter);
        mViewBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(WorkerFragment.this);
        View footerView = new View(getContext());
        int h = ConvertUtils.dp2px(20.0F);
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
        songAdapter.addFooterView(footerView);

        // Song rows report checkbox changes by position; this list has no play listener, so
        // playingPosition only tracks task rows.
        songAdapter.setCheckListener((position, isChecked) -> {
            updateSongSelection(position, isChecked);
        });

        songAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @SingleClick
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                SongsResult item = songAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.parentView:
                    case R.id.tvWorkerDetail:
                        // Song rows with a nonzero lifecycle open nothing; the more button then
                        // offers only deletion.
                        if (item.getLifecycle() != 0) {
                            return;
                        }
                        SongDetailActivity.launch(mActivity, item);
                        break;
                    case R.id.tvWorkerMake:
                        makeSong(item);
                        break;
                    case R.id.ivWorkerMore:
                        if (item.getLifecycle() == 0) {
                            // 处理正常任务
                            showMoreDialog(position);
                        } else {
                            // 处理失效声音
                            confirmDeleteSong(item);
                        }
                        break;
                    case R.id.tvWorkerDelete:
                        confirmDeleteSong(item);
                        break;
                    case R.id.tvWorkerCancel:
                        cancelWork(item.getTaskId());
                        break;
                }
            }
        });
    }

    public final void cancelWork(String taskId) {
        ApiUtil.getInstance().cancelTask(this, taskId,
                this::onCancelResult);
    }

    /**
     * The ids string is built from the current tab's selection. Songs and tasks use different
     * delete endpoints, and both report back through onDeleteResult.
     */
    public final void deleteByIds(String ids) {
        if (currentTab == 6) {
            ApiUtil.getInstance().deleteSongWork(this, ids,
                    this::onDeleteResult);
        } else {
            ApiUtil.getInstance().deleteTasks(this, ids,
                    this::onDeleteResult);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void setupListeners() {
        // 全选
        mViewBinding.cbAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SingleClick
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reacts only to a user press; the setChecked calls posted by the selection
                // handlers would otherwise rerun select-all and rebuild the list.
                if (!buttonView.isPressed()) {
                    return;
                }
                // Both lists are cleared before refilling. Unchecking therefore leaves both lists
                // empty and every row unflagged, and checking selects exactly the finished or done
                // rows.
                WorkerFragment.this.selectedTasks.clear();
                WorkerFragment.this.selectedSongs.clear();
                setAllSelected(isChecked);
                if (currentTab == 6) {
                    if (isChecked) {
                        selectedSongs.addAll(songAdapter.getData().stream()
                                .filter(SongsResult::isFinished)
                                .collect(Collectors.toList()));
                    }
                    songAdapter.notifyDataSetChanged();
                } else {
                    if (isChecked) {
                        selectedTasks.addAll(taskAdapter.getData().stream()
                                .filter(TaskQueryData::isDone)
                                .collect(Collectors.toList()));
                    }
                    taskAdapter.notifyDataSetChanged();
                }
            }
        });

        // 开启编辑
        mViewBinding.tvManager.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onSelectAllToggled(buttonView, isChecked);
        });

        // 选中，切换
        mViewBinding.srgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SingleClick
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only a user press switches tabs; refreshTabs and restoreTab check buttons from
                // code, and those calls already run selectTab themselves.
                if (!findViewById(checkedId).isPressed()) {
                    return;
                }
                // The fast-delete button is shown again by default and hidden only for the local
                // tab, whose rows have no server-side bulk clear. Both lists are hidden first, and
                // then only the one matching the new tab is shown.
                mViewBinding.tvFastDelete.setVisibility(View.VISIBLE);
                mViewBinding.rcvUserSongs.setVisibility(View.GONE);
                mViewBinding.rcvUserWorker.setVisibility(View.GONE);
                int currentTab = 0;
                switch (checkedId) {
                    case R.id.tb_cover_song:
                        currentTab = 3;
                        mViewBinding.rcvUserWorker.setVisibility(View.VISIBLE);
                        break;
                    case R.id.tb_local:
                        currentTab = 5;
                        mViewBinding.rcvUserWorker.setVisibility(View.VISIBLE);
                        mViewBinding.tvFastDelete.setVisibility(View.INVISIBLE);
                        break;
                    case R.id.tb_separate:
                        currentTab = 4;
                        mViewBinding.rcvUserWorker.setVisibility(View.VISIBLE);
                        break;
                    case R.id.tb_custom:
                        currentTab = 2;
                        mViewBinding.rcvUserWorker.setVisibility(View.VISIBLE);
                        break;
                    case R.id.tb_create_song:
                        currentTab = 6;
                        mViewBinding.rcvUserSongs.setVisibility(View.VISIBLE);
                        break;
                    // Any other button, which includes tb_txt, maps to tab 0 and uses the task
                    // list.
                    default:
                        mViewBinding.rcvUserWorker.setVisibility(View.VISIBLE);
                        break;
                }

                selectTab(currentTab, true);
            }
        });
    }

    /**
     * The tip is hidden while editing and shown when it was not closed and the list has rows; in
     * any other case its visibility is left as it is.
     */
    public final void updateTipVisibility() {
        boolean tipClosed = MMKV.mmkvWithID("APP_CACHE").getBoolean("USER_WORKER_TIP_CLOSED", false);
        if (currentTab == 6) {
            if (songAdapter.isSelectMode()) {
                mViewBinding.clWorkerTip.setVisibility(View.GONE);
            } else if ((!tipClosed && !songAdapter.getData().isEmpty())) {
                mViewBinding.clWorkerTip.setVisibility(View.VISIBLE);
            }
        } else {
            if (taskAdapter.isSelectMode()) {
                mViewBinding.clWorkerTip.setVisibility(View.GONE);
            } else if ((!tipClosed && !taskAdapter.getData().isEmpty())) {
                mViewBinding.clWorkerTip.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void showRechargeDialog() {
        RechargeDialog dialog = new RechargeDialog(mActivity);
        dialog.showPopupWindow();
    }


    /**
     * Finds the saved request parameters for a retry: text-to-voice data for type 8, song-cover
     * condition for type 57. Any other type, or missing data, returns null, and makeTask then does
     * nothing.
     */
    public final RequestData getRequestData(TaskQueryData data) {
        if (data.getTaskType() == 8) {
            TextToVoice voice = data.getTextToVoiceTransition();
            if (voice != null && voice.getRequestData() != null) {
                return voice.getRequestData();
            }
        }
        if (data.getTaskType() == 57) {
            SongCover songCover = data.getSongCover();
            if (songCover != null && songCover.getCondition() != null) {
                return songCover.getCondition();
            }
        }
        return null;
    }

    /**
     * The dialog runs a timer and reloads page 1 of the current tab when it finishes. For example,
     * makeSong passes 6, which gives 10000 ms; only 0 shortens the timer to 5000 ms.
     */
    public final void showMakingDialog(int startingTab) {
        String msg = getString(R.string.making_tip);
        if (makingDialog == null) {
            makingDialog = new MakingDialog(getContext(), msg);
        } else {
            makingDialog.showLoading(msg);
        }
        int duration = 10000;// 0: 5秒，1：10秒
        if (startingTab == 0) {
            duration = 5000;
        }
        makingDialog.setDurationMs(duration)
                .setCloseVisible(false)
                .setConfirmVisible(true)
                .setTimerEnabled(true)
                .showPopupWindow();

        makingDialog.setOnFinish(() -> {
           reloadCurrentList();
        });
    }


    /**
     * The initial name is read from the adapter that matches the tab. The callback is set after
     * every show, so the confirmed name goes to the index of this call.
     */
    public final void showRenameDialog(int index) {
        String initialName;
        if (currentTab == 6) {
            initialName = songAdapter.getItem(index).getTitle();
        } else {
            initialName = taskAdapter.getItem(index).getTitle();
        }
        if (renameDialog == null) {
            renameDialog = new RenameDialog(homeActivity, initialName);
        } else {
            renameDialog.setInitialName(initialName);
        }
        renameDialog.showPopupWindow();
        renameDialog.setResultCallback((v) -> applyRename(index, v));
    }

    /**
     * Re-runs a task with its saved request data. Type 8 picks a create call by subType (0, 1,
     * anything else); type 57 creates a vocal task. The subType is passed on so showMakingDialog
     * can choose the timer length.
     */
    public final void makeTask(TaskQueryData data) {
        RequestData requestData = getRequestData(data);
        if (requestData == null) {
            return;
        }

        int subType = requestData.getSubType();
        if (data.getTaskType() == 8) {
            if (subType == 0) {
                ApiUtil.getInstance().createVoiceTask(this,
                        requestData.getTmpId(),
                        requestData.getText(),
                        requestData.getEmo(),
                        requestData.getSpeed(),
                        requestData.getTaskId(),
                        tasks -> onAiTaskCreated(subType, tasks), Toaster::show);
            } else if (subType == 1) {
                ApiUtil.getInstance().createDemoTask(this,
                        requestData.getTmpId(),
                        requestData.getFileUrl(),
                        requestData.getSize(),
                        tasks -> onAiTaskCreated(subType, tasks), Toaster::show);
            } else {
                ApiUtil.getInstance().createSongFromText(this, data.getTaskId(),
                        requestData.getText(),
                        tasks -> onAiTaskCreated(subType, tasks),
                        this::showRechargeDialog, Toaster::show);
            }
        } else if (data.getTaskType() == 57) {
            ApiUtil.getInstance().createVocalAiTask(this,
                    requestData.getTmpId(),
                    requestData.getFileUrl(),
                    tasks -> onAiTaskCreated(subType, tasks));
        }
    }

    /**
     * Always passes 6 as the starting tab, so the making dialog uses the 10 s timer; when the
     * balance runs short, the recharge dialog is shown.
     */
    public final void makeSong(SongsResult item) {
        ApiUtil.getInstance().generateSeniorSongsByLyric(this, item.getTaskId(),
                tasks -> onAiTaskCreated(6, tasks),
                this::showRechargeDialog);
    }

    /**
     * Entering edit mode counts the selectable rows so the select-all state can be computed.
     * Leaving it clears both selection lists and every row flag, so no old choice carries over.
     */
    private void onSelectAllToggled(CompoundButton buttonView, boolean isChecked) {
        setEditMode(isChecked);
        if (isChecked) {
            selectableCount = countSelectable();
        } else {
            selectedTasks.clear();
            selectedSongs.clear();
            setAllSelected(false);
        }
        updateTipVisibility();
        taskAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof HomeActivity) {
            this.homeActivity = (HomeActivity) context;
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onClick(View view) {
        // Closing the tip stores a flag in the APP_CACHE MMKV store, so updateTipVisibility keeps
        // the tip hidden from then on.
        if (view == mViewBinding.ivWorkerClose) {
            mViewBinding.clWorkerTip.setVisibility(View.GONE);
            MMKV.mmkvWithID("APP_CACHE").putBoolean("USER_WORKER_TIP_CLOSED", true);
        } else if (view == mViewBinding.tvDelete) {
            // Chooses the list by tab so an empty selection is stopped before any dialog or
            // request.
            List<?> selected = currentTab == 6 ? selectedSongs : selectedTasks;
            if (selected.isEmpty()) {
                Toaster.show(getString(R.string.delete_empty_tip));
                return;
            }
            showDeleteConfirm(this::onDeleteConfirmed);
        } else if (view == mViewBinding.tvFastDelete) {
            confirmClearInvalid();
        }
    }

    public final void confirmClearInvalid() {
        ConfirmDialog dialog = new ConfirmDialog(getContext());
        dialog.contentText.setText("确认清理全部已失效声音？");
        dialog.titleText.setText("提示");
        dialog.listener = new ConfirmDialog.ConfirmListener() {
            @Override
            public void onLeftClick(ConfirmDialog confirmDialog) {
                confirmDialog.dismiss();
            }

            @Override
            public void onRightClick(ConfirmDialog confirmDialog) {
                confirmDialog.dismiss();
                clearInvalid();
            }
        };
        dialog.showPopupWindow();
    }

    /**
     * Sends a delete of type 1 to the song or task endpoint, chosen by tab. On success, page 1
     * reloads with mustRefresh true, so the same-top-row shortcut cannot hide the change.
     */
    public final void clearInvalid() {
        request.ApiSpec api = currentTab == 6 ? new SongWorksDelApi().setType(1) : new TaskDelsApi().setType(1);
        new request.ApiRequest(mActivity).api(api).request(new listener.HttpCallback<HttpData<Object>>() {
            @Override
            public void onSucceed(HttpData<Object> data) {
                Toaster.show("删除成功");
                page = 1;
                if (currentTab == 6) {
                    loadSongs(true);
                } else {
                    loadTasks(true);
                }
            }

            @Override
            public void onFail(Exception e) {
                Toaster.show("删除失败，" + e.getLocalizedMessage());
            }
        });
    }

    /**
     * The local tab deletes files on the device; every other tab sends the joined ids to the
     * server.
     */
    private void onDeleteConfirmed() {
        if (currentTab == 5) {
            deleteLocalWorker();
        } else {
            String ids = getSelectedIds();
            deleteByIds(ids);
        }
    }

    /**
     * Joins ids with commas, for example two tasks "a1" and "b2" give "a1,b2". Songs use their
     * numeric id and tasks their task id; an empty selection gives an empty string.
     */
    public String getSelectedIds() {
        if (currentTab == 6) {
            return selectedSongs.stream()
                    .map(WorkerFragment::idOf)
                    .collect(Collectors.joining(","));
        } else {
            return selectedTasks.stream()
                    .map(TaskQueryData::getTaskId)
                    .collect(Collectors.joining(","));
        }
    }

    public static String idOf(SongsResult item) {
        return String.valueOf(item.getId());
    }

    /**
     * Each of these result handlers forwards to onAiTaskCreated with the type it is given;
     * onCreateTaskResult always passes 6.
     */
    private void onSeparateTaskResult(int type, AiTaskApi.AiTaskData data) {
        onAiTaskCreated(type, data);
    }

    private void onCoverTaskResult(int type, AiTaskApi.AiTaskData data) {
        onAiTaskCreated(type, data);
    }

    private void onCustomTaskResult(int type, AiTaskApi.AiTaskData data) {
        onAiTaskCreated(type, data);
    }

    private void onVoiceTaskResult(int type, AiTaskApi.AiTaskData data) {
        onAiTaskCreated(type, data);
    }

    private void onCreateTaskResult(AiTaskApi.AiTaskData data) {
        onAiTaskCreated(6, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses mustRefresh false, so returning to the screen skips the redraw when the top row is
        // unchanged and finished or done.
        selectTab(RefreshWorker.getInstance().getWorkerTabType(), false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Tells the task adapter to stop pending playback, and closes the making dialog so it does
        // not stay open while the fragment is paused.
        taskAdapter.setPendingStop(true);
        dismissPopup();
    }

    public final void observeWorkerTab() {
        // Observed with this fragment as lifecycle owner, so tab changes posted by HomeActivity
        // apply only while the fragment is active.
        homeActivity.refreshWorkerLiveData.observe(this, this::onWorkerTabChanged);
    }

    private void onWorkerTabChanged(RefreshWorker item) {
        AppLog.d(TAG, "setTabViewClick onChanged item:" + item);
        currentTab = item.getWorkerTabType();
        refreshTabs();
    }

    /**
     * Syncs the radio button and list visibility to currentTab and then forces a reload. The check
     * call comes from code, so the radio listener's isPressed guard skips it and the tab loads
     * only once.
     */
    public final void refreshTabs() {
        Integer viewId = tabViewIds.get(currentTab);
        if (viewId != null) {
            mViewBinding.srgTab.check(viewId);
        }
        mViewBinding.rcvUserWorker.setVisibility(currentTab == 6 ? View.GONE : View.VISIBLE);
        mViewBinding.rcvUserSongs.setVisibility(currentTab == 6 ? View.VISIBLE : View.GONE);
        selectTab(currentTab, true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        // The page is raised before the request, so the loader sends the next page index. A forced
        // refresh keeps the skip check from ignoring the page.
        page++;
        loadTab(currentTab, true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        page = 1;
        FloatDialogUtil.getInstance().reloadUserWorks(mActivity);
        loadTab(currentTab, true);
    }


    /**
     * Only the making dialog is closed; the other dialogs are left as they are.
     */
    public final void dismissPopup() {
        if (makingDialog != null && makingDialog.isShowing()) {
            makingDialog.dismiss();
        }
    }
}
