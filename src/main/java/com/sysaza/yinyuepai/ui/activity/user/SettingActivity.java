/*
 * Builds the settings screen as a list of rows and wires each row to its action by item id. Which
 * rows appear depends on login state and remote config. loadSettingItems rebuilds the rows, and
 * loadBindInfo then fetches account bindings and fills in two of them: the phone row, which is
 * always at position 1 when present, and the password row, whose position is found during the
 * rebuild. Bind and login screens are started through two result launchers, and their results
 * trigger either a fresh bind-info load or a full rebuild. Logging out, whether directly or after
 * account deletion, wipes local state and hands off to the login screen.
 */
package com.sysaza.yinyuepai.ui.activity.user;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tencent.mmkv.MMKV;
import com.sysaza.config.WebActivity;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.common.AppActivityVB;
import com.sysaza.yinyuepai.data.SettingFuncItem;
import com.sysaza.yinyuepai.event.LogoutEvent;
import com.sysaza.yinyuepai.http.api.base.BaseEntity;
import com.sysaza.yinyuepai.http.api.login.LogoutApi;
import com.sysaza.yinyuepai.http.api.user.BindListApi;
import com.sysaza.yinyuepai.http.api.user.BindListApi.BindInfo;
import com.sysaza.yinyuepai.http.model.HttpData;
import com.sysaza.yinyuepai.ui.activity.login.LoginActivity;
import com.sysaza.yinyuepai.ui.activity.vip.SubscribeActivity;
import com.sysaza.yinyuepai.ui.dialog.user.ConfirmDialog;
import com.sysaza.yinyuepai.ui.dialog.user.DeleteUserDialog;
import com.sysaza.yinyuepai.utils.AppUtils;
import com.sysaza.yinyuepai.utils.ChannelUtil;
import com.sysaza.yinyuepai.utils.FloatDialogUtil;
import com.sysaza.yinyuepai.utils.IntentParam;
import com.sysaza.yinyuepai.utils.login.UserUtils;

import request.ApiRequest;

import adapter.SettingFuncAdapter;

import listener.HttpCallback;

import aop.SingleClick;

import decoration.SpaceItemDecoration;

import rh.CacheCleaner;
import rh.TaskExecutor;

import li.ConfigManager;

import com.hjq.toast.Toaster;

import log.AppLog;

import org.greenrobot.eventbus.EventBus;

import app.binding.ActivitySettingBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 设置页面
 */
public class SettingActivity extends AppActivityVB<ActivitySettingBinding> {

    /**
     * Shared by every row method below. After a network reply, rows are updated by adapter
     * position, not by item id.
     */
    public final SettingFuncAdapter adapter = new SettingFuncAdapter();

    public ActivityResultLauncher<Intent> bindLauncher;
    public ActivityResultLauncher<Intent> loginLauncher;

    public static final int bindRequestCode = 1;
    /**
     * Adapter position of the password row. It keeps its old value when a rebuilt list has no
     * password row, so callers must check the item at this position before using it, as
     * loadBindInfo does.
     */
    public int passwordPosition = 2;

    /**
     * Reloads bindings only when the finished screen returned data with BIND_SUCCESS set to true.
     * A screen closed without result data leaves the rows as they are.
     */
    private void onBindResult(ActivityResult result) {
        Intent data = result.getData();
        if (data == null) {
            return;
        }
        boolean success = data.getBooleanExtra("BIND_SUCCESS", false);
        if (success) {
            loadBindInfo();
        }
    }

    /**
     * Calls LogoutApi and then logs out locally whether the request succeeds or fails, so the user
     * always ends up signed out. A failure is only logged.
     */
    public final void deleteUser() {
        ApiRequest httpRequest = new ApiRequest(this);
        httpRequest.api(new LogoutApi()).request(new HttpCallback<HttpData<Object>>() {

            @Override
            public void onSucceed(HttpData<Object> result) {
                logout();
            }

            @Override
            public void onFail(Exception e) {
                AppLog.i("deleteUser err:" + e);
                logout();
            }

        });
    }

    /**
     * Only the right button goes on to deleteUser; the left one just closes the dialog.
     */
    public final void showDeleteUserDialog() {
        DeleteUserDialog deleteUserDialog = new DeleteUserDialog(this);
        String text = getString(R.string.delete_user_warning);
        deleteUserDialog.contentText.setText(text);
        deleteUserDialog.listener = new DeleteUserDialog.DeleteListener() {

            @Override
            public void onLeftClick(DeleteUserDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onRightClick(DeleteUserDialog dialog) {
                dialog.dismiss();
                deleteUser();
            }

        };
        deleteUserDialog.showPopupWindow();
    }

    /**
     * Fetches the account's bindings and pushes them into the phone and password rows. Those rows
     * stay unchecked, and so ignore taps, until this finishes. Success checks whichever of the two
     * rows exists. Failure checks only the phone row. A null reply or null data checks neither.
     */
    public final void loadBindInfo() {
        ApiRequest httpRequest = new ApiRequest(this);
        httpRequest.api(new BindListApi()).request(new HttpCallback<HttpData<BaseEntity<BindInfo>>>() {

            @Override
            public void onSucceed(HttpData<BaseEntity<BindInfo>> result) {
                if (result == null || result.getData() == null) {
                    return;
                }

                List<BindInfo> list = result.getData().getList();
                BindInfo bindInfo = findPhoneBindInfo(list);
                // The phone row is at position 1 only when this same check added it in
                // loadSettingItems, so the check protects the fixed index used by updatePhoneItem.
                if (isPhoneLoginEnabled()) {
                    updatePhoneItem(bindInfo);
                }
                // When the current list has no password row, passwordPosition may be stale or past
                // the end of the list. Both the bounds check and the type check are needed before
                // updating.
                if (passwordPosition < adapter.getData().size()
                        && isPasswordItem(adapter.getItem(passwordPosition))) {
                    updatePasswordItem(bindInfo);
                }
            }

            @Override
            public void onFail(Exception e) {
                if (isPhoneLoginEnabled()) {
                    adapter.getItem(1).setChecked(true);
                    adapter.notifyItemChanged(1);
                }
            }

        });
    }

    public final void showLogoutDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        String text = getString(R.string.login_out_warning);
        confirmDialog.contentText.setText(text);
        confirmDialog.listener = new ConfirmDialog.ConfirmListener() {

            @Override
            public void onLeftClick(ConfirmDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onRightClick(ConfirmDialog dialog) {
                dialog.dismiss();
                logout();
            }

        };
        confirmDialog.showPopupWindow();
    }

    public static boolean isPasswordItem(SettingFuncItem item) {
        return (item.getId() == SettingFuncItem.ItemType.SET_PWD);
    }

    private void setPasswordPosition(Integer position) {
        this.passwordPosition = position;
    }

    /**
     * Runs when the login screen started by logout returns. The row set depends on login state, so
     * it is rebuilt first, and bindings are fetched only for a signed-in user.
     */
    private void onLoginResult(ActivityResult result) {
        loadSettingItems();
        if (UserUtils.isLogin()) {
            loadBindInfo();
        }
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData() {
        loadBindInfo();
    }

    @Override
    public void initView() {
        binding.rcvSettingFunc.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rcvSettingFunc.setAdapter(adapter);
        binding.rcvSettingFunc.addItemDecoration(new SpaceItemDecoration(0, SizeUtils.dp2px(15.0F)));


        loadSettingItems();

        binding.tvExit.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                showLogoutDialog();
            }
        });
        binding.copyright.setText(String.format(getString(R.string.copyright), ChannelUtil.getChannel()));

        binding.tvExit.setVisibility(UserUtils.isLogin() ? View.VISIBLE : View.GONE);

        // Registered once here. logout and the phone and password rows launch them later, so these
        // must exist before any of those run.
        bindLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onBindResult(result));
        loginLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onLoginResult(result));
    }

    /**
     * Tears down local session state in this order: removes the external FFmpegTempDir folder,
     * closes the floating window, posts LogoutEvent, clears every key in the default MMKV store,
     * and then opens the login screen with the toHome extra. The login screen's result comes back
     * to onLoginResult.
     */
    public final void logout() {
        try {
            // A failed delete is logged and does not stop the rest of the logout.
            FileUtils.delete(Utils.getApp().getExternalFilesDir("FFmpegTempDir"));
        } catch (Exception e) {
            AppLog.e("clearCache", "err:" + e);
        }
        FloatDialogUtil.getInstance().dismissWindow();
        EventBus.getDefault().post(new LogoutEvent());
        // This also resets the personalized flag used by row 0 to its default. The SETTING store
        // read by isPhoneLoginEnabled is a separate MMKV instance and is not cleared here.
        MMKV.defaultMMKV().clearAll();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra(IntentParam.toHome, true);
        loginLauncher.launch(intent);
    }

    /**
     * Returns the first binding whose type is 3. Returns null for a null or empty list or when
     * nothing matches, and a null makes both row updates show their unbound state.
     */
    public final BindInfo findPhoneBindInfo(List<BindInfo> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }

        for (BindInfo b : list) {
            if (b.getType() == 3) {
                return b;
            }
        }
        return null;
    }

    @Override
    public ActivitySettingBinding createBinding() {
        return ActivitySettingBinding.inflate(getLayoutInflater());
    }

    /**
     * Example: a signed-in user with phone login enabled gets personalized, phone, password, check
     * updates, optional subscribe, privacy, agreement, cache and delete account, so the password
     * row lands at position 2. With phone login off it lands at 1. A signed-out user gets no
     * phone, password or delete-account rows.
     */
    public final void loadSettingItems() {
        List<SettingFuncItem> items = new ArrayList<>();
        SettingFuncItem item;

        item = new SettingFuncItem(0, getString(R.string.personalized_recommend), "");
        items.add(item);

        if (isPhoneLoginEnabled()) {
            item = new SettingFuncItem(1, getString(R.string.personal_data_phone), getString(R.string.goto_bind));
            items.add(item);
        }

        if (UserUtils.isLogin()) {
            item = new SettingFuncItem(SettingFuncItem.ItemType.SET_PWD, "登录密码设置", "未设置");
            items.add(item);
        }

        item = new SettingFuncItem(2, getString(R.string.check_updates), "1.0.7");
        items.add(item);

        if (ConfigManager.INSTANCE.getSubscribeConfig().isEnabled()) {
            item = new SettingFuncItem(8, getString(R.string.subscribe), "");
            items.add(item);
        }

        item = new SettingFuncItem(7, getString(R.string.user_private), "");
        items.add(item);

        item = new SettingFuncItem(6, getString(R.string.user_agreement), "");
        items.add(item);

        item = new SettingFuncItem(3, getString(R.string.loacal_cache), "0M");
        items.add(item);

        if (UserUtils.isLogin()) {
            item = new SettingFuncItem(4, getString(R.string.deletc_account), "");
            items.add(item);
        }

        // Must run on the new list before the adapter shows it, so that passwordPosition matches
        // the index loadBindInfo will later use.
        locatePasswordItem(items);
        adapter.setList(items);
        // Dispatch is by item id, not by position, because positions shift with login state and
        // config.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseAdapter, @NonNull View itemView, int position) {
                SettingFuncItem item = adapter.getItem(position);
                int id = item.getId();
                Intent intent;
                switch (id) {
                    case 0: { // 个性化推荐
                        // A missing key counts as enabled, so the first tap turns personalization
                        // off. The row is then redrawn.
                        boolean isPersonalized = MMKV.defaultMMKV().getBoolean("personalized", true);
                        MMKV.defaultMMKV().putBoolean("personalized", !isPersonalized);
                        adapter.notifyItemChanged(position);
                        break;
                    }

                    case 1: {
                        // An unchecked row means bind info has not loaded yet (see loadBindInfo),
                        // so the tap is ignored.
                        if (!item.isChecked()) {
                            return;
                        }
                        intent = new Intent(getContext(), BindPhoneActivity.class);
                        // An account id of -1 marks no phone binding. Only a bound phone passes
                        // its current number and binding id to the bind screen.
                        int accountId = item.getAccountId();
                        if (accountId != -1) {
                            intent.putExtra("BIND_PHONE", item.getSubTitle());
                            intent.putExtra("BIND_PHONE_ID", accountId);
                        }
                        bindLauncher.launch(intent);
                        break;
                    }

                    case 8: {
                        openActivity(SubscribeActivity.class);
                        break;
                    }

                    case 2: { // 检查更新
                        AppUtils.checkUpdate(getContext(), true, null);
                        break;
                    }

                    case SettingFuncItem.ItemType.SET_PWD: {
                        // This row is checked only after a successful bind-info load, so a failed
                        // load leaves it ignoring taps.
                        if (!item.isChecked()) {
                            return;
                        }
                        // An account id of -1 means no phone binding was found, so the user is
                        // asked to bind a phone first.
                        if (-1 == item.getAccountId()) {
                            Toaster.show("请先绑定手机号");
                            return;
                        }
                        intent = new Intent();
                        // With an existing password the tap opens PrePwdActivity, otherwise
                        // SetPwdActivity. Both report back through bindLauncher, so a success
                        // reloads bindings.
                        if (item.isSetPwd()) {
                            intent.setClass(getContext(), PrePwdActivity.class);
                        } else {
                            intent.setClass(getContext(), SetPwdActivity.class);
                        }
                        intent.putExtra("BIND_PHONE", item.getBindPhone());
                        bindLauncher.launch(intent);
                        break;
                    }

                    case 3: {
                        // Glide's memory cache is cleared on the main thread. The disk cache and
                        // CacheCleaner work run on TaskExecutor, because Glide's disk clearing
                        // must not run on the main thread.
                        Glide.get(SettingActivity.this).clearMemory();
                        TaskExecutor.getInstance().execute(() -> clearGlideCache());
                        adapter.notifyItemChanged(position);
                        break;
                    }

                    case 4:
                        showDeleteUserDialog();
                        break;

                    case 6:// 用户协议
                        WebActivity.start(getContext(), getString(R.string.user_agreement), "http://www.policy-site.example/policy/user_agreement.html?package_name=com.example.musicapp");
                        break;

                    case 7:// 隐私协议
                        WebActivity.start(getContext(), getString(R.string.private_protocol), "http://www.policy-site.example/policy/privacy.html?package_name=com.example.musicapp");
                        break;

                    default:
                        AppLog.i("id:" + id);
                        break;
                }
            }

            private void clearGlideCache() {
                CacheCleaner.clear(SettingActivity.this);
                Glide.get(getActivity()).clearDiskCache();
            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Login state can change while another screen is on top, so the exit button's visibility
        // is recomputed each time this screen resumes.
        binding.tvExit.setVisibility(UserUtils.isLogin() ? View.VISIBLE : View.GONE);
    }

    /**
     * Assumes the phone row is at position 1. A found binding shows its unionid and stores its id.
     * Without one, the account id becomes -1 and the subtitle asks the user to bind.
     */
    public final void updatePhoneItem(BindInfo bindInfo) {
        SettingFuncItem item = adapter.getItem(1);
        item.setChecked(true);
        if (bindInfo != null) {
            item.setSubTitle(bindInfo.getUnionid());
            item.setAccountId(bindInfo.getId());
        } else {
            item.setAccountId(-1);
            item.setSubTitle(getString(R.string.goto_bind));
        }
        adapter.notifyItemChanged(1);
    }

    /**
     * Fills the password row from the same binding. An isPwd of 1 marks an existing password and
     * shows the change-password subtitle; any other value shows not set. No binding also sets the
     * account id to -1, which the click handler uses to ask for a phone first.
     */
    public final void updatePasswordItem(BindInfo bindInfo) {
        SettingFuncItem item = adapter.getItem(passwordPosition);
        item.setChecked(true);
        if (bindInfo != null) {
            item.setAccountId(bindInfo.getId());
            item.setBindPhone(bindInfo.getUnionid());
            if (bindInfo.getIsPwd() == 1) {
                item.setSetPwd(true);
                item.setSubTitle("修改密码");
            } else {
                item.setSetPwd(false);
                item.setSubTitle("未设置");
            }
        } else {
            item.setAccountId(-1);
            item.setSubTitle("未设置");
        }
        adapter.notifyItemChanged(passwordPosition);
    }

    /**
     * Records the index of the first password row. If the list has none, passwordPosition keeps
     * its previous value.
     */
    public final void locatePasswordItem(List<SettingFuncItem> list) {
        list.stream()
                .filter(item -> isPasswordItem(item))
                .map(item -> list.indexOf(item))
                .findFirst()
                .ifPresent(position -> setPasswordPosition(position));
    }

    /**
     * Reads PRE_LOGIN_TYPE from the SETTING store, defaulting to 0. Returns true only when the
     * remote phone-login flag is on, the user is signed in, and the type is 0, 1 or 2; any other
     * stored type hides the phone row.
     */
    public final boolean isPhoneLoginEnabled() {
        MMKV mmkv = MMKV.mmkvWithID("SETTING");
        int preLoginType = mmkv.getInt("PRE_LOGIN_TYPE", 0);
        return ConfigManager.INSTANCE.getLoginConfig().isPhoneEnabled()
                && UserUtils.isLogin()
                && (preLoginType == 2 || preLoginType == 1 || preLoginType == 0);
    }

}
