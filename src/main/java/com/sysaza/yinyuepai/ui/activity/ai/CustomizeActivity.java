/*
 * Shows the current user's voice tasks in a four-column grid, plays a selected voice's samples and
 * submits typed text to be synthesized with that voice. A reload clears the selection and stops
 * audio; it then fills taskAdapter with a placeholder row followed by the tasks. Tapping a
 * finished task marks it selected and opens the bottom panel, where audio playback and a GIF
 * animation are started, paused and stopped together. selectedPosition and subPosition are the
 * shared state: the edit, share and compose actions all read them. A successful compose request
 * opens a progress dialog, and when it finishes the activity returns a result and closes.
 */
package com.sysaza.yinyuepai.ui.activity.ai;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.google.android.exoplayer2.Player;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.common.AppActivityVB;
import com.sysaza.yinyuepai.data.Channel;
import com.sysaza.yinyuepai.data.LoginResult;
import com.sysaza.yinyuepai.event.RefreshWorker;
import com.sysaza.yinyuepai.data.WorkerTabType;
import com.sysaza.yinyuepai.http.api.ai.AiTaskApi;
import com.sysaza.yinyuepai.http.api.ai.SpkReprintGroup;
import com.sysaza.yinyuepai.http.api.ai.TaskQueryData;
import com.sysaza.yinyuepai.http.api.ai.TaskStatus;
import com.sysaza.yinyuepai.http.api.user.UserInfo;
import com.sysaza.yinyuepai.ui.activity.login.LoginActivity;
import com.sysaza.yinyuepai.ui.activity.user.GoldListActivity;
import com.sysaza.yinyuepai.ui.activity.user.RechargeActivity;
import com.sysaza.yinyuepai.ui.dialog.ai.EditCustomDialog;
import com.sysaza.yinyuepai.ui.dialog.user.ConfirmDialog;
import com.sysaza.yinyuepai.ui.dialog.user.MakingDialog;
import com.sysaza.yinyuepai.ui.dialog.user.RechargeDialog;
import com.sysaza.yinyuepai.utils.AiPlayer;
import com.sysaza.yinyuepai.utils.ApiUtil;
import com.sysaza.yinyuepai.utils.ConfigUtil;
import com.sysaza.yinyuepai.utils.GlideUtils;
import com.sysaza.yinyuepai.utils.UploadUtil;
import com.sysaza.yinyuepai.utils.login.UserUtils;

import adapter.CustomTmpAdapter;
import adapter.EmoAdapter;

import aop.SingleClick;

import app.binding.CustomizeFragmentBinding;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import kotlin.Pair;

import androidx.annotation.NonNull;

import log.AppLog;

import com.hjq.toast.Toaster;

import pl.droidsonroids.gif.GifDrawable;

import util.TextPaintUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import decoration.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * 声音定制页
 */
public class CustomizeActivity extends AppActivityVB<CustomizeFragmentBinding> implements OnRefreshListener {

    /**
     * Has the same value as Activity.RESULT_OK. finishWithResult returns it with a TO_WORK extra.
     */
    public static final int RESULT_CHANGED = -1;
    public final CustomTmpAdapter taskAdapter = new CustomTmpAdapter();
    /**
     * The adapter index of the task shown in the bottom panel, or -1 when none is selected.
     * Deletes shift it, and reloads reset it.
     */
    public int selectedPosition = -1;
    /**
     * The index of the chosen entry inside the selected task's sub list. bindSubList resets it to
     * 0 and then moves it to the first entry flagged as selected.
     */
    public int subPosition = 0;
    public final AiPlayer aiPlayer = new AiPlayer();
    public final EmoAdapter subAdapter = new EmoAdapter();
    public EditCustomDialog editCustomDialog;
    public ActivityResultLauncher<Intent> soundReprintLauncher;
    /**
     * The animation shown while a sample plays. playWork replaces it on each selection, and the
     * pause, start and stop helpers ignore it while it is null.
     */
    public GifDrawable gifDrawable;
    public MakingDialog makingDialog;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_customize;
    }

    @Override
    public void initData() {
        // The list is loaded as soon as data initialisation runs.
        loadTasks();
    }

    @Override
    public CustomizeFragmentBinding createBinding() {
        return CustomizeFragmentBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        initList();
        // The same onClick method handles all six views and tells them apart by reference.
        setClickListeners(binding.tmpManageText, binding.toGetGoldImage, binding.clearText, binding.compositionImage, binding.goldNumText, binding.backText);
        // The price tip starts from the configured default channel. If there is no default, the
        // tip keeps its layout text until a task is tapped.
        Channel defaultChannel = ConfigUtil.getInstance().getDefaultChannel();
        if (defaultChannel != null) showChannelPrice(defaultChannel.getKey());
        initTextWatcher();
        showLimitTip();

        // The launcher is registered during setup because the Activity Result API requires
        // registration before the activity is started. Any result from sound reprint reloads the
        // list, whatever its result code.
        soundReprintLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onReprintResult);
        binding.refreshLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is used here. Loading more is turned off because the whole list
        // arrives in one call.
        binding.refreshLayout.setEnableLoadMore(false);
    }

    /**
     * The result itself is ignored. Returning from sound reprint always triggers a reload, which
     * also clears the selection.
     */
    private void onReprintResult(ActivityResult result) {
        loadTasks();
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // The bottom panel is hidden before reloading, because selectedPosition is about to be
        // reset and the panel would otherwise show a stale item.
        hideProgressView();
        loadTasks();
    }

    public final void loadTasks() {
        // The selection is cleared before the request because positions in the new list may refer
        // to different tasks.
        selectedPosition = -1;
        aiPlayer.stopPlayback();
        ApiUtil.getInstance().getFilteredTasks(this, this::onTasksLoaded);
    }

    /**
     * With a non-empty result, a new blank TaskQueryData is put at index 0, so every real task
     * sits one position later. For example, three tasks give an adapter of four rows. An empty
     * result is handed to showEmptyState.
     */
    private void onTasksLoaded(List<TaskQueryData> list) {
        if (list.isEmpty()) {
            showEmptyState();
            return;
        }
        // The refresh indicator is stopped here and in showEmptyState, so both outcomes end the
        // pull-to-refresh.
        binding.refreshLayout.finishRefresh();
        TaskQueryData bannerData = new TaskQueryData();
        list.add(0, bannerData);
        taskAdapter.setList(list);
    }

    /**
     * Leaves the grid with only the leading blank entry, so the list is never completely empty
     * after a load or a delete.
     */
    public final void showEmptyState() {
        ArrayList<TaskQueryData> emptyList = new ArrayList<>();
        TaskQueryData bannerData = new TaskQueryData();
        emptyList.add(0, bannerData);
        taskAdapter.setList(emptyList);
        binding.refreshLayout.finishRefresh();
    }

    public final void initList() {
        // Uses four columns. The decoration adds gaps of 15 dp and 7 dp, converted to pixels.
        binding.customizeList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.customizeList.setAdapter(taskAdapter);
        binding.customizeList.addItemDecoration(new SpaceItemDecoration(ConvertUtils.dp2px(15.0F), SizeUtils.dp2px(7.0F)));
        taskAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            @SingleClick
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                TaskQueryData data = taskAdapter.getItem(position);
                // Items whose task id passes StringUtils.isEmpty need a login. After that they open sound
                // reprint, and its result triggers a reload.
                if (StringUtils.isEmpty(data.getTaskId())) {
                    if (!UserUtils.isLogin()) {
                        openActivity(LoginActivity.class);
                    } else {
                        hideProgressView();
                        Intent intent = new Intent(CustomizeActivity.this, SoundReprintActivity.class);
                        soundReprintLauncher.launch(intent);
                    }
                    return;
                }
                // Only tasks whose resolved status equals the SUCCESS type can be selected. Taps
                // on tasks in any other state do nothing.
                if (data.resolveStatus() != TaskStatus.SUCCESS.getType()) {
                    return;
                }
                // getPrice's result is used as the channel id for the tip, so a grouped task shows
                // the price of the channel given by its first sub entry.
                showChannelPrice(getPrice(data));

                // The old row is cleared before selectedPosition changes, because resetPlayState
                // works on the old index.
                resetPlayState();
                selectedPosition = position;
                startPlaying(position);
            }
        });
        taskAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            @SingleClick
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Any row action stops the sample first, so a delete or edit never runs while
                // audio is still playing.
                aiPlayer.stopPlayback();
                int id = view.getId();
                if (id == R.id.imgDelete) {
                    showDeleteDialog(position);
                } else if (id == R.id.ivTopEdit) {
                    showEditDialog(position);
                } else if (id == R.id.ivTopShare) {
                    showShareDialog(position);
                }
            }
        });
        // A seed row with SUCCESS status makes the grid non-empty before the first load completes.
        // It is replaced when setList runs in onTasksLoaded or showEmptyState.
        TaskQueryData bannerData = new TaskQueryData(TaskStatus.SUCCESS.getType());
        taskAdapter.addData(bannerData);
    }

    /**
     * For type 1009 with at least one sub entry, the first entry's serve type is returned and
     * subPosition is ignored. Otherwise the task's own serve type is used.
     */
    public final int getPrice(TaskQueryData data) {
        if (data.getTaskType() == 1009) {
            List<SpkReprintGroup.SpkReprintGroupSub> list = getSubList(data);
            if (!list.isEmpty()) {
                return list.get(0).getServeType();
            }
        }
        return data.getServeType();
    }

    /**
     * subPosition is clamped to 0 when it is out of range. For example, a stale subPosition of 3
     * against a two-entry list picks entry 0. Other task types, and empty lists, get a new empty
     * sub object instead of null.
     */
    public final SpkReprintGroup.SpkReprintGroupSub getSelectedSub(TaskQueryData data) {
        List<SpkReprintGroup.SpkReprintGroupSub> subList = getSubList(data);
        if (data.getTaskType() == 1009 && !subList.isEmpty()) {
            return subList.get(subPosition < subList.size() ? subPosition : 0);
        }
        return new SpkReprintGroup.SpkReprintGroupSub();
    }

    /**
     * A null task, group or list gives a new empty list, so callers can call isEmpty and get(0)
     * without null checks.
     */
    public final List<SpkReprintGroup.SpkReprintGroupSub> getSubList(TaskQueryData data) {
        if (data == null || data.getSpkReprintGroup() == null || data.getSpkReprintGroup().getList() == null) {
            return new ArrayList<>();
        }
        return data.getSpkReprintGroup().getList();
    }

    /**
     * For type 9 the task's own id is used. For any other type the id comes from the sub entry at
     * subPosition, and an empty list gives "", which onClick treats as nothing to submit.
     */
    public final String getSelectedSubId(TaskQueryData data) {
        if (data.getTaskType() == 9) {
            return data.getTaskId();
        } else {
            List<SpkReprintGroup.SpkReprintGroupSub> subList = getSubList(data);
            if (subList.isEmpty()) return "";
            return subList.get(subPosition).getTaskId();
        }
    }

    /**
     * Builds the suffix added to the share prompt, starting with a newline. The coin count comes
     * from the task for type 9, or from its group for type 1009, and is shown only when it is
     * positive. For example, a type 9 task with 20 coins yields a line containing 20, while 0
     * coins, other types or a missing group yield "".
     */
    public final String buildShareTip(TaskQueryData data) {
        if (data.getTaskType() == 9 && data.getCanDiscountCurrency() > 0) {
            return String.format(Locale.getDefault(), "\n（共享后平台将赠送您%d金币）", data.getCanDiscountCurrency());
        } else if (data.getTaskType() == 1009) {
            SpkReprintGroup group = data.getSpkReprintGroup();
            if (group != null) {
                if (group.getCanDiscountCurrency() > 0) {
                    return String.format(Locale.getDefault(), "\n（共享后平台将赠送您%d金币）", group.getCanDiscountCurrency());
                }
                return "";
            }
            return "";
        }
        return "";
    }

    public final void showDeleteDialog(int position) {
        ConfirmDialog dialog = new ConfirmDialog(getContext());
        String content = getString(R.string.customize_delete_text);
        dialog.contentText.setText(content);
        String title = getString(R.string.customize_delete_title);
        dialog.titleText.setText(title);
        dialog.listener = new ConfirmDialog.ConfirmListener() {
            @Override
            public void onLeftClick(ConfirmDialog confirmDialog) {
                confirmDialog.dismiss();
            }

            @Override
            public void onRightClick(ConfirmDialog confirmDialog) {
                confirmDialog.dismiss();
                // The dialog dismisses itself before the delete starts. The position is the one
                // captured when the dialog was opened.
                deleteWork(position);
            }
        };
        dialog.showPopupWindow();
    }

    public final void deleteWork(int position) {
        String taskId = taskAdapter.getItem(position).getTaskId();
        // The task id is read when the user confirms, and the row is removed only after the server
        // reports success.
        ApiUtil.getInstance().deleteTasks(this, taskId,
                success -> onDeleteResult(position, success));
    }

    /**
     * After a removal, the stored selection is moved to keep pointing at the same task. For
     * example, with selectedPosition 5, deleting row 2 makes it 4, and deleting row 5 clears it to
     * -1. Removing the last row puts back the placeholder list.
     */
    private void onDeleteResult(int position, Boolean success) {
        if (success) {
            Toaster.show(getString(R.string.delete_success));
            taskAdapter.removeAt(position);
            if (position < selectedPosition) {
                selectedPosition--;
            } else if (position == selectedPosition) {
                selectedPosition = -1;
            }
            if (taskAdapter.getData().isEmpty()) {
                showEmptyState();
            }
        } else {
            Toaster.show(getString(R.string.delete_failed));
        }
    }

    public final void showShareDialog(int position) {
        TaskQueryData data = taskAdapter.getItem(position);
        // The prompt text is a fixed question followed by buildShareTip's suffix, which is empty
        // when no coins apply.
        ConfirmDialog dialog = new ConfirmDialog(this);
        String string = "是否将音频共享给平台" + buildShareTip(data);
        dialog.contentText.setText(string);
        dialog.titleText.setText("提示");
        dialog.listener = new ConfirmDialog.ConfirmListener() {
            @Override
            public void onLeftClick(ConfirmDialog confirmDialog) {
                confirmDialog.dismiss();
            }

            @Override
            public void onRightClick(ConfirmDialog confirmDialog) {
                confirmDialog.dismiss();
                shareWork(position);
            }
        };
        dialog.showPopupWindow();
    }

    public final void shareWork(int position) {
        // The loading view is opened with false as its second argument and is closed in
        // onShareResult.
        showLoading("共享中...", false);
        TaskQueryData data = taskAdapter.getItem(position);
        ApiUtil.getInstance().shareTask(this, data.getTaskId(),
                success -> onShareResult(data, position, success));
    }

    private void onShareResult(TaskQueryData data, int position, Boolean success) {
        hideLoading();
        // Boolean.TRUE.equals treats a null result as a failure instead of unboxing it.
        if (!Boolean.TRUE.equals(success)) {
            Toaster.show("共享失败");
            return;
        }
        Toaster.show("已共享");
        // The row is marked as shared locally, without a reload. The coin balance is fetched again
        // because sharing can grant coins, as the prompt suffix reports.
        data.setShare(1);
        taskAdapter.notifyItemChanged(position);
        refreshCoins();
    }

    public final void showEditDialog(int position) {
        TaskQueryData data = taskAdapter.getItem(position);
        // The sub entry is captured now so that onEditDialogConfirmed can tell whether the user
        // changed it.
        SpkReprintGroup.SpkReprintGroupSub current = getSelectedSub(data);
        // One dialog is kept and rebound. The confirm listener is replaced each time, so its
        // captured data and position match the row that was just tapped.
        if (editCustomDialog == null) {
            editCustomDialog = new EditCustomDialog(getContext(), data, current);
        } else {
            editCustomDialog.bindData(data, current);
        }
        editCustomDialog.setConfirmListener(data1 -> onEditDialogConfirmed(data, position, current, data1));
        editCustomDialog.showPopupWindow();
    }

    /**
     * The task and the sub entry are checked separately with equals. When both differ, both
     * requests are sent, each with its own completion callback.
     */
    private void onEditDialogConfirmed(TaskQueryData oldData, int position, SpkReprintGroup.SpkReprintGroupSub oldSub, Pair<TaskQueryData, SpkReprintGroup.SpkReprintGroupSub> result) {
        setLoading(false);
        TaskQueryData work = result.getFirst();
        SpkReprintGroup.SpkReprintGroupSub sub = result.getSecond();
        if (!work.equals(oldData)) {
            // If StringUtils.isEmpty holds for the new icon, the stored icon is sent again with the new title.
            // Otherwise the new icon is uploaded first and the returned URL is sent.
            if (StringUtils.isEmpty(work.getIcon())) {
                requestEditWork(position, oldData.getTaskId(), work.getTitle(), oldData.getIcon());
            } else {
                // When the icon changed, requestEditWork waits for the upload and receives the
                // returned URL as the icon.
                uploadIcon(position, work);
            }
        }
        if (!sub.equals(oldSub)) {
            requestEditSub(position, sub.getTaskId(), sub.getTitle());
        }
    }

    public final void uploadIcon(int position, TaskQueryData work) {
        // A failed upload only calls dismissMakingDialog. No edit request is sent.
        new UploadUtil().fetchAuthAndUpload(this, work.getIcon(), url -> onUploadSuccess(position, work, url), this::dismissMakingDialog);
    }

    private void onUploadSuccess(int position, TaskQueryData work, String url) {
        requestEditWork(position, work.getTaskId(), work.getTitle(), url);
    }

    public final void requestEditWork(int position, String taskId, String title, String icon) {
        // The same endpoint serves both task and sub edits. On success the local row is patched,
        // so no reload is needed.
        ApiUtil.getInstance().setTaskTitleDetail(this, taskId, title, icon,
                data -> onEditSuccess(position, title, icon, data));
    }

    public final void requestEditSub(int position, String taskId, String title) {
        // An empty icon is sent for sub entries, and the response body is ignored.
        ApiUtil.getInstance().setTaskTitleDetail(this, taskId, title, "",
                data -> onSubEditResult(position, title, data));
    }

    private void onSubEditResult(int position, String title, String data) {
        hideLoading();
        applyEditResult(position, title);
    }

    private void onEditSuccess(int position, String title, String icon, String data) {
        Toaster.show(R.string.edit_success);
        updateWorkFields(position, title, icon);
        hideLoading();
    }

    /**
     * An empty title is ignored. When the bottom panel is hidden, or no sub list is bound, the
     * title goes to the first sub entry of the row's group. When the row is the selected one, the
     * visible entry at subPosition is renamed instead.
     */
    public final void applyEditResult(int position, String title) {
        if (StringUtils.isEmpty(title)) {
            return;
        }
        if (binding.bottomLayout.getVisibility() == View.GONE || subAdapter.getData().isEmpty()) {
            updateSubTitle(position, title);
            return;
        }
        if (position == selectedPosition) {
            subAdapter.getItem(subPosition).setTitle(title);
            subAdapter.notifyItemChanged(subPosition);
            return;
        }
        // An edited row that is not the selected one has its first sub entry renamed, which is the
        // same entry getPrice reads.
        updateSubTitle(position, title);
    }

    public final void updateWorkFields(int position, String title, String icon) {
        // Fields for which StringUtils.isEmpty holds are skipped, so a title-only edit keeps the icon. The
        // bottom panel is refreshed only when the edited row is the selected one.
        if (!StringUtils.isEmpty(icon)) {
            taskAdapter.getItem(position).setIcon(icon);
            if (position == selectedPosition) {
                GlideUtils.loadRoundedImage(this, icon, binding.voiceImage, 10);
            }
        }
        if (!StringUtils.isEmpty(title)) {
            taskAdapter.getItem(position).setTitle(title);
            if (position == selectedPosition) {
                binding.voiceNameText.setText(title);
            }
        }
        // The row is redrawn even when both fields were empty, because the notification is outside
        // both checks.
        taskAdapter.notifyItemChanged(position);
    }

    /**
     * Only index 0 is written, whichever sub entry was chosen, and an empty or missing group is
     * skipped.
     */
    public final void updateSubTitle(int position, String title) {
        List<SpkReprintGroup.SpkReprintGroupSub> subList = getSubList(taskAdapter.getItem(position));
        if (subList.isEmpty()) return;
        subList.get(0).setTitle(title);
    }

    public final boolean isManageMode() {
        // Edit mode is tracked by the button's label rather than by a field. A label equal to
        // R.string.manage means the grid is not yet in edit mode.
        return StringUtils.equals(getString(R.string.manage), binding.tmpManageText.getText().toString());
    }

    public final void showChannelPrice(int channelId) {
        Channel channel = ConfigUtil.getInstance().findChannelById(channelId);
        if (channel == null) return;
        int price = channel.getReprintCurrency();
        SpanUtils spb = SpanUtils.with(binding.customizeMakeTipText).append("*");
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                TextPaintUtil.stylePaint(ds, false, "#FF0000");
            }
        };
        spb.setClickSpan(clickSpan);
        spb.append(String.format(Locale.getDefault(),
                "声音定制需花费%d金币/次；\n作品合成需按字数收费，1金币=%d字",
                price,
                channel.getSpkCurrency()));
        spb.create();
    }

    public final void showLimitTip() {
        SpanUtils spb = SpanUtils.with(binding.bottomTipsText).append("*");
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                TextPaintUtil.stylePaint(ds, false, "#FF0000");
            }
        };
        spb.setClickSpan(clickSpan);
        spb.append(ConfigUtil.getInstance().getVoiceCustomNotice());
        spb.create();
    }


    public final void initTextWatcher() {
        binding.inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateTextCount();
            }
        });
    }

    public final void updateTextCount() {
        binding.inputCountText.setText(String.valueOf(binding.inputEditText.getText().length()));
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onClick(View view) {
        if (view == binding.tmpManageText) {
            // Toggles the mode. When the label reads manage, the label becomes completed, turns
            // #FDF19F and edit mode turns on. The next tap restores manage, white text and edit
            // mode off. The whole grid is redrawn because every row's controls change.
            boolean manageMode = isManageMode();
            binding.tmpManageText.setText(getString(manageMode ? R.string.completed : R.string.manage));
            binding.tmpManageText.setTextColor(Color.parseColor(manageMode ? "#FDF19F" : "#FFFFFF"));
            taskAdapter.setEditMode(manageMode);
            taskAdapter.notifyDataSetChanged();
        } else if (view == binding.toGetGoldImage) {
            startActivity(new Intent(this, RechargeActivity.class));
        } else if (view == binding.clearText) {
            binding.inputEditText.setText("");
        } else if (view == binding.compositionImage) {
            if (!UserUtils.isLogin()) {
                openActivity(LoginActivity.class);
                return;
            }
            // The checks run in order: login, a selected voice, then non-empty text. The first one
            // that fails shows its message, and the remaining checks are skipped.
            if (-1 == selectedPosition) {
                Toaster.show(getString(R.string.please_select_sound));
                return;
            }
            String text = binding.inputEditText.getText().toString();
            if (StringUtils.isEmpty(text)) {
                Toaster.show(getString(R.string.please_enter_copy));
                return;
            }
            // The task comes from selectedPosition rather than from the tapped view, so the voice
            // chosen in the grid and its sub entry decide what is synthesized.
            TaskQueryData data = taskAdapter.getItem(selectedPosition);
            aiPlayer.stopPlayback();
            String selectedSubId = getSelectedSubId(data);
            // Stops silently when there is no sub id to submit, as happens for a grouped task with
            // no entries.
            if (StringUtils.isEmpty(selectedSubId)) return;
            requestAiCreate(selectedSubId, text);
        }else if(view == binding.goldNumText){
            openActivity(GoldListActivity.class);
        }else if(view == binding.backText){
            onBackPressed();
        }
    }

    public final void requestAiCreate(String taskId, String text) {
        // Passes three callbacks: one run with the created task, one that opens the recharge
        // dialog, and one that shows a message as a toast.
        ApiUtil.getInstance().createSongFromText(this, taskId, text, this::onAiTaskCreated, this::showRechargeDialog, Toaster::show);
    }

    private void onAiTaskCreated(AiTaskApi.AiTaskData aiTask) {
        AppLog.print("aiCreate result:" + aiTask);
        showMakingDialog();
    }

    public final void showMakingDialog() {
        String content = getString(R.string.making_tip);
        // The dialog is created once and reused. Later calls only reset its content through
        // showLoading.
        if (makingDialog == null) {
            makingDialog = new MakingDialog(getContext(), content);
        } else {
            makingDialog.showLoading(content);
        }
        makingDialog.setCloseVisible(false)
                .setConfirmVisible(true)
                .setTimerEnabled(true)
                .showPopupWindow();
        // The finish callback is attached after the dialog is shown, and it closes this activity
        // with a result.
        makingDialog.setOnFinish(this::finishWithResult);
    }

    private void finishWithResult() {
        // The target tab is flagged to reload on its own. The result extra tells the caller to
        // show the works list.
        RefreshWorker.getInstance().setWorkerTabType(WorkerTabType.TEXT_CUSTOM).setMustRefresh(true);
        Intent intent = new Intent();
        intent.putExtra("TO_WORK", true);
        setResult(RESULT_CHANGED, intent);
        finish();
    }

    public final void refreshCoins() {
        // When logged out, 0 is shown and no request is made.
        if (!UserUtils.isLogin()) {
            binding.goldNumText.setText("0");
            return;
        }
        ApiUtil.getInstance().getUserInfo(this, this::onLoginInfoLoaded);
    }

    private void onLoginInfoLoaded(LoginResult data) {
        // A null response leaves the displayed balance unchanged. A valid one also updates the
        // stored user info.
        if (data == null) return;
        UserInfo info = data.getUserInfo();
        binding.goldNumText.setText(String.valueOf(info.getCurrency()));
        UserUtils.saveUserInfo(info);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen closes the progress dialog and stops both the audio and the
        // animation.
        dismissMakingDialog();
        stopOnPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The balance is fetched again on each resume, because recharge and gold-list screens may
        // have changed it.
        refreshCoins();
    }

    public final void stopOnPause() {
        aiPlayer.stopPlayback();
        stopGif();
    }

    public final void dismissMakingDialog() {
        if (makingDialog == null) return;
        if (makingDialog.isShowing()) {
            makingDialog.dismiss();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void playWork(int position) {
        TaskQueryData data = taskAdapter.getItem(position);
        aiPlayer.stopPlayback();
        stopGif();
        // The old drawable is kept until the new one is set on the view, and only then recycled,
        // so the view never holds a recycled drawable. If creation throws, the error is logged,
        // gifDrawable stays the stopped old one, and the old one is not recycled.
        GifDrawable oldGif = gifDrawable;
        try {
            gifDrawable = new GifDrawable(getAssets(), "tmp_playing_animation.gif");
            binding.gifImageView.setVisibility(View.VISIBLE);
            binding.tempBackground.setSelected(true);
            binding.gifImageView.setImageDrawable(gifDrawable);
            if (oldGif != null) oldGif.recycle();
        } catch (Exception e) {
            AppLog.print("GifDrawable err" + e.getLocalizedMessage());
        }
        // The listener returns true, so touches on the panel are consumed and do not reach the
        // views behind it.
        binding.bottomLayout.setOnTouchListener((v, event) -> true);
        if (binding.bottomLayout.getVisibility() == View.GONE) {
            binding.bottomLayout.setVisibility(View.VISIBLE);
        }
        binding.voiceNameText.setText(data.getTitle());
        GlideUtils.loadRoundedImage(this, data.getIcon(), binding.voiceImage, 10);
        // Type 9 tasks have no sub list: the sub list is cleared, subPosition is set to 0 and the
        // single sample is played. Other types go through bindSubList, which picks an entry and
        // plays it.
        if (data.getTaskType() == 9) {
            subPosition = 0;
            binding.emojiList.setVisibility(View.GONE);
            subAdapter.setList(new ArrayList<>());
            if (data.getSpkReprint() != null) {
                playUrl(data.getSpkReprint().getSampleUrl());
            }
        } else {
            bindSubList(data);
        }
        // The listener is replaced on each call, so the data it captures is always the task
        // selected last.
        binding.gifImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                if (gifDrawable == null) return;
                // When the player is idle, a tap replays the sample from getSampleUrl. While it
                // is playing, the GIF's running state acts as the pause flag for toggling.
                if (!aiPlayer.isPlaying()) {
                    String url = getSampleUrl(data);
                    if (StringUtils.isEmpty(url)) return;
                    playUrl(url);
                } else {
                    if (gifDrawable.isPlaying()) {
                        aiPlayer.pausePlayback();
                        pauseGif();
                    } else {
                        aiPlayer.resumePlayback();
                        startGif();
                    }
                }
            }
        });
    }

    /**
     * Type 9 reads the task's own sample. Type 1009 reads the sub entry at subPosition, falling
     * back to index 0 when it is out of range. Anything else gives "", and the GIF tap treats ""
     * as nothing to play.
     */
    public final String getSampleUrl(TaskQueryData data) {
        if (data.getTaskType() == 9 && data.getSpkReprint() != null) {
            return data.getSpkReprint().getSampleUrl();
        } else if (data.getTaskType() == 1009) {
            List<SpkReprintGroup.SpkReprintGroupSub> subList = getSubList(data);
            if (!subList.isEmpty()) {
                return subList.get(subPosition < subList.size() ? subPosition : 0).getSampleUrl();
            }
        }
        return "";
    }

    public final void playUrl(String url) {
        aiPlayer.stopPlayback();
        // The player is set up again for each URL. When a sample ends, the GIF is paused and
        // playback stopped, so the next GIF tap finds the player idle and replays from the start.
        aiPlayer.initPlayer(this, new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                if (playbackState == Player.STATE_ENDED) {
                    pauseGif();
                    aiPlayer.stopPlayback();
                }
            }
        });
        // The animation starts before the audio, so the two begin together.
        startGif();
        aiPlayer.playAudio(url);
        aiPlayer.resumePlayback();
    }

    public final void bindSubList(TaskQueryData data) {
        List<SpkReprintGroup.SpkReprintGroupSub> subList = getSubList(data);
        // The sub list view is hidden first, so a task with an empty group leaves it hidden and
        // plays nothing.
        binding.emojiList.setVisibility(View.GONE);
        if (subList.isEmpty()) return;
        binding.emojiList.setAdapter(subAdapter);
        binding.emojiList.setVisibility(View.VISIBLE);
        subAdapter.setList(subList);
        // subPosition is reset to 0 before searching, so a group with no flagged entry starts at
        // its first entry.
        subPosition = 0;
        selectFirstChecked(subList);
        SpkReprintGroup.SpkReprintGroupSub selectedSub = subAdapter.getItem(subPosition);
        selectedSub.setSelected(true);
        playUrl(selectedSub.getSampleUrl());
        // Scrolls so that the pre-selected entry is visible.
        binding.emojiList.smoothScrollToPosition(subPosition);
        subAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            @SingleClick
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Tapping the current entry does nothing. Otherwise the old entry is unflagged and
                // redrawn, the GIF is paused, and the new sample starts. The new entry is then
                // flagged and redrawn.
                if (subPosition == position) return;
                subAdapter.getItem(subPosition).setSelected(false);
                subAdapter.notifyItemChanged(subPosition);

                pauseGif();

                SpkReprintGroup.SpkReprintGroupSub sub = subAdapter.getItem(position);
                playUrl(sub.getSampleUrl());
                subPosition = position;
                subAdapter.getItem(subPosition).setSelected(true);
                subAdapter.notifyItemChanged(subPosition);
            }
        });
    }

    /**
     * Sets subPosition to the index of the first entry with isSelected true. For example, flags
     * [false, true, true] give 1. indexOf returns the first element that is equal, and with no
     * flagged entry subPosition is left unchanged.
     */
    public final void selectFirstChecked(List<SpkReprintGroup.SpkReprintGroupSub> list) {
        list.stream()
                .filter(SpkReprintGroup.SpkReprintGroupSub::isSelected)
                .map(list::indexOf)
                .findFirst()
                .ifPresent(this::setSubPosition);
    }

    public final void pauseGif() {
        if (gifDrawable != null) {
            // Pausing keeps the current frame, and startGif continues from it. The GIF tap uses
            // this pause state to toggle playback.
            gifDrawable.pause();
        }
    }

    public final void startGif() {
        if (gifDrawable != null) {
            gifDrawable.start();
        }
    }

    public final void stopGif() {
        if (gifDrawable != null) {
            // Unlike pauseGif, this is used when the selection or the screen goes away.
            gifDrawable.stop();
        }
    }

    public final void hideProgressView() {
        // Called before a reload and before opening sound reprint, so a stale panel is never left
        // on screen.
        if (binding.bottomLayout.getVisibility() == View.VISIBLE) {
            binding.bottomLayout.setVisibility(View.GONE);
        }
    }

    public final void resetPlayState() {
        // Nothing is reset when no task is selected, or when the stored index lies beyond the
        // current list, for example after a reload or a deletion.
        if (selectedPosition == -1) return;
        if (selectedPosition > taskAdapter.getData().size() - 1) return;
        aiPlayer.stopPlayback();
        taskAdapter.getItem(selectedPosition).setSelected(false);
        taskAdapter.getItem(selectedPosition).setPlaying(false);
        taskAdapter.notifyItemChanged(selectedPosition);
    }

    public final void startPlaying(int position) {
        TaskQueryData data = taskAdapter.getItem(position);
        if (data == null) return;
        // Sets both flags for the row's appearance, then fills the bottom panel and starts the
        // sample through playWork.
        data.setSelected(true);
        data.setPlaying(true);
        taskAdapter.notifyItemChanged(position);
        playWork(position);
    }

    private void setSubPosition(Integer integer) {
        // Receives the boxed index from selectFirstChecked's stream and unboxes it into
        // subPosition.
        this.subPosition = integer;
    }

    public final void showRechargeDialog() {
        // A new dialog is created each time it is opened.
        new RechargeDialog(this).showPopupWindow();
    }
}
