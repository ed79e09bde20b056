/*
 * Binds each voice-writer type's title to a row of item_sample_type. The text view's selected
 * state comes from the item's own flag, so changing a selection means updating the items and
 * rebinding the rows affected.
 */
package ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.http.api.ai.AiVoiceWriterTypeApi.AiVoiceWriterTypeData;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class SampleTypeAdapter extends BaseQuickAdapter<AiVoiceWriterTypeData, BaseViewHolder> {

    public SampleTypeAdapter() {
        super(R.layout.item_sample_type);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, AiVoiceWriterTypeData voiceType) {
        TextView tvTimbreName = holder.getView(R.id.tvTimbreName);
        tvTimbreName.setText(voiceType.getTitle());
        tvTimbreName.setSelected(voiceType.isSelected());
    }

}
