package adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.http.api.vip.CurrencyNode;

import androidx.annotation.NonNull;

import base.BaseItemAdapter;

import java.util.Locale;

/**
 * Binds currency node entries to rows showing an icon resource, a title, a formatted time and a
 * signed amount.
 */
public class GoldNodeAdapter extends BaseItemAdapter<CurrencyNode, BaseViewHolder> {

    public GoldNodeAdapter() {
        super(R.layout.item_gold_node);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CurrencyNode item) {
        ImageView ivItemIcon = holder.getView(R.id.ivItemIcon);
        ivItemIcon.setImageResource(item.getIconId());
        holder.setText(R.id.tvItemTitle, item.getTitle());
        // getTime is taken as seconds and multiplied by 1000L in long arithmetic, so 86400 becomes
        // 86400000 ms before formatting as MM-dd HH:mm.
        holder.setText(R.id.tvItemTime, TimeUtils.millis2String(item.getTime() * 1000L, "MM-dd HH:mm"));
        // The sign is chosen explicitly and the digits come from Math.abs: 50 shows +50, -30 shows
        // -30, and 0 shows 0.
        String text = String.format(Locale.getDefault(), "%s%d", item.getAmount() > 0 ? "+" : (item.getAmount() < 0 ? "-" : ""), Math.abs(item.getAmount()));
        holder.setText(R.id.tvItemSubTitle, text);
    }
}
