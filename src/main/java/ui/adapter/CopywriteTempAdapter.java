package ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.http.api.ai.AiVoiceWriterTmpApi.AiWriterTmpData;

import j.n0_2;

import t7.s_2;

public class CopywriteTempAdapter extends s_2<AiWriterTmpData, BaseViewHolder> {

    public CopywriteTempAdapter() {
        super(R.layout.item_copywrite_temp);
        k(R.id.tvUse);
    }

    @Override
    public void G(@n0_2 BaseViewHolder holder, AiWriterTmpData data) {
        TextView tvCopywriteTempContent = holder.getView(R.id.tvCopywriteTempContent);
        // Only the template content is shown; each row has no selection state.
        tvCopywriteTempContent.setText(data.getContent());
    }

}
