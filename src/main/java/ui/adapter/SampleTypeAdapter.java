package ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.http.api.ai.AiVoiceWriterTypeApi.AiVoiceWriterTypeData;

import j.n0_2;

import t7.s_2;

public class SampleTypeAdapter extends s_2<AiVoiceWriterTypeData, BaseViewHolder> {

    public SampleTypeAdapter() {
        super(R.layout.item_sample_type);
    }

    @Override
    public void G(@n0_2 BaseViewHolder holder, AiVoiceWriterTypeData voiceType) {
        TextView tvTimbreName = holder.getView(R.id.tvTimbreName);
        tvTimbreName.setText(voiceType.getTitle());
        // The selected state follows the item's flag on every bind, so rows that get reused show
        // the right look.
        tvTimbreName.setSelected(voiceType.isSelected());
    }

}
