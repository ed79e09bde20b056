/*
 * A generic adapter that renders either task entries or workshop template entries in one layout.
 * It sets the name text and the selected state of both the name and the audio icon. The runtime
 * type of each item picks the branch; items of any other type leave the views as the holder last
 * had them. Taps on the use button reach the child click listener.
 */
package adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.http.api.ai.TaskQueryData;
import com.sysaza.yinyuepai.http.api.ai.WorkshopTmpApi;

import androidx.annotation.NonNull;

import base.BaseItemAdapter;

public class FloatAudioAdapter<T> extends BaseItemAdapter<T, BaseViewHolder> {

    public FloatAudioAdapter() {
        super(R.layout.item_float_audio);
        addChildClickViewIds(R.id.tvUse);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, T item) {
        ImageView ivAudio = holder.getView(R.id.ivAudio);
        ShapeTextView tvFloatName = holder.getView(R.id.tvFloatName);
        if (item instanceof TaskQueryData) {
            TaskQueryData data = (TaskQueryData) item;
            tvFloatName.setText(data.getTitle());
            tvFloatName.setSelected(data.isSelected());
            ivAudio.setSelected(data.isSelected());
        } else if (item instanceof WorkshopTmpApi.WorkshopTmpData) {
            WorkshopTmpApi.WorkshopTmpData data = (WorkshopTmpApi.WorkshopTmpData) item;
            tvFloatName.setText(data.getText());
            ivAudio.setSelected(data.isSelected());
            tvFloatName.setSelected(data.isSelected());
        }
    }
}
