/*
 * Binds VIP equity entries to rows with an icon loaded through GlideUtils, a main title and a
 * subtitle.
 */
package adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.http.api.config.CommonConfigApi;
import com.sysaza.yinyuepai.utils.GlideUtils;

import androidx.annotation.NonNull;

import base.BaseItemAdapter;

public class UpgradeEquityAdapter extends BaseItemAdapter<CommonConfigApi.VipEquity, BaseViewHolder> {

    public UpgradeEquityAdapter() {
        super(R.layout.item_upgrade_equity);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CommonConfigApi.VipEquity item) {
        ImageView ivIcon = holder.getView(R.id.ivIcon);
        GlideUtils.loadImage(getContext(), item.getIcon(), ivIcon);
        holder.setText(R.id.tvMainTitle, item.getTitle());
        holder.setText(R.id.tvSubTitle, item.getSubTitle());
    }
}
