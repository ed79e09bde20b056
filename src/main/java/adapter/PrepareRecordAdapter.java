/*
 * Binds preparation info to rows with a cover from a drawable resource id and a main and sub
 * title.
 */
package adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.data.PrepareRecordInfo;

import androidx.annotation.NonNull;

import base.BaseItemAdapter;

public class PrepareRecordAdapter extends BaseItemAdapter<PrepareRecordInfo, BaseViewHolder> {

    public PrepareRecordAdapter() {
        super(R.layout.item_prepare_record);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, PrepareRecordInfo item) {
        ImageView ivCover = holder.getView(R.id.ivCover);
        // getIconId must be a valid drawable resource id for setImageResource.
        ivCover.setImageResource(item.getIconId());
        holder.setText(R.id.tvMainTitle, item.getMainTitle());
        holder.setText(R.id.tvSubTitle, item.getSubTitle());
    }
}
