/*
 * Shows the user's profile header, VIP state and a list of function entries, and routes taps to
 * the matching screens. refreshUserView redraws the header from UserUtils. It runs on setup, after
 * the login or profile screens return, and whenever saveUserInfo stores new user data. That data
 * arrives either from the UserLiveData observer or from fetchUserInfo on every resume.
 * saveUserInfo also tells the host HomeActivity to refresh VIP data and marks the user as logged
 * in, while a return from the login or settings screen with no login posts a logged-out signal.
 */
package com.sysaza.yinyuepai.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.umeng.analytics.MobclickAgent;
import com.sysaza.config.WebActivity;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.data.LoginResult;
import com.sysaza.yinyuepai.data.UserFuncEntity;
import com.sysaza.yinyuepai.event.RefreshWorker;
import com.sysaza.yinyuepai.http.api.config.CommonConfigApi;
import com.sysaza.yinyuepai.http.api.user.UserInfo;
import com.sysaza.yinyuepai.ui.activity.home.HomeActivity;
import com.sysaza.yinyuepai.ui.activity.login.LoginActivity;
import com.sysaza.yinyuepai.ui.activity.user.PreTeachActivity;
import com.sysaza.yinyuepai.ui.activity.user.QuestionActivity;
import com.sysaza.yinyuepai.ui.activity.user.ReportActivity;
import com.sysaza.yinyuepai.ui.activity.user.SettingActivity;
import com.sysaza.yinyuepai.ui.activity.user.UserInfoActivity;
import com.sysaza.yinyuepai.ui.activity.vip.SubscribeActivity;
import com.sysaza.yinyuepai.ui.activity.vip.VipActivity;
import com.sysaza.yinyuepai.ui.dialog.user.CustomerDialog;
import com.sysaza.yinyuepai.utils.ApiUtil;
import com.sysaza.yinyuepai.utils.AppUtils;
import com.sysaza.yinyuepai.utils.ConfigUtil;
import com.sysaza.yinyuepai.utils.GlideUtils;
import com.sysaza.yinyuepai.utils.UserLiveData;
import com.sysaza.yinyuepai.utils.login.UserUtils;

import useradapter.UserFuncAdapter;

import app.binding.UserFragmentBinding;

import androidx.annotation.NonNull;

import aop.SingleClick;

import decoration.SpaceItemDecoration;

import app.base.BaseBindingFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import log.AppLog;

import java.util.ArrayList;
import java.util.Locale;
import androidx.activity.result.contract.ActivityResultContracts;
import com.gyf.immersionbar.ImmersionBar;

public final class UserFragment extends BaseBindingFragment<UserFragmentBinding> {

    /**
     * Rows are UserFuncEntity items whose id, not their position, decides what a tap does.
     */
    public final UserFuncAdapter adapter = new UserFuncAdapter();
    /**
     * Set only when attached to a HomeActivity; saveUserInfo and onLoginActivityResult post to its
     * LiveData.
     */
    public HomeActivity homeActivity;
    /**
     * Used for both the login screen and the settings screen, so returning from either runs
     * onLoginActivityResult.
     */
    public ActivityResultLauncher<Intent> loginLauncher;
    public ActivityResultLauncher<Intent> userInfoLauncher;
    public static UserFragment newInstance() {
        return new UserFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_fragment;
    }

    @Override
    public UserFragmentBinding inflateBinding() {
        return UserFragmentBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        ImmersionBar.setTitleBar(this, binding.toolbar);
        // The fragment itself handles clicks on the nickname and the VIP banner, in onClick.
        setClickListeners(this, binding.nickName, binding.vipBg);
        binding.userFuncList.addItemDecoration(new SpaceItemDecoration(ConvertUtils.dp2px(10), SizeUtils.dp2px(24)));
        binding.userFuncList.setAdapter(adapter);

        // 初始化功能列表
        initFuncList();

        // Draws the header before the launchers exist, from whatever UserUtils already holds.
        refreshUserView();
        loginLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            onLoginActivityResult(result);
        });
        userInfoLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            onUserActivityResult(result);
        });

        // Each user value posted to UserLiveData goes through saveUserInfo, which also redraws the
        // header and notifies the host.
        UserLiveData.getInstance().observe(this, this::saveUserInfo);
    }

    private void onLoginActivityResult(ActivityResult result) {
        // The result code is ignored and login state is read directly, so returns from both the
        // login and settings screens are handled the same way.
        if (!UserUtils.isLogin()) {       //判断用户是否退出登录
            homeActivity.userLoginLiveData.postValue(Boolean.FALSE);
        }
        refreshUserView();
    }
    private void onUserActivityResult(ActivityResult result) {
        //用户编辑资料返回，总是刷新界面
        refreshUserView();
    }

    @Override
    public void observeData() {

    }

    /**
     * 初始化功能list
     */
    public final void initFuncList() {
        ArrayList<UserFuncEntity> list = new ArrayList<>();
        // With the config flag enabled, the entries with ids 0 and 9 are left out, giving four
        // rows instead of six; with it off the order is 0, 9, 1, 8, 4, 5.
        if (!ConfigUtil.getInstance().isFlagEnabled()) {
            //新手引导
            list.add(new UserFuncEntity(0, R.drawable.ic_teach,
                    getString(R.string.teach)));
            //常见问题
            list.add(new UserFuncEntity(9, R.drawable.ic_question,
                    getString(R.string.question)));
        }

        // 好评鼓励
        list.add(new UserFuncEntity(1, R.drawable.ic_comment,
                getString(R.string.user_comment)));
        //举报
        list.add(new UserFuncEntity(8, R.drawable.ic_report, getString(R.string.user_report)));

        list.add(new UserFuncEntity(4, R.drawable.ic_customer,
                getString(R.string.user_contact)));
        list.add(new UserFuncEntity(5, R.drawable.ic_setting, getString(R.string.setting)));

        adapter.setList(list);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            @SingleClick
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Looking up the id from the tapped item keeps dispatch correct whichever of the
                // two list layouts was built.
                int id = UserFragment.this.adapter.getItem(position).getId();
                switch (id) {
                    case 0:
                        startActivity(new Intent(getContext(), PreTeachActivity.class));
                        break;
                    case 1:
                        AppUtils.openMarket(mContext);
                        break;
                    case 4:
                        showCustomerDialog();
                        break;
                    case 8:
                        startActivity(ReportActivity.class);
                        break;
                    case 5:
                        // Settings opens through loginLauncher, so a logout made there is picked
                        // up on return.
                        loginLauncher.launch(new Intent(mContext, SettingActivity.class));
                        break;
                    case 9: {
                        // The question page URL comes from the cached common config; with no
                        // config the tap does nothing.
                        CommonConfigApi.Common pojo = ConfigUtil.getInstance().getCommon();
                        if (pojo == null) {
                            return;
                        }
                        QuestionActivity.start(mContext, pojo.getUrlIssue());
                    }
                    break;
                    case 3:
                        WebActivity.start(getContext(), getString(R.string.user_agreement),
                                "http://www.policy.example/policy/user_agreement.html?package_name=com.sysaza.yinyuepai");
                        break;
                    case 2:
                        WebActivity.start(getContext(), getString(R.string.private_protocol),
                                "http://www.policy.example/policy/privacy.html?package_name=com.sysaza.yinyuepai");
                        break;
                    case 7: {
                        startActivity(SubscribeActivity.class);
                    }
                    break;
                    default:
                        // Any id without a case is only logged.
                        AppLog.c("id:" + id);
                        break;
                }
            }
        });
    }

    /**
     * 获取用户的信息
     */
    public final void fetchUserInfo() {
        // Logged-out users skip the network call, and the header keeps its logged-out drawing.
        if (!UserUtils.isLogin()) {
            return;
        }
        ApiUtil.getInstance().getUserInfo(this,
                this::onUserLoaded);
    }

    private void onUserLoaded(LoginResult sysInfo) {
        // A null response leaves the stored user data and the header unchanged.
        if (sysInfo == null) {
            return;
        }
        saveUserInfo(sysInfo.getUserInfo());
    }


    public final void saveUserInfo(UserInfo userInfo) {
        // The data is stored first so that refreshUserView and the host observers read the new
        // values; this path always posts a logged-in signal.
        UserUtils.setUserInfo(userInfo);
        refreshUserView();

        //刷新vip数据
        homeActivity.refreshWorkerLiveData.postValue(RefreshWorker.getInstance());
        homeActivity.userLoginLiveData.postValue(Boolean.TRUE);     //用户登录成功
    }

    /**
     * 刷新用户界面
     */
    public final void refreshUserView() {
        // Avatar and crown are reset first, so a logged-out or non-VIP redraw does not keep the
        // previous user's image or crown.
        binding.avatar.setImageResource(R.drawable.ic_default_avatar);
        binding.userCrown.setVisibility(View.GONE);
        if (!UserUtils.isLogin()) {       //未登录
            binding.nickName.setText(R.string.login_in_now);
            binding.userId.setVisibility(View.GONE);
            showNoVipState();
        } else {
            binding.userId.setVisibility(View.VISIBLE);
            if (StringUtils.isEmpty(UserUtils.getUserInfo().getNickname())) {
                // An empty nickname falls back to a label built from the numeric user id.
                binding.nickName.setText(String.format(Locale.getDefault(), "用户%d", UserUtils.getUserInfo().getUserId()));
            } else {
                binding.nickName.setText(UserUtils.getUserInfo().getNickname());
            }
            binding.userId.setText(String.format(Locale.getDefault(), "音阅ID:%d", UserUtils.getUserInfo().getUserId()));
            GlideUtils.loadImage(getContext(), UserUtils.getUserInfo().getAvatar(), binding.avatar);
            if (!UserUtils.isVip()) {
                showNoVipState();
            } else {
                binding.userCrown.setVisibility(View.VISIBLE);
                binding.vipBg.setImageResource(R.drawable.ic_user_vip_bg);
                binding.userToVip.setImageResource(R.drawable.ic_vip_text);
                binding.vipMainTitle.setImageResource(R.drawable.ic_user_vip_main);
                if (UserUtils.isForeverVip()) {
                    binding.vipSubTitle.setText(R.string.forever_vip);
                } else {
                    // The end time is multiplied by 1000L, so it is treated as seconds and
                    // converted to milliseconds in long arithmetic; for example, 86400 becomes
                    // 86400000 ms before formatting as year-month-day.
                    binding.vipSubTitle.setText(String.format("%s到期", TimeUtils.millis2String(UserUtils.getUserInfo().getVipEndTime() * 1000L, "yyyy-MM-dd")));
                }
                // Clears the image background set by showNoVipState, so the expiry text shows
                // without it.
                binding.vipSubTitle.setBackgroundColor(0);
            }
        }
    }

    public final void showNoVipState() {
        // Shared by the logged-out and non-VIP branches: the subtitle is emptied and given an
        // image background instead.
        binding.userToVip.setImageResource(R.drawable.ic_none_vip_text);
        binding.vipBg.setImageResource(R.drawable.ic_user_none_vip_bg);
        binding.vipSubTitle.setText("");
        binding.vipSubTitle.setBackgroundResource(R.drawable.ic_user_vip_none_sub);
        binding.vipMainTitle.setImageResource(R.drawable.ic_user_vip_none_main);

    }

    /**
     * 展示联系客服的弹窗
     */
    public final void showCustomerDialog() {
        CustomerDialog dialog = new CustomerDialog(getContext());
        dialog.showPopupWindow();
    }

    @Override
    public void onClick(View view) {
        if (view == binding.nickName) {
            if (UserUtils.isLogin()) {
                userInfoLauncher.launch(new Intent(mContext, UserInfoActivity.class));
            } else {
                loginLauncher.launch(new Intent(mContext, LoginActivity.class));
            }
        } else if (view == binding.vipBg) {
            // The analytics event is sent before the login check, so taps from logged-out users
            // are counted too.
            MobclickAgent.onEvent(getContext(), "VIP_center_click");
            if (UserUtils.isLogin()) {
                startActivity(VipActivity.class);
            } else {
                loginLauncher.launch(new Intent(mContext, LoginActivity.class));
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof HomeActivity) {
            this.homeActivity = (HomeActivity) context;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches on every resume while logged in, so the header is redrawn from fresh server data
        // each time the fragment returns to the foreground.
        fetchUserInfo();
    }

}
