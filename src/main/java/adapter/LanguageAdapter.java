/*
 * Binds language entries to rows showing the name, with the text view's selected state taken from
 * the item.
 */
package adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.http.api.config.CommonConfigApi;

import androidx.annotation.NonNull;

import base.BaseItemAdapter;

public class LanguageAdapter extends BaseItemAdapter<CommonConfigApi.Language, BaseViewHolder> {

    public LanguageAdapter() {
        super(R.layout.item_language);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CommonConfigApi.Language item) {
        TextView tvLanguageName = holder.getView(R.id.tvLanguageName);
        tvLanguageName.setText(item.getName());
        // Selected state is reapplied on every bind so recycled rows reflect the current item.
        tvLanguageName.setSelected(item.isSelected());
    }
}
