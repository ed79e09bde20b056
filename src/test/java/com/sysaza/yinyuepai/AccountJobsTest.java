/*
 * Runs each account job under Robolectric from the screen a user would start it on. It covers
 * one-key, password, WeChat and visitor login, then nickname edit, phone binding, password
 * setting, logout and deletion. Tests log in through the LoginActivity views or JobSteps helpers,
 * wait with Screens.waitUntil, and check both what UserUtils stores and what the server returns
 * through ApiUtil. MMKV.defaultMMKV().clearAll() drops the local login while the server keeps its
 * accounts, so later logins can be compared by user id. The private helpers find, tap and read
 * SettingActivity's rows and hand child screens' results back to it.
 */
package com.sysaza.yinyuepai;

import static com.sysaza.yinyuepai.JobSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sysaza.yinyuepai.data.LoginResult;
import com.sysaza.yinyuepai.data.SettingFuncItem;
import com.sysaza.yinyuepai.http.api.user.BindPwdApi;
import com.sysaza.yinyuepai.http.model.HttpData;
import com.sysaza.yinyuepai.ui.activity.login.LoginActivity;
import com.sysaza.yinyuepai.ui.activity.user.BindPhoneActivity;
import com.sysaza.yinyuepai.ui.activity.user.SetPwdActivity;
import com.sysaza.yinyuepai.ui.activity.user.SettingActivity;
import com.sysaza.yinyuepai.ui.activity.user.UserInfoActivity;
import com.sysaza.yinyuepai.utils.ApiUtil;
import com.sysaza.yinyuepai.utils.IntentParam;
import com.sysaza.yinyuepai.utils.login.UserUtils;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import listener.HttpCallback;
import request.ApiRequest;

/**
 * Account jobs: 2 one-key login, 4 password login, 5 WeChat login, 6 visitor login, 7 edit nickname,
 * 8 bind phone, 9 set password, 10 log out, 11 delete account, each from the screen that opens it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountJobsTest extends JobTest {

    /** Job 2: Me → 立即登录 → 一键登录 logs the device's own number in; without one, the phone form shows. */
    @Test
    public void logsInWithTheDevicesNumber() {
        TelephonyManager device = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        // The two device numbers, one written with +86 and one without, must give different
        // accounts, and each is masked to its first three and last four digits, e.g.
        // +8613800138002 shows as +86 138****8002.
        shadowOf(device).setLine1Number("+8613800138002");
        int first = oneKeyLogin("+86 138****8002");
        // Clearing MMKV logs the first user out locally, so the Me tab offers login again for the
        // second number.
        MMKV.defaultMMKV().clearAll();
        shadowOf(device).setLine1Number("13900139002");
        int second = oneKeyLogin("+86 139****9002");
        assertNotEquals(first, second);
        MMKV.defaultMMKV().clearAll();
        // An SMS login as 13800138002 must reach the account that one-key login created for
        // +8613800138002, so both routes share one account per phone.
        assertEquals(first, login("13800138002")); // the same phone's account

        MMKV.defaultMMKV().clearAll();
        // With no device number the test expects loginType 4 and a hidden reserved-phone row,
        // which means the phone form shows in place of one-key login.
        shadowOf(device).setLine1Number(null);
        meTab(home()).binding.nickName.performClick();
        LoginActivity login = started(LoginActivity.class);
        assertEquals(4, login.loginType);
        assertEquals(View.GONE, login.binding.tvReservedPhone.getVisibility());
    }

    /** Job 4: a phone whose password was set logs in on the password form. */
    @Test
    public void logsInWithPhoneAndPassword() {
        String phone = "13800138004";
        // The returned id is used at the end to check that the password login reached this same
        // account.
        int userId = login(phone);
        // the password set beforehand, as SetPwdActivity sends it, then the user is logged out
        List<HttpData<LoginResult>> set = new ArrayList<>();
        // The request goes through ApiRequest directly, and both callbacks add to set, so the wait
        // below ends on success or failure; a null entry marks failure.
        new ApiRequest(owner()).api(new BindPwdApi().setUnionid(phone).setPwd("secret88").setOrgPwd(""))
                .request(new HttpCallback<HttpData<LoginResult>>() {
                    @Override
                    public void onSucceed(HttpData<LoginResult> result) {
                        set.add(result);
                    }

                    @Override
                    public void onFail(Exception e) {
                        set.add(null);
                    }
                });
        Screens.waitUntil("the password", () -> !set.isEmpty());
        assertNotNull(set.get(0));
        // Clearing MMKV drops the saved login, so openLogin shows the form to a logged-out user.
        MMKV.defaultMMKV().clearAll();
        assertFalse(UserUtils.isLogin());

        LoginActivity login = openLogin();
        // Clicking only when checked puts the form into password mode from either starting state,
        // and the hint check confirms it.
        if (login.binding.tvLoginLabel.isChecked()) { // the label switches code <-> password
            login.binding.tvLoginLabel.performClick();
        }
        assertEquals("请输入密码", login.binding.etCode.getHint().toString());
        login.binding.etPhone.setText(phone);
        login.binding.etCode.setText("secret88");
        login.binding.tvAgreement.setChecked(true);
        login.binding.tvLogin.performClick();
        // The login screen finishing is the sign that the login went through.
        Screens.waitUntil("the login", login::isFinishing);

        assertTrue(UserUtils.isLogin());
        assertEquals(userId, UserUtils.getUserInfo().getUserId());
        // The test expects 8 in PRE_LOGIN_TYPE after a password login; -1 is only the default for
        // a missing key.
        assertEquals(8, MMKV.mmkvWithID("SETTING").getInt("PRE_LOGIN_TYPE", -1));
    }

    /** Job 5: the WeChat button signs in (the stand-in's local identity), twice as one account. */
    @Test
    public void logsInWithWechat() {
        LoginActivity login = openLogin();
        login.binding.tvAgreement.setChecked(true);
        login.binding.tvWxLogin.performClick();
        Screens.waitUntil("the login", login::isFinishing);
        assertTrue(UserUtils.isLogin());
        assertEquals(1, MMKV.mmkvWithID("SETTING").getInt("PRE_LOGIN_TYPE", -1));
        int userId = UserUtils.getUserInfo().getUserId();

        // A second WeChat login after clearing MMKV must give the same user id, so one local
        // identity maps to one account.
        MMKV.defaultMMKV().clearAll();
        LoginActivity again = openLogin();
        again.binding.tvAgreement.setChecked(true);
        again.binding.tvWxLogin.performClick();
        Screens.waitUntil("the second login", again::isFinishing);
        assertEquals(userId, UserUtils.getUserInfo().getUserId());
    }

    /** Job 6: the visitor button logs in as the device's guest account. */
    @Test
    public void logsInAsVisitor() {
        LoginActivity login = openLogin();
        login.binding.tvAgreement.setChecked(true);
        login.binding.tvVisitorLogin.performClick();
        Screens.waitUntil("the login", login::isFinishing);

        assertTrue(UserUtils.isLogin());
        // A visitor's nickname is expected to start with 游客, and PRE_LOGIN_TYPE to read 0.
        assertTrue(UserUtils.getUserInfo().getNickname().startsWith("游客"));
        assertEquals(0, MMKV.mmkvWithID("SETTING").getInt("PRE_LOGIN_TYPE", -1));
    }

    /** Job 7: Me tab nickname → UserInfoActivity, a new nickname saved on the server. */
    @Test
    public void editsNicknameFromMeTab() {
        login("13800138007");
        meTab(home()).binding.nickName.performClick();
        UserInfoActivity info = started(UserInfoActivity.class);
        assertEquals(UserUtils.getUserInfo().getNickname(), info.binding.nickNameEdit.getText().toString());

        info.binding.editIcon.performClick();
        info.binding.nickNameEdit.setText("小音");
        info.binding.saveIcon.performClick();
        // Saving finishes the screen, and the nickname is checked both in UserUtils and in a fresh
        // server fetch, so a change kept only locally would fail.
        Screens.waitUntil("the profile save", info::isFinishing);

        assertEquals("小音", UserUtils.getUserInfo().getNickname());
        LoginResult me = answer("the user info", done -> ApiUtil.getInstance().getUserInfo(owner(), done));
        assertEquals("小音", me.getUserInfo().getNickname());
    }

    /** Job 8: a visitor binds a phone with an SMS code; Setting then shows the number. */
    @Test
    public void bindsPhoneFromSetting() {
        visitorLogin();
        String phone = "13800138008";
        SettingActivity setting = settings();
        // The bindPhone row is marked checked once the bind info has loaded; only then does its
        // goto_bind subtitle say anything about an unbound visitor.
        Screens.waitUntil("the bind info", () -> row(setting, SettingFuncItem.ItemType.bindPhone).isChecked());
        assertEquals(setting.getString(R.string.goto_bind), row(setting, SettingFuncItem.ItemType.bindPhone).getSubTitle());
        clickRow(setting, SettingFuncItem.ItemType.bindPhone);
        BindPhoneActivity bind = started(BindPhoneActivity.class);

        bind.binding.phoneInput.setText(phone);
        bind.binding.getCodeButton.performClick();
        // The server records the code it sent for each phone, so the test waits for it and types
        // it in as a user would from the SMS.
        Screens.waitUntil("the SMS code", () -> server.smsCode(phone) != null);
        bind.binding.codeInput.setText(server.smsCode(phone));
        assertTrue(bind.binding.confirmButton.isEnabled());
        bind.binding.confirmButton.performClick();
        Screens.waitUntil("the bind", bind::isFinishing);

        // giveResult hands BindPhoneActivity's result to SettingActivity, after which the row's
        // subtitle is expected to become the phone.
        giveResult(setting, bind);
        Screens.waitUntil("the bound number", () -> phone.equals(row(setting, SettingFuncItem.ItemType.bindPhone).getSubTitle()));
        Screens.show("setting-bound-phone");
        // Going from the row's adapter position to its view holder checks that the number is
        // actually drawn in a visible TextView, not only stored in the item.
        int position = setting.adapter.getData().indexOf(row(setting, SettingFuncItem.ItemType.bindPhone));
        assertTrue(shows(setting.binding.rcvSettingFunc.findViewHolderForAdapterPosition(position).itemView, phone));

        // changing the number: a mistyped code keeps it bound, the code sent to it unbinds it
        clickRow(setting, SettingFuncItem.ItemType.bindPhone);
        BindPhoneActivity change = started(BindPhoneActivity.class);
        change.binding.updatePhoneButton.performClick();
        change.binding.getCodeButton.performClick();
        Screens.waitUntil("the SMS code", () -> server.smsCode(phone) != null);
        String code = server.smsCode(phone);
        // A wrong code is made by adding one modulo 1000000 and padding to six digits, e.g. 123456
        // becomes 123457 and 999999 becomes 000000, so it always differs from the real one.
        change.binding.codeInput.setText(String.format("%06d", (Integer.parseInt(code) + 1) % 1000000));
        change.binding.confirmButton.performClick();
        // The failure toast, with phoneGroup still hidden, shows that the old number stays bound;
        // the right code then reveals the input for a new number.
        Screens.waitUntil("the code check", () -> change.getString(R.string.commit_verification_code_failed).equals(toastText()));
        assertFalse(change.binding.phoneGroup.isShown());
        change.binding.codeInput.setText(code);
        change.binding.confirmButton.performClick();
        Screens.waitUntil("the new number's input", () -> change.binding.phoneGroup.isShown());
    }

    /** Job 9: Setting "登录密码设置" → SetPwdActivity; the new password logs that phone in. */
    @Test
    public void setsPasswordFromSetting() {
        String phone = "13800138009";
        int userId = login(phone);
        SettingActivity setting = settings();
        // SET_PWD is checked once the bind info has loaded, and 未设置 shows that the account has no
        // password yet.
        Screens.waitUntil("the bind info", () -> row(setting, SettingFuncItem.ItemType.SET_PWD).isChecked());
        assertEquals("未设置", row(setting, SettingFuncItem.ItemType.SET_PWD).getSubTitle());
        clickRow(setting, SettingFuncItem.ItemType.SET_PWD);
        // waitForStart returns the intent SettingActivity started, and the screen is built from it
        // by hand so that its BIND_PHONE extra reaches SetPwdActivity as in the app.
        Intent opened = Screens.waitForStart(SetPwdActivity.class);
        assertEquals(phone, opened.getStringExtra("BIND_PHONE"));
        SetPwdActivity pwd = Robolectric.buildActivity(SetPwdActivity.class, opened).setup().get();
        Screens.show("9-set-pwd"); // only the set-password fields, not those of reset or verify
        assertTrue(pwd.binding.etPwd.isShown() && pwd.binding.ivSetPwd.isShown());
        assertFalse(pwd.binding.etOriginalPwd.isShown() || pwd.binding.etCode.isShown());

        pwd.binding.etPwd.setText("abc12345");
        pwd.binding.etAgainPwd.setText("abc12345");
        pwd.binding.ivSetPwd.performClick();
        Screens.waitUntil("the password", pwd::isFinishing);

        giveResult(setting, pwd);
        // Once the result is back the row reads 修改密码, and a direct password login must return the
        // same user id.
        Screens.waitUntil("the password row", () -> "修改密码".equals(row(setting, SettingFuncItem.ItemType.SET_PWD).getSubTitle()));
        LoginResult again = answer("the password login",
                done -> ApiUtil.getInstance().loginByPhone(owner(), 8, phone, "abc12345", done));
        assertEquals(userId, again.getUserInfo().getUserId());
    }

    /** Job 10: Setting exit → ConfirmDialog → logged out, LoginActivity opened with toHome. */
    @Test
    public void logsOutFromSetting() {
        login("13800138010");
        SettingActivity setting = settings();
        assertEquals(View.VISIBLE, setting.binding.tvExit.getVisibility());
        setting.binding.tvExit.performClick();
        assertTrue(Screens.show("setting-logout-confirm").contains(setting.getString(R.string.login_out_warning)));
        // Clicking tv_right in the popup confirms, after which the test expects LoginActivity
        // started with toHome true and the local login gone.
        clickInPopup(R.id.tv_right);

        Intent login = Screens.waitForStart(LoginActivity.class);
        assertTrue(login.getBooleanExtra(IntentParam.toHome, false));
        assertFalse(UserUtils.isLogin());
    }

    /** Job 11: Setting "注销账号" → DeleteUserDialog → the server forgets the account. */
    @Test
    public void deletesAccountFromSetting() {
        String phone = "13800138011";
        int userId = login(phone);
        SettingActivity setting = settings();
        clickRow(setting, SettingFuncItem.ItemType.delete);
        assertTrue(Screens.show("setting-delete-confirm").contains(setting.getString(R.string.delete_user_warning)));
        clickInPopup(R.id.tv_right);

        Intent login = Screens.waitForStart(LoginActivity.class);
        assertTrue(login.getBooleanExtra(IntentParam.toHome, false));
        assertFalse(UserUtils.isLogin());
        // the same phone now makes a new account
        Boolean sent = answer("the SMS code", done -> ApiUtil.getInstance().sendSmsCode(owner(), phone, done));
        assertTrue(sent);
        LoginResult again = answer("the login",
                done -> ApiUtil.getInstance().loginWithToken(owner(), 10, phone, server.smsCode(phone), done));
        assertNotEquals(userId, again.getUserInfo().getUserId());
    }

    // ------------------------------------------------------------------ helpers

    /** From the app's start, Me → 立即登录 shows this masked number; 一键登录 logs it in. Returns the user id. */
    private static int oneKeyLogin(String shown) {
        meTab(home()).binding.nickName.performClick();
        LoginActivity login = started(LoginActivity.class);
        // Each call starts from Home, and the masked number must appear before login, together
        // with the carrier's terms in the agreement text.
        assertTrue(Screens.show("2-one-key-login").contains(shown));
        assertTrue(login.binding.tvAgreement.getText().toString().contains("和《中国移动认证服务条款》")); // the carrier's terms
        login.binding.tvAgreement.setChecked(true);
        login.binding.tvLogin.performClick();
        Screens.waitUntil("the one-key login", login::isFinishing);
        // The test expects PRE_LOGIN_TYPE 6 after a one-key login.
        assertEquals(6, MMKV.mmkvWithID("SETTING").getInt("PRE_LOGIN_TYPE", -1));
        return UserUtils.getUserInfo().getUserId();
    }

    private static void visitorLogin() {
        LoginActivity login = openLogin();
        login.binding.tvAgreement.setChecked(true);
        login.binding.tvVisitorLogin.performClick();
        Screens.waitUntil("the visitor login", login::isFinishing);
    }

    /**
     * Searches the adapter's data by id and fails with an AssertionError naming the id when no row
     * matches, so a missing row shows as a clear failure and not as a null.
     */
    private static SettingFuncItem row(SettingActivity setting, int id) {
        for (SettingFuncItem item : setting.adapter.getData()) {
            if (item.getId() == id) {
                return item;
            }
        }
        throw new AssertionError("no setting row " + id);
    }

    /** Taps the Setting row with that id. */
    private static void clickRow(SettingActivity setting, int id) {
        clickItem(setting.binding.rcvSettingFunc, settingPosition(setting, id));
    }

    /** Hands a finished screen's result back to the Setting screen that launched it. */
    private static void giveResult(SettingActivity setting, Activity child) {
        // Robolectric matches the child's launch intent to the request SettingActivity started it
        // with, then delivers the child's result code and data.
        shadowOf(setting).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Whether a visible text under view reads text. */
    private static boolean shows(View view, String text) {
        // Hidden views and everything under them never count; the search walks children
        // depth-first and stops at the first TextView whose text equals the argument exactly.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
