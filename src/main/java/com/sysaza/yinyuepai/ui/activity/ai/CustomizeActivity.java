package com.sysaza.yinyuepai.ui.activity.ai;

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

import com.blankj.utilcode.util.r1_2;
import com.blankj.utilcode.util.t1_2;
import com.blankj.utilcode.util.u1_2;
import com.blankj.utilcode.util.w_2;
import com.google.android.exoplayer2.x3_2;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.common.AppActivityVB;
import com.sysaza.yinyuepai.data.Channel;
import com.sysaza.yinyuepai.data.LoginResult;
import com.sysaza.yinyuepai.event.RefreshWorker;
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

import listeners.g_2;

import hj.u0_2;

import j.n0_2;

import logger.AppLog;

import me.ToastUtil;

import pl.droidsonroids.gif.GifDrawable;

import span.SpanHelper;

import t7.s_2;

import widget.SpacingDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 声音定制页
 */
public class CustomizeActivity extends AppActivityVB<CustomizeFragmentBinding> implements g_2 {

    /**
     * This equals Activity.RESULT_OK. The result intent also carries TO_WORK=true.
     */
    public static final int RESULT_CHANGED = -1;
    public final CustomTmpAdapter taskAdapter = new CustomTmpAdapter();
    /**
     * -1 means no row is selected, and onClick blocks composing in that case.
     */
    public int selectedPosition = -1;
    /**
     * Index into the sub list bound by bindSubList for the selected row.
     */
    public int subPosition = 0;
    public final AiPlayer aiPlayer = new AiPlayer();
    public final EmoAdapter subAdapter = new EmoAdapter();
    public EditCustomDialog editCustomDialog;
    public ActivityResultLauncher<Intent> soundReprintLauncher;
    public GifDrawable gifDrawable;
    public MakingDialog makingDialog;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_customize;
    }

    @Override
    public void initData() {
        loadTasks();
    }

    @Override
    public CustomizeFragmentBinding createBinding() {
        return CustomizeFragmentBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        initList();
        setClickListeners(bd.tmpManageText, bd.toGetGoldImage, bd.clearText, bd.compositionImage, bd.goldNumText, bd.backText);
        showChannelPrice(ConfigUtil.getInstance().getDefaultChannel().getKey());
        initTextWatcher();
        showLimitTip();

        // AndroidX requires registerForActivityResult to be called before the activity reaches
        // STARTED, so this stays in initViews and not in a click handler.
        soundReprintLauncher = registerForActivityResult(new i.b_2.n_2(), this::onReprintResult);
        bd.refreshLayout.j(this);
        bd.refreshLayout.W(false);
    }

    private void onReprintResult(ActivityResult result) {
        loadTasks();
    }

    @Override
    public void Y0(@n0_2 ag.f_2 refreshLayout) {
        // Pull-to-refresh hides the player panel because loadTasks clears the selection.
        hideProgressView();
        loadTasks();
    }

    public final void loadTasks() {
        // Positions can shift after a reload, so the selection is cleared and playback stopped
        // before the request.
        selectedPosition = -1;
        aiPlayer.stopPlayback();
        ApiUtil.getInstance().getCustomTaskList(this, this::onTasksLoaded);
    }

    private void onTasksLoaded(List<TaskQueryData> list) {
        // An empty result still shows the leading tile, through showEmptyState.
        if (list.isEmpty()) {
            showEmptyState();
            return;
        }
        bd.refreshLayout.A();
        TaskQueryData bannerData = new TaskQueryData();
        // Index 0 always holds a default-constructed TaskQueryData as a leading tile, so real
        // tasks start at position 1. The click handler routes this tile to sound reprint instead
        // of playback.
        list.add(0, bannerData);
        taskAdapter.z1(list);
    }

    public final void showEmptyState() {
        ArrayList<TaskQueryData> emptyList = new ArrayList<>();
        TaskQueryData bannerData = new TaskQueryData();
        emptyList.add(0, bannerData);
        taskAdapter.z1(emptyList);
        bd.refreshLayout.A();
    }

    public final void initList() {
        bd.customizeList.g2(new GridLayoutManager(getContext(), 4));
        bd.customizeList.X1(taskAdapter);
        bd.customizeList.o(new SpacingDecoration(w_2.w(15.0F), r1_2.b(7.0F)));
        taskAdapter.F1(new b8.f_2() {
            @Override
            @SingleClick
            public void a(@n0_2 s_2<?, ?> adapter, @n0_2 View view, int position) {
                TaskQueryData data = taskAdapter.i0(position);
                // Items whose task id passes u1_2.g need a login. After that they open sound
                // reprint, and its result triggers a reload.
                if (u1_2.g(data.getTaskId())) {
                    if (!UserUtils.isLogin()) {
                        openActivity(LoginActivity.class);
                    } else {
                        hideProgressView();
                        Intent intent = new Intent(CustomizeActivity.this, SoundReprintActivity.class);
                        soundReprintLauncher.launch(intent);
                    }
                    return;
                }
                // Only tasks in SUCCESS state can be selected and played; taps on other tasks are
                // ignored.
                if (data.resolveStatus() != TaskStatus.SUCCESS.getType()) {
                    return;
                }
                showChannelPrice(getPrice(data));

                // resetPlayState reads the old selectedPosition to clear that row's flags, so it
                // must run before selectedPosition is overwritten.
                resetPlayState();
                selectedPosition = position;
                startPlaying(position);
            }
        });
        taskAdapter.B1(new b8.d_2() {
            @Override
            @SingleClick
            public void a(@n0_2 s_2<?, ?> adapter, @n0_2 View view, int position) {
                // Any child action stops playback first.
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
        // This item is shown before any task list arrives and carries SUCCESS status.
        TaskQueryData bannerData = new TaskQueryData(TaskStatus.SUCCESS.getType());
        taskAdapter.o(bannerData);
    }

    public final int getPrice(TaskQueryData data) {
        // For task type 1009 the price comes from the first sub's serveType, which
        // showChannelPrice looks up as a channel id. For example, a first sub with serveType 3
        // looks up channel 3. With no subs, or for other types, the task's own serveType is used.
        if (data.getTaskType() == 1009) {
            List<SpkReprintGroup.SpkReprintGroupSub> list = data.getSpkReprintGroup().getList();
            if (!list.isEmpty()) {
                return list.get(0).getServeType();
            }
        }
        return data.getServeType();
    }

    /**
     * When there is nothing to select, a new empty sub is returned, so onEditDialogConfirmed can
     * compare with equals without a null check.
     */
    public final SpkReprintGroup.SpkReprintGroupSub getSelectedSub(TaskQueryData data) {
        List<SpkReprintGroup.SpkReprintGroupSub> subList = getSubList(data);
        if (data.getTaskType() == 1009 && !subList.isEmpty()) {
            return subList.get(subPosition);
        }
        return new SpkReprintGroup.SpkReprintGroupSub();
    }

    public final List<SpkReprintGroup.SpkReprintGroupSub> getSubList(TaskQueryData data) {
        // This never returns null, so callers only need an isEmpty check before indexing.
        if (data == null || data.getSpkReprintGroup() == null || data.getSpkReprintGroup().getList() == null) {
            return new ArrayList<>();
        }
        return data.getSpkReprintGroup().getList();
    }

    public final String getSelectedSubId(TaskQueryData data) {
        // Type 9 tasks are composed with their own id. Every other type needs the sub at
        // subPosition, and an empty string is returned when the group has none.
        if (data.getTaskType() == 9) {
            return data.getTaskId();
        } else {
            List<SpkReprintGroup.SpkReprintGroupSub> subList = getSubList(data);
            if (subList.isEmpty()) return "";
            return subList.get(subPosition).getTaskId();
        }
    }

    public final String buildShareTip(TaskQueryData data) {
        // The reward line starts with a newline so it sits under the question in the share dialog.
        // For example, 5 coins gives "\n（共享后平台将赠送您5金币）". Only positive amounts are shown, and type
        // 1009 reads the amount from its group.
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
                confirmDialog.n();
            }

            @Override
            public void onRightClick(ConfirmDialog confirmDialog) {
                confirmDialog.n();
                deleteWork(position);
            }
        };
        dialog.T1();
    }

    public final void deleteWork(int position) {
        String taskId = taskAdapter.i0(position).getTaskId();
        ApiUtil.getInstance().deleteTask(this, taskId,
                success -> onDeleteResult(position, success));
    }

    private void onDeleteResult(int position, Boolean success) {
        if (success) {
            ToastUtil.show(getString(R.string.delete_success));
            taskAdapter.N0(position);
            // position is the one captured when the dialog opened. If the adapter list ends up
            // empty, showEmptyState puts the leading tile back.
            if (taskAdapter.P().isEmpty()) {
                showEmptyState();
            }
        } else {
            ToastUtil.show(getString(R.string.delete_failed));
        }
    }

    public final void showShareDialog(int position) {
        TaskQueryData data = taskAdapter.i0(position);
        ConfirmDialog dialog = new ConfirmDialog(this);
        String string = "是否将音频共享给平台" + buildShareTip(data);
        dialog.contentText.setText(string);
        dialog.titleText.setText("提示");
        dialog.listener = new ConfirmDialog.ConfirmListener() {
            @Override
            public void onLeftClick(ConfirmDialog confirmDialog) {
                confirmDialog.n();
            }

            @Override
            public void onRightClick(ConfirmDialog confirmDialog) {
                confirmDialog.n();
                shareWork(position);
            }
        };
        dialog.T1();
    }

    public final void shareWork(int position) {
        showLoading("共享中...", false);
        TaskQueryData data = taskAdapter.i0(position);
        ApiUtil.getInstance().shareTask(this, data.getTaskId(),
                success -> onShareResult(data, position, success));
    }

    private void onShareResult(TaskQueryData data, int position, Boolean success) {
        hideLoading();
        ToastUtil.show("已共享");
        data.setShare(1);
        taskAdapter.notifyItemChanged(position);
        // Coins are reloaded because sharing can credit the reward announced by buildShareTip.
        refreshCoins();
    }

    public final void showEditDialog(int position) {
        TaskQueryData data = taskAdapter.i0(position);
        SpkReprintGroup.SpkReprintGroupSub current = getSelectedSub(data);
        if (editCustomDialog == null) {
            editCustomDialog = new EditCustomDialog(getContext(), data, current);
        } else {
            editCustomDialog.bindData(data, current);
        }
        // The dialog is reused, so the listener is replaced on every open to capture this row's
        // position and data.
        editCustomDialog.setConfirmListener(data1 -> onEditDialogConfirmed(data, position, current, data1));
        editCustomDialog.T1();
    }

    private void onEditDialogConfirmed(TaskQueryData oldData, int position, SpkReprintGroup.SpkReprintGroupSub oldSub, u0_2<TaskQueryData, SpkReprintGroup.SpkReprintGroupSub> result) {
        setLoading(false);
        TaskQueryData work = result.getFirst();
        SpkReprintGroup.SpkReprintGroupSub sub = result.getSecond();
        // Work and sub changes are checked independently, so one confirm can send two edit
        // requests.
        if (!work.equals(oldData)) {
            // If u1_2.g holds for the new icon, the stored icon is sent again with the new title.
            // Otherwise the new icon is uploaded first and the returned URL is sent.
            if (u1_2.g(work.getIcon())) {
                requestEditWork(position, oldData.getTaskId(), work.getTitle(), oldData.getIcon());
            } else {
                uploadAudio(position, work);
            }
        }
        if (!sub.equals(oldSub)) {
            requestEditSub(position, sub.getTaskId(), sub.getTitle());
        }
    }

    public final void uploadAudio(int position, TaskQueryData work) {
        // An upload failure only dismisses the making dialog, and no edit request is sent.
        new UploadUtil().fetchAuthAndUpload(this, work.getIcon(), url -> onUploadSuccess(position, work, url), this::dismissMakingDialog);
    }

    private void onUploadSuccess(int position, TaskQueryData work, String url) {
        requestEditWork(position, work.getTaskId(), work.getTitle(), url);
    }

    public final void requestEditWork(int position, String taskId, String title, String icon) {
        ApiUtil.getInstance().editTask(this, taskId, title, icon,
                data -> onEditSuccess(position, title, icon, data));
    }

    public final void requestEditSub(int position, String taskId, String title) {
        ApiUtil.getInstance().editTask(this, taskId, title, "",
                data -> onCreateResult(position, title, data));
    }

    private void onCreateResult(int position, String title, String data) {
        hideLoading();
        applyEditResult(position, title);
    }

    private void onEditSuccess(int position, String title, String icon, String data) {
        ToastUtil.showRes(R.string.edit_success);
        updateWorkFields(position, title, icon);
        hideLoading();
    }

    public final void applyEditResult(int position, String title) {
        if (u1_2.g(title)) {
            return;
        }
        // While the bottom panel is hidden or shows no subs, the title goes into the row's first
        // sub. Only an edit of the selected row updates the visible sub item at subPosition.
        if (bd.bottomLayout.getVisibility() == View.GONE || subAdapter.P().isEmpty()) {
            updateSubTitle(position, title);
            return;
        }
        if (position == selectedPosition) {
            subAdapter.i0(subPosition).setTitle(title);
            subAdapter.notifyItemChanged(subPosition);
            return;
        }
        updateSubTitle(position, title);
    }

    public final void updateWorkFields(int position, String title, String icon) {
        // Fields for which u1_2.g holds are skipped, so a title-only edit keeps the icon. The
        // bottom panel is refreshed only when the edited row is the selected one.
        if (!u1_2.g(icon)) {
            taskAdapter.i0(position).setIcon(icon);
            if (position == selectedPosition) {
                GlideUtils.loadRoundImage(this, icon, bd.voiceImage, 10);
            }
        }
        if (!u1_2.g(title)) {
            taskAdapter.i0(position).setTitle(title);
            if (position == selectedPosition) {
                bd.voiceNameText.setText(title);
            }
        }
        taskAdapter.notifyItemChanged(position);
    }

    public final void updateSubTitle(int position, String title) {
        List<SpkReprintGroup.SpkReprintGroupSub> subList = getSubList(taskAdapter.i0(position));
        if (subList.isEmpty()) return;
        // This always writes the first sub, whatever subPosition is.
        subList.get(0).setTitle(title);
    }

    public final boolean isManageMode() {
        // The manage state is read from the button label. This is true while the label still shows
        // the "manage" string, and onClick then flips it to "completed" and enters manage mode.
        return u1_2.a(getString(R.string.manage), bd.tmpManageText.getText().toString());
    }

    public final void showChannelPrice(int android) {
        Channel channel = ConfigUtil.getInstance().findChannelById(android);
        // An unknown channel id leaves the tip text unchanged.
        if (channel == null) return;
        int price = channel.getCustomPrice();
        t1_2 spb = t1_2.c0(bd.customizeMakeTipText).a("*");
        // This ClickableSpan matters only for updateDrawState, which paints red; its onClick is
        // empty.
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(@n0_2 View widget) {
            }

            @Override
            public void updateDrawState(@n0_2 TextPaint ds) {
                super.updateDrawState(ds);
                SpanHelper.stylePaint(ds, false, "#FF0000");
            }
        };
        spb.M();
        spb.D = clickSpan;
        // For example, price 10 and 100 words per coin produce
        // "声音定制需花费10金币/次；\n作品合成需按字数收费，1金币=100字".
        spb.a(String.format(Locale.getDefault(),
                "声音定制需花费%d金币/次；\n作品合成需按字数收费，1金币=%d字",
                price,
                channel.getWordsPerCoin()));
        spb.p();
    }

    public final void showLimitTip() {
        t1_2 spb = t1_2.c0(bd.bottomTipsText).a("*");
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(@n0_2 View widget) {

            }

            @Override
            public void updateDrawState(@n0_2 TextPaint ds) {
                super.updateDrawState(ds);
                SpanHelper.stylePaint(ds, false, "#FF0000");
            }
        };
        spb.M();
        spb.D = clickSpan;
        spb.a(ConfigUtil.getInstance().getVoiceCustomNotice());
        spb.p();
    }


    public final void initTextWatcher() {
        bd.inputEditText.addTextChangedListener(new TextWatcher() {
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
        // length() counts UTF-16 units, so a character outside the Basic Multilingual Plane counts
        // as 2.
        bd.inputCountText.setText(String.valueOf(bd.inputEditText.getText().length()));
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onClick(View view) {
        if (view == bd.tmpManageText) {
            boolean manageMode = isManageMode();
            bd.tmpManageText.setText(getString(manageMode ? R.string.completed : R.string.manage));
            bd.tmpManageText.setTextColor(Color.parseColor(manageMode ? "#FDF19F" : "#FFFFFF"));
            taskAdapter.setManageMode(manageMode);
            taskAdapter.notifyDataSetChanged();
        } else if (view == bd.toGetGoldImage) {
            startActivity(new Intent(this, RechargeActivity.class));
        } else if (view == bd.clearText) {
            bd.inputEditText.setText("");
        } else if (view == bd.compositionImage) {
            // Checks run in this order: login, selection, text, resolvable sub id. Each failure
            // returns before any request is made.
            if (!UserUtils.isLogin()) {
                openActivity(LoginActivity.class);
                return;
            }
            if (-1 == selectedPosition) {
                ToastUtil.show(getString(R.string.please_select_sound));
                return;
            }
            String text = bd.inputEditText.getText().toString();
            if (u1_2.g(text)) {
                ToastUtil.show(getString(R.string.please_enter_copy));
                return;
            }
            TaskQueryData data = taskAdapter.i0(selectedPosition);
            aiPlayer.stopPlayback();
            String selectedSubId = getSelectedSubId(data);
            if (u1_2.g(selectedSubId)) return;
            requestAiCreate(selectedSubId, text);
        }else if(view == bd.goldNumText){
            openActivity(GoldListActivity.class);
        }else if(view == bd.backText){
            onBackPressed();
        }
    }

    public final void requestAiCreate(String taskId, String text) {
        ApiUtil.getInstance().createAiTask(this, taskId, text, this::onAiTaskCreated, this::showRechargeDialog, ToastUtil::show);
    }

    private void onAiTaskCreated(AiTaskApi.AiTaskData aiTask) {
        AppLog.print("aiCreate result:" + aiTask);
        showMakingDialog();
    }

    public final void showMakingDialog() {
        String content = getString(R.string.making_tip);
        if (makingDialog == null) {
            makingDialog = new MakingDialog(getContext(), content);
        } else {
            makingDialog.showLoading(content);
        }
        makingDialog.setCloseVisible(false)
                .setConfirmVisible(true)
                .setTimerEnabled(true)
                .T1();
        makingDialog.setOnFinish(this::finishWithResult);
    }

    private void finishWithResult() {
        // Flags the worker list for a forced refresh before this activity finishes.
        RefreshWorker.getInstance().setWorkerTabType(2).setMustRefresh(true);
        Intent intent = new Intent();
        intent.putExtra("TO_WORK", true);
        setResult(RESULT_CHANGED, intent);
        finish();
    }

    public final void refreshCoins() {
        if (!UserUtils.isLogin()) {
            // A logged-out user sees 0 and no request is made.
            bd.goldNumText.setText("0");
            return;
        }
        ApiUtil.getInstance().getUserInfo(this, this::onLoginInfoLoaded);
    }

    private void onLoginInfoLoaded(LoginResult data) {
        // A null response leaves the shown balance unchanged.
        if (data == null) return;
        UserInfo info = data.getUserInfo();
        bd.goldNumText.setText(String.valueOf(info.getCurrency()));
        UserUtils.saveUserInfo(info);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen closes the making dialog and stops both audio and GIF.
        dismissMakingDialog();
        stopOnPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coins reload on every resume, which also covers returning from the recharge screen.
        refreshCoins();
    }

    public final void stopOnPause() {
        aiPlayer.stopPlayback();
        stopGif();
    }

    public final void dismissMakingDialog() {
        if (makingDialog == null) return;
        if (makingDialog.V()) {
            makingDialog.n();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void playWork(int position) {
        TaskQueryData data = taskAdapter.i0(position);
        aiPlayer.stopPlayback();
        stopGif();
        try {
            // On a load failure the error is only logged and gifDrawable keeps its previous value.
            // The click handler below checks that value for null.
            gifDrawable = new GifDrawable(getAssets(), "tmp_playing_animation.gif");
            bd.gifImageView.setVisibility(View.VISIBLE);
            bd.tempBackground.setSelected(true);
            bd.gifImageView.setImageDrawable(gifDrawable);
        } catch (Exception e) {
            AppLog.print("GifDrawable err" + e.getLocalizedMessage());
        }
        // Returning true consumes every touch on the bottom panel, so touches are not passed to
        // views behind it.
        bd.bottomLayout.setOnTouchListener((v, event) -> true);
        if (bd.bottomLayout.getVisibility() == View.GONE) {
            bd.bottomLayout.setVisibility(View.VISIBLE);
        }
        bd.voiceNameText.setText(data.getTitle());
        GlideUtils.loadRoundImage(this, data.getIcon(), bd.voiceImage, 10);
        if (data.getTaskType() == 9) {
            subPosition = 0;
            bd.emojiList.setVisibility(View.GONE);
            subAdapter.z1(new ArrayList<>());
            if (data.getSpkReprint() != null) {
                playUrl(data.getSpkReprint().getSampleUrl());
            }
        } else {
            bindSubList(data);
        }
        bd.gifImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                if (gifDrawable == null) return;
                // When the player is idle, a tap replays the sample from getAudioTitle. While it
                // is playing, the GIF's running state acts as the pause flag for toggling.
                if (!aiPlayer.isPlaying()) {
                    String url = getAudioTitle(data);
                    if (u1_2.g(url)) return;
                    playUrl(url);
                } else {
                    if (gifDrawable.isPlaying()) {
                        aiPlayer.pausePlayback();
                        pausePlayback();
                    } else {
                        aiPlayer.resumePlayback();
                        startGif();
                    }
                }
            }
        });
    }

    public final String getAudioTitle(TaskQueryData data) {
        if (data.getTaskType() == 9 && data.getSpkReprint() != null) {
            return data.getSpkReprint().getSampleUrl();
        } else if (data.getTaskType() == 1009) {
            List<SpkReprintGroup.SpkReprintGroupSub> subList = getSubList(data);
            if (!subList.isEmpty()) {
                return subList.get(0).getSampleUrl();
            }
        }
        return "";
    }

    public final void playUrl(String url) {
        // The previous player is stopped before a new one is set up, so the earlier sample does
        // not keep playing over the new one.
        aiPlayer.stopPlayback();
        aiPlayer.initPlayer(this, new x3_2.g_2() {
            @Override
            public void J(int playbackState) {
                // When state 4 is reported, the GIF is paused and the player stopped.
                if (playbackState == 4) {
                    pausePlayback();
                    aiPlayer.stopPlayback();
                }
            }
        });
        startGif();
        aiPlayer.playAudio(url);
        aiPlayer.resumePlayback();
    }

    public final void bindSubList(TaskQueryData data) {
        List<SpkReprintGroup.SpkReprintGroupSub> subList = getSubList(data);
        bd.emojiList.setVisibility(View.GONE);
        if (subList.isEmpty()) return;
        bd.emojiList.X1(subAdapter);
        bd.emojiList.setVisibility(View.VISIBLE);
        subAdapter.z1(subList);
        // subPosition is reset to 0 and then moved to the first sub already flagged selected, if
        // any. That sub is flagged again, played and scrolled into view.
        subPosition = 0;
        selectFirstChecked(subList);
        SpkReprintGroup.SpkReprintGroupSub selectedSub = subAdapter.i0(subPosition);
        selectedSub.setSelected(true);
        playUrl(selectedSub.getSampleUrl());
        bd.emojiList.u2(subPosition);
        subAdapter.F1(new b8.f_2() {
            @Override
            @SingleClick
            public void a(@n0_2 s_2<?, ?> adapter, @n0_2 View view, int position) {
                // Tapping the current sub does nothing. Otherwise the old sub is unflagged and
                // redrawn before the new sample starts.
                if (subPosition == position) return;
                subAdapter.i0(subPosition).setSelected(false);
                subAdapter.notifyItemChanged(subPosition);

                pausePlayback();

                SpkReprintGroup.SpkReprintGroupSub sub = subAdapter.i0(position);
                playUrl(sub.getSampleUrl());
                subPosition = position;
                subAdapter.i0(subPosition).setSelected(true);
                subAdapter.notifyItemChanged(subPosition);
            }
        });
    }

    public final void selectFirstChecked(List<SpkReprintGroup.SpkReprintGroupSub> list) {
        // indexOf returns the first element equal to the match, so subs that compare equal map to
        // the earliest of them.
        list.stream()
                .filter(SpkReprintGroup.SpkReprintGroupSub::isSelected)
                .map(list::indexOf)
                .findFirst()
                .ifPresent(this::setSubPosition);
    }

    public final void pausePlayback() {
        if (gifDrawable != null) {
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
            gifDrawable.stop();
        }
    }

    public final void hideProgressView() {
        if (bd.bottomLayout.getVisibility() == View.VISIBLE) {
            bd.bottomLayout.setVisibility(View.GONE);
        }
    }

    public final void resetPlayState() {
        if (selectedPosition == -1) return;
        // Guards against a stale selection, for example after a delete shortened the list.
        if (selectedPosition > taskAdapter.P().size() - 1) return;
        aiPlayer.stopPlayback();
        taskAdapter.i0(selectedPosition).setSelected(false);
        taskAdapter.i0(selectedPosition).setPlaying(false);
        taskAdapter.notifyItemChanged(selectedPosition);
    }

    public final void startPlaying(int position) {
        TaskQueryData data = taskAdapter.i0(position);
        if (data == null) return;
        data.setSelected(true);
        data.setPlaying(true);
        taskAdapter.notifyItemChanged(position);
        playWork(position);
    }

    private void setSubPosition(Integer integer) {
        this.subPosition = integer;
    }

    public final void showRechargeDialog() {
        new RechargeDialog(this).T1();
    }
}
