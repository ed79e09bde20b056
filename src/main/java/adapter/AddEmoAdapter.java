/*
 * Binds audio entries to chips: an entry with a non-empty path shows its file name with its
 * selected state, and one with an empty path shows the add icon instead, whose taps reach the
 * child click listener.
 */
package adapter;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.data.AudioData;

import androidx.annotation.NonNull;

import base.BaseItemAdapter;

public class AddEmoAdapter extends BaseItemAdapter<AudioData, BaseViewHolder> {

    public AddEmoAdapter() {
        super(R.layout.item_add_emo);
        addChildClickViewIds(R.id.ivAddEmo);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, AudioData item) {
        ShapeTextView name = holder.getView(R.id.tvEmoName);
        holder.setVisible(R.id.tvEmoName, !StringUtils.isEmpty(item.getPath()));
        // This uses the opposite condition of the line above, so each item shows exactly one of
        // the name and the add icon.
        holder.setVisible(R.id.ivAddEmo, StringUtils.isEmpty(item.getPath()));
        name.setText(item.getFileName());
        name.setSelected(item.isSelected());
    }
}
