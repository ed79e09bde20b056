/*
 * Runs the recharge screen: a list of gold-coin packages and a single combo package, each bought
 * after a login check and a ticked agreement box, with the pay type chosen in a radio group.
 * Package lists are shown first from the MMKV cache and then from ApiUtil; splitPackagesByType
 * files gold items per pay type in packagesByType, classifyPackages keeps one combo item per pay
 * type, and selectPayType joins the two by rebuilding the adapter list and the combo panel for the
 * current payType. Purchases go through BuyVipUtil with this activity registered as listener, and
 * the outcome arrives as EventBus pay events that clear the loading state; success also refreshes
 * the balance and closes the screen.
 */
package com.sysaza.yinyuepai.ui.activity.user;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import app.binding.ActivityRechargeBinding;

import adapter.AgreementAdapter;
import adapter.GoldPackageAdapter;

import aop.SingleClick;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.sysaza.config.WebActivity;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.common.AppActivityVB;
import com.sysaza.yinyuepai.data.LoginResult;
import com.sysaza.yinyuepai.http.api.config.CommonConfigApi;
import com.sysaza.yinyuepai.http.api.user.UserInfo;
import com.sysaza.yinyuepai.http.api.vip.VipPackageApi;
import com.sysaza.yinyuepai.ui.activity.login.LoginActivity;
import com.sysaza.yinyuepai.utils.ApiUtil;
import com.sysaza.yinyuepai.utils.ConfigUtil;
import com.sysaza.yinyuepai.utils.MMKVUtils;
import com.sysaza.yinyuepai.utils.UserLiveData;
import com.sysaza.yinyuepai.utils.login.UserUtils;
import com.sysaza.yinyuepai.utils.pay.BuyVipUtil;
import com.sysaza.yinyuepai.utils.pay.PayCancelEvent;
import com.sysaza.yinyuepai.utils.pay.PayFailEvent;
import com.sysaza.yinyuepai.utils.pay.PaySuccessEvent;

import org.greenrobot.eventbus.Subscribe;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import log.AppLog;

import io.reactivex.rxjava3.core.Observable;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.hjq.toast.Toaster;

import report.ErrorLog;
import util.TextPaintUtil;

import io.reactivex.rxjava3.disposables.Disposable;

import decoration.SpaceItemDecoration;

/**
 * 充值中心
 */
public class RechargeActivity extends AppActivityVB<ActivityRechargeBinding> implements RadioGroup.OnCheckedChangeListener, BuyVipUtil.OnPayCompleteListener {
    /**
     * Pending 3000 ms timer that hides goldCheckLayout; replaced by startGoldHideTimer and
     * disposed by cancelGoldHideTimer and onDestroy.
     */
    public Disposable goldHideTimer;
    /**
     * Same as goldHideTimer but for comboCheckLayout, driven by startVipHideTimer.
     */
    public Disposable vipHideTimer;

    /**
     * One adapter serves both pay types: refreshGoldList fills it with the Alipay list and
     * refreshComboList with the WeChat list.
     */
    public final GoldPackageAdapter goldAdapter = new GoldPackageAdapter();
    /**
     * Entry currently highlighted in goldAdapter; set to null when the shown list is empty, and
     * buyGoldPackage then does nothing.
     */
    public VipPackageApi.VipItemData selectedGoldItem;
    /**
     * Adapter position of selectedGoldItem, kept across pay-type switches and reset to 0 by the
     * refresh methods when the new list is shorter.
     */
    public int selectedPosition = DEFAULT_INDEX;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Pay type passed to BuyVipUtil, 1 for Alipay and 2 for WeChat; changed by the radio group and
     * by updatePayTypeVisibility.
     */
    public int payType = PAY_TYPE_ALIPAY;
    private static final int PAY_TYPE_ALIPAY = 1;
    private static final int PAY_TYPE_WECHAT = 2;
    /**
     * Gold packages keyed by PAY_TYPE_ALIPAY or PAY_TYPE_WECHAT, written by splitPackagesByType
     * and read by the refresh methods; items of pay type 0 appear under both keys.
     */
    public final Map<Integer, List<VipPackageApi.VipItemData>> packagesByType = new HashMap<>();
    /**
     * Read once when the activity is constructed; when null, neither package list is requested
     * from the network.
     */
    public final CommonConfigApi.MealData mealConfig = ConfigUtil.getInstance().getMealData();
    /**
     * When null, the recharge-agreement links do nothing on click.
     */
    public final CommonConfigApi.Common commonConfig = ConfigUtil.getInstance().getCommon();
    public final AgreementAdapter comboAdapter = new AgreementAdapter();
    /**
     * Four numbered purchase notices, shown in noticeList by setupComboAdapter.
     */
    public final List<String> noticeTips = new ArrayList<String>() {
        {
            add("1.在完成会员购买后，您将获得相应的会员资格，享受会员专属权益。");
            add("2.请确认购买时所支付的会员费用及有效期，并了解续期规定，多次购买会员权益，会员有效期将顺延。");
            add("3.此会员权益为虚拟产品，未成年人请在获得家长同意后购买。");
            add("4.如有任何疑问或问题，请联系我们的客服团队，我们将尽力为您解答。");
        }
    };

    @Override
    public void initViews() {
        // The @Subscribe pay handlers below receive events only while this activity is registered
        // on EventBus.
        useEventBus = true;
        showGoldTip();
        initPackageList();
        // Needed so that radio-group checks, including those made by updatePayTypeVisibility,
        // reach onCheckedChanged and so selectPayType.
        setupCheckListeners();
        // All three views route to onClick, which tells them apart by identity.
        setClickListeners(binding.buyGoldButton, binding.comboPriceText, binding.goldListEntry);
        setupRechargeAgreement();
        setupMembershipAgreement();
        setupComboAdapter();
    }

    @Override
    public void initData() {
        // Each load shows cached data first and then requests fresh data; each network reply ends
        // in selectPayType.
        loadGoldPackages();
        loadComboPackages();
    }

    @Override
    public ActivityRechargeBinding createBinding() {
        return ActivityRechargeBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * Builds goldTipText as a red asterisk followed by the recharge tip string; the click span
     * only restyles the asterisk and its click does nothing.
     */
    public final void showGoldTip() {
        SpanUtils builder = SpanUtils
                .with(binding.goldTipText)
                .append("*");
        ClickableSpan tipSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                TextPaintUtil.apply(ds, false, "#FF0000");
            }

            @Override
            public void onClick(@NonNull View widget) {
                // 这个事件不需要做什么
            }
        };
        // SpanUtils applies a setter to the segment appended last, so only the asterisk gets this
        // style.
        builder.setClickSpan(tipSpan);
        builder
                .append(getString(R.string.recharge_gold_tip))
                .create();
    }

    /**
     * 初始化金币套餐列表
     */
    public final void initPackageList() {
        binding.goldPackageList.setAdapter(goldAdapter);
        // 15 dp spacing in both directions, converted to pixels for the decoration.
        binding.goldPackageList.addItemDecoration(new SpaceItemDecoration(ConvertUtils.dp2px(15f), SizeUtils.dp2px(15f)));
        goldAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            @SingleClick
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Clears the old highlight and redraws its row before moving, so only one row
                // shows as selected; this relies on selectedGoldItem being set, which the refresh
                // methods do whenever the list is non-empty.
                selectedGoldItem.setSelected(false);
                goldAdapter.notifyItemChanged(selectedPosition);
                selectedPosition = position;
                selectedGoldItem = goldAdapter.getItem(position);
                selectedGoldItem.setSelected(true);
                goldAdapter.notifyItemChanged(selectedPosition);

            }
        });
    }

    /**
     * 初始化 Agreement
     */
    public final void setupMembershipAgreement() {
        SpanUtils builder = SpanUtils.with(binding.comboAgreementCheck);
        binding.comboAgreementCheck.setHighlightColor(Color.TRANSPARENT);

        SpanUtils membershipBuilder = builder
                .append("我已同意")
                .append("《会员服务协议》");

        ClickableSpan membershipSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                TextPaintUtil.apply(ds, false, "#FFFDF19F");
            }

            @Override
            public void onClick(@NonNull View widget) {
                // Opens the membership agreement page in WebActivity with the localized title.
                WebActivity.start(getContext(), getString(R.string.membership_agreement), "http://www.agreement.example/policy/vip_agreement.html?package_name=com.sysaza.yinyuepai");
            }
        };

        // Applies only to the membership title just appended, not to the leading words.
        membershipBuilder.setClickSpan(membershipSpan);

        SpanUtils rechargeBuilder = membershipBuilder
                .append("和")
                .append("《充值购买协议》");

        ClickableSpan rechargeSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The recharge policy URL comes from the common config, so without it the link
                // does nothing.
                if (commonConfig != null) {
                    WebActivity.start(getContext(), "《充值购买协议》", commonConfig.getPolicyTopup());
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                TextPaintUtil.apply(ds, false, "#FFFDF19F");
            }
        };

        rechargeBuilder.setClickSpan(rechargeSpan);

        rechargeBuilder.create();
    }

    /**
     * 初始化 Agreement
     */
    public final void setupRechargeAgreement() {
        // Same pattern as setupMembershipAgreement, with only the recharge agreement link, for the
        // gold checkbox.
        SpanUtils builder = SpanUtils.with(binding.goldAgreementCheck);
        binding.goldAgreementCheck.setHighlightColor(Color.TRANSPARENT);

        SpanUtils rechargeBuilder = builder
                .append("我已同意")
                .append("《充值购买协议》");

        ClickableSpan rechargeSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (commonConfig != null) {
                    WebActivity.start(getContext(), "《充值购买协议》", commonConfig.getPolicyTopup());
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                TextPaintUtil.apply(ds, false, "#FFFDF19F");
            }
        };

        rechargeBuilder.setClickSpan(rechargeSpan);
        rechargeBuilder.create();
    }

    /**
     * 设置支付方式监听
     */
    public final void setupCheckListeners() {
        binding.payTypeGroup.setOnCheckedChangeListener(this);

        // Ticking either agreement box hides its warning at once; unticking leaves the warning
        // hidden.
        binding.goldAgreementCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            this.onGoldCheckedChanged(buttonView, isChecked);
        });

        binding.comboAgreementCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            this.onVipCheckedChanged(buttonView, isChecked);
        });
    }

    /**
     * 支付方式变化处理
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any checked id other than tv_alipay counts as WeChat, including -1 when the group is
        // cleared.
        int newPayType = (checkedId == R.id.tv_alipay) ? PAY_TYPE_ALIPAY : PAY_TYPE_WECHAT;
        selectPayType(newPayType);
    }

    private void onGoldCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            binding.goldCheckLayout.setVisibility(View.GONE);
        }
    }

    private void onVipCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            binding.comboCheckLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 点击事件处理
     */
    @Override
    public void onClick(View view) {
        // Gold purchase checks run in order: login, non-empty list, ticked agreement; each failure
        // stops the purchase, and only the agreement failure shows the warning for three seconds.
        if (view == binding.buyGoldButton) {
            if (!UserUtils.isLoggedIn()) {
                openActivity(LoginActivity.class);
                return;
            }

            if (goldAdapter.getData().isEmpty()) {
                Toaster.show(getString(R.string.please_select_package));
                return;
            }

            if (!binding.goldAgreementCheck.isChecked()) {
                binding.goldCheckLayout.setVisibility(View.VISIBLE);
                startGoldHideTimer();
                return;
            }
            buyGoldPackage();
        } else if (view == binding.comboPriceText) {
            if (!UserUtils.isLoggedIn()) {
                openActivity(LoginActivity.class);
                return;
            }

            if (!binding.comboAgreementCheck.isChecked()) {
                binding.comboCheckLayout.setVisibility(View.VISIBLE);
                startVipHideTimer();
                return;
            }
            buyComboPackage();
        } else if (view == binding.goldListEntry) {
            openActivity(GoldListActivity.class);
        }
    }

    public final void buyComboPackage() {
        // selectedComboItem is set only by showSelectedPackage, so before any cached or loaded
        // combo item is shown nothing is bought.
        if (selectedComboItem == null) {
            return;
        }

        // Loading stays on until a pay event or onRetry dismisses it.
        setLoading(true);
        int targetId = selectedComboItem.getId();
        // Registers this as OnPayCompleteListener before paying; onDestroy unregisters it.
        BuyVipUtil.getInstance().register(this);
        // The package's own type, the chosen pay type and the package id together describe the
        // order.
        BuyVipUtil.getInstance().startPay(this, selectedComboItem.getType(), payType, targetId);
    }

    public final void startVipHideTimer() {
        // Disposing the previous timer first makes repeated taps restart the full 3000 ms, instead
        // of an earlier timer hiding the warning early.
        cancelVipHideTimer();
        // timer emits once after 3000 ms on the main thread, so the view is changed on the UI
        // thread.
        vipHideTimer = Observable.timer(3000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(interval -> {
            hideVipProgress(interval);
        }, err -> logPollError(err));
    }

    private void hideVipProgress(Long interval) throws Exception {
        binding.comboCheckLayout.setVisibility(View.GONE);
    }

    /**
     * 开始隐藏 goldCheckLayout 定时器
     */
    public final void startGoldHideTimer() {
        cancelGoldHideTimer();
        // Same restart behaviour as startVipHideTimer, for the gold warning.
        goldHideTimer = Observable.timer(3000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(interval -> {
            hideGoldProgress(interval);
        }, err -> logCheckError(err));
    }

    /**
     * 隐藏 goldCheckLayout
     */
    private void hideGoldProgress(Long interval) throws Exception {
        binding.goldCheckLayout.setVisibility(View.GONE);
    }

    /**
     * 购买金币套餐
     */
    public final void buyGoldPackage() {
        if (selectedGoldItem == null) {
            return;
        }

        setLoading(true);
        int targetId = selectedGoldItem.getId();
        BuyVipUtil.getInstance().register(this);
        BuyVipUtil.getInstance().startPay(this, selectedGoldItem.getType(), payType, targetId);
    }

    /**
     * 取消 goldCheckLayout 隐藏定时器
     */
    public final void cancelGoldHideTimer() {
        // Null before the first start; the isDisposed check skips timers that already finished or
        // were cancelled.
        if (goldHideTimer != null && !goldHideTimer.isDisposed()) {
            goldHideTimer.dispose();
        }
    }

    /**
     * 取消 comboCheckLayout 隐藏定时器
     */
    public final void cancelVipHideTimer() {
        if (vipHideTimer != null && !vipHideTimer.isDisposed()) {
            vipHideTimer.dispose();
        }
    }

    /**
     * 选择支付类型
     */
    public final void selectPayType(int newPayType) {
        // Stored first so a later purchase uses it even when no combo item exists for this pay
        // type.
        this.payType = newPayType;

        // For example, newPayType 2 takes wechatPackage and rebuilds the list from the WeChat
        // entry of packagesByType; if that combo item is null the combo panel keeps what it last
        // showed.
        VipPackageApi.VipItemData selectedPackage = (newPayType == PAY_TYPE_WECHAT) ? wechatPackage : alipayPackage;
        if (newPayType == PAY_TYPE_WECHAT) {
            refreshComboList();
            if (wechatPackage == null) {
                return;
            }
        } else {
            refreshGoldList();
            if (alipayPackage == null) {
                return;
            }
        }

        showSelectedPackage(selectedPackage);
    }

    /**
     * 刷新金币列表
     */
    public final void refreshGoldList() {
        // Clears the flags in both lists first, so an entry left highlighted in the other pay
        // type's list does not reappear when switching back.
        resetPackageSelection();
        List<VipPackageApi.VipItemData> packages = packagesByType.get(PAY_TYPE_ALIPAY);

        if (packages == null || packages.isEmpty()) {
            selectedGoldItem = null;
        } else {
            // Clamps the shared position: for example position 3 with a two-item list falls back
            // to 0.
            if (selectedPosition > packages.size() - 1) {
                selectedPosition = 0;
            }

            selectedGoldItem = packages.get(selectedPosition);
            selectedGoldItem.setSelected(true);
        }
        // Replaces the adapter content after the flag is set, so the new rows draw with the
        // selection.
        goldAdapter.setList(packages);
    }

    /**
     * 刷新金币列表
     */
    public final void refreshComboList() {
        resetPackageSelection();
        // WeChat counterpart of refreshGoldList; it feeds the same goldAdapter, selectedGoldItem
        // and selectedPosition.
        List<VipPackageApi.VipItemData> packages = packagesByType.get(PAY_TYPE_WECHAT);
        if (packages == null || packages.isEmpty()) {
            selectedGoldItem = null;
        } else {
            if (selectedPosition > packages.size() - 1) {
                selectedPosition = 0;
            }

            selectedGoldItem = packages.get(selectedPosition);
            selectedGoldItem.setSelected(true);
        }
        goldAdapter.setList(packages);
    }

    public final void setupComboAdapter() {
        binding.noticeList.setAdapter(comboAdapter);
        comboAdapter.setList(noticeTips);
    }

    /**
     * 重置
     */
    public final void resetPackageSelection() {
        // Walks every list in packagesByType; with an empty map nothing is reset.
        for (List<VipPackageApi.VipItemData> packages : packagesByType.values()) {
            for (VipPackageApi.VipItemData orderItemData : packages) {
                orderItemData.setSelected(false);
            }
        }
    }

    /**
     * 显示选中的 套餐的信息
     */
    public final void showSelectedPackage(VipPackageApi.VipItemData item) {
        // Remembered for buyComboPackage; the views then show currency, title, subtitle and price.
        selectedComboItem = item;
        binding.comboCurrencyText.setText(String.valueOf(item.getCurrency()));
        binding.comboTitleText.setText(item.getTitle());
        binding.comboSubtitleText.setText(item.getSubTitle());
        showPriceText(item);
    }

    /**
     * 显示价格文本
     */
    public final void showPriceText(VipPackageApi.VipItemData vipItemData) {
        // The yuan sign is drawn at sp_10 and the price at sp_18, both bold and black without
        // underline; the no-op click spans exist only for this styling.
        SpanUtils builder = SpanUtils.with(binding.comboPriceText);
        binding.comboPriceText.setHighlightColor(Color.TRANSPARENT);

        SpanUtils symbolBuilder = builder.append("￥");

        ClickableSpan symbolSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // 这个事件不需要做什么
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setFakeBoldText(true);
                ds.setColor(Color.parseColor("#FF000000"));
                ds.setTextSize(getResources().getDimension(R.dimen.sp_10));
            }
        };

        symbolBuilder.setClickSpan(symbolSpan);

        // Two decimals in the default locale, for example 30 becomes 30.00, though some locales
        // print a comma as separator.
        SpanUtils priceBuilder = symbolBuilder.append(String.format(Locale.getDefault(), "%.2f", vipItemData.getPrice()));

        ClickableSpan priceSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // 这个事件不需要做什么
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setFakeBoldText(true);
                ds.setColor(Color.parseColor("#FF000000"));
                ds.setTextSize(getResources().getDimension(R.dimen.sp_18));
            }
        };

        priceBuilder.setClickSpan(priceSpan);

        // A second line with the "open now" call to action ends the text.
        priceBuilder
                .append("\n立即开通")
                .create();
    }

    /**
     * 加载VIP套餐数据
     */
    public final void loadComboPackages() {
        // Combo list cached from the last network reply; its first item is shown right away,
        // before any reply arrives.
        List<VipPackageApi.VipItemData> cachedPackages = MMKVUtils.loadList("Combo_PACKAGE", new VipPackageApi.VipItemData());
        if (!cachedPackages.isEmpty()) {
            showSelectedPackage(cachedPackages.get(0));
        }

        // 从API获取最新数据
        if (mealConfig == null || mealConfig.getCombinationMealId() == 0) {
            // A combination meal id of 0 means no combo is configured, so no request is made.
            return;
        }
        ApiUtil.getInstance().getVipPackage(this, mealConfig.getCombinationMealId(), entity -> {
            onComboPackageLoaded(entity);
        });
    }

    private void onComboPackageLoaded(VipPackageApi.VipPackageEntity entity) {
        AppLog.debug("loadComboPackage onSuccess:" + entity);
        // The reply is cached under Combo_PACKAGE before being classified, so the next launch can
        // show it from cache.
        List<VipPackageApi.VipItemData> VipPackageList = entity.getVipItemDataList();
        MMKVUtils.saveList(VipPackageList, "Combo_PACKAGE");
        classifyPackages(VipPackageList);
        // Reapplies the current pay type after every combo load, which also rebuilds the gold list for it.
        selectPayType(payType);
    }

    public VipPackageApi.VipItemData wechatPackage;
    public VipPackageApi.VipItemData alipayPackage;
    public VipPackageApi.VipItemData selectedComboItem;

    /**
     * Keeps the first item of each pay type; because of the null checks a later load never
     * replaces an item already chosen, and items of any other pay type, including 0, are ignored.
     */
    public final void classifyPackages(List<VipPackageApi.VipItemData> packages) {
        for (VipPackageApi.VipItemData item : packages) {
            if (item.getPayType() == PAY_TYPE_ALIPAY) {
                if (alipayPackage == null) {
                    alipayPackage = item;
                }
            }else if (item.getPayType() == PAY_TYPE_WECHAT) {
                if (wechatPackage == null) {
                    wechatPackage = item;
                }
            }
        }
    }

    /**
     * 加载金币套餐数据
     */
    public final void loadGoldPackages() {
        // The cached gold list is split at once; the adapter itself is refilled only when
        // selectPayType runs, from the radio callback or after the network reply.
        List<VipPackageApi.VipItemData> cachedPackages = MMKVUtils.loadList("GOLD_PACKAGE", new VipPackageApi.VipItemData());
        if (!cachedPackages.isEmpty()) {
            splitPackagesByType(cachedPackages);
        }

        // 从API获取最新数据
        if (mealConfig == null || mealConfig.getCurrencyMealId() == 0) {
            // A currency meal id of 0 means no gold packages are configured, so no request is
            // made.
            return;
        }
        ApiUtil.getInstance().getVipPackage(this, mealConfig.getCurrencyMealId(), entity -> {
            onGoldPackageLoaded(entity);
        });
    }


    private void onGoldPackageLoaded(VipPackageApi.VipPackageEntity entity) {
        AppLog.debug("loadVipPackage onSuccess:" + entity);
        List<VipPackageApi.VipItemData> VipPackageList = entity.getVipItemDataList();
        // Cached under GOLD_PACKAGE so the next launch can split it before the network reply.
        MMKVUtils.saveList(VipPackageList, "GOLD_PACKAGE");
        splitPackagesByType(VipPackageList);
        selectPayType(payType);
    }

    /**
     * 按类型拆分套餐
     */
    public final void splitPackagesByType(List<VipPackageApi.VipItemData> originalList) {
        // packages collects WeChat items and list collects Alipay items.
        List<VipPackageApi.VipItemData> packages = new ArrayList<>();
        List<VipPackageApi.VipItemData> list = new ArrayList<>();

        // For example, pay types [0, 1, 2] give an Alipay list of the 0 and 1 items and a WeChat
        // list of the 0 and 2 items, each entry from its own clone() call rather than the original
        // reference.
        for (VipPackageApi.VipItemData item : originalList) {
            if (item.getPayType() == 0) {
                // 类型 0 两种支付方式都可用
                list.add(item.clone());
                packages.add(item.clone());
            } else if (item.getPayType() == PAY_TYPE_ALIPAY) {
                list.add(item.clone());
            } else if (item.getPayType() == PAY_TYPE_WECHAT) {
                packages.add(item.clone());
            }
        }

        packagesByType.put(PAY_TYPE_ALIPAY, list);
        packagesByType.put(PAY_TYPE_WECHAT, packages);
        updatePayTypeVisibility(packages, list);
    }

    /**
     * 根据数据可用性更新支付类型可见性
     */
    public final void updatePayTypeVisibility(List<VipPackageApi.VipItemData> packages, List<VipPackageApi.VipItemData> list) {
        // Cases: both lists filled shows both options and picks Alipay; only Alipay hides WeChat
        // and picks Alipay; only WeChat hides Alipay and picks WeChat; both empty changes nothing.
        if (packages.isEmpty() || list.isEmpty()) {
            if (list.isEmpty()) {
                if (!packages.isEmpty()) {
                    // 只有微信套餐时选择微信充值
                    binding.alipayOption.setVisibility(View.GONE);
                    binding.wepayOption.setVisibility(View.VISIBLE);
                    payType = PAY_TYPE_WECHAT;
                    binding.payTypeGroup.check(R.id.tv_wepay);
                }
                return;
            } else {
                binding.alipayOption.setVisibility(View.VISIBLE);
                binding.wepayOption.setVisibility(View.GONE);
            }
        } else {
            binding.alipayOption.setVisibility(View.VISIBLE);
            binding.wepayOption.setVisibility(View.VISIBLE);
        }
        payType = PAY_TYPE_ALIPAY;
        // RadioGroup.check fires onCheckedChanged only when the checked button changes, which then
        // calls selectPayType.
        binding.payTypeGroup.check(R.id.tv_alipay);
    }

    /**
     * 加载用户信息
     */
    public final void loadUserInfo() {
        // Logged-out users see a balance of 0 and no request is made.
        if (!UserUtils.isLoggedIn()) {
            binding.goldBalanceText.setText("0");
            return;
        }

        ApiUtil.getInstance().getUserInfo(this, loginResult -> {
            onUserInfoLoaded(loginResult);
        });
    }

    private void onUserInfoLoaded(LoginResult loginResult) {
        // A null reply leaves the shown balance as it was.
        if (loginResult == null) {
            return;
        }
        UserInfo userInfo = loginResult.getUserInfo();
        binding.goldBalanceText.setText(String.valueOf(userInfo.getCurrency()));
        UserUtils.saveUserInfo(userInfo);
    }

    /**
     * 支付事件处理
     */
    @Subscribe
    public void onPaySuccess(PaySuccessEvent event) {
        Toaster.show(getString(R.string.buy_gold_success));
        // The balance is fetched again after the success toast; the screen closes only once that
        // reply arrives.
        ApiUtil.getInstance().getUserInfo(this, loginResult -> {
            onPaySuccessRefresh(loginResult);
        });
    }

    private void onPaySuccessRefresh(LoginResult loginResult) {
        if (loginResult != null) {
            UserInfo userInfo = loginResult.getUserInfo();
            binding.goldBalanceText.setText(String.valueOf(userInfo.getCurrency()));
            UserUtils.saveUserInfo(userInfo);
            // Publishes the new user info through the shared UserLiveData instance.
            UserLiveData.getInstance().setValue(userInfo);
        }
        // Runs even when the reply is null, so the loading state is cleared and the screen closes
        // after every success reply.
        dismissLoading();
        finish();
    }

    @Subscribe
    public void onPayCancel(PayCancelEvent event) {
        // Cancel and failure keep the screen open so the purchase can be tried again.
        Toaster.show(getString(R.string.buy_vip_cancel));
        dismissLoading();
    }

    @Subscribe
    public void onPayFail(PayFailEvent event) {
        Toaster.show(getString(R.string.buy_vip_failed));
        dismissLoading();
    }

    @Override
    public void onRetry() {
        dismissLoading();
    }

    @Override
    public void onDestroy() {
        // Disposes both timers so their callbacks no longer fire after destruction, and
        // unregisters from BuyVipUtil to match the register call made before each payment.
        super.onDestroy();
        cancelGoldHideTimer();
        cancelVipHideTimer();
        binding.goldCheckLayout.setVisibility(View.GONE);
        binding.comboCheckLayout.setVisibility(View.GONE);
        BuyVipUtil.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the balance each time the screen returns to the foreground, for example after
        // LoginActivity or GoldListActivity.
        loadUserInfo();
    }

    /**
     * Error handler for the gold warning timer; logPollError does the same for the combo timer.
     */
    public static void logCheckError(Throwable err) throws Exception {
        ErrorLog.log("error:", err);
    }

    public static void logPollError(Throwable err) throws Exception {
        ErrorLog.log("error:", err);
    }
}
