/*
 * Binds each VIP-benefit entry from the config API into the item_vip_right layout. The icon is
 * loaded by URL through GlideUtils, and the title and subtitle are set as text.
 */
package adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.http.api.config.CommonConfigApi;
import com.sysaza.yinyuepai.utils.GlideUtils;

import app.binding.ItemVipRightBinding;

import base.BaseItemAdapter;

/**
 * 会员权益列表：图标、标题、副标题
 */
public class EquityAdapter extends BaseItemAdapter<CommonConfigApi.VipEquity, BaseViewHolder> {

    public EquityAdapter() {
        super(R.layout.item_vip_right);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CommonConfigApi.VipEquity item) {
        // The binding is looked up from the recycled item view on every bind and is not cached on
        // the holder.
        ItemVipRightBinding binding = ItemVipRightBinding.bind(holder.itemView);
        GlideUtils.loadImage(getContext(), item.getIcon(), binding.vipRightIcon);
        binding.mainTitle.setText(item.getTitle());
        binding.subTitle.setText(item.getSubTitle());
    }
}
