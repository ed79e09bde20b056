/*
 * Builds the home screen: a banner carousel and a list of feature modules, both loaded from the
 * server, with banners falling back to a list cached in MMKV. A tap on a module or banner is
 * routed by its numeric type to a feature screen, mostly through ActivityResult launchers
 * registered in onCreateView. The tapped type is kept in bannerLinkType, because types 53, 51 and
 * 1003 share one audio picker and onAudioPicked uses the type to choose voice separation upload,
 * speech-to-text or format conversion. Work results carrying TO_WORK switch the host activity to
 * tab 2 and post the shared RefreshWorker so the work list reloads.
 */
package com.sysaza.yinyuepai.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import base.BaseItemAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import app.base.BaseBindingFragment;
import app.binding.HomeFragmentBinding;
import listener.HttpCallback;
import decoration.SpaceItemDecoration;
import app.home.BannerAdapter;
import app.home.ModuleAdapter;
import log.AppLog;
import request.ApiRequest;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.zhpan.bannerview.BannerViewPager;
import com.sysaza.config.WebActivity;
import com.sysaza.yinyuepai.data.ImportFrom;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.data.AudioData;
import com.sysaza.yinyuepai.event.RefreshWorker;
import com.sysaza.yinyuepai.http.api.ai.AiTaskApi;
import com.sysaza.yinyuepai.http.api.base.BaseEntity;
import com.sysaza.yinyuepai.http.api.common.BannerApi;
import com.sysaza.yinyuepai.http.api.common.ModuleApi;
import com.sysaza.yinyuepai.http.api.config.CommonConfigApi;
import com.sysaza.yinyuepai.http.model.HttpData;
import com.sysaza.yinyuepai.ui.activity.ai.CustomizeActivity;
import com.sysaza.yinyuepai.ui.activity.audit.FormatTransActivity;
import com.sysaza.yinyuepai.ui.activity.audit.RecordActivity;
import com.sysaza.yinyuepai.ui.activity.audit.SeparatingActivity;
import com.sysaza.yinyuepai.ui.activity.audit.TextTransingActivity;
import com.sysaza.yinyuepai.ui.activity.home.CoverSongActivity;
import com.sysaza.yinyuepai.ui.activity.home.DubbedActivity;
import com.sysaza.yinyuepai.ui.activity.home.ExtractAudioActivity;
import com.sysaza.yinyuepai.ui.activity.home.HomeActivity;
import com.sysaza.yinyuepai.ui.activity.home.WriteSongActivity;
import com.sysaza.yinyuepai.ui.activity.login.LoginActivity;
import com.sysaza.yinyuepai.ui.activity.user.RechargeActivity;
import com.sysaza.yinyuepai.ui.activity.vip.VipActivity;
import com.sysaza.yinyuepai.ui.dialog.user.UpgradeVipDialog;
import com.sysaza.yinyuepai.utils.ApiUtil;
import com.sysaza.yinyuepai.utils.MMKVUtils;
import com.sysaza.yinyuepai.utils.StatsCountUtil;
import com.sysaza.yinyuepai.utils.UploadUtil;
import com.sysaza.yinyuepai.utils.login.UserUtils;

import androidx.annotation.NonNull;

import java.util.List;
import androidx.activity.result.contract.ActivityResultContracts;

public class HomeFragment extends BaseBindingFragment<HomeFragmentBinding> {

    /**
     * This must stay the same list that was last passed to bannerView.refreshData, because onBannerClick
     * indexes it by the clicked position.
     */
    public List<BannerApi.Banner> banners;
    /**
     * Created in the constructor. loadModules fills it and onModuleClick reads items from it by
     * position.
     */
    public final ModuleAdapter moduleAdapter;
    /**
     * Looked up in initBannerView. Both the network result and the cached list are pushed into it
     * through refreshData.
     */
    public BannerViewPager<BannerApi.Banner> bannerView;

    public HomeActivity homeActivity;
    /**
     * Opened by openExtractAudio. Its result goes to onAudioPicked.
     */
    public ActivityResultLauncher<Intent> audioPickLauncher;
    /**
     * Launches the record screen. Its result is ignored.
     */
    public ActivityResultLauncher<Intent> recordLauncher;
    /**
     * Launches the customize screen. Its result handler sets worker tab type 2 and forces a
     * refresh.
     */
    public ActivityResultLauncher<Intent> customizeLauncher;
    /**
     * Launches the dubbing, song-writing and cover-song screens. Its result may send the user to
     * tab 2.
     */
    public ActivityResultLauncher<Intent> workLauncher;
    /**
     * Type of the last tapped module or banner. onAudioPicked reads it after the picker returns.
     */
    public int bannerLinkType;

    public HomeFragment() {
        moduleAdapter = new ModuleAdapter();
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void initViews() {
        // ImmersionBar places the toolbar relative to the status bar before the lists are set up.
        ImmersionBar.setTitleBar(this, binding.toolbar);
        initBannerView();
        initModuleList();
    }

    @Override
    public void loadData() {
        // The two requests are independent, so either can finish first.
        loadModules();
        loadBanners();
    }

    /**
     * 加载模块列表
     */
    public final void loadModules() {
        // A failed or incomplete module response leaves the current module list unchanged. Unlike
        // banners, modules have no cache fallback.
        new ApiRequest(this).api(new ModuleApi())
                .request(new HttpCallback<HttpData<ModuleApi.ModuleEntity>>() {
                    @Override
                    public void onFail(Exception e) {
                    }

                    @Override
                    public void onSucceed(HttpData<ModuleApi.ModuleEntity> result) {
                        if (result == null || result.getData() == null || result.getData().getList() == null) return;
                        moduleAdapter.setList(result.getData().getList());
                    }
                });
    }

    /**
     * 加载广告列表
     */
    public final void loadBanners() {
        new ApiRequest(this).api(new BannerApi())
                .request(new HttpCallback<HttpData<BaseEntity<BannerApi.Banner>>>() {
                    @Override
                    public void onFail(Exception e) {
                        // On a failed request the last saved banner list is shown instead.
                        restoreCachedBanners();
                    }

                    @Override
                    public void onSucceed(HttpData<BaseEntity<BannerApi.Banner>> result) {
                        // An empty list is treated like a failure, so cached banners are shown
                        // rather than an empty carousel.
                        if (result == null || result.getData() == null ||
                                result.getData().getList() == null || result.getData().getList().isEmpty()) {
                            restoreCachedBanners();
                            return;
                        }
                        // banners is assigned together with bannerView so that click positions
                        // match. The list is then cached under HOME_BANNER_LIST for the fallback.
                        banners = result.getData().getList();
                        bannerView.refreshData(banners);
                        MMKVUtils.saveList(banners, "HOME_BANNER_LIST");
                    }
                });
    }

    /**
     * 恢复本地缓存
     */
    public final void restoreCachedBanners() {
        // The prototype Banner tells loadList the element type. When nothing is cached, banners
        // and the carousel both keep their previous contents.
        List<BannerApi.Banner> list = MMKVUtils.loadList("HOME_BANNER_LIST", new BannerApi.Banner());
        if (!list.isEmpty()) {
            banners = list;
            bannerView.refreshData(list);
        }
    }

    //----------------------初始化列表------------------------------------------/

    /**
     * 初始化模块列表
     */
    public final void initModuleList() {
        binding.recyclerView.setAdapter(moduleAdapter);
        // Item spacing of 10 dp and 5 dp, converted to pixels.
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(ConvertUtils.dp2px(10f), SizeUtils.dp2px(5f)));
        moduleAdapter.setOnItemClickListener(this::onModuleClick);

    }

    private void onModuleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Module taps need a logged-in user. A logged-out tap only opens the login screen.
        if (!UserUtils.isLogin()) {
            startActivity(LoginActivity.class);
            return;
        }

        final ModuleApi.ModuleData obj = moduleAdapter.getItem(position);
        // Stored before dispatch so that the shared extract-audio path can later tell 53, 51 and
        // 1003 apart.
        bannerLinkType = obj.getType();
        // Types without a case, such as 1 or 2, do nothing on the module path.
        switch (obj.getType()) {
            case 8:
                workLauncher.launch(new Intent(getAttachActivity(), DubbedActivity.class));
                break;
            case 1003:
            case 51:
            case 53:
                openExtractAudio();
                break;
            case 1001:
                recordLauncher.launch(new Intent(getAttachActivity(), RecordActivity.class));
                break;
            case 60:
                workLauncher.launch(new Intent(getAttachActivity(), WriteSongActivity.class));
                break;
            case 57:
                workLauncher.launch(new Intent(getAttachActivity(), CoverSongActivity.class));
                break;
            case 55:
                customizeLauncher.launch(new Intent(getAttachActivity(), CustomizeActivity.class));
                break;
        }
    }

    /**
     * 初始化头部广告列表
     */
    public final void initBannerView() {
        bannerView = findViewById(R.id.banner_view);
        BannerAdapter adapter = new BannerAdapter(getAttachActivity());

        // The click listener and the fragment lifecycle are attached before create() builds the
        // carousel.
        bannerView.setOnPageClickListener(this::onBannerClick);
        bannerView.setLifecycleRegistry(getLifecycle())
                .setAdapter(adapter)
                .create();
    }

    private void onBannerClick(View view, int position) {
        // Indexes banners by position, so it relies on that list matching what the carousel was
        // last given.
        final BannerApi.Banner obj = banners.get(position);
        bannerLinkType = obj.getLinkType();
        // No login check on this path. Beyond the module cases it handles 2 (VIP page), 3
        // (recharge page) and 1 (web page with the banner's title and link). Any other type only
        // logs the link.
        switch (obj.getLinkType()) {
            case 2:
                startActivity(VipActivity.class);
                break;
            case 3:
                startActivity(RechargeActivity.class);
                break;
            case 1003:
            case 51:
            case 53:
                openExtractAudio();
                break;
            case 1001:
                recordLauncher.launch(new Intent(getAttachActivity(), RecordActivity.class));
                break;
            case 60:
                workLauncher.launch(new Intent(getAttachActivity(), WriteSongActivity.class));
                break;
            case 57:
                workLauncher.launch(new Intent(getAttachActivity(), CoverSongActivity.class));
                break;
            case 55:
                customizeLauncher.launch(new Intent(getAttachActivity(), CustomizeActivity.class));
                break;
            case 8:
                workLauncher.launch(new Intent(getAttachActivity(), DubbedActivity.class));
                break;
            case 1:
                WebActivity.start(getAttachActivity(), obj.getTitle(), obj.getLink());
                break;
            default:
                AppLog.d("setOnPageClickListener", "getLink_type:" + obj.getLink());
                break;
        }
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof HomeActivity) {
            homeActivity = (HomeActivity) context;
        }
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Launchers are registered before the view is built, while the fragment is still in its
        // created state, so they exist before any tap uses them. AndroidX rejects registration
        // once a fragment is past that state.
        registerLaunchers();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment;
    }

    @Override
    public HomeFragmentBinding inflateBinding() {
        return HomeFragmentBinding.inflate(getLayoutInflater());
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void registerLaunchers() {
        audioPickLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onAudioPicked);
        recordLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                HomeFragment::onEmptyResult);
        customizeLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onWorkResultRefresh);
        workLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onWorkResult);
    }

    /**
     * Record-screen results are ignored.
     */
    public static void onEmptyResult(ActivityResult result) {}

    private void onWorkResult(ActivityResult result) {
        final Intent intent = result.getData();
        // A result without data, such as a cancel, does nothing.
        if (intent == null) return;

        // Only a TO_WORK flag of true switches to tab 2 and posts the shared RefreshWorker as it
        // stands.
        boolean toWork = intent.getBooleanExtra("TO_WORK", false);
        if (toWork) {
            homeActivity.tabIndexLiveData.postValue(2);
            homeActivity.refreshWorkerLiveData.postValue(RefreshWorker.getInstance());
        }
    }

    private void onWorkResultRefresh(ActivityResult result) {
        final Intent intent = result.getData();
        if (intent == null) return;

        final boolean toWork = intent.getBooleanExtra("TO_WORK", false);
        if (toWork) {
            homeActivity.tabIndexLiveData.postValue(2);
            // Unlike onWorkResult, this handler first sets worker tab type 2 and forces a refresh
            // before posting.
            RefreshWorker.getInstance().setWorkerTabType(2).setMustRefresh(true);
            homeActivity.refreshWorkerLiveData.postValue(RefreshWorker.getInstance());
        }
    }

    /**
     * 提取音频
     */
    public final void openExtractAudio() {
        Intent intent = new Intent(getAttachActivity(), ExtractAudioActivity.class);
        // The picker is told the AUDIO2DO import type, and the chosen file comes back under
        // AUDIO_DATA.
        intent.putExtra("IMPORT_TYPE", ImportFrom.AUDIO2DO);
        audioPickLauncher.launch(intent);
    }

    private void onAudioPicked(ActivityResult result) {
        final Intent intent = result.getData();
        if (intent == null) return;

        AudioData audioData = intent.getParcelableExtra("AUDIO_DATA");
        if (audioData == null) return;

        // Types 53 and 51 are capped per day by their counter keys, and past the cap the upgrade
        // dialog appears instead. Type 1003 has no cap, and any other type ignores the picked
        // audio.
        if (bannerLinkType == 53) {
            if (StatsCountUtil.isWithinDailyLimit("COUNT_SpkSeparate_EVERYDAY")) {
                uploadAndSeparate(audioData.getPath());
            } else {
                showUpgradeVipDialog();
            }
        } else if (bannerLinkType == 51) {
            if (StatsCountUtil.isWithinDailyLimit("COUNT_AUDIO2TEXT_EVERYDAY")) {
                startTextTransing(audioData);
            } else {
                showUpgradeVipDialog();
            }
        } else if (bannerLinkType == 1003) {
            Intent i = new Intent(getAttachActivity(), FormatTransActivity.class);
            i.putExtra("MEDIA_URL", audioData.getPath());
            startActivity(i);
        }
    }

    public final void startTextTransing(AudioData data){
        Intent i = new Intent(getAttachActivity(), TextTransingActivity.class);
        i.putExtra("MEDIA_URL", data.getPath());
        startActivity(i);
    }

    public final void uploadAndSeparate(String filePath) {
        final UploadUtil uploadUtil = new UploadUtil();
        // The loading view stays up until onAiTaskCreated or the hideLoading callback passed to
        // the upload clears it.
        showLoading(false);
        // The FileUtils.getLength value is narrowed to int before it goes into the task request.
        uploadUtil.fetchAuthAndUpload(getAttachActivity(), filePath,
                url -> ApiUtil.getInstance().getAiTaskProgress(getAttachActivity(), url, (int) FileUtils.getLength(filePath),
                        this::onAiTaskCreated),
                this::hideLoading);
    }


    /**
     * 人声消除结果
     */
    private void onAiTaskCreated(AiTaskApi.AiTaskData data) {
        // Loading is hidden before the null check, so a missing task still clears it.
        hideLoading();
        if(data == null) return;
        Intent i = new Intent(getAttachActivity(), SeparatingActivity.class);
        // The separating screen receives only the task id.
        i.putExtra("TASK_ID",data.getTaskId());
        startActivity(i);
    }

    public final void showUpgradeVipDialog() {
        // A new dialog is built on every call. Its confirm action is attached after showPopupWindow
        // and opens the VIP page.
        final UpgradeVipDialog d = new UpgradeVipDialog(getAttachActivity(), CommonConfigApi.EquityPos.HOME);
        d.showPopupWindow();
        d.confirmAction = this::openVipPage;
    }

    private void openVipPage() {
        // Runs when the upgrade dialog is confirmed and opens the VIP page.
        startActivity(new Intent(getAttachActivity(), VipActivity.class));
    }


}
