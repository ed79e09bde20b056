/*
 * Runs a login screen that offers one-key login with the device's carrier number, phone login by
 * SMS code or password, WeChat or QQ sign-in, and visitor login. The views switch between a
 * one-key layout and a phone form, and loginType records the chosen route before each request.
 * Each login button goes through checkAgreementThen, which either runs the action or shows a
 * consent tip that a 3-second timer hides. Server replies arrive in onLoginResult, which stores
 * the user and token and then calls onLoginSuccess; that method saves loginType, posts a refresh
 * event, optionally opens home and finishes the screen. Third-party SDK outcomes arrive through
 * the ThirdPartyCallbacks.Listener methods, fed by onActivityResult.
 */
package com.sysaza.yinyuepai.ui.activity.login;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;

import androidx.constraintlayout.widget.ConstraintSet;

import app.binding.LoginBinding;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.tencent.mmkv.MMKV;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.sysaza.config.WebActivity;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.common.AppActivityVB;
import com.sysaza.yinyuepai.data.LoginResult;
import com.sysaza.yinyuepai.data.PhoneInfo;
import com.sysaza.yinyuepai.event.RefreshAiUse;
import com.sysaza.yinyuepai.ui.activity.home.HomeActivity;
import com.sysaza.yinyuepai.utils.ApiUtil;
import com.sysaza.yinyuepai.utils.IntentParam;
import com.sysaza.yinyuepai.utils.ShanYanUtil;
import com.sysaza.yinyuepai.utils.UserLiveData;
import com.sysaza.yinyuepai.utils.login.UserUtils;

import com.blankj.utilcode.util.SizeUtils;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import log.AppLog;
import login.LoginConfig;
import li.ConfigManager;
import io.reactivex.rxjava3.core.Observable;
import thirdparty.ThirdParty;
import thirdparty.ThirdPartyCallbacks;
import thirdparty.ThirdPartyLogin;
import com.hjq.toast.Toaster;
import report.ErrorLog;
import util.TextPaintUtil;

import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import androidx.core.content.ContextCompat;
import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends AppActivityVB<LoginBinding> implements ThirdPartyCallbacks.Listener {

    public static final String TAG = "LoginActivity";

    /**
     * Starts at 6, the value onClick and onLoginButtonClick use for the one-key layout shown
     * first; the click handlers and onThirdPartyLogin overwrite it, and onLoginSuccess saves
     * whatever value is current.
     */
    public int loginType = 6;
    /**
     * Read once in initViews from the IntentParam.toHome extra, false when absent; it decides
     * whether onLoginSuccess starts HomeActivity before finishing.
     */
    public boolean openHomeAfterLogin;
    /**
     * Holds the pending timer that hides the agreement tip; it is null until checkAgreementThen
     * first fails.
     */
    public Disposable countdownDisposable;

    /**
     * Used as the RxJava error consumer for the tip timer, so a failing timer is logged instead of
     * crashing the subscriber.
     */
    public static void logError(Throwable error) throws Exception {
        ErrorLog.log("error:", error);
    }

    @Override
    public LoginBinding createBinding() {
        return LoginBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        setOnClickListeners(binding.tvWxLogin, binding.tvQqLogin, binding.tvVisitorLogin, binding.tvPhoneLogin, binding.tvGetCode, binding.tvLogin, binding.ivBack);
        // Must be read before any login can finish, because onLoginSuccess checks it.
        openHomeAfterLogin = getIntent().getBooleanExtra(IntentParam.toHome, false);
        // Draws the two fixed agreement links right away; once phone info arrives, onPhoneInfo
        // redraws them with a third link.
        showAgreementText();
        binding.tvAgreement.setOnCheckedChangeListener(this::onProtocolChecked);
        binding.tvLoginLabel.setOnCheckedChangeListener(this::onPwdSwitchChecked);
        // Sets the agreement margin for the one-key layout, which is the one visible first.
        updateLayoutConstraints(true);
        // Starts an asynchronous lookup; if no phone info comes back, onPhoneInfo switches the
        // screen to the phone form.
        initOneKeyLogin();
        showThirdPartyButtons();
        binding.tvPhoneLogin.setVisibility(ConfigManager.INSTANCE.getLoginMethods().isPhoneEnabled() ? View.VISIBLE : View.GONE);
        // When the code button's countdown ends, its text becomes the resend label.
        binding.tvGetCode.onFinishListener = this::showResendText;
    }

    @Override
    public void observeUserData() {
        configureImmersiveBar()
            .statusBarDarkFont(ConfigManager.INSTANCE.getLoginMethods().isDarkFont())
            .init();
    }

    @Override
    public void onClick(View view) {
        if (view == binding.tvWxLogin) {
            // loginType is set before the agreement check, so it changes even when the check
            // blocks the login.
            loginType = 1;
            checkAgreementThen(this::loginWithWechat);
        } else if (view == binding.tvQqLogin) {
            loginType = 2;
            checkAgreementThen(this::loginWithQq);
        } else if (view == binding.tvLogin) {
            checkAgreementThen(this::onLoginButtonClick);
        } else if (view == binding.tvPhoneLogin) {
            // Switches to the phone form. The checkbox state picks code or password mode, and the
            // reserved-number label is hidden, which later makes onLoginButtonClick use the form
            // instead of one-key login.
            loginType = 4;
            binding.tvPreviousLoginOneclick.setVisibility(View.GONE);
            binding.tvLogin.setText("登录");
            binding.groupPhoneLogin.setVisibility(View.VISIBLE);
            updateLoginMode(binding.tvLoginLabel.isChecked());
            binding.tvReservedPhone.setVisibility(View.GONE);
            updateLayoutConstraints(false);
        } else if (view == binding.tvGetCode) {
            sendCode();
        } else if (view == binding.tvVisitorLogin) {
            loginType = 0;
            checkAgreementThen(this::loginAsVisitor);
        } else if (view == binding.ivBack) {
            // Back from the phone form returns to the one-key layout and resets loginType to 6;
            // back from the one-key layout closes the screen.
            if (binding.groupPhoneLogin.getVisibility() == View.VISIBLE) {
                loginType = 6;
                binding.tvLogin.setText("一键登录");
                binding.groupPhoneLogin.setVisibility(View.GONE);
                binding.tvGetCode.setVisibility(View.GONE);
                binding.tvReservedPhone.setVisibility(View.VISIBLE);
                updateLayoutConstraints(true);
            } else {
                finishLogin();
            }
        }
    }

    private void loginWithWechat() {
        ThirdPartyLogin.login(getActivity(), ThirdParty.WECHAT, this);
    }

    private void loginWithQq() {
        // Only the QQ route shows a loading dialog here; the WeChat route starts without one, and
        // both rely on the listener callbacks to dismiss.
        showLoading(false);
        ThirdPartyLogin.login(getActivity(), ThirdParty.QQ, this);
    }

    private void onLoginButtonClick() {
        // The reserved-number label is visible only in the one-key layout, so it tells the two
        // modes apart. In the form, a checked label means code login (4) and an unchecked one
        // means password login (8).
        if (binding.tvReservedPhone.getVisibility() == View.VISIBLE) {
            loginType = 6;
            showLoading(false);
            startOneKeyLogin();
        } else {
            loginType = binding.tvLoginLabel.isChecked() ? 4 : 8;
            onLoginClick();
        }
    }

    private void loginAsVisitor() {
        showLoading(false);
        requestVisitorLogin();
    }

    private void onPhoneNumberObtained(String number) {
        // An empty number ends the one-key attempt: the loading dialog shown by onLoginButtonClick
        // is dismissed here, because no request will reply.
        if (StringUtils.isEmpty(number)) {
            dismissLoading();
            Toaster.show(getString(R.string.unrecognized_phone_number));
            return;
        }
        loginByPhone(number);
    }

    private void loginByPhoneCode(String phone, String code) {
        requestLoginByCode(phone, code);
    }

    public final void requestVisitorLogin() {
        // Visitor login goes through the same onLoginResult handler as every other route.
        ApiUtil.getInstance().getLoginStatus(this, this::onLoginResult);
    }

    public final void requestThirdPartyLogin(String accessToken, String openId, String unionId) {
        // Only the third argument of requestLogin reaches the API, so of the three values only
        // unionId is passed on, as the mobile parameter.
        requestLogin(accessToken, openId, unionId);
    }

    public final void requestLogin(String token, String openId, String mobile) {
        // The current loginType is sent as the account type, so callers must set it first. One-key
        // login sets 6, and the third-party callback sets 1 or 2.
        ApiUtil.getInstance().loginByAccount(this, loginType, "", "", mobile, this::onLoginResult);
    }

    public final void requestLoginByCode(String phone, String code) {
        // Code login sends the constant 10 rather than loginType; loginType stays 4 here, and that
        // is the value onLoginSuccess saves.
        ApiUtil.getInstance().loginWithToken(this, 10, phone, code, this::onLoginResult);
    }

    public final void showThirdPartyButtons() {
        // Buttons are only ever made visible here; one whose method is disabled keeps the
        // visibility the layout gives it.
        LoginConfig.LoginMethods methods = ConfigManager.INSTANCE.getLoginMethods();
        if (methods.isQqEnabled()) {
            binding.tvQqLogin.setVisibility(View.VISIBLE);
        }
        if (methods.isWechatEnabled()) {
            binding.tvWxLogin.setVisibility(View.VISIBLE);
        }
        if (methods.isOneKeyEnabled()) {
            binding.tvLogin.setVisibility(View.VISIBLE);
        }
    }

    public final void initOneKeyLogin() {
        ShanYanUtil.INSTANCE.getPhoneInfo(this::onPhoneInfo);
    }

    /**
     * A null result means the one-key number is unavailable. The agreement text is redrawn without
     * the extra link, and a simulated tap on the phone button opens the phone form.
     */
    private void onPhoneInfo(PhoneInfo phoneInfo) {
        AppLog.d(TAG, "phoneInfo = " + phoneInfo);
        if (phoneInfo == null) {
            showAgreementText();
            binding.tvPhoneLogin.performClick();
        } else {
            // The carrier's own protocol is added as a third link, and the masked number is shown
            // with a +86 prefix.
            appendLinkSpan(new LinkInfo(phoneInfo.getProtocolName(), phoneInfo.getProtocolUrl()));
            binding.tvReservedPhone.setText(String.format("+86 %s", phoneInfo.getNumber()));
        }
    }

    public final void startOneKeyLogin() {
        ShanYanUtil.INSTANCE.getPhoneNumber(this::onPhoneNumberObtained);
    }

    public final void loginByPhone(String phone) {
        requestLogin("", "", phone);
    }

    public final void sendCode() {
        String phone = binding.etPhone.getText().toString().trim();
        // Requires exactly 11 characters after trimming. Anything else shakes the field and sends
        // no request. onLoginClick trims the number the same way.
        if (phone.length() != 11) {
            binding.etPhone.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
            Toaster.show(R.string.common_phone_input_error);
            return;
        }
        ApiUtil.getInstance().sendSmsCode(this, phone, this::onCodeSent);
    }

    /**
     * The countdown on the code button starts only after a successful send, so a failed send
     * leaves the button usable.
     */
    private void onCodeSent(Boolean success) {
        if (success) {
            Toaster.show(getString(R.string.code_send_success));
            binding.tvGetCode.startCountdown();
        } else {
            Toaster.show(getString(R.string.code_send_failed));
        }
    }

    public final void onLoginClick() {
        // The phone is trimmed the same way as in sendCode, but here it is only checked for
        // emptiness, not for length. The code or password is used as typed.
        String phone = binding.etPhone.getText().toString().trim();
        String secret = binding.etCode.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            Toaster.show(getString(R.string.please_input_phone));
        } else if (loginType == 8) {
            if (StringUtils.isEmpty(secret)) {
                Toaster.show(getString(R.string.please_input_pwd));
            } else {
                loginByPassword(phone, secret);
            }
        } else if (StringUtils.isEmpty(secret)) {
            Toaster.show(getString(R.string.please_input_code));
        } else {
            // The code path checks the agreement again before sending, while the password path
            // sends at once.
            checkAgreementThen(() -> loginByPhoneCode(phone, secret));
        }
    }

    public final void updateLoginMode(boolean isCodeLogin) {
        // isCodeLogin is the label's checked state. The label names the other mode, the one a tap
        // switches to.
        binding.tvLoginLabel.setText(isCodeLogin ? "密码登录" : "验证码登录");
        binding.etCode.setHint(isCodeLogin ? "请输入验证码" : "请输入密码");
        // Visibility reads the checkbox directly rather than the parameter; both agree whenever
        // this runs from the checked listener or the phone-button click.
        binding.tvGetCode.setVisibility(binding.tvLoginLabel.isChecked() ? View.VISIBLE : View.GONE);
        Drawable drawable = ContextCompat.getDrawable(getContext(), isCodeLogin ? R.drawable.ic_pwd_login : R.drawable.ic_code_login);
        binding.tvLoginLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        // Limits input to 6 digits for a code and 16 characters for a password. A new filter array
        // replaces any earlier one.
        binding.etCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(isCodeLogin ? 6 : 16)});
        binding.etCode.setInputType(isCodeLogin ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    public final void loginByPassword(String phone, String password) {
        ApiUtil.getInstance().loginByPhone(this, 8, phone, password, this::onLoginResult);
    }

    public final void onLoginResult(LoginResult result) {
        // A null result means failure. The message depends on loginType, so a password login shows
        // the wrong-password text and every other route shows the generic failure.
        if (result == null) {
            Toaster.show(getString(loginType == 8 ? R.string.pwd_error : R.string.login_failed_tip));
            dismissLoading();
            return;
        }
        // User info and token are stored before the live data is updated, so observers that react
        // to the new user can already read the token.
        UserUtils.saveUserInfo(result.getUserInfo());
        UserUtils.saveToken(result.getToken());
        UserLiveData.getInstance().setValue(result.getUserInfo());
        onLoginSuccess();
    }

    public final void onLoginSuccess() {
        // Saved under PRE_LOGIN_TYPE in the SETTING store, so the value is still there the next
        // time the app starts.
        MMKV.mmkvWithID("SETTING").putInt("PRE_LOGIN_TYPE", loginType);
        Toaster.show(getString(R.string.login_success_tip));
        if (openHomeAfterLogin) {
            HomeActivity.start(this);
        }
        EventBus.getDefault().post(new RefreshAiUse());
        dismissLoading();
        // Runs after HomeActivity.start, so the home screen is launched before this screen closes.
        finish();
    }

    private void onProtocolChecked(CompoundButton buttonView, boolean isChecked) {
        // Only checking the box hides the tip; unchecking does nothing, and the tip appears again
        // on the next blocked login.
        if (isChecked) {
            binding.ivAgreementTip.setVisibility(View.GONE);
        }
    }

    private void onPwdSwitchChecked(CompoundButton buttonView, boolean isChecked) {
        updateLoginMode(isChecked);
    }

    public final void showAgreementText() {
        buildAgreementText().create();
    }

    public final SpanUtils buildAgreementText() {
        // Binds a new builder to the agreement view on each call, so every call rebuilds the whole
        // text rather than appending to what is shown.
        SpanUtils desc = SpanUtils.with(binding.tvAgreement);
        // A transparent highlight keeps the tapped link from flashing a background.
        binding.tvAgreement.setHighlightColor(Color.TRANSPARENT);
        SpanUtils userAgreement = desc.append(getString(R.string.agree)).append("《用户协议》");
        userAgreement.setClickSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                TextPaintUtil.applyLinkStyle(ds, false, "#FFFDF19F");
                ds.bgColor = 0;
            }

            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.start(getContext(), getString(R.string.user_agreement),
                    "http://www.app.example/policy/user_agreement.html?package_name=com.example.app");
            }
        });
        userAgreement.append("《隐私政策》").setClickSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                TextPaintUtil.applyLinkStyle(ds, false, "#FFFDF19F");
                ds.bgColor = 0;
            }

            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.start(getContext(), getString(R.string.private_protocol),
                    "http://www.app.example/policy/privacy.html?package_name=com.example.app");
            }
        });
        // Returns the builder without calling create, so appendLinkSpan can add one more link
        // before the text is applied.
        return desc;
    }

    public final void appendLinkSpan(LinkInfo linkInfo) {
        SpanUtils desc = buildAgreementText();
        // Puts the extra link on a new line, with its title wrapped in the same book-title
        // brackets as the fixed links.
        desc.append("\n和").append(String.format("《%s》", linkInfo.getTitle())).setClickSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.bgColor = Color.TRANSPARENT;
                ds.setColor(Color.parseColor("#FDF19F"));
            }

            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.start(getContext(), linkInfo.getTitle(), linkInfo.getUrl());
            }
        });
        // This create call applies all three links at once and replaces the text that
        // showAgreementText set earlier.
        desc.create();
    }

    private void showResendText() {
        binding.tvGetCode.setText(R.string.resend);
    }

    public final void checkAgreementThen(Runnable action) {
        // When consent is missing the action is dropped, not queued; the user has to tap again
        // after checking the box.
        if (!binding.tvAgreement.isChecked()) {
            binding.ivAgreementTip.setVisibility(View.VISIBLE);
            startCountdown();
        } else {
            action.run();
        }
    }

    public final void startCountdown() {
        // Cancels the earlier timer first, so each blocked tap restarts the full 3000 ms before
        // the tip hides.
        cancelCountdown();
        // The timer fires on the main thread, where the tip's visibility can be changed.
        countdownDisposable = Observable.timer(3000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe(this::hideAgreementTip, LoginActivity::logError);
    }

    private void hideAgreementTip(Long tick) throws Exception {
        binding.ivAgreementTip.setVisibility(View.GONE);
    }

    public final void cancelCountdown() {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    public final void updateLayoutConstraints(boolean hasOneKey) {
        ConstraintSet set = new ConstraintSet();
        set.clear(binding.sclBottomView.getId(), ConstraintSet.BOTTOM);
        set.clone(binding.sclBottomView);
        // Sets the gap between the agreement text and the other-login row: 139.5 dp in the one-key
        // layout and 63.5 dp in the phone form.
        set.connect(binding.tvAgreement.getId(), ConstraintSet.BOTTOM, binding.tvOtherLogin.getId(), ConstraintSet.TOP,
            SizeUtils.dp2px(hasOneKey ? 139.5F : 63.5F));
        set.applyTo(binding.sclBottomView);
    }

    @Override
    public int getLayoutRes() {
        // Returns 0; this screen's view comes from createBinding.
        return 0;
    }

    @Override
    public void onLoginError(ThirdParty type, Throwable throwable) {
        // The SDK error message is shown as is, and the loading dialog is cleared so the user can
        // retry.
        Toaster.show(throwable.getMessage());
        dismissLoading();
    }

    @Override
    public void onLoginCancel(ThirdParty type) {
        dismissLoading();
    }

    @Override
    public void onThirdPartyLogin(ThirdParty type, ThirdPartyCallbacks.Result result) {
        // Sets loginType from the platform that actually answered; any other platform keeps the
        // value set by the click.
        if (type.getThirdParty() == SHARE_MEDIA.QQ) {
            loginType = 2;
        } else if (type.getThirdParty() == SHARE_MEDIA.WEIXIN) {
            loginType = 1;
        }
        requestThirdPartyLogin(result.accessToken, result.openId, result.unionId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // 11101: request code of the QQ login screen
        if (requestCode == 11101) {
            // Passes the QQ result to the Tencent SDK with a listener that only logs it. The login
            // itself is still completed by ThirdPartyLogin below.
            Tencent.onActivityResultData(requestCode, resultCode, data, new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    AppLog.d("MyTencent", o.toString());
                }

                @Override
                public void onError(UiError uiError) {
                    AppLog.d("MyTencent", uiError.errorDetail + ":" + uiError.errorCode + ":" + uiError.errorMessage);
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onWarning(int i) {
                    AppLog.d("MyTencent", i + "");
                }
            });
        }
        // Every result, QQ included, is also passed on so the shared login helper can complete the
        // flow and call this listener.
        ThirdPartyLogin.onActivityResult(this, requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    public final void finishLogin() {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishLogin();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a pending tip timer so it can't reach into views after the screen is destroyed.
        cancelCountdown();
        binding.ivAgreementTip.setVisibility(View.GONE);
        dismissLoading();
    }

    /**
     * Holds the title and address of an extra agreement link, taken from the carrier's phone info
     * and shown by appendLinkSpan.
     */
    public static class LinkInfo {

        private final String title;
        private final String url;

        public LinkInfo(String title, String url) {
            this.title = title;
            this.url = url;
        }

        String getTitle() {
            return title;
        }

        String getUrl() {
            return url;
        }
    }
}
