/*
 * Binds each group sub-entry to a chip in the item_emo layout, with the title as text and the
 * selected state from the item's flag.
 */
package adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.http.api.ai.SpkReprintGroup;

import androidx.annotation.NonNull;

import base.BaseItemAdapter;

public class EmoAdapter extends BaseItemAdapter<SpkReprintGroup.SpkReprintGroupSub, BaseViewHolder> {

    public EmoAdapter() {
        super(R.layout.item_emo);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, SpkReprintGroup.SpkReprintGroupSub item) {
        ShapeTextView name = holder.getView(R.id.tvEmoName);
        name.setText(item.getTitle());
        // Selection is set on every bind so a recycled chip does not keep the previous item's
        // highlight.
        name.setSelected(item.isSelected());
    }
}
