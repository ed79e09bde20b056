/*
 * Fills each item_copywrite_temp row with a template's content text. Taps on a row's tvUse view
 * are reported to the adapter's child click listener rather than to the row click listener.
 */
package ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.http.api.ai.AiVoiceWriterTmpApi.AiWriterTmpData;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class CopywriteTempAdapter extends BaseQuickAdapter<AiWriterTmpData, BaseViewHolder> {

    public CopywriteTempAdapter() {
        super(R.layout.item_copywrite_temp);
        addChildClickViewIds(R.id.tvUse);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, AiWriterTmpData data) {
        TextView tvCopywriteTempContent = holder.getView(R.id.tvCopywriteTempContent);
        tvCopywriteTempContent.setText(data.getContent());
    }

}
