/*
 * Lists the target formats for conversion. Each row's text and highlighted state come straight
 * from its FormatData item, so a selection change needs the items updated and the rows rebound.
 */
package adapters;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.data.FormatData;

import app.binding.FormatItemBinding;

import base.BaseItemAdapter;

/**
 * 格式转换的目标格式列表，选中的格式高亮
 */
public class FormatAdapter extends BaseItemAdapter<FormatData, BaseViewHolder> {

    public FormatAdapter() {
        super(R.layout.item_format);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FormatData item) {
        FormatItemBinding binding = FormatItemBinding.bind(holder.itemView);
        binding.formatText.setText(item.getName());
        binding.formatText.setSelected(item.isSelected());
    }
}
