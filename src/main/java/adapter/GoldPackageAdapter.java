/*
 * Binds currency packages to selectable cards showing the currency amount and price. The card,
 * amount and price views all take the item's selected state, so they highlight together.
 */
package adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.http.api.vip.VipPackageApi;

import androidx.annotation.NonNull;

import base.BaseItemAdapter;

import java.util.Locale;

public class GoldPackageAdapter extends BaseItemAdapter<VipPackageApi.VipItemData, BaseViewHolder> {

    public GoldPackageAdapter() {
        super(R.layout.item_gold_package);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, VipPackageApi.VipItemData item) {
        ShapeConstraintLayout parentView = holder.getView(R.id.parentView);
        parentView.setSelected(item.isSelected());
        ShapeTextView tvGoldNum = holder.getView(R.id.tvGoldNum);
        ShapeTextView tvGoldPrice = holder.getView(R.id.tvGoldPrice);
        tvGoldNum.setSelected(item.isSelected());
        tvGoldPrice.setSelected(item.isSelected());
        holder.setText(R.id.tvGoldNum, String.valueOf(item.getCurrency()));
        // Two decimals follow the currency sign, so 6.5 gives ￥6.50; the decimal separator follows
        // the default locale.
        holder.setText(R.id.tvGoldPrice, String.format(Locale.getDefault(), "￥%.2f", item.getPrice()));
    }


}
