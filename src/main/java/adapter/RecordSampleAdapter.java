/*
 * Binds each record sample to one text view showing its content, using the item_record_sample
 * layout with no child click targets.
 */
package adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.data.RecordSample;

import androidx.annotation.NonNull;

import base.BaseItemAdapter;

public class RecordSampleAdapter extends BaseItemAdapter<RecordSample, BaseViewHolder> {

    public RecordSampleAdapter() {
        super(R.layout.item_record_sample);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, RecordSample item) {
        holder.setText(R.id.tvSample, item.getContent());
    }
}
