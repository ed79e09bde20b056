/*
 * Shows each SongStyleLastBean group as a title followed by a nested list of its SongStyleBean
 * items. Each bind gives the group's RecyclerView a new StyleItemAdapter; tapping a nested item
 * flips its selected flag, redraws that item and passes it to styleCallback.
 */
package app.music.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.http.api.song.SongStyleBean;
import com.sysaza.yinyuepai.http.api.song.SongStyleLastBean;

import aop.SingleClick;

import base.BaseItemAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * 写作风格
 */
public class SongStyleAdapter extends BaseItemAdapter<SongStyleLastBean, BaseViewHolder> {
    /**
     * Receives a nested item after its selection flips; may stay null, in which case taps only
     * toggle.
     */
    public Utils.Consumer<SongStyleBean> styleCallback;

    public SongStyleAdapter() {
        super(R.layout.item_write_style);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, SongStyleLastBean styleGroup) {
        // The group's type title gets a trailing colon, so Mood is shown as Mood:.
        holder.setText(R.id.tvTitle, String.format("%s:", styleGroup.getSongStyleTypeBean().getTitle()));
        StyleItemAdapter styleAdapter = new StyleItemAdapter();
        RecyclerView rvStyleItem = holder.getView(R.id.rvStyleItem);
        rvStyleItem.setAdapter(styleAdapter);
        styleAdapter.setList(styleGroup.getSongStyleBeans());
        styleAdapter.setOnItemClickListener(new OnItemClickListener() {

            @SingleClick
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View itemView, int position) {
                // Toggling rather than clearing the others lets several items in a group be
                // selected at once, and a second tap deselects; the callback sees the item with
                // its new flag.
                styleAdapter.getItem(position).setSelected(!styleAdapter.getItem(position).getSelected());
                styleAdapter.notifyItemChanged(position);
                if (styleCallback != null) {
                    styleCallback.accept(styleAdapter.getItem(position));
                }
            }
        });
    }

    public void setStyleCallback(Utils.Consumer<SongStyleBean> styleCallback) {
        this.styleCallback = styleCallback;
    }
}
