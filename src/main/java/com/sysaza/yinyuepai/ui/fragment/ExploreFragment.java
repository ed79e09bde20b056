/*
 * Shows server-loaded song templates as pages in a ViewPager2 and keeps the song title label and
 * the per-page players in step with the selected page. loadSongList fills the adapter and jumps to
 * page 0, and currentPosition is shared by the page callback, the label update, onPause and the
 * make-same click. A make-same tap by a logged-in user opens the song-writing screen with the
 * current template. showMakingDialog shows a reusable dialog whose confirm action flags the worker
 * list for refresh and switches the home screen to tab 2.
 */
package com.sysaza.yinyuepai.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.base.BaseBindingFragment;
import app.binding.ExploreFragmentBinding;
import app.explore.TemplatePreviewAdapter;
import log.AppLog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.tencent.mmkv.MMKV;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.event.RefreshWorker;
import com.sysaza.yinyuepai.http.api.explore.SongTmpData;
import com.sysaza.yinyuepai.ui.activity.home.HomeActivity;
import com.sysaza.yinyuepai.ui.activity.home.WriteSongActivity;
import com.sysaza.yinyuepai.ui.activity.login.LoginActivity;
import com.sysaza.yinyuepai.ui.dialog.user.MakingDialog;
import com.sysaza.yinyuepai.utils.ApiUtil;
import com.sysaza.yinyuepai.utils.login.UserUtils;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class ExploreFragment extends BaseBindingFragment<ExploreFragmentBinding> implements OnRefreshLoadMoreListener {
    public static final String TAG = "c0";


    /**
     * Created in the constructor, so it exists before the views. It holds the template list and
     * the per-page players that onPageSelected resumes or pauses.
     */
    public final TemplatePreviewAdapter adapter;
    public HomeActivity homeActivity;
    public MakingDialog makingDialog;
    //当前模板的位置
    public int currentPosition = -1;

    public ExploreFragment() {
        adapter = new TemplatePreviewAdapter();
    }


    public static ExploreFragment newInstance() {
        return new ExploreFragment();
    }

    @Override
    public void initViews() {
        initViewPager();
        setOnClickListener(binding.ivMakeSame);

        // The home activity is handed selectFirstPage to run later. That jumps without animation
        // to index 1, the second page, not index 0.
        homeActivity.setPendingAction(this::selectFirstPage);
    }

    private void selectFirstPage() {
        binding.vpTemplate.setCurrentItem(1, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag defaults to true, so unless it has been stored as false, each resume asks the
        // host to show its navigation bar.
        final boolean show = MMKV.defaultMMKV().getBoolean("SHOW_FIRST_EXPLORE", true);
        if (show && homeActivity != null) {
            homeActivity.navVisibleLiveData.postValue(true);
        }
    }

    @Override
    public void loadData() {
        loadSongList();
    }

    /**
     * 加载模板列表
     */
    public final void loadSongList() {
        ApiUtil.getInstance().getSongTemplates(this, this::onSongsLoaded);
    }

    /**
     * The list is set even when it is empty, so stale pages are cleared. Only a non-empty list
     * moves to the first page.
     */
    private void onSongsLoaded(List<SongTmpData> songs) {
        adapter.setList(songs);
        if (songs.isEmpty()) {
            return;
        }
        showPage(0);
    }

    @Override
    public ExploreFragmentBinding inflateBinding() {
        return ExploreFragmentBinding.inflate(getLayoutInflater());
    }

    /**
     * currentPosition is set before the jump. If onPageSelected then fires for the same index, it
     * hits the early return and skips the resume/pause loop.
     */
    public final void showPage(int position) {
        updateCurrentPosition(position);
        binding.vpTemplate.setCurrentItem(position, false);
    }

    public final void initViewPager() {
        binding.vpTemplate.setAdapter(adapter);
        binding.vpTemplate.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                AppLog.d(TAG, "previousPosition:" + currentPosition + ",position:" + position);

            }

            @Override
            public void onPageSelected(int position) {
                // Skips repeat callbacks for the page that is already current, for example after
                // showPage.
                if (currentPosition == position) return;
                currentPosition = position;
                adapter.resetSectionViews(position);
                updateCurrentPosition(position);
                // 遍历当前正在显示的页面，手动控制播放/暂停
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (currentPosition == i) {
                        adapter.resumePlayer(i);
                    } else {
                        adapter.pausePlayer(i);
                    }
                }
            }
        });
    }

    public final void updateCurrentPosition(int position) {
        currentPosition = position;
        SongTmpData data = getCurrentTempData();
        if (data == null) return;
        binding.tvSongName.setText(data.getTitle());
        binding.tvSongClassify.setText("音阅精选");
    }

    public final SongTmpData getCurrentTempData() {
        AppLog.log("getCurrentTempData currentTmpPosition:" + currentPosition);
        return adapter.getItem(currentPosition);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof HomeActivity) {
            homeActivity = (HomeActivity) context;
        }
    }

    @Override
    public void onClick(View v) {
        // Any click while logged out opens the login screen instead of acting.
        if (!UserUtils.isLogin()) {
            startActivity(LoginActivity.class);
            return;
        }
        if (v == binding.ivMakeSame) {
            Intent intent = new Intent(getAttachActivity(), WriteSongActivity.class);
            // The current template goes to the writing screen under the key "SongTmpData".
            intent.putExtra("SongTmpData", getCurrentTempData());
            startActivity(intent);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Only the current page's player is paused here. The others were paused when this page was
        // selected through onPageSelected.
        adapter.pausePlayer(currentPosition);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout option) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout option) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.explore_fragment;
    }

    public void showMakingDialog() {
        String tips = getString(R.string.making_tip);
        // A single dialog is kept and reused. The first call builds it with the tip text, later
        // calls reload the tip through showLoading, and the finish callback is reattached on every
        // call.
        if (makingDialog == null) {
            makingDialog = new MakingDialog(getContext(), tips);
        } else {
            makingDialog.showLoading(tips);
        }
        makingDialog.setCloseVisible(false).setConfirmVisible(true)
                .setTimerEnabled(true).showPopupWindow();
        makingDialog.setOnFinish(this::onMakingDialogConfirmed);
    }

    private void onMakingDialogConfirmed() {
        // Marks the worker list with tab type 6 and forces a refresh before switching the home
        // screen to tab 2.
        RefreshWorker.getInstance().setWorkerTabType(6).setMustRefresh(true);
        homeActivity.switchTab(2);
    }
}
