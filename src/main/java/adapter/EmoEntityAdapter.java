/*
 * Binds emotion entries to chips in the item_emo layout, showing the name and taking the selected
 * state from the item's flag.
 */
package adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.http.api.ai.AiVoiceTmpApi;

import androidx.annotation.NonNull;

import base.BaseItemAdapter;

/**
 * 情绪
 */
public class EmoEntityAdapter extends BaseItemAdapter<AiVoiceTmpApi.EmoEntity, BaseViewHolder> {

    public EmoEntityAdapter() {
        super(R.layout.item_emo);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, AiVoiceTmpApi.EmoEntity item) {
        ShapeTextView name = holder.getView(R.id.tvEmoName);
        name.setText(item.getName());
        // Set on every bind so recycled chips never keep an earlier item's selected state.
        name.setSelected(item.isSelected());
    }
}
