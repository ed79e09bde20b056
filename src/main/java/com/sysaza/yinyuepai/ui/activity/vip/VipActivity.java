/*
 * Runs the membership purchase screen. Packages load from the MMKV cache and then from the server,
 * and setPackages splits them into two lists in packageMap. The radio group calls switchPayType,
 * which puts one list into the shared adapter and restores selectedItem and selectedPosition; the
 * item click listener and startBuy both depend on these. Payment results arrive as EventBus
 * events, and on success the user info is fetched again, saved and the screen closed. Pressing
 * back may first offer a limited-time package stored in MMKV, which has its own PaymentDialog
 * order flow.
 */
package com.sysaza.yinyuepai.ui.activity.vip;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.sysaza.config.WebActivity;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.common.AppActivityVB;
import com.sysaza.yinyuepai.data.LoginResult;
import com.sysaza.yinyuepai.data.OrderInfo;
import com.sysaza.yinyuepai.data.ShowUser;
import com.sysaza.yinyuepai.event.RefreshAiUse;
import com.sysaza.yinyuepai.http.api.base.BaseEntity;
import com.sysaza.yinyuepai.http.api.config.CommonConfigApi;
import com.sysaza.yinyuepai.http.api.vip.VipPackageApi;
import com.sysaza.yinyuepai.ui.dialog.user.LimitTimeSaleDialog;
import com.sysaza.yinyuepai.ui.dialog.user.PaymentDialog;
import com.sysaza.yinyuepai.utils.AgreementUtil;
import com.sysaza.yinyuepai.utils.AiPlayer;
import com.sysaza.yinyuepai.utils.ApiUtil;
import com.sysaza.yinyuepai.utils.ConfigUtil;
import com.sysaza.yinyuepai.utils.GlideUtils;
import com.sysaza.yinyuepai.utils.IntentParam;
import com.sysaza.yinyuepai.utils.MMKVUtils;
import com.sysaza.yinyuepai.utils.UserLiveData;
import com.sysaza.yinyuepai.utils.login.UserUtils;
import com.sysaza.yinyuepai.utils.pay.BuyVipUtil;
import com.sysaza.yinyuepai.utils.pay.PayCancelEvent;
import com.sysaza.yinyuepai.utils.pay.PayFailEvent;
import com.sysaza.yinyuepai.utils.pay.PaySuccessEvent;

import adapter.AgreementAdapter;
import adapter.EquityAdapter;
import adapter.VipPackageAdapter;

import aop.SingleClick;

import app.binding.ActivityVipBinding;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import decoration.SpaceItemDecoration;

import org.greenrobot.eventbus.Subscribe;

import report.ErrorLog;

import li.ConfigManager;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import log.AppLog;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import io.reactivex.rxjava3.core.Observable;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.hjq.toast.Toaster;
import io.reactivex.rxjava3.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;

/**
 * desc   : vip
 */
public class VipActivity extends AppActivityVB<ActivityVipBinding> implements BuyVipUtil.OnPayCompleteListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Resumed in onResume, paused in onPause and released in onDestroy; no other code here touches
     * it.
     */
    public final AiPlayer aiPlayer = new AiPlayer();

    /**
     * One adapter serves both package lists: switchPayType swaps its data instead of switching
     * between two adapters.
     */
    public final VipPackageAdapter packageAdapter = new VipPackageAdapter();
    //选中的位置，默认选中第一个
    public int selectedPosition = 0;
    /**
     * The package startBuy pays for, or null when the shown list is empty, in which case startBuy
     * returns at once. It is an element of a packageMap list, so setSelected on it changes what
     * the adapter draws.
     */
    public VipPackageApi.VipItemData selectedItem;
    /**
     * Chooses the packageMap key (1 or 2) to show and is passed as the pay way to BuyVipUtil.pay.
     * onCheckedChanged maps tv_alipay to 1 and any other checked id to 2.
     */
    public int payType = 1;

    /**
     * Read from the intent in initView; loadCachedPackages then requests the special meal id
     * instead of the basics meal id.
     */
    public boolean fromSpecial;//是否是特价套餐引导

    /**
     * Only stopped in onStop; stopGif skips it while it is null.
     */
    public GifDrawable gifDrawable;
    /**
     * Holds the 3-second tip timer; cancelPolling disposes it before each restart and in
     * onDestroy, so at most one timer runs and none outlives the activity.
     */
    public Disposable pollingDisposable;
    /**
     * Both dialogs are created on first use and then reused; their callbacks are set again on
     * every show.
     */
    public LimitTimeSaleDialog limitTimeSaleDialog;
    public PaymentDialog paymentDialog;


    /**
     * Milliseconds between flips, so each notice stays for 5 seconds.
     */
    public static final int FLIP_INTERVAL = 5000;
    public static final int INITIAL_INDEX = 0;

    /**
     * Key 1 and key 2 match payType values. setPackages fills both with clones, so the selected
     * flag on an item in one list does not show up in the other.
     */
    public final Map<Integer, List<VipPackageApi.VipItemData>> packageMap = new HashMap<>();
    public final EquityAdapter equityadapter = new EquityAdapter();

    public final AgreementAdapter agreementAdapter = new AgreementAdapter();

    /**
     * Fixed numbered terms for rvAgreement; the double-brace form fills an anonymous ArrayList
     * subclass when the field is created.
     */
    public final List<String> agreementList = new ArrayList<String>() {{
        add("1.在完成会员购买后，您将获得相应的会员资格，享受会员专属权益。");
        add("2.请确认购买时所支付的会员费用及有效期，并了解续期规定，多次购买会员权益，会员有效期将顺延。");
        add("3.此会员权益为虚拟产品，未成年人请在获得家长同意后购买。");
        add("4.如有任何疑问或问题，请联系我们的客服团队，我们将尽力为您解答。");
    }};

    @Override
    public ActivityVipBinding createViewBinding() {
        return ActivityVipBinding.inflate(getLayoutInflater());
    }

    public static void start(Context context) {
        startWithFlag(context, false);
    }

    /**
     * The flag travels as an intent extra and is read back in initView; start passes false.
     */
    public static void startWithFlag(Context context, boolean fromSpecial) {
        Intent intent = new Intent(context, VipActivity.class);
        intent.putExtra(IntentParam.fromSpecial, fromSpecial);
        context.startActivity(intent);
    }

    @Override
    public int getPageType() {
        return 0;
    }

    @Override
    public void initView() {
        // Records an analytics event each time the page is created.
        MobclickAgent.onEvent(getContext(), "VIP_center_stay");
        fromSpecial = getIntent().getBooleanExtra(IntentParam.fromSpecial, false);
        // The @Subscribe payment handlers below receive events only through EventBus, which this
        // flag requests.
        useEventBus = true;
        // Sets up the adapter and layout manager before loadData puts cached packages in.
        initPackageList();
        initCheckListeners();
        // The subscription entry is shown only when the remote subscribe config is enabled.
        binding.tvSubscribe.setVisibility(ConfigManager.INSTANCE.getSubscribeConfig().isEnabled() ? View.VISIBLE : View.GONE);
        setOnClickListener(binding.btnVipSubmit, binding.tvSubscribe);
        updateUserInfo();
        initGifView();
        initEquityList();
        initAgreementText();
        initAgreementList();
    }


    public final void initCheckListeners() {
        binding.rgPay.setOnCheckedChangeListener(this);
        // Checking the box only hides the tip. Unchecking does not bring it back; the tip
        // reappears only when submit is pressed with the box unchecked.
        binding.tvVipAgreement.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.ivAgreementTip.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Stores the type and rebuilds the selection: 2 shows the key 2 list, and any other value
     * shows the key 1 list.
     */
    public final void switchPayType(int payType) {
        this.payType = payType;
        if (payType == 2) {
            showSvipPackages();
        } else {
            showVipPackages();
        }
    }

    public final void initGifView() {
        GifImageView gifImageView = (GifImageView) findViewById(R.id.gifImageView);
    }

    public final void initAgreementList() {
        binding.rvAgreement.setAdapter(agreementAdapter);
        agreementAdapter.setList(agreementList);
    }

    public final void initEquityList() {
        binding.srvRight.setAdapter(equityadapter);
        // Zero spacing in both directions, so equity cells sit flush.
        binding.srvRight.addItemDecoration(new SpaceItemDecoration(SizeUtils.dp2px(0), ConvertUtils.dp2px(0)));
        List<CommonConfigApi.VipEquity> baseEquities = loadEquities();
        equityadapter.setList(baseEquities);
    }

    public final void initAgreementText() {
        // Builds two clickable spans separated by plain "  |  "; each setClickSpan applies to the
        // text appended just before it, and create() writes the result into tvUserAgreement.
        SpanUtils builder = SpanUtils.with(binding.tvUserAgreement);
        // A transparent highlight stops the tapped span from flashing a background colour.
        binding.tvUserAgreement.setHighlightColor(android.graphics.Color.TRANSPARENT);
        builder.append("用户协议").setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.start(getContext(), getString(R.string.user_agreement), "http://www.app-policy.example/policy/user_agreement.html?package_name=com.sysaza.yinyuepai");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link text in gold without the default underline; the privacy span
                // below uses the same style.
                ds.setColor(Color.parseColor("#FFF9D290"));
                ds.setUnderlineText(false);
            }
        }).append("  |  ").append("隐私政策").setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.start(getContext(), getString(R.string.private_protocol), "http://www.app-policy.example/policy/privacy.html?package_name=com.sysaza.yinyuepai");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FFF9D290"));
                ds.setUnderlineText(false);
            }
        }).create();
    }

    @Override
    public void loadData() {
        // Cached packages show at once; the network request started inside then replaces them.
        loadCachedPackages();
        fetchNotices();
    }

    /**
     * Runs after a successful payment with refreshed user info. It stores the user, publishes it
     * to UserLiveData and posts RefreshAiUse; the loading state is cleared and the screen closes
     * even when data is null.
     */
    private void onLoginResult(LoginResult data) {
        if (data != null) {
            UserUtils.saveUserInfo(data.getUserInfo());
            UserLiveData.getInstance().setValue(data.getUserInfo());
            EventBus.getDefault().post(new RefreshAiUse());
        }
        hideLoading();
        finish();
    }

    @Override
    public void onLeftClick(View view) {
        onBackPressed();
    }


    public final void showNotices(List<ShowUser> list) {
        // The gif is shown only when at least one notice exists.
        GifImageView gifImageView = (GifImageView) findViewById(R.id.gifImageView);
        gifImageView.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        // Adds one flipper page per notice, in list order.
        for (int i = 0; i < list.size(); i++) {
            final View item = getLayoutInflater().inflate(R.layout.item_flipper, null);
            ImageView iv = (ImageView) item.findViewById(R.id.iv_order_notice_header);
            TextView tvUserName = (TextView) item.findViewById(R.id.tv_order_notice_user);
            TextView tvTv = (TextView) item.findViewById(R.id.tv_notice_title);
            ShowUser data = list.get(i);
            GlideUtils.loadImage(getContext(), data.getAvatar(), iv);
            // A nickname "A" and title "T" give "A成为" followed by "[T]".
            tvUserName.setText(String.format("%s成为", data.getNickname()));
            tvTv.setText(String.format("[%s]", data.getTitle()));
            binding.viewFlipper.addView(item);
        }

        //设置进入动画
        binding.viewFlipper.setInAnimation(this, R.anim.anim_in);
        //设置退出动画
        binding.viewFlipper.setOutAnimation(this, R.anim.anim_out);
        binding.viewFlipper.setFlipInterval(FLIP_INTERVAL);
        // With no notices there is nothing to flip; Robolectric's ViewAnimator would divide by the child count.
        if (binding.viewFlipper.getChildCount() > 0) {
            binding.viewFlipper.startFlipping();
        }
    }

    public final void initPackageList() {
        // Horizontal strip of package cards with 15dp spacing.
        binding.rvVipPackage.setAdapter(packageAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvVipPackage.setLayoutManager(layoutManager);
        // 设置边距
        binding.rvVipPackage.addItemDecoration(new SpaceItemDecoration(SizeUtils.dp2px(15), ConvertUtils.dp2px(0)));
        //设置item点击事件
        packageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Returns early on a repeat tap, so the same cell is not cleared and set again.
                if (position == selectedPosition) {
                    // 重复点击同一项，不处理
                    return;
                }
                //上一个选中项取消选中状态
                selectedItem.setSelected(false);
                // Both the old and new positions are notified, so only those two cells are
                // redrawn.
                packageAdapter.notifyItemChanged(selectedPosition);
                //更新新的选中项和位置
                selectedPosition = position;
                selectedItem = packageAdapter.getItem(selectedPosition);
                selectedItem.setSelected(true);
                packageAdapter.notifyItemChanged(selectedPosition);
                // The agreement wording follows whether the newly picked package is a
                // subscription.
                updateAgreement(selectedItem);
            }
        });
    }

    public final void updateAgreement(VipPackageApi.VipItemData data) {
        // isSubscribe equal to 1 selects the subscription wording; any other value selects the
        // one-time wording.
        AgreementUtil.getInstance().applyAgreementText(this, binding.tvVipAgreement, data.getIsSubscribe() == 1);
    }

    @Override
    public void onErrorRetry() {
        hideLoading();
    }

    /**
     * Called when the 3-second timer fires; the Long tick value is ignored.
     */
    private void hideTipAfterDelay(Long index) throws Exception {
        binding.ivAgreementTip.setVisibility(View.GONE);
    }

    /**
     * Error consumer for the tip timer; it only logs.
     */
    public static void logError(Throwable throwable) throws Exception {
        ErrorLog.error("error:", throwable);
    }

    public final void stopGif() {
        if (null != gifDrawable) {
            gifDrawable.stop();
        }
    }

    /**
     * Clears the flag in both lists before one is shown, so switching pay type leaves no stale
     * highlight. An item of pay type 0 exists as two separate clones, and both get cleared.
     */
    public final void resetSelection() {
        // 遍历所有列表，取消所有选择状态
        for (List<VipPackageApi.VipItemData> packageList : packageMap.values()) {
            for (VipPackageApi.VipItemData item : packageList) {
                item.setSelected(false);
            }
        }
    }

    public final void updateUserInfo() {
        // The crown starts hidden and is shown again only for a logged-in VIP.
        binding.ivVipCrown.setVisibility(View.GONE);
        if (!UserUtils.isLogin()) {
            binding.ivVipAvatar.setImageResource(R.drawable.ic_default_avatar);
            binding.tvVipExpireTime.setVisibility(View.GONE);
            return;
        }
        binding.tvVipExpireTime.setVisibility(View.VISIBLE);
        GlideUtils.loadImage(this, UserUtils.getUserInfo().getAvatar(), binding.ivVipAvatar);
        binding.tvNickName.setText(UserUtils.getUserInfo().getNickname());
        if (UserUtils.isVip()) {
            binding.ivVipCrown.setVisibility(View.VISIBLE);
            int vipExpireTime = UserUtils.getUserInfo().getVipEndTime();
            if (!UserUtils.isForeverVip()) {
                // vipEndTime is in seconds. Multiplying by 1000L does the math in long:
                // 1,700,000,000 × 1000 would overflow an int.
                String str = TimeUtils.millis2String(vipExpireTime * 1000L, "yyyy-MM-dd ");
                binding.tvVipExpireTime.setText(String.format("%s到期", str));
            } else {
                binding.tvVipExpireTime.setText(getString(R.string.forever_vip_tips));
            }
        } else {
            binding.tvVipExpireTime.setText("你还不是会员");
            binding.tvNickName.setText(UserUtils.getUserInfo().getNickname());
        }
    }

    public final void showVipPackages() {
        resetSelection();
        // selectedPosition is kept across switches, but it is reset to 0 when it is out of range:
        // position 3 with 2 packages becomes 0.
        List<VipPackageApi.VipItemData> vipItemDataList = packageMap.get(1);
        if (vipItemDataList == null || vipItemDataList.isEmpty()) {
            selectedItem = null;
        } else {
            if (selectedPosition > vipItemDataList.size() - 1) {
                selectedPosition = 0;
            }
            selectedItem = vipItemDataList.get(selectedPosition);
            selectedItem.setSelected(true);
            updateAgreement(selectedItem);
        }
        packageAdapter.setList(vipItemDataList);
    }

    public final void showSvipPackages() {
        resetSelection();
        // Same steps as showVipPackages, using the key 2 list.
        List<VipPackageApi.VipItemData> itemDataList = packageMap.get(2);
        if (itemDataList == null || itemDataList.isEmpty()) {
            selectedItem = null;
        } else {
            if (selectedPosition > itemDataList.size() - 1) {
                selectedPosition = 0;
            }
            selectedItem = itemDataList.get(selectedPosition);
            selectedItem.setSelected(true);
            updateAgreement(selectedItem);
        }
        packageAdapter.setList(itemDataList);
    }

    @Override
    public void onResume() {
        super.onResume();
        aiPlayer.resumePlayback();
    }

    @Override
    public void onPause() {
        super.onPause();
        hideLoading();
        aiPlayer.pausePlayback();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopGif();
    }

    /**
     * {@link RadioGroup.OnCheckedChangeListener}
     *
     * @param group     RadioGroup
     * @param checkedId 选中的Id
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any checked id other than tv_alipay counts as type 2.
        switchPayType(checkedId == R.id.tv_alipay ? 1 : 2);
    }

    @Override
    public void onBackPressed() {
        // Back never finishes directly; showLimitSaleOrExit decides whether to show the offer or
        // finish.
        showLimitSaleOrExit();
    }

    /**
     * {@link View.OnClickListener}
     *
     * @param v View
     */
    @Override
    public void onClick(View v) {
        if (v == binding.btnVipSubmit) {
            // An empty shown list stops the purchase with a toast.
            if (packageAdapter.getData().isEmpty()) {
                Toaster.show(getString(R.string.please_select_package));
                return;
            }
            if (!binding.tvVipAgreement.isChecked()) {
                // With the agreement unchecked, the tip is shown and startPaymentPolling hides it
                // after 3 seconds; every tap restarts that countdown.
                binding.ivAgreementTip.setVisibility(View.VISIBLE);
                startPaymentPolling();
                return;
            }
            onPayClick();
        } else if (v == binding.tvSubscribe) {
            startActivity(SubscribeActivity.class);
        }
    }

    public final void showLimitSaleOrExit() {
        // The offer package is read from the "SETTING" MMKV store under "LIMIT_VIP_PACKAGE"; a VIP
        // user, or no stored package, leaves the screen at once.
        MMKV mmkv = MMKV.mmkvWithID("SETTING");
        VipPackageApi.VipPackageEntity packages = mmkv.decodeParcelable("LIMIT_VIP_PACKAGE", VipPackageApi.VipPackageEntity.class);
        if (UserUtils.isVip() || packages == null) {
            finish();
            return;
        }
        // The dialog keeps the packages from its first creation. The callback is set again on each
        // show and captures the packages read this time.
        if (limitTimeSaleDialog == null) {
            limitTimeSaleDialog = new LimitTimeSaleDialog(this, packages);
        }
        limitTimeSaleDialog.setResultCallback((result) -> onLimitSaleResult(packages, result));
        limitTimeSaleDialog.showPopupWindow();
    }

    private void onLimitSaleResult(VipPackageApi.VipPackageEntity packages, Boolean result) {
        limitTimeSaleDialog.dismiss();
        // Accepting the offer opens the payment-method dialog; declining closes the screen.
        if (result) {
            //选择支付方式
            showPaymentDialog(packages);
        } else {
            finish();
        }
    }

    public final void showPaymentDialog(VipPackageApi.VipPackageEntity packages) {
        if (paymentDialog == null) {
            paymentDialog = new PaymentDialog(this, packages);
        }
        // The dialog hands back an OrderInfo, which startPay then pays for.
        paymentDialog.setOrderCallback(this::startPay);
        paymentDialog.showPopupWindow();
    }

    private void startPay(OrderInfo orderInfo) {
        paymentDialog.dismiss();
        // Pays with the order's own type, pay way and id, not selectedItem and payType; this path
        // does not add the pay-complete listener.
        BuyVipUtil.getInstance().pay(this, orderInfo.getType(), orderInfo.getPayWay(), orderInfo.getOrderId());
    }


    public final void startPaymentPolling() {
        // Disposes any running timer first, so only the newest 3-second countdown can hide the
        // tip.
        cancelPolling();
        // 3秒后隐藏协议提示
        pollingDisposable = Observable.timer(3000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(this::hideTipAfterDelay, VipActivity::logError);
    }

    public final void cancelPolling() {
        // Reads the field into a local for the null and disposed check.
        Disposable pollingDisposable = this.pollingDisposable;
        if (pollingDisposable != null && !pollingDisposable.isDisposed()) {
            this.pollingDisposable.dispose();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown releases the player, stops the tip timer and removes the pay listener that
        // startBuy added.
        aiPlayer.releasePlayer();
        cancelPolling();
        binding.ivAgreementTip.setVisibility(View.GONE);
        BuyVipUtil.getInstance().removeListener(this);
    }

    public final void onPayClick() {
        startBuy();
    }

    @Subscribe
    public void onPayFail(PayFailEvent event) {
        // Failure and cancel only clear loading and show a toast; the screen stays open so the
        // user can try again.
        Toaster.show(getString(R.string.buy_vip_failed));
        hideLoading();
    }

    @Subscribe
    public void onPayCancel(PayCancelEvent event) {
        Toaster.show(getString(R.string.buy_vip_cancel));
        hideLoading();
    }

    @Subscribe
    public void onPaySuccess(PaySuccessEvent event) {
        Toaster.show(getString(R.string.buy_vip_success));
        // Success fetches the user again, and onLoginResult stores it and closes the screen.
        ApiUtil.getInstance().getUserInfo(this, this::onLoginResult);
    }

    /***
     * 开始购买的点击事情
     */
    public final void startBuy() {
        // selectedItem is null when the shown list is empty, so nothing is bought.
        if (null == selectedItem) return;
        showLoading(true);
        //注册支付完成监听
        BuyVipUtil.getInstance().addListener(this);
        // Type and id come from the chosen package; the pay way comes from the radio selection.
        BuyVipUtil.getInstance().pay(this, selectedItem.getType(), payType, selectedItem.getId());
    }

    public final void setPackages(List<VipPackageApi.VipItemData> dataList) {
        // Splits items by pay type: 0 goes to both lists, 1 only to key 1, 2 only to key 2, and
        // any other value is dropped. [A(0), B(1), C(2)] gives key 1 [A, B] and key 2 [A, C].
        List<VipPackageApi.VipItemData> listVip = new ArrayList<>();
        List<VipPackageApi.VipItemData> listSVip = new ArrayList<>();
        for (VipPackageApi.VipItemData item : dataList) {
            if (item.getPayType() == 0) {
                listVip.add(item.clone());
                listSVip.add(item.clone());
            } else if (item.getPayType() == 1) {
                listVip.add(item.clone());
            } else if (item.getPayType() == 2) {
                listSVip.add(item.clone());
            }
        }
        // Replacing both keys drops the earlier lists. The new ones reach the adapter only through
        // switchPayType, and rgPay.check calls onCheckedChanged only when the checked id actually
        // changes, so onPackageLoaded calls switchPayType itself.
        packageMap.put(1, listVip);
        packageMap.put(2, listSVip);
        updatePayMethods(listSVip, listVip);
    }

    public final void updatePayMethods(List<VipPackageApi.VipItemData> listSVip, List<VipPackageApi.VipItemData> listVip) {
        // With both lists non-empty, both options are shown and type 1 is checked. With only key
        // 1, only tvAlipay is shown with type 1. With only key 2, only tvWepay is shown with type
        // 2. With both empty, nothing changes.
        if (listSVip.isEmpty() || listVip.isEmpty()) {
            if (listVip.isEmpty()) {
                if (!listSVip.isEmpty()) {
                    binding.tvAlipay.setVisibility(View.GONE);
                    binding.tvWepay.setVisibility(View.VISIBLE);
                    payType = 2;
                    binding.rgPay.check(R.id.tv_wepay);
                }
                return;
            } else {
                binding.tvAlipay.setVisibility(View.VISIBLE);
                binding.tvWepay.setVisibility(View.GONE);
                payType = 1;
                binding.rgPay.check(R.id.tv_alipay);
                return;
            }
        } else {
            binding.tvWepay.setVisibility(View.VISIBLE);
            binding.tvAlipay.setVisibility(View.VISIBLE);
        }
        payType = 1;
        binding.rgPay.check(R.id.tv_alipay);
    }

    public final List<CommonConfigApi.VipEquity> loadEquities() {
        // Keeps only equities whose type equals EquityPos.BASE; a null or empty config gives an
        // empty list.
        List<CommonConfigApi.VipEquity> equities = ConfigUtil.getInstance().getVipEquityList();
        List<CommonConfigApi.VipEquity> tempList = new ArrayList<>();
        if (equities != null && !equities.isEmpty()) {
            for (CommonConfigApi.VipEquity equity : equities) {
                int type3 = equity.getType();
                if (type3 == CommonConfigApi.EquityPos.BASE.getType()) {
                    tempList.add(equity);
                }
            }
        }
        return tempList;
    }

    public final void fetchNotices() {
        ApiUtil.getInstance().getShowList(this, this::onNoticesLoaded);
    }

    public final void loadCachedPackages() {
        // A non-empty cache is applied at once but not shown until switchPayType runs.
        List<VipPackageApi.VipItemData> itemDataList = MMKVUtils.loadList("BASE_PACKAGE", new VipPackageApi.VipItemData());
        if (!itemDataList.isEmpty()) {
            setPackages(itemDataList);
        }
        CommonConfigApi.MealData mealData = ConfigUtil.getInstance().getMealData();
        // The request needs a non-zero basics meal id even when fromSpecial picks the special id;
        // basics id 0 means no request at all.
        if (mealData != null && mealData.getBasicsMealId() != 0) {
            int mealId = fromSpecial ? mealData.getSpecialMealId() : mealData.getBasicsMealId();
            ApiUtil.getInstance().getVipPackage(this, mealId, this::onPackageLoaded);
        }
    }

    private void onPackageLoaded(VipPackageApi.VipPackageEntity data) {
        // A null response leaves the cached packages in place.
        if (data == null) return;
        AppLog.info("loadVipPackage onSuccess:" + data);
        List<VipPackageApi.VipItemData> itemDataList = data.getVipItemDataList();
        // The fresh list overwrites the cache under "BASE_PACKAGE", then it is split and shown
        // with the current payType.
        MMKVUtils.saveList(itemDataList, "BASE_PACKAGE");
        setPackages(itemDataList);
        switchPayType(payType);
    }

    private void onNoticesLoaded(BaseEntity data) {
        // Notices are shown only when both the response and its list are non-null.
        if (data != null && data.getList() != null) {
            showNotices(data.getList());
        }
    }
}
