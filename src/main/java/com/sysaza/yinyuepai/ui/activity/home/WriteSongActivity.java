/*
 * Hosts song writing in two modes, simple and senior, as two fragments in a ViewPager2. The mode
 * radio group switches between them, and swiping is turned off. Both fragments get the same
 * SongTmpData taken from the launching intent. Each resume refreshes the user's coin balance in
 * the header and publishes the fetched user info. The screen also offers recharge, VIP upgrade and
 * song creation dialogs.
 */
package com.sysaza.yinyuepai.ui.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;

import app.binding.ActivityWriteSongBinding;

import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.common.AppActivityVB;
import com.sysaza.yinyuepai.data.LoginResult;
import com.sysaza.yinyuepai.http.api.config.CommonConfigApi;
import com.sysaza.yinyuepai.http.api.explore.SongTmpData;
import com.sysaza.yinyuepai.http.api.user.UserInfo;
import com.sysaza.yinyuepai.ui.activity.user.RechargeActivity;
import com.sysaza.yinyuepai.ui.activity.vip.VipActivity;
import com.sysaza.yinyuepai.ui.dialog.song.SongCreationDialog;
import com.sysaza.yinyuepai.ui.dialog.user.RechargeDialog;
import com.sysaza.yinyuepai.ui.dialog.user.UpgradeVipDialog;
import com.sysaza.yinyuepai.utils.ApiUtil;
import com.sysaza.yinyuepai.utils.UserLiveData;
import com.sysaza.yinyuepai.utils.login.UserUtils;

import com.sysaza.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import app.senior.SeniorSongFragment;
import app.senior.SongPromptFragment;

import com.gyf.immersionbar.ImmersionBar;

public class WriteSongActivity extends AppActivityVB<ActivityWriteSongBinding> {


    /**
     * Page list in pager order: index 0 is the simple-mode page and index 1 the senior-mode page,
     * matching onModeChanged.
     */
    public final List<BaseFragment<?>> fragments = new ArrayList<>();

    public SongTmpData songTmpData;


    @Override
    public ActivityWriteSongBinding createBinding() {
        return ActivityWriteSongBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleId() {
        return 0;
    }

    @Override
    public void initData() {
        // Read before initPages so that both fragments are built with the template.
        songTmpData = (SongTmpData) getIntentExtra("SongTmpData");
        initPages();
    }

    @Override
    public void initView() {
        ImmersionBar.setTitleBar(this, binding.titleBar);

        setOnClickListener(binding.back, binding.recharge, binding.songCreation);
        // Checked before the listener is attached, so the default selection does not call
        // onModeChanged; the pager already starts at page 0.
        binding.modeGroup.check(R.id.srbSimpleMode);
        binding.modeGroup.setOnCheckedChangeListener(this::onModeChanged);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.back) {
            onBackPressed();
        } else if (v == binding.recharge) {
            startActivity(new Intent(this, RechargeActivity.class));
        } else if (v == binding.songCreation) {
            new SongCreationDialog(this).showPopupWindow();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadUserInfo();
    }


    public final void initPages() {
        fragments.add(SongPromptFragment.newInstance(songTmpData));
        fragments.add(SeniorSongFragment.newInstance(songTmpData));
        // Hands back the stored fragment instances rather than new ones, and the page count is
        // always fragments.size().
        FragmentStateAdapter pagerAdapter = new FragmentStateAdapter((FragmentActivity) getContext()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        };
        // Swiping is off, so pages change only through the mode group.
        binding.viewPager.setUserInputEnabled(false);
        binding.viewPager.setAdapter(pagerAdapter); // 设置适配器
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageSelected(int position) {

            }
        });
    }

    private void onModeChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.srbSimpleMode) {
            // Switches without animation; page 0 is simple mode.
            binding.viewPager.setCurrentItem(0, false); // false表示禁用切换动画
        } else if (checkedId == R.id.srbSeniorMode) {
            binding.viewPager.setCurrentItem(1, false);
        }
    }

    public final void loadUserInfo() {
        // A logged-out user sees 0 coins, and no request is made.
        if (!UserUtils.isLoggedIn()) {
            binding.tvGoldNum.setText("0");
            return;
        }
        ApiUtil.getInstance().getUserInfo(this, this::updateUserInfo);
    }


    private void updateUserInfo(LoginResult result) {
        // A null result leaves the shown balance as it was.
        if (result == null) return;
        UserInfo userInfo = result.getUserInfo();
        // Shows the currency as the coin count, then stores the info and posts it to UserLiveData
        // so observers get the same value.
        binding.tvGoldNum.setText(String.valueOf(userInfo.getCurrency()));
        UserUtils.saveUserInfo(userInfo);
        UserLiveData.getInstance().setValue(userInfo);
    }

    public void showRechargeDialog() {
        new RechargeDialog(this).showPopupWindow();
    }

    public void showUpgradeVipDialog() {
        // Opens the upgrade dialog for the HOME equity position, and confirming it opens the VIP
        // screen.
        UpgradeVipDialog dialog = new UpgradeVipDialog(this, CommonConfigApi.EquityPos.HOME);
        dialog.showPopupWindow();
        dialog.confirmAction = () -> {
            openVipActivity();
        };
    }

    private void openVipActivity() {
        startActivity(new Intent(this, VipActivity.class));
    }
}
