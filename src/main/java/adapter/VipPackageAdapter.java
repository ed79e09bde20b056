/*
 * Renders VIP package cards whose display state comes entirely from each VipItemData, including
 * which package is selected. Changing the selection therefore means updating the items' flags and
 * rebinding. Prices use two decimals after a yuan sign, and the original-price and bonus-coin
 * views are hidden when their values are not positive.
 */
package adapter;

import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.http.api.vip.VipPackageApi;

import app.binding.ItemVipPackageBinding;

import base.BaseItemAdapter;

import java.util.Locale;

/**
 * 会员套餐列表：名称、价格、原价、说明和赠送金币，选中的套餐高亮
 */
public class VipPackageAdapter extends BaseItemAdapter<VipPackageApi.VipItemData, BaseViewHolder> {

    public VipPackageAdapter() {
        super(R.layout.item_vip_package);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, VipPackageApi.VipItemData item) {
        ItemVipPackageBinding binding = ItemVipPackageBinding.bind(holder.itemView);
        // The card and its three texts all take the same flag, so they switch state together.
        boolean selected = item.isSelected();
        binding.shapeConstraintLayout.setSelected(selected);
        binding.tvVipMaintitle.setSelected(selected);
        binding.tvVipPrice.setSelected(selected);
        binding.tvVipPriceTitle.setSelected(selected);
        binding.tvVipMaintitle.setText(item.getTitle());
        // 订阅套餐显示订阅价
        float price = item.getIsSubscribe() == 1 ? item.getSubscribePrice() : item.getPrice();
        // For example, a price of 12.5 shows as ￥12.50. Locale.getDefault() decides the decimal
        // separator.
        binding.tvVipPrice.setText(String.format(Locale.getDefault(), "￥%.2f", price));
        // 原价划线显示，没有原价时隐藏
        if (item.getOrgPrice() > 0) {
            binding.tvVipPriceTitle.setVisibility(View.VISIBLE);
            binding.tvVipPriceTitle.setText(String.format(Locale.getDefault(), "￥%.2f", item.getOrgPrice()));
            // setFlags replaces the paint's flags with exactly strike-through plus anti-aliasing.
            binding.tvVipPriceTitle.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            // Both branches set visibility because the view is recycled and may still be visible
            // from an earlier item.
            binding.tvVipPriceTitle.setVisibility(View.GONE);
        }
        binding.tvVipSubtitle.setText(item.getSubTitle());
        // 赠送金币，没有赠送时隐藏
        if (item.getCurrency() > 0) {
            binding.tvGiveGold.setVisibility(View.VISIBLE);
            binding.tvGiveGold.setText(String.format(Locale.getDefault(), "赠%d金币", item.getCurrency()));
        } else {
            binding.tvGiveGold.setVisibility(View.GONE);
        }
    }
}
