/*
 * Runs the main screen: a four-tab bottom navigation and a pager of four fragments, kept in step
 * by switchTab and onTabSelected. At start it launches a background service, then either runs an
 * update check or goes straight to fetching a promotional VIP package. That package is shown in a
 * sale dialog half a second later, but only to logged-in non-VIP users. Payment results arrive
 * through @Subscribe handlers, and a success reloads the user, stores it and posts RefreshAiUse.
 * An explore guide overlay takes all touches, and an upward fling hides it, records that in MMKV
 * and runs any pending action.
 */
package com.sysaza.yinyuepai.ui.activity.home;

import com.hjq.toast.Toaster;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.lifecycle.MutableLiveData;

import com.tencent.mmkv.MMKV;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.common.AppActivityVB;
import com.sysaza.yinyuepai.data.LoginResult;
import com.sysaza.yinyuepai.data.OrderInfo;
import com.sysaza.yinyuepai.event.RefreshAiUse;
import com.sysaza.yinyuepai.event.RefreshWorker;
import com.sysaza.yinyuepai.http.api.config.CommonConfigApi;
import com.sysaza.yinyuepai.http.api.vip.VipPackageApi;
import com.sysaza.yinyuepai.service.CommonService;
import com.sysaza.yinyuepai.ui.dialog.user.ConfirmDialog;
import com.sysaza.yinyuepai.ui.dialog.user.PromotionSaleDialog;
import com.sysaza.yinyuepai.ui.fragment.ExploreFragment;
import com.sysaza.yinyuepai.ui.fragment.HomeFragment;
import com.sysaza.yinyuepai.ui.fragment.UserFragment;
import com.sysaza.yinyuepai.ui.fragment.WorkerFragment;
import com.sysaza.yinyuepai.utils.ApiUtil;
import com.sysaza.yinyuepai.utils.AppUtils;
import com.sysaza.yinyuepai.utils.ConfigUtil;
import com.sysaza.yinyuepai.utils.FloatDialogUtil;
import com.sysaza.yinyuepai.utils.UserLiveData;
import com.sysaza.yinyuepai.utils.login.UserUtils;
import com.sysaza.yinyuepai.utils.pay.BuyVipUtil;
import com.sysaza.yinyuepai.utils.pay.PayCancelEvent;
import com.sysaza.yinyuepai.utils.pay.PayFailEvent;
import com.sysaza.yinyuepai.utils.pay.PaySuccessEvent;

import org.greenrobot.eventbus.Subscribe;

import pager.AppPagerAdapter;

import androidx.annotation.NonNull;

import base.AppFragment;

import app.binding.HomeBinding;

import log.AppLog;

import manager.ActivityStack;

import navigation.NavigationAdapter;
import androidx.core.content.ContextCompat;
import timber.log.Timber;
import org.greenrobot.eventbus.EventBus;

public class HomeActivity extends AppActivityVB<HomeBinding>
        implements NavigationAdapter.OnNavigationListener, BuyVipUtil.OnPayCompleteListener {

    /**
     * Key for a fragment class read in onNewIntent and mapped to a tab. EXTRA_FRAGMENT_INDEX is
     * the saved-state key for the current pager item.
     */
    public static final String EXTRA_FRAGMENT_CLASS = "fragmentClass";
    public static final String EXTRA_FRAGMENT_INDEX = "fragmentIndex";

    public final MutableLiveData<Boolean> userLoginLiveData = new MutableLiveData<>();
    public final MutableLiveData<RefreshWorker> refreshWorkerLiveData = new MutableLiveData<>();
    /**
     * Observed in initView, so any posted index goes through switchTab and moves both the pager
     * and the bottom nav.
     */
    public final MutableLiveData<Integer> tabIndexLiveData = new MutableLiveData<>();
    /**
     * Observed in initView to show (true) or hide (false) the explore guide overlay.
     */
    public final MutableLiveData<Boolean> navVisibleLiveData = new MutableLiveData<>();

    public NavigationAdapter bottomNav;
    public AppPagerAdapter<AppFragment<?>> fragmentAdapter;
    public GestureDetectorCompat gestureDetector;
    /**
     * Runs after an upward fling hides the explore guide. It may be null, and it is not cleared
     * after running.
     */
    public Runnable pendingAction;
    /**
     * Built on first need and then reused. It is kept so a successful payment can dismiss it.
     */
    public PromotionSaleDialog promotionDialog;

    public static void start(Context context) {
        context.startActivity(new Intent(context, HomeActivity.class));
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public HomeBinding inflateBinding() {
        return HomeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        startCommonService();
        checkAppUpdate();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initView() {
        viewInitialized = true;
        initNavTabs();
        initFragments();
        showFloatWindow();

        // switchTab dereferences bottomNav and the pager, so these observers are attached only
        // after initNavTabs and initFragments have built them.
        tabIndexLiveData.observe(this, this::switchTab);
        navVisibleLiveData.observe(this, this::setExploreGuideVisible);

        gestureDetector = new GestureDetectorCompat(this, new SwipeGestureListener(), null);
        // The listener reads the gestureDetector field, which is assigned on the line above.
        binding.exploreGuideLayout.setOnTouchListener((v, event) -> handleTouch(v, event));
    }

    /////////////////////////////////////////// Touch Handler

    private boolean handleTouch(View v, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // Returning true consumes every touch on the overlay, so views beneath get none. It also
        // lets the detector see the whole down-to-up sequence it needs to report a fling.
        return true;
    }

    public class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(@NonNull MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
            float diffX = e2.getX() - e1.getX();
            float diffY = e2.getY() - e1.getY();

            // The larger axis decides the direction. For example, diffX = -30 and diffY = -200 is
            // vertical and upward, so the guide is dismissed. Only an upward fling changes state;
            // the other three directions just log.
            if (Math.abs(diffX) > Math.abs(diffY)) {
                if (diffX > 0) {
                    Timber.tag("setOnTouchListener").d("向右滑动");
                } else {
                    Timber.tag("setOnTouchListener").d("向左滑动");
                }
            } else {
                // 垂直滑动
                if (diffY > 0) {
                    Timber.tag("setOnTouchListener").d("向下滑动");
                } else {
                    binding.exploreGuideLayout.setVisibility(View.GONE);

                    // Writes false under SHOW_FIRST_EXPLORE in the default MMKV store before the
                    // pending action runs.
                    MMKV.defaultMMKV().putBoolean("SHOW_FIRST_EXPLORE" , false);

                    if (pendingAction != null) {
                        pendingAction.run();
                    }
                    Timber.tag("setOnTouchListener").d("向上滑动");
                }
            }
            return true;
        }
    }

    /////////////////////////////////////////// All live Data

    private void setExploreGuideVisible(Boolean isVisible) {
        binding.exploreGuideLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setPendingAction(Runnable action) {
        pendingAction = action;
    }

    /////////////////////////////////////////// Lifecycle Methods

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the visible pager page so onRestoreInstanceState can reselect it through
        // switchTab, which also updates the nav selection.
        outState.putInt(EXTRA_FRAGMENT_INDEX, binding.homePager.getCurrentItem());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The class extra is mapped to its position in the adapter. switchTab returns early on -1,
        // so an index of -1 leaves the current tab as it is.
        switchTab(fragmentAdapter.getFragmentIndex((Class) getSerializable(EXTRA_FRAGMENT_CLASS)));
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        switchTab(savedInstanceState.getInt(EXTRA_FRAGMENT_INDEX));
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the screen directly. The exit dialog decides
        // instead.
        showExitDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches this activity from BuyVipUtil's listeners and drops its LiveData observers when
        // the screen is destroyed.
        BuyVipUtil.getInstance().removeListener(this);
        refreshWorkerLiveData.removeObservers(this);
        userLoginLiveData.removeObservers(this);
        tabIndexLiveData.removeObservers(this);
    }

    @Override
    public void onCancelLoading() {
        hideDialog();
    }

    /////////////////////////////////////////// Initialization

    public final void initNavTabs() {
        bottomNav = new NavigationAdapter(this);
        // The order of addItem sets nav positions 0 to 3. It must match the TabIndex constants and
        // the fragment order in initFragments.
        bottomNav.addItem(new NavigationAdapter.MenuItem(getString(R.string.home_nav_home),
                ContextCompat.getDrawable(this, R.drawable.home_home_selector)));
        bottomNav.addItem(new NavigationAdapter.MenuItem(getString(R.string.home_nav_explore),
                ContextCompat.getDrawable(this, R.drawable.home_explore_selector)));
        bottomNav.addItem(new NavigationAdapter.MenuItem(getString(R.string.home_nav_work),
                ContextCompat.getDrawable(this, R.drawable.home_worker_selector)));
        bottomNav.addItem(new NavigationAdapter.MenuItem(getString(R.string.home_nav_me),
                ContextCompat.getDrawable(this, R.drawable.home_me_selector)));
        // Tab taps are routed to onTabSelected.
        bottomNav.listener = this;
        binding.navigationList.setAdapter(bottomNav);
    }

    public final void initFragments() {
        fragmentAdapter = new AppPagerAdapter<>(this);
        // The pager order Home, Explore, Work, Me gives indices 0 to 3, matching TabIndex.
        fragmentAdapter.addFragment(HomeFragment.newInstance(), null);
        fragmentAdapter.addFragment(ExploreFragment.newInstance(), null);
        fragmentAdapter.addFragment(WorkerFragment.newInstance(), null);
        fragmentAdapter.addFragment(UserFragment.newInstance(), null);
        binding.homePager.setAdapter(fragmentAdapter);
        // When the config flag is off, the screen opens on Explore instead of the first page. This
        // calls switchTab, so initNavTabs must already have run.
        if (!ConfigUtil.getInstance().isFlagEnabled()) {
            switchTab(TabIndex.TAB_EXPLORE);
        }
    }

    public final void startCommonService() {
        // startService can throw, for example under Android's background-start limits. The error
        // is logged so initData still goes on to checkAppUpdate.
        try {
            startService(new Intent(this, CommonService.class));
        } catch (Exception e) {
            AppLog.error("error:" + e);
        }
    }

    public final void checkAppUpdate() {
        CommonConfigApi.ApkData apkData = ConfigUtil.getInstance().getApkData();
        // A missing package config, or a version at or below 107, skips the update check and goes
        // straight to the promotion. Otherwise onAppUpdateChecked loads the promotion only when no
        // update was reported, so the two prompts are not both shown.
        if (apkData == null || apkData.getVersion() <= 107) {
            loadPromotionPackage();
            return;
        }

        AppUtils.checkUpdate(this, false, this::onAppUpdateChecked);
    }

    /////////////////////////////////////////// Event Handlers

    @Subscribe
    public void onPaySuccess(PaySuccessEvent event) {
        Toaster.show(getString(R.string.buy_vip_success));
        if (promotionDialog != null) {
            promotionDialog.dismiss();
        }

        // The user is reloaded so the stored VIP state reflects the purchase. onLoginResult then
        // hides the loading dialog.
        ApiUtil.getInstance().getUserInfo(this, this::onLoginResult);
    }

    @Subscribe
    public void onPayCancelled(PayCancelEvent event) {
        Toaster.show(getString(R.string.buy_vip_cancel));
        hideDialog();
    }

    @Subscribe
    public void onPayFailed(PayFailEvent event) {
        Toaster.show(getString(R.string.buy_vip_failed));
        hideDialog();
    }

    /////////////////////////////////////////// Utility Methods

    private void onLoginResult(LoginResult result) {
        // The loading dialog is hidden before the null check, so a failed reload still clears it.
        hideDialog();
        if (result == null) {
            return;
        }
        // The user is persisted, then published to UserLiveData observers, and then RefreshAiUse
        // is broadcast over EventBus.
        UserUtils.saveUser(result.getUserInfo());
        UserLiveData.getInstance().setValue(result.getUserInfo());
        EventBus.getDefault().post(new RefreshAiUse());
    }

    public final void showFloatWindow() {
        // The float window appears only when START_FLOAT is true (default false) and the user is
        // VIP.
        if (MMKV.defaultMMKV().getBoolean("START_FLOAT", false) && UserUtils.isVip()) {
            FloatDialogUtil.getInstance().showFloatDialog(this);
        }
    }

    public final void loadPromotionPackage() {
        CommonConfigApi.MealData meal = ConfigUtil.getInstance().getMealData();
        // A missing meal config, or a promotion meal id of 0, means there is no promotion. The
        // cached PROMOTION_VIP_PACKAGE entry in the SETTING store is then removed.
        if (meal == null || meal.getPromotionMealId() == 0) {
            MMKV.mmkvWithID("SETTING").remove("PROMOTION_VIP_PACKAGE");
            return;
        }

        ApiUtil.getInstance().getVipPackage(this, meal.getPromotionMealId(), this::schedulePromotion);
    }

    private void schedulePromotion(VipPackageApi.VipPackageEntity vipPackage) {
        if (vipPackage == null) {
            MMKV.mmkvWithID("SETTING").remove("PROMOTION_VIP_PACKAGE");
        } else {
            // Waits 500 ms before showing. showPromotionDialog checks login and VIP status again
            // at that moment.
            new Handler().postDelayed(() -> showPromotionDialog(vipPackage), 500);
        }
    }

    private void onAppUpdateChecked(Boolean updated) {
        if (!updated) {
            loadPromotionPackage();
        }
    }

    public final void showPromotionDialog(VipPackageApi.VipPackageEntity vipPackage) {
        if (UserUtils.isLogin() && !UserUtils.isVip() && vipPackage != null) {
            // Once built, the dialog is reused with the package it was first given. Later calls
            // only reset the callback and show it again.
            if (promotionDialog == null) {
                promotionDialog = new PromotionSaleDialog(this, vipPackage);
            }
            // A chosen order goes to startPay, which passes its type, pay way and order id to
            // BuyVipUtil.
            promotionDialog.setOrderCallback(this::startPay);
            promotionDialog.showPopupWindow();
        }
    }

    @Override
    public boolean onTabSelected(int position) {
        // Positions outside 0 to 3 return false and leave the pager unchanged. Valid taps move
        // only the pager and return true.
        if (position != TabIndex.TAB_HOME && position != TabIndex.TAB_EXPLORE &&
                position != TabIndex.TAB_WORK && position != TabIndex.TAB_ME) {
            return false;
        }
        binding.homePager.setCurrentItem(position);
        return true;
    }

    private void startPay(OrderInfo order) {
        BuyVipUtil.getInstance().pay(this, order.getType(), order.getPayWay(), order.getOrderId());
    }

    public final void showExitDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.contentText.setText(getString(R.string.exit_content));
        dialog.titleText.setText(getString(R.string.exit_title));
        dialog.listener = new ConfirmDialog.ConfirmListener() {
            @Override
            public void onLeftClick(ConfirmDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onRightClick(ConfirmDialog dialog) {
                dialog.dismiss();
                // Confirming finishes every activity on the stack, which exits the app's UI.
                ActivityStack.getInstance().finishAllActivities();
            }
        };
        dialog.showPopupWindow();
    }

    public void switchTab(int index) {
        if (index == -1) {
            return;
        }
        // Other values are silently ignored. Valid indices move both the pager and the bottom nav
        // selection, unlike onTabSelected.
        if (index == TabIndex.TAB_HOME || index == TabIndex.TAB_EXPLORE ||
                index == TabIndex.TAB_WORK || index == TabIndex.TAB_ME) {
            binding.homePager.setCurrentItem(index);
            bottomNav.setSelectedPosition(index);
        }
    }

    /**
     * 首页页卡索引
     */
    public static class TabIndex {
        public static final int TAB_HOME = 0;
        public static final int TAB_EXPLORE = 1;
        public static final int TAB_WORK = 2;
        public static final int TAB_ME = 3;
    }
}
