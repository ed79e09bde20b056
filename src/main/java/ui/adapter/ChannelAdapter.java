/*
 * Shows each channel's text in a row of item_channel and marks the text view selected when the
 * channel's key equals selectedId. Rows show a new selection only when they are bound again.
 */
package ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.data.Channel;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class ChannelAdapter extends BaseQuickAdapter<Channel, BaseViewHolder> {
    public int selectedId;

    public ChannelAdapter() {
        super(R.layout.item_channel);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Channel item) {
        TextView tvChannelName = holder.getView(R.id.tvChannelName);
        tvChannelName.setText(item.getText());
        tvChannelName.setSelected(item.getKey() == selectedId);
    }

    public void setSelectedChannel(Channel channel){
        // A null channel stores 0, so after that only a channel whose key is 0 would show as
        // selected.
        selectedId = channel == null ? 0 : channel.getKey();
    }
}
