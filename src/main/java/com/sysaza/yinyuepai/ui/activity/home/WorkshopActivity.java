/*
 * Shows workshop types as a horizontal, centred tab strip and the templates of the selected type
 * in a list, and it also controls a floating window toggle. Each resume reloads the types. A
 * cached list from MMKV is applied at once, then the server list replaces it and is cached again.
 * Applying types or tapping a tab requests the templates of the type at selectedPosition, an index
 * shared by the tab click, the selected flags and the template request. The float button needs
 * login, VIP and overlay permission before it toggles the window and stores the choice.
 */
package com.sysaza.yinyuepai.ui.activity.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import adapter.WorkshopTypeAdapter;

import androidx.annotation.NonNull;

import aop.SingleClick;

import app.binding.WorkshopBinding;

import listener.HttpCallback;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.tencent.mmkv.MMKV;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.event.CloseWindow;
import com.sysaza.yinyuepai.http.api.ai.WorkshopTmpApi;
import com.sysaza.yinyuepai.http.api.ai.WorkshopTmpApi.WorkshopTmpData;
import com.sysaza.yinyuepai.http.api.ai.WorkshopTypeApi;
import com.sysaza.yinyuepai.http.api.ai.WorkshopTypeApi.WorkshopTypeData;
import com.sysaza.yinyuepai.http.api.base.BaseEntity;
import com.sysaza.yinyuepai.http.model.HttpData;
import com.sysaza.yinyuepai.ui.activity.login.LoginActivity;
import com.sysaza.yinyuepai.ui.activity.user.FloatTeachActivity;
import com.sysaza.yinyuepai.ui.activity.vip.VipActivity;
import com.sysaza.yinyuepai.ui.dialog.user.UpgradeVipDialog;
import com.sysaza.yinyuepai.utils.CenterLayoutManager;
import com.sysaza.yinyuepai.utils.FloatDialogUtil;
import com.sysaza.yinyuepai.utils.MMKVUtils;
import com.sysaza.yinyuepai.utils.PermissionUtil;
import com.sysaza.yinyuepai.utils.login.UserUtils;

import decoration.SpaceItemDecoration;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import log.AppLog;

import base.BaseItemAdapter;

import request.ApiRequest;

import com.gyf.immersionbar.ImmersionBar;

public class WorkshopActivity
        extends BaseWorkshop<WorkshopBinding> {
    /**
     * Index of the selected type in typeAdapter. It is kept across resumes, so each reloaded type
     * list is marked and queried at this same index and must be at least this long.
     */
    public int selectedPosition;
    public final WorkshopTypeAdapter typeAdapter = new WorkshopTypeAdapter();
    public CenterLayoutManager layoutManager;
    /**
     * Position the strip was last centred on, used as the start point of the next centring scroll.
     */
    public int lastSelectedPosition;
    public boolean immersive;


    @Override
    public WorkshopBinding createBinding() {
        return WorkshopBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleId() {
        return 0;
    }

    @Override
    public void initView() {
        useEventBus = true;
        immersive = true;
        ImmersionBar.setTitleBar(this, binding.titleBar);
        initAdapter();
        setupAdapter(binding.rvTemplates);

        setOnClickListener(binding.favorite, binding.back, binding.floatTeach);
        setupFloatButton();
    }

    public final void initAdapter() {
        binding.rvTypes.setAdapter(typeAdapter);
        layoutManager = new CenterLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        // Adds 10 dp of spacing around the tabs, converted to pixels for the decoration.
        binding.rvTypes.addItemDecoration(new SpaceItemDecoration(ConvertUtils.dp2px(10.0f), SizeUtils.dp2px(10f)));
        binding.rvTypes.setLayoutManager(layoutManager);
        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            // Order matters here: the flag at the old index is cleared while selectedPosition
            // still holds it, then the index moves and the new flag is set, so only one tab stays
            // marked.
            @SingleClick
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // 更新旧选中项
                updateSelectedState(false);

                // 更新新选中项
                selectedPosition = position;
                updateSelectedState(true);

                // Resets the base class's playingPosition to 0 whenever the type changes, since
                // the template list is about to be replaced.
                playingPosition = 0;

                // 加载模板和滚动
                loadWorkshopTemplates(typeAdapter.getItem(selectedPosition).getId());
                // Centring uses the tapped index; for example, tapping tab 4 after tab 1 scrolls
                // from 1 to 4 and stores 4.
                centerToPosition(position);
            }
        });
    }

    /**
     * Writes the flag only at selectedPosition and redraws that one row, so callers must set
     * selectedPosition to the row they mean before calling.
     */
    public final void updateSelectedState(boolean isSelected) {
        typeAdapter.getItem(selectedPosition).setSelected(isSelected);
        typeAdapter.notifyItemChanged(selectedPosition);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen refreshes both the types and the
        // templates.
        loadWorkshopTypes();

    }

    public final void loadWorkshopTypes() {
        // Cache first: a non-empty stored list is shown right away, before the network answers.
        List<WorkshopTypeData> list = MMKVUtils.loadList("WORK_SHOP_TYPE_LIST", new WorkshopTypeData());
        if (!list.isEmpty()) {
            applyWorkshopTypes(list);

        }
        // The request always follows, even after a cache hit, so with a cache the templates of the
        // selected type are requested twice.
        new ApiRequest(this).api(new WorkshopTypeApi()).request(new HttpCallback<HttpData<BaseEntity<WorkshopTypeData>>>() {
            @Override
            public void onSucceed(HttpData<BaseEntity<WorkshopTypeData>> result) {
                // A null or empty reply leaves what is shown and what is cached unchanged, and
                // onFail ignores failures the same way.
                if (result == null || result.getData() == null || result.getData().getList() == null || result.getData().getList().isEmpty()) return;
                List<WorkshopTypeData> list = result.getData().getList();
                applyWorkshopTypes(list);

                // Saved after applying, so the next resume starts from this list.
                MMKVUtils.saveList(list, "WORK_SHOP_TYPE_LIST");
            }

            @Override
            public void onFail(Exception e) {
            }
        });
    }

    /**
     * Marks only the entry at selectedPosition as selected, starts the template request for it,
     * then gives the list to the adapter; with selectedPosition 2 on a 5-item list, item 2 is
     * marked and its id is loaded.
     */
    public final void applyWorkshopTypes(List<WorkshopTypeData> list) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelected(i == selectedPosition);
        }
        loadWorkshopTemplates(list.get(selectedPosition).getId());
        typeAdapter.setData(list);
    }

    public final void loadWorkshopTemplates(int id) {
        new ApiRequest(this).api(new WorkshopTmpApi().setType(id)).request(new HttpCallback<HttpData<BaseEntity<WorkshopTmpData>>>() {

            @Override
            public void onSucceed(HttpData<BaseEntity<WorkshopTmpData>> result) {
                // A missing or empty list, like a failed request, shows the empty state, and the
                // adapter data is not replaced in that case.
                if (result == null || result.getData() == null || result.getData().getList() == null || result.getData().getList().isEmpty()) {
                    showEmpty();
                    return;
                }
                AppLog.debug("loadWorkshopTempList", String.valueOf(result.getData().getList()));
                // Replaces the template list wholesale with the new type's templates.
                adapter.setData(result.getData().getList());
            }

            @Override
            public void onFail(Exception e) {
                showEmpty();
            }
        });
    }

    /**
     * Scrolls from the previously centred tab to position so the tapped tab ends up centred, then
     * remembers position as the next start point.
     */
    public final void centerToPosition(int position) {
        // 使用自定义 LayoutManager 居中滚动
        layoutManager.scrollToCenterPosition(binding.rvTypes, new RecyclerView.State(), lastSelectedPosition, position);

        if (lastSelectedPosition != position) {
            lastSelectedPosition = position;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the favorite and tutorial buttons set a target; back starts nothing because
        // targetClass stays null.
        Class<?> targetClass = null;

        if (v == binding.favorite) {
            targetClass = ShopFavoriteActivity.class;
        } else if (v == binding.back) {
            onBackPressed();
        } else if (v == binding.floatTeach) {
            targetClass = FloatTeachActivity.class;
        }

        if (targetClass != null) {
            startActivity(targetClass);
        }
    }

    @Override
    public void onFavoriteChanged(int position) {
        // When no view is found for the row, the method returns. Otherwise the heart's selected
        // state is set from isCollect, where 1 means collected.
        View itemView = adapter.getItemView(position, R.id.ivFavorite);
        if (itemView == null) return;
        ((ImageView) itemView).setSelected(adapter.getItem(position).getIsCollect() == 1);
    }

    /**
     * Runs on the main thread when a CloseWindow event arrives and turns the toggle off.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseWindow(CloseWindow event) {
        binding.startFloatText.setSelected(false);
    }

    public final void setupFloatButton() {
        // The stored flag alone is not enough: the toggle starts on only when it was stored as on
        // and the user is VIP now.
        boolean isStarted = MMKV.defaultMMKV().getBoolean("START_FLOAT", false);
        binding.startFloatText.setSelected(isStarted && UserUtils.isVip());

        binding.startFloatText.setOnClickListener(new View.OnClickListener() {
            // Treats the button's selected state as whether the window is showing. It flips that
            // state, persists the new value under START_FLOAT, then shows or dismisses the window
            // to match.
            private void toggleFloat() {
                boolean isFloatShowing = binding.startFloatText.isSelected();
                binding.startFloatText.setSelected(!isFloatShowing);
                MMKV.defaultMMKV().encode("START_FLOAT", !isFloatShowing);

                if (!isFloatShowing) {
                    FloatDialogUtil.getInstance().showFloatDialog(WorkshopActivity.this);
                } else {
                    FloatDialogUtil.getInstance().dismissWindow();
                }
            }

            @SingleClick
            @Override
            public void onClick(View v) {
                // Checks run in order: a logged-out user goes to login, a non-VIP user sees the
                // upgrade dialog, and only after both is overlay permission asked, with
                // toggleFloat running from the permission callback.
                if (!UserUtils.isLoggedIn()) {
                    startActivity(LoginActivity.class);
                    return;
                } else if (!UserUtils.isVip()) {
                    showFloatVipDialog();
                    return;
                }

                PermissionUtil.INSTANCE.requestFloatWindowPermission(WorkshopActivity.this, () -> {
                    toggleFloat();
                });
            }
        });
    }

    @Override
    public void initData() {

    }

    private void showFloatVipDialog() {
        UpgradeVipDialog dialog = new UpgradeVipDialog(this);
        dialog.showPopupWindow();
        // Confirming the dialog opens the VIP purchase screen.
        dialog.confirmAction = () -> {
            openVipPage();
        };
    }

    private void openVipPage() {
        startActivity(new Intent(getContext(), VipActivity.class));
    }

    @Override
    public boolean requiresVip() {
        return false;
    }

}
