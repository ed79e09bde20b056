/*
 * Binds settings entries to SettingBar rows with a title, a subtitle and a right arrow, then
 * special-cases two ids. Id 0 gets a description line and a switch drawable whose state comes from
 * the stored personalized flag. Id 3 has its right text replaced by the current theme name.
 */
package adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.mmkv.MMKV;
import com.sysaza.widget.layout.SettingBar;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.data.SettingFuncItem;

import androidx.annotation.NonNull;

import base.BaseItemAdapter;
import theme.ThemeUtils;

public class SettingFuncAdapter extends BaseItemAdapter<SettingFuncItem, BaseViewHolder> {

    public SettingFuncAdapter() {
        super(R.layout.item_setting_func);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, SettingFuncItem item) {
        SettingBar sbItem = holder.getView(R.id.sb_item);
        sbItem.setLeftText(item.getTitle());
        sbItem.setRightText(item.getSubTitle());
        TextView tvDesc = holder.getView(R.id.tvSettingDesc);
        // Description and arrow are reset on each bind because holders are recycled between
        // entries with different ids.
        tvDesc.setVisibility(View.GONE);
        sbItem.setRightDrawable(R.drawable.ic_arrow_right);


        if (item.getId() == 0) { //个性化推荐
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(R.string.personalized_desc);
            sbItem.setRightDrawable(R.drawable.check_switch_selector);
            // A missing key reads as true, so the switch shows on until false is stored.
            boolean personalized = MMKV.defaultMMKV().getBoolean("personalized", true);
            sbItem.setSelected(personalized);
        } else if (item.getId() == 3) {
            // Posting defers the update until after this bind, and it then replaces the subtitle
            // set above.
            sbItem.post(() -> applyThemeName(sbItem));
        }
    }

    private void applyThemeName(SettingBar sbItem) {
        sbItem.setRightText(ThemeUtils.getThemeName(getContext()));
    }
}
