/*
 * Drives two flows end to end under Robolectric against the server the tests share: a
 * phone-and-SMS login started from the Me tab, and a speech task created and polled through
 * ApiUtil. Both use JobSteps helpers: answer turns a callback-style ApiUtil call into a returned
 * value, and Screens renders named screens and waits on conditions.
 */
package com.sysaza.yinyuepai;

import static com.sysaza.yinyuepai.JobSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.telephony.TelephonyManager;

import androidx.activity.ComponentActivity;

import com.sysaza.yinyuepai.data.LoginResult;
import com.sysaza.yinyuepai.http.api.ai.AiTaskApi;
import com.sysaza.yinyuepai.http.api.ai.TaskQueryData;
import com.sysaza.yinyuepai.http.api.ai.TaskStatus;
import com.sysaza.yinyuepai.http.api.user.UserInfo;
import com.sysaza.yinyuepai.ui.activity.login.LoginActivity;
import com.sysaza.yinyuepai.utils.ApiUtil;
import com.sysaza.yinyuepai.utils.login.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/**
 * Job 3 (log in with phone + SMS code on LoginActivity) and an AI task (TTS, job 24) created and
 * polled through ApiUtil until the stand-in server reports it done.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountAndTaskTest extends JobTest {

    @Test
    public void logsInWithPhoneAndSmsCode() {
        String phone = "13800138003";
        // the phone has a number of its own: Me → 立即登录 opens on one-key login, without the form
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setLine1Number("13900139003");
        meTab(home()).binding.nickName.performClick();
        LoginActivity login = started(LoginActivity.class);
        List<String> oneKey = Screens.show("3-one-key-layout");
        assertTrue(oneKey.toString(), oneKey.contains("+86 139****9003") && oneKey.contains("一键登录"));
        assertFalse(login.binding.etPhone.isShown() || login.binding.tvGetCode.isShown());
        // 手机号登录 shows the form; back returns to one-key login
        login.binding.tvPhoneLogin.performClick();
        assertTrue(Screens.show("login-phone-form").contains("登录"));
        assertTrue(login.binding.etPhone.isShown() && login.binding.etCode.isShown());
        assertFalse(login.binding.tvReservedPhone.isShown());
        login.binding.ivBack.performClick();
        Screens.show("3-back-to-one-key");
        assertFalse(login.isFinishing() || login.binding.etPhone.isShown());
        assertTrue(login.binding.tvReservedPhone.isShown());

        login.binding.tvPhoneLogin.performClick();
        // The form is reopened first because back returned the screen to one-key mode, where the
        // phone and code fields are hidden.
        smsLogin(login, phone);

        assertTrue(UserUtils.isLogin());
        UserInfo user = UserUtils.getUserInfo();
        // The test expects a new account's nickname to be 用户 followed by its user id.
        assertEquals("用户" + user.getUserId(), user.getNickname());
        // the stored token is the server's session of that same user
        LoginResult me = answer("the user info", done -> ApiUtil.getInstance().getUserInfo(owner(), done));
        assertEquals(user.getUserId(), me.getUserInfo().getUserId());
        // the typed phone's account, not the device number's
        assertTrue(answer("a new SMS code", done -> ApiUtil.getInstance().sendSmsCode(owner(), phone, done)));
        LoginResult typed = answer("the typed phone's account",
                done -> ApiUtil.getInstance().loginWithToken(owner(), 10, phone, server.smsCode(phone), done));
        assertEquals(typed.getUserInfo().getUserId(), user.getUserId());
    }

    @Test
    public void createsSpeechTaskAndPollsItUntilSuccess() {
        ComponentActivity owner = owner();
        String phone = "13800138024";
        Boolean sent = answer("the SMS code", done -> ApiUtil.getInstance().sendSmsCode(owner, phone, done));
        assertTrue(sent);
        LoginResult login = answer("the login",
                done -> ApiUtil.getInstance().loginWithToken(owner, 10, phone, server.smsCode(phone), done));
        // what LoginActivity.onLoginResult keeps of a login
        UserUtils.saveUserInfo(login.getUserInfo());
        UserUtils.saveToken(login.getToken());
        assertTrue(UserUtils.isLogin());

        // template 101 with its "calm" emotion, as DubbedActivity.requestAiVoice sends it
        AiTaskApi.AiTaskData created = answer("the task", done -> ApiUtil.getInstance().createVoiceTask(owner,
                101, "你好世界", "calm", 1f, "", done, error -> done.accept(null)));
        String taskId = created.getTaskId();
        assertNotNull(taskId);

        // A one-element array lets the polling lambda keep the latest detail, since a lambda
        // cannot assign to a local variable.
        TaskQueryData[] detail = new TaskQueryData[1];
        // Each poll fetches the task again until resolveStatus equals SUCCESS's type code.
        Screens.waitUntil("the task to succeed", () -> {
            detail[0] = answer("the task detail", done -> ApiUtil.getInstance().getTaskDetail(owner, taskId, done));
            return detail[0].resolveStatus() == TaskStatus.SUCCESS.getType();
        });
        assertEquals(taskId, detail[0].getTaskId());
        // The produced file must be served from the test server's own base URL.
        assertTrue(detail[0].getTextToVoiceTransition().getFileUrl().startsWith(server.baseUrl()));
    }
}
