/*
 * Lists voice-type titles with a single item layout and marks each row selected from the item's
 * own flag, so callers change selection by updating items and rebinding them.
 */
package ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.http.api.ai.AiVoiceTypeApi;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 *    desc   : 音色类型适配器
 */
public class TimbreTypeAdapter extends BaseQuickAdapter<AiVoiceTypeApi.AiVoiceTypeData, BaseViewHolder> {

    public TimbreTypeAdapter() {
        super(R.layout.item_timbre_type);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, AiVoiceTypeApi.AiVoiceTypeData item) {
        TextView tvTimbreName = holder.getView(R.id.tvTimbreName);
        // A null item clears the text and leaves the row's selected state as it was.
        if (item == null) {
            tvTimbreName.setText("");
            return;
        }
        tvTimbreName.setText(item.getTitle());
        tvTimbreName.setSelected(item.isSelected());
    }
}
