package ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.data.Channel;

import j.n0_2;

import t7.s_2;

public class ChannelAdapter extends s_2<Channel, BaseViewHolder> {
    public int selectedId;

    public ChannelAdapter() {
        super(R.layout.item_channel);
    }

    @Override
    public void G(@n0_2 BaseViewHolder holder, Channel item) {
        TextView tvChannelName = holder.getView(R.id.tvChannelName);
        tvChannelName.setText(item.getText());
        tvChannelName.setSelected(item.getKey() == selectedId);
    }

    public void setSelectedChannel(Channel channel){
        // A null channel sets the key to 0, so any channel whose key is 0 would then appear
        // selected.
        selectedId = channel == null ? 0 : channel.getKey();
    }
}
