/*
 * Shows a centered VIP promotion popup that groups the package's items by pay type, shows a radio
 * button for each pay type that has an item, and prints the chosen item's price in a styled line.
 * Choosing a pay method sets payType, and refreshPrice uses it to look up selectedItem in itemMap
 * and redraw the price. The confirm button passes that item's type and id, with payType, to
 * orderCallback. The radio listener is registered before initItems, so the first check can run
 * through it. A list of upgrade-type equities from config fills the recycler view.
 */
package com.sysaza.yinyuepai.ui.dialog.user;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapter.SaleEquityAdapter;

import androidx.annotation.NonNull;

import aop.SingleClick;

import base.BaseItemAdapter;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.data.OrderInfo;
import com.sysaza.yinyuepai.http.api.config.CommonConfigApi;
import com.sysaza.yinyuepai.http.api.vip.VipPackageApi;
import com.sysaza.yinyuepai.utils.ConfigUtil;

import decoration.SpaceItemDecoration;

import util.TextPaintUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class PromotionSaleDialog extends BasePopupWindow {
    /**
     * These codes are also the keys of itemMap, matched against each item's getPayType(), and they
     * are sent in OrderInfo.
     */
    private static final int PAY_TYPE_ALIPAY = 1;
    private static final int PAY_TYPE_WECHAT = 2;

    public final RadioGroup payGroup;
    public final VipPackageApi.VipPackageEntity packageEntity;
    public VipPackageApi.VipItemData selectedItem;
    /**
     * Stays at WeChat when the package has no item for either pay type, and in that case
     * selectedItem stays null.
     */
    public int payType = PAY_TYPE_WECHAT;
    public Utils.Consumer<OrderInfo> orderCallback;
    /**
     * Holds at most one item per pay type, because initItems keeps the first item it sees for each
     * type.
     */
    public final Map<Integer, VipPackageApi.VipItemData> itemMap = new HashMap<>();

    public PromotionSaleDialog(Context context, VipPackageApi.VipPackageEntity pack) {
        super(context);
        packageEntity = pack;
        setContentView(R.layout.dialog_promotion_sale);
        setPopupGravity(Gravity.CENTER);
        TextView confirm = findViewById(R.id.tvConfirm);
        payGroup = findViewById(R.id.rg_pay);
        findViewById(R.id.ivPromotionClose).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        List<VipPackageApi.VipItemData> items = packageEntity.getVipItemDataList();
        // Shows the first item's price at once, so the text is filled even when no item matches a
        // pay type; refreshPrice overwrites it later.
        if (items != null && !items.isEmpty()) {
            bindPriceText(context, items.get(0));
        }
        confirm.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // Does nothing until a pay type has a matching item and a callback has been set
                // through setOrderCallback.
                if (selectedItem == null || orderCallback == null) {
                    return;
                }
                orderCallback.accept(new OrderInfo(selectedItem.getType(), payType, selectedItem.getId()));
            }
        });
        payGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SingleClick
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the WeChat button counts as Alipay.
                payType = checkedId == R.id.tv_wepay ? PAY_TYPE_WECHAT : PAY_TYPE_ALIPAY;
                refreshPrice();
            }
        });
        // Runs after the radio listener is set, so the check made in updatePayOptions can reach
        // onCheckedChanged.
        initItems();
        RecyclerView rvEquity = findViewById(R.id.srv_equity);
        BaseItemAdapter<CommonConfigApi.VipEquity, BaseViewHolder> adapter = new SaleEquityAdapter();
        rvEquity.setAdapter(adapter);
        rvEquity.addItemDecoration(new SpaceItemDecoration(ConvertUtils.dp2px(21f), SizeUtils.dp2px(0f)));
        adapter.setList(loadEquities());
    }

    @Override
    public Animation onCreateDismissAnimation() {
        AnimationHelper.AnimationBuilder builder = new AnimationHelper.AnimationBuilder();
        builder.withTranslation(TranslationConfig.TO_BOTTOM);
        return builder.toDismiss();
    }

    @Override
    public Animation onCreateShowAnimation() {
        AnimationHelper.AnimationBuilder builder = new AnimationHelper.AnimationBuilder();
        builder.withTranslation(TranslationConfig.FROM_BOTTOM);
        return builder.toShow();
    }

    /**
     * Each setClickSpan styles the segment appended just before it: the currency sign in the
     * highlight color, the price in that color at the sp_30 size, and the title in grey. The
     * leading text and the slash keep the view's own style. The spans have empty onClick bodies
     * and only restyle text through updateDrawState. The price has two decimals in the device
     * locale, so 19.9 becomes "19.90 ".
     */
    public final void bindPriceText(Context context, VipPackageApi.VipItemData vip) {
        SpanUtils.with(findViewById(R.id.tv_content))
                .append("仅需").append(" ￥")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View v) {
                    }
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        TextPaintUtil.apply(ds, false, "#FFFF5454");
                    }
                })
                .append(String.format(Locale.getDefault(), "%.2f ", vip.getPrice()))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View v) {
                    }
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        TextPaintUtil.apply(ds, false, "#FFFF5454");
                        ds.setTextSize(context.getResources().getDimension(R.dimen.sp_30));
                    }
                })
                .append("/")
                .append(vip.getTitle())
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View v) {
                    }
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        TextPaintUtil.apply(ds, false, "#666666");
                    }
                })
                .create();
    }

    /**
     * Returns a new list of the configured equities whose type equals the UPGRADE position; a
     * missing or empty config list gives an empty list, never null.
     */
    public final List<CommonConfigApi.VipEquity> loadEquities() {
        List<CommonConfigApi.VipEquity> equities = ConfigUtil.getInstance().getVipEquityList();
        List<CommonConfigApi.VipEquity> result = new ArrayList<>();
        if (equities == null || equities.isEmpty()) {
            return result;
        }
        for (CommonConfigApi.VipEquity equity : equities) {
            if (equity.getType() == CommonConfigApi.EquityPos.UPGRADE.getType()) {
                result.add(equity);
            }
        }
        return result;
    }

    /**
     * Returns null when no item has that pay type.
     */
    public final VipPackageApi.VipItemData getItemByType(int type) {
        return itemMap.get(type);
    }

    public final void initItems() {
        List<VipPackageApi.VipItemData> items = packageEntity.getVipItemDataList();
        // A null item list counts as empty and leaves itemMap empty.
        for (VipPackageApi.VipItemData item : items != null ? items : new ArrayList<VipPackageApi.VipItemData>()) {
            if (itemMap.containsKey(item.getPayType())) {
                continue;
            }
            itemMap.put(item.getPayType(), item);
        }
        updatePayOptions();
    }

    public void setOrderCallback(Utils.Consumer<OrderInfo> callback) {
        orderCallback = callback;
    }

    /**
     * Shows the pay buttons that have an item in itemMap and checks one, choosing Alipay when both
     * exist. It also sets payType directly and calls refreshPrice, because RadioGroup.check does
     * not fire the listener when that button is already checked. With no item for either type,
     * visibility and the check stay as laid out.
     */
    public final void updatePayOptions() {
        VipPackageApi.VipItemData alipay = itemMap.get(PAY_TYPE_ALIPAY);
        VipPackageApi.VipItemData wepay = itemMap.get(PAY_TYPE_WECHAT);
        if (alipay != null && wepay != null) {
            findViewById(R.id.tv_alipay).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_wepay).setVisibility(View.VISIBLE);
            payGroup.check(R.id.tv_alipay);
            payType = PAY_TYPE_ALIPAY;
        } else if (alipay != null) {
            findViewById(R.id.tv_alipay).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_wepay).setVisibility(View.GONE);
            payGroup.check(R.id.tv_alipay);
            payType = PAY_TYPE_ALIPAY;
        } else if (wepay != null) {
            findViewById(R.id.tv_alipay).setVisibility(View.GONE);
            findViewById(R.id.tv_wepay).setVisibility(View.VISIBLE);
            payGroup.check(R.id.tv_wepay);
            payType = PAY_TYPE_WECHAT;
        }
        refreshPrice();
    }

    /**
     * When no item matches payType, selectedItem becomes null and the shown price text is left
     * unchanged.
     */
    public final void refreshPrice() {
        selectedItem = getItemByType(payType);
        if (selectedItem == null) {
            return;
        }
        bindPriceText(getContext(), selectedItem);
    }
}
