/*
 * Sets a password, resets it, or verifies the bound phone by SMS and then sets it, depending on
 * the RESET_PWD and VERIFY_CODE extras. initView shows one of three view groups, and onClick
 * dispatches on the tapped view, validates the inputs, and calls the SMS helpers or bindPassword.
 * A verified code switches the screen from the verify group to the set-password group. A
 * successful bind saves the user, publishes it to UserLiveData, and returns RESULT_OK with
 * BIND_SUCCESS.
 */
package com.sysaza.yinyuepai.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import androidx.annotation.NonNull;

import listener.HttpCallback;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.common.AppActivityVB;
import com.sysaza.yinyuepai.data.LoginResult;
import com.sysaza.yinyuepai.http.api.user.BindPwdApi;
import com.sysaza.yinyuepai.http.model.HttpData;
import com.sysaza.yinyuepai.utils.ApiUtil;
import com.sysaza.yinyuepai.utils.UserLiveData;
import com.sysaza.yinyuepai.utils.login.UserUtils;

import app.binding.ActivitySetPwdBinding;

import request.ApiRequest;

import util.TextPaintUtil;

import com.hjq.toast.Toaster;

public class SetPwdActivity extends AppActivityVB<ActivitySetPwdBinding> {

    /**
     * Comes from the BIND_PHONE extra; it is the phone used for SMS sending and verification, and
     * it is sent as the unionid in BindPwdApi.
     */
    public String bindPhone;

    @Override
    public int getTitleId() {
        return 0;
    }

    @Override
    public ActivitySetPwdBinding createBinding() {
        return ActivitySetPwdBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        boolean isReset = getBooleanExtra("RESET_PWD");
        boolean isNeedVerifyPhone = getBooleanExtra("VERIFY_CODE");
        bindPhone = getStringExtra("BIND_PHONE");

        // When the code countdown ends, the label changes to the resend text.
        binding.tvGetCode.onFinishListener = () -> showResend();

        // 隐藏重新验证提示
        binding.tvVerifyCodeTip.setVisibility(View.GONE);

        // With RESET_PWD false the set-password group is shown whatever VERIFY_CODE says; with
        // RESET_PWD true, VERIFY_CODE picks between phone verification and reset with the original
        // password.
        Group groupLayout;
        if (isReset) {
            if (isNeedVerifyPhone) {
                // 展示需要验证手机号的组件
                binding.tvPhoneNum.setText(bindPhone);
                groupLayout = binding.groupVerifyPhone;
            } else {
                groupLayout = binding.groupResetPwd;
            }
        } else {
            groupLayout = binding.groupSetPwd;
        }
        groupLayout.setVisibility(View.VISIBLE);

        // These four views are the ones onClick compares the tapped view against.
        setClickListeners(binding.ivResetPwd, binding.ivVerifyNext, binding.ivSetPwd, binding.tvGetCode);

        // Both password tips get the red asterisk and the rule hint.
        markRequired(binding.tvSetPwdTip);
        markRequired(binding.tvReSetPwdTip);
    }

    public final void markRequired(TextView textView) {
        // Appends a "*" with a click span whose onClick does nothing, so updateDrawState only
        // colours the mark, then appends the hint for a 6-16 character password of digits or
        // letters.
        SpanUtils spanBuilder = SpanUtils.with(textView).append("*");
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Styles the asterisk with the colour "#FF0000".
                TextPaintUtil.applyStyle(ds, false, "#FF0000");
            }

            @Override
            public void onClick(@NonNull View widget) {
            }
        };
        spanBuilder.setClickSpan(clickSpan);
        spanBuilder.append("请设置数字或字母6-16位的密码").create();
    }

    /**
     * 验证手机验证码
     */
    public final void verifyCode(String phone, String code) {
        // The verification result arrives in onVerifyResult.
        ApiUtil.getInstance().verifySmsCode(this, phone, code, this::onVerifyResult);
    }

    private void onVerifyResult(Boolean result) {
        // A verified code hides the verify group and shows the set-password group, so the next
        // ivSetPwd tap calls bindPassword with an empty original password.
        if (result) {
            binding.tvVerifyCodeTip.setVisibility(View.GONE);
            // 请求成功
            Toaster.show(getString(R.string.commit_verification_code_success));
            // 跳转设置密码
            binding.groupVerifyPhone.setVisibility(View.GONE);
            binding.groupSetPwd.setVisibility(View.VISIBLE);
        } else {
            Toaster.show(getString(R.string.commit_verification_code_failed));
        }
    }

    /**
     * 发送验证码
     */
    public final void sendCode() {
        // Sends the code to bindPhone; onCodeSent receives the result.
        ApiUtil.getInstance().sendSmsCode(this, bindPhone, this::onCodeSent);
    }

    private void onCodeSent(Boolean result) {
        if (result) {
            Toaster.show(getString(R.string.code_send_success));
            binding.tvVerifyCodeTip.setVisibility(View.VISIBLE);
            // The countdown starts only after a successful send, so a failed send leaves the
            // button ready for another try.
            binding.tvGetCode.startCountdown();
        } else {
            Toaster.show(getString(R.string.code_send_failed));
        }
    }

    /**
     * 验证码重置
     */
    private void showResend() {
        binding.tvGetCode.setText(R.string.resend);
    }


    /**
     * Binds the user's phone number to their account by setting a new password.
     *
     * @param originalPwd The original password used for verification.
     * @param pwd The new password for the user's account.
     */
    public final void bindPassword(String originalPwd, String pwd) {
        // Sends bindPhone as the unionid together with both passwords; the set-password flow
        // passes "" as the original password.
        new ApiRequest(this)
                .api(new BindPwdApi()
                        .setUnionid(bindPhone)
                        .setPwd(pwd)
                        .setOrgPwd(originalPwd))
                .request(new HttpCallback<HttpData<LoginResult>>() {
                    @Override
                    public void onSucceed(HttpData<LoginResult> result) {
                        //验证通过
                        if (result != null && result.getData() != null){
                            Toaster.show("设置密码成功");
                            UserUtils.saveUser(result.getData().getUserInfo());
                            /* 设置用户信息 */
                            UserLiveData.getInstance().setValue(result.getData().getUserInfo());
                            setResult(Activity.RESULT_OK, new Intent().putExtra("BIND_SUCCESS", true));
                            finish();
                        }else {
                            Toaster.show("设置密码失败");
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Shows the exception's message and keeps the screen open.
                        Toaster.show(e.getLocalizedMessage());
                    }
                });
    }

    @Override
    public void onClick(View view) {
        String originPwd;
        String pwd;
        String againPwd;
        if (view == binding.ivSetPwd) {
            pwd = binding.etPwd.getText().toString().trim();
            againPwd = binding.etAgainPwd.getText().toString().trim();
            // Each entry must be 6 to 16 ASCII letters or digits after trim, so "abc12" (5
            // characters) and "abc 123" (space) both fail with the length message.
            if (!pwd.matches("[0-9A-Za-z]{6,16}") || !againPwd.matches("[0-9A-Za-z]{6,16}")) {
                Toaster.show("密码长度不对");
                return;
            }
            // Nothing is sent when StringUtils.equals returns false for the two entries.
            if (!StringUtils.equals(pwd, againPwd)) {
                Toaster.show("两次输入的密码不一致");
                return;
            }
            // 设置密码
            bindPassword("", pwd);
        } else if (view == binding.ivVerifyNext) {
            // 验证手机号下一步
            String verifyCode = binding.etCode.getText().toString().trim();
            // An empty code is rejected before any request is sent.
            if (StringUtils.isEmpty(verifyCode)) {
                Toaster.show("请输入验证码");
                return;
            }
            // 验证手机号下一步
            verifyCode(bindPhone, verifyCode);

        } else if (view == binding.ivResetPwd) {
            originPwd = binding.etOriginalPwd.getText().toString().trim();
            // The original password is only checked for a minimum of 6 characters, not for its
            // character set.
            if (originPwd.length() < 6) {
                Toaster.show("原始密码长度不对");
                return;
            }
            pwd = binding.etNewPwd.getText().toString().trim();
            againPwd = binding.etAgainNewPwd.getText().toString().trim();
            // The new password pair follows the same 6-16 letter-or-digit rule as the set-password
            // flow.
            if (!pwd.matches("[0-9A-Za-z]{6,16}") || !againPwd.matches("[0-9A-Za-z]{6,16}")) {
                Toaster.show("新密码长度不对");
                return;
            }
            if (!StringUtils.equals(pwd, againPwd)) {
                Toaster.show("两次输入的密码不一致");
                return;
            }
            bindPassword(originPwd, pwd);
        } else if (view == binding.tvGetCode) {
            // Sends an SMS code to the bound phone.
            sendCode();
        }
    }


}
