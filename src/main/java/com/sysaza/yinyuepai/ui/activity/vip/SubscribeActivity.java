/*
 * Shows the VIP auto-renew subscription screen. If the user already subscribes, it shows the plan
 * and next renewal date and offers a cancel button; otherwise it offers a pay button for a
 * subscribable package. When user data is observed, loadSubscribeDetail fetches the current
 * subscription and then calls loadVipPackages, which fills selectedPackage and the pay button text
 * from cache and then from the server. Paying needs a logged-in user and a checked agreement box.
 * Outcomes come back as EventBus pay events: success refreshes user info and closes the screen,
 * while failure and cancel only dismiss the loading state.
 */
package com.sysaza.yinyuepai.ui.activity.vip;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.sysaza.config.WebActivity;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.common.AppActivityVB;
import com.sysaza.yinyuepai.data.LoginResult;
import com.sysaza.yinyuepai.event.RefreshAiUse;
import com.sysaza.yinyuepai.http.api.config.CommonConfigApi;
import com.sysaza.yinyuepai.http.api.vip.SubscribeDetailApi;
import com.sysaza.yinyuepai.http.api.vip.VipPackageApi;
import com.sysaza.yinyuepai.ui.activity.login.LoginActivity;
import com.sysaza.yinyuepai.utils.ApiUtil;
import com.sysaza.yinyuepai.utils.ConfigUtil;
import com.sysaza.yinyuepai.utils.MMKVUtils;
import com.sysaza.yinyuepai.utils.UserLiveData;
import com.sysaza.yinyuepai.utils.WxApiUtil;
import com.sysaza.yinyuepai.utils.login.UserUtils;
import com.sysaza.yinyuepai.utils.pay.BuyVipUtil;
import com.sysaza.yinyuepai.utils.pay.PayCancelEvent;
import com.sysaza.yinyuepai.utils.pay.PayFailEvent;
import com.sysaza.yinyuepai.utils.pay.PaySuccessEvent;

import app.binding.SubscribeBinding;

import org.greenrobot.eventbus.Subscribe;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import com.hjq.toast.Toaster;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import report.ErrorLog;
import util.TextPaintUtil;

import log.AppLog;
import io.reactivex.rxjava3.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;

public class SubscribeActivity extends AppActivityVB<SubscribeBinding> implements BuyVipUtil.OnPayCompleteListener {

    /**
     * Timer that hides the agreement tip; any running one is disposed before a new one starts and
     * again in onDestroy.
     */
    public Disposable countdownTimer;
    /**
     * Set by showPackagePrice to the first package with payType 1 and isSubscribe 1; while it is
     * null, startPayment returns without doing anything.
     */
    public VipPackageApi.VipItemData selectedPackage;
    /**
     * Set when the subscribe detail response arrives; an id of 0 means no active subscription, and
     * while this is null the cancel button does nothing.
     */
    public SubscribeDetailApi.SubscribeData subscribeData;

    public ActivityResultLauncher<Intent> loginLauncher;
    public boolean clickable;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public SubscribeBinding createBinding() {
        return SubscribeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void observeUserData() {
        // Each user-data observation reloads the subscription detail, which in turn reloads
        // packages.
        loadSubscribeDetail();
    }

    @Override
    public void initViews() {
        setClickListeners(binding.payButton, binding.cancelButton);
        clickable = true;

        setupAgreement();
        setupSupportLink();

        // Registered in initViews because activity-result launchers must be registered before the
        // activity is started; after login returns, whatever the result, startPayment runs and
        // returns early if no package is selected.
        loginLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> startPayment());

        // Checking the box hides the tip at once; a countdown still pending will simply set GONE
        // again.
        binding.vipAgreementText.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.agreementTipIcon.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onLoadingCancel() {
        dismissLoading();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.payButton) {
            // Checks run in order: login first, then agreement, then payment.
            if (!UserUtils.isLogin()) {
                loginLauncher.launch(new Intent(this, LoginActivity.class));
                return;
            }
            if (!binding.vipAgreementText.isChecked()){
                // Shows the tip next to the unchecked box and schedules it to hide after three
                // seconds.
                binding.agreementTipIcon.setVisibility(View.VISIBLE);
                startCountdown();
                return;
            }
            startPayment();
        } else if (v == binding.cancelButton) {
            if (subscribeData == null) return;

            // On success the user is told the subscription was cancelled and the screen closes.
            ApiUtil.getInstance().closeSubscribe(this, subscribeData.getId(),
                    data -> {
                        Toaster.show(getString(R.string.subscription_canceled_tip));
                        finish();
                    });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the timer keeps its callback from touching the view after destroy; the pay
        // listener registered in startPayment is removed here.
        cancelCountdown();
        binding.agreementTipIcon.setVisibility(View.GONE);
        BuyVipUtil.getInstance().removeListener(this);
    }

    @Subscribe
    public void onPaySucceeded(PaySuccessEvent event) {
        Toaster.show(getString(R.string.buy_vip_success));
        // User info is fetched again and saved, published to UserLiveData and followed by a
        // RefreshAiUse event; the screen closes even when the result is null.
        ApiUtil.getInstance().getUserInfo(this, (LoginResult userInfoResult) -> {
            if (userInfoResult != null) {
                UserUtils.saveUserInfo(userInfoResult.getUserInfo());
                UserLiveData.getInstance().setValue(userInfoResult.getUserInfo());
                EventBus.getDefault().post(new RefreshAiUse());
            }
            dismissLoading();
            finish();
        });
    }

    @Subscribe
    public void onPayFailed(PayFailEvent event) {
        Toaster.show(getString(R.string.buy_vip_failed));
        dismissLoading();
    }

    @Subscribe
    public void onPayCancelled(PayCancelEvent event) {
        Toaster.show(getString(R.string.buy_vip_cancel));
        dismissLoading();
    }

    /**
     * The signature fits RxJava's Consumer, so it serves as the timer's error handler via a method
     * reference.
     */
    public static void logError(Throwable throwable) throws Exception {
        ErrorLog.record("error:" , throwable);
    }

    public final void showSubscribeData(SubscribeDetailApi.SubscribeData data) {
        binding.subscribeTypeText.setText(data.getSubscribeTypeName());
        // subscribeNextTime is in seconds; multiplying by the long 1000L gives milliseconds
        // without int overflow, e.g. 2,000,000,000 × 1000 needs long range.
        binding.subscribeTimeText.setText(TimeUtils.millis2String(1000L * data.getSubscribeNextTime(), "yyyy-MM-dd"));
    }

    public final void startPayment() {
        if (selectedPackage == null) return;
        showLoading(true);
        int packageId = selectedPackage.getId();
        // The listener is registered just before paying and removed in onDestroy.
        BuyVipUtil.getInstance().registerListener(this);
        BuyVipUtil.getInstance().startPay(this, selectedPackage.getType(), 1, packageId);
    }

    // Hides the agreement tip again after three seconds
    public final void startCountdown() {
        cancelCountdown();
        // Running the timer on the main thread lets the callback change view visibility directly.
        countdownTimer = Observable.timer(3000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(aLong -> binding.agreementTipIcon.setVisibility(View.GONE),
                        SubscribeActivity::logError);
    }

    public final void cancelCountdown() {
        if (countdownTimer != null && !countdownTimer.isDisposed()) {
            countdownTimer.dispose();
        }
    }

    public final void loadVipPackages() {
        // Cached packages under "BASE_PACKAGE" are shown at once; the network result below
        // overwrites the cache and renders again.
        List<VipPackageApi.VipItemData> vipItemDataList = MMKVUtils.loadList("BASE_PACKAGE", new VipPackageApi.VipItemData());

        if (!vipItemDataList.isEmpty()) {
            showPackagePrice(vipItemDataList);
        }

        CommonConfigApi.MealData mealData = ConfigUtil.getInstance().getMealData();
        // Without meal config, only the cached list is used.
        if (mealData == null) return;

        ApiUtil.getInstance().getVipPackage(this, mealData.getBasicsMealId(),
                (VipPackageApi.VipPackageEntity data) -> {
                    AppLog.info("loadVipPackage onSuccess:" + data);
                    if (data == null) return;
                    List<VipPackageApi.VipItemData> vipItemDataList2 = data.getVipItemDataList();
                    MMKVUtils.saveList(vipItemDataList2, "BASE_PACKAGE");
                    showPackagePrice(vipItemDataList2);
                });
    }

    public final void showPackagePrice(List<VipPackageApi.VipItemData> vipItemDataList) {
        if (vipItemDataList == null || vipItemDataList.isEmpty()) return;

        // The first match wins. selectedPackage is not cleared first, so a selection from the
        // cached list stays when the fresh list has no match.
        for (VipPackageApi.VipItemData vipItemData : vipItemDataList) {
            if (vipItemData.getPayType() == 1 &&
                    vipItemData.getIsSubscribe() == 1) {
                selectedPackage = vipItemData;
                break;
            }
        }
        // Hides the pay area when there is no package or the user already subscribes (non-zero
        // id), overriding what loadSubscribeDetail set.
        if (selectedPackage == null
                || (subscribeData != null && subscribeData.getId() != 0)) {
            binding.unsubscribeGroup.setVisibility(View.GONE);
            return;
        }
        binding.unsubscribeGroup.setVisibility(View.VISIBLE);
        // Formats the price with two decimals, e.g. price 18.0 with title X gives "开通X￥18.00"; the
        // default locale may change the decimal separator.
        String payButtonText = String.format(Locale.getDefault(), "开通%s￥%.2f", selectedPackage.getTitle(), selectedPackage.getPrice());
        binding.payButton.setText(payButtonText);
    }

    public final void setupAgreement() {
        SpanUtils spanBuilder = SpanUtils.with(binding.vipAgreementText);
        // A transparent highlight stops a tapped link from showing a background.
        binding.vipAgreementText.setHighlightColor(Color.TRANSPARENT);

        // SpanUtils applies the following click span and bold to the last appended segment, so
        // only the agreement title becomes a styled link.
        SpanUtils linkSpan = spanBuilder.append("已阅读同意").append("《会员自动续费服务协议》");
        ClickableSpan agreementClick = new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        TextPaintUtil.applyStyle(ds, false, "#FFFDF19F");
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        WebActivity.start(getContext(), getString(R.string.user_vip_auto_agreement), "http://www.policy.example/policy/auth.html?package_name=com.example.app");
                    }
                };
        linkSpan.setClickSpan(agreementClick);
        linkSpan.setBold();
        // create() writes the built text into the TextView passed to with().
        linkSpan.append("开通后到期前24小时将发起续费，可随时取消").create();
    }

    public final void setupSupportLink() {
        SpanUtils spanBuilder = SpanUtils.with(binding.vipQuestionText);
        binding.vipQuestionText.setHighlightColor(Color.TRANSPARENT);

        // Only the "联系客服" segment receives the click span set below.
        SpanUtils linkSpan = spanBuilder.append("有疑问？").append("联系客服");
        ClickableSpan supportClick = new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        TextPaintUtil.applyStyle(ds, false, "#FF7BCB97");
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        WxApiUtil.getInstance().openCustomerService(getContext());
                    }
                };
        linkSpan.setClickSpan(supportClick);
        linkSpan.create();
    }

    public final void loadSubscribeDetail() {
        ApiUtil.getInstance().getSubscribeDetail(this, (SubscribeDetailApi.SubscribeEntity data) -> {
            // The response detail is used directly; its id decides which group is visible.
            subscribeData = data.getDetail();
            if (subscribeData.getId() == 0) {
                binding.unsubscribeGroup.setVisibility(View.VISIBLE);
                binding.subscribeGroup.setVisibility(View.GONE);
                binding.subscribeTitleText.setVisibility(View.VISIBLE);
            } else {
                binding.unsubscribeGroup.setVisibility(View.GONE);
                binding.subscribeGroup.setVisibility(View.VISIBLE);
                binding.subscribeTitleText.setVisibility(View.GONE);
                showSubscribeData(subscribeData);
            }
            // Packages are loaded after subscribeData is set, so showPackagePrice can see whether
            // a subscription already exists.
            loadVipPackages();
        });
    }
}
