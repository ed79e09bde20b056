/*
 * Shows, binds or replaces the phone number linked to the account. initView reads the current
 * phone and bind id from the launching intent and picks a BindState, and refreshViews turns that
 * state into which view groups are visible. Text watchers call updateSubmitState, which enables
 * confirm when the phone and code reach their fixed lengths. Confirm binds directly, except in
 * TOBIND: there it verifies an SMS code for the current number, unbinds that number, and then
 * switches to REBIND so a new number can be bound. bindChanged records that an unbind was issued,
 * so going back reports BIND_SUCCESS to the caller.
 */
package com.sysaza.yinyuepai.ui.activity.user;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;

import com.blankj.utilcode.util.StringUtils;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.common.AppActivityVB;
import com.sysaza.yinyuepai.http.api.user.BindApi;
import com.sysaza.yinyuepai.http.api.user.UnbindApi;
import com.sysaza.yinyuepai.http.model.HttpData;
import com.sysaza.yinyuepai.utils.ApiUtil;

import app.binding.BindPhoneActivityBinding;
import listener.HttpCallback;
import request.ApiRequest;
import com.hjq.toast.Toaster;

public class BindPhoneActivity extends AppActivityVB<BindPhoneActivityBinding> {
    /**
     * updateSubmitState compares the raw text against this length, while sendVerificationCode
     * compares the trimmed text.
     */
    public static final int PHONE_LENGTH = 11;
    public static final int CODE_LENGTH = 6;
    /**
     * -1 means the intent carried no binding id; unbindPhone then leaves the user third id unset
     * on the request.
     */
    public int bindId = -1;
    /**
     * Set as soon as an unbind request is sent, whatever its outcome, and read only by
     * onBackPressed.
     */
    public boolean bindChanged = false;

    public BindState bindState = BindState.UNBOUND;

    /**
     * UNBOUND has no current number; BOUND shows the current number with the update button; TOBIND
     * verifies the current number before a change; REBIND follows a successful unbind and takes
     * the new number.
     */
    public enum BindState {
        UNBOUND,
        BOUND,
        REBIND,
        TOBIND
    }

    @Override
    public BindPhoneActivityBinding createBinding() {
        return BindPhoneActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {
        setClickListeners(binding.getCodeButton, binding.updatePhoneButton, binding.confirmButton, binding.backButton);

        String phone = getStringExtra("BIND_PHONE");
        bindId = getInt("BIND_PHONE_ID", -1);
        // A missing id (-1) or a phone that fails the StringUtils check starts the screen unbound, even
        // if the other extra is present.
        if (bindId == -1 || StringUtils.isEmpty(phone)) {
            setUnboundState();
        } else {
            binding.currentPhoneText.setText(phone);
            binding.phoneInput.setText(phone);
            setBoundState();
        }
        // Runs after the phone input may have been prefilled, so the confirm state matches that
        // prefilled text.
        updateSubmitState();
        // When the countdown ends, the button label changes to the resend text.
        binding.getCodeButton.onFinishListener = this::showResendText;
        addInputWatchers();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onBackPressed() {
        if (bindChanged) {
            // The result is set only after a change, so the caller's result stays at the activity
            // default if nothing was unbound.
            Intent intent = new Intent().putExtra("BIND_SUCCESS", true);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public void onClick(View view) {
        if (view == binding.getCodeButton) {
            sendVerificationCode();
        } else if (view == binding.updatePhoneButton) {
            startChangePhone();
        } else if (view == binding.confirmButton) {
            // Only emptiness is checked here because lengths are normally enforced through the
            // confirm button's enabled state. REBIND is the exception, since there confirm is
            // enabled while both fields are empty.
            String phone = binding.phoneInput.getText().toString();
            String code = binding.codeInput.getText().toString();


            if (StringUtils.isEmpty(phone)) {
                Toaster.show(getString(R.string.please_input_phone));
                return;
            }

            if (StringUtils.isEmpty(code)) {
                Toaster.show(getString(R.string.please_input_code));
                return;
            }

            submitBind(phone, code);
        } else if (view == binding.backButton) {
            onBackPressed();
        }
    }

    public final void addInputWatchers() {
        binding.phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitState();
            }
        });

        binding.codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitState();
            }
        });
    }

    public final void setBoundState() {
        bindState = BindState.BOUND;
        refreshViews();
    }

    public final void resetForRebind() {
        bindState = BindState.REBIND;
        // Clearing the fields fires the watchers, which disable confirm. The explicit enable at
        // the end of this method runs after them and turns it back on.
        binding.phoneInput.setText("");
        binding.codeInput.setText("");
        // Stops any countdown left from the code sent to the old number, so a code for the new
        // number can be requested at once.
        binding.getCodeButton.resetCountdown();
        binding.getCodeButton.setText(R.string.get_code);
        refreshViews();
        binding.confirmButton.setEnabled(true);
    }

    public final void refreshViews() {
        // In TOBIND, for example, the current phone and verify groups are visible and the phone
        // input group is hidden. The update button and confirm follow from the BOUND checks below.
        binding.currentPhoneGroup.setVisibility(bindState == BindState.UNBOUND ? View.GONE : View.VISIBLE);
        binding.updatePhoneButton.setVisibility(bindState == BindState.BOUND ? View.VISIBLE : View.GONE);
        binding.verifyGroup.setVisibility(bindState == BindState.BOUND ? View.GONE : View.VISIBLE);
        binding.phoneGroup.setVisibility((bindState == BindState.BOUND || bindState == BindState.TOBIND) ? View.GONE : View.VISIBLE);
        binding.confirmButton.setVisibility(bindState == BindState.BOUND ? View.GONE : View.VISIBLE);
    }

    public final void updateSubmitState() {
        String phone = binding.phoneInput.getText().toString();
        String code = binding.codeInput.getText().toString();

        // For example, a 10-character phone with a 6-digit code leaves confirm disabled, while 11
        // and 6 enable it.
        boolean enabled = phone.length() == PHONE_LENGTH && code.length() == CODE_LENGTH;
        binding.confirmButton.setEnabled(enabled);
    }

    public final void startChangePhone() {
        bindState = BindState.TOBIND;
        refreshViews();
        // The phone input is hidden in TOBIND but still holds the current number prefilled by
        // initView. Typing a 6-digit code therefore enables confirm through the watcher.
        binding.confirmButton.setEnabled(false);
        binding.verifyPhoneText.setText(R.string.personal_data_new_phone);
        binding.phoneInput.setHint(R.string.please_input_new_phone);
    }

    public final void setUnboundState() {
        bindState = BindState.UNBOUND;
        refreshViews();
        binding.verifyPhoneText.setText(getString(R.string.personal_data_phone));
        binding.phoneInput.setHint(R.string.please_input_phone);
    }

    /**
     * In TOBIND the code sent to the current number is verified, then that number is unbound, and
     * only after that succeeds does the screen switch to REBIND, where the new number goes through
     * bindPhone.
     */
    public final void submitBind(String phone, String code) {
        if (bindState == BindState.TOBIND) {
            // In TOBIND, phone is that prefilled current number, because the phone group is
            // hidden.
            ApiUtil.getInstance().verifySmsCode(this, phone, code, verified -> {
                if (verified) {
                    unbindPhone(phone);
                } else {
                    Toaster.show(getString(R.string.commit_verification_code_failed));
                }
            });
        } else {
            bindPhone(phone, code);
        }
    }

    public final void unbindPhone(String phone) {
        UnbindApi unbindApi = new UnbindApi();
        // The phone number is sent as the unionid field.
        unbindApi.setUnionid(phone);
        if (bindId != -1) {
            unbindApi.setUserThirdId(bindId);
        }
        bindChanged = true;
        new ApiRequest(this)
                .api(unbindApi)
                .request(new HttpCallback<HttpData<Object>>() {
                    @Override
                    public void onSucceed(HttpData<Object> result) {
                        // On failure the screen stays in TOBIND, so the user can confirm again to
                        // retry the verify-and-unbind sequence.
                        resetForRebind();
                    }

                    @Override
                    public void onFail(Exception e) {
                        Toaster.show("解绑失败");
                    }
                });
    }

    public final void bindPhone(String phone, String code) {
        BindApi bindApi = new BindApi();
        bindApi.setUnionid(phone).setSmsCode(code);
        new ApiRequest(this)
                .api(bindApi)
                .request(new HttpCallback<HttpData<Object>>() {
                    @Override
                    public void onSucceed(HttpData<Object> result) {
                        Toaster.show("绑定成功");
                        // Sets the result and finishes here directly instead of going through
                        // onBackPressed, so success is reported even when bindChanged is false.
                        setResult(RESULT_OK, new Intent().putExtra("BIND_SUCCESS", true));
                        finish();
                    }

                    @Override
                    public void onFail(Exception e) {
                        Toaster.show("绑定失败，请重新尝试或者切换其他手机号");
                    }
                });
    }

    public final void sendVerificationCode() {
        // Trimmed, so surrounding spaces do not count toward the 11 characters, unlike the check
        // in updateSubmitState.
        String phone = binding.phoneInput.getText().toString().trim();

        if (phone.length() != PHONE_LENGTH) {
            // A wrong length shakes the input, shows an error toast and sends no request.
            binding.phoneInput.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
            Toaster.show(R.string.common_phone_input_error);
            return;
        }

        // 获取验证码
        ApiUtil.getInstance().sendSmsCode(this, phone, success -> onSendCodeResult(success));
    }

    private void onSendCodeResult(Boolean success) {
        if (success) {
            Toaster.show(getString(R.string.code_send_success));
            // The countdown starts only after a successful send, so a failed send leaves the
            // button ready to try again.
            binding.getCodeButton.startCountdown();
        } else {
            Toaster.show(getString(R.string.code_send_failed));
        }
    }

    private void showResendText() {
        // Called through onFinishListener once the countdown started by onSendCodeResult
        // completes.
        binding.getCodeButton.setText(getString(R.string.resend));
    }
}
