/*
 * Fills a model option row with its currency cost per two songs, its title and its description.
 * The VIP badge shows only when getIsVip() equals 1, and the background highlight only for the
 * selected model.
 */
package app.music.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.http.api.config.CommonConfigApi;

import androidx.annotation.NonNull;

import java.util.Locale;

import base.BaseItemAdapter;

public class SongModelAdapter extends BaseItemAdapter<CommonConfigApi.SongSubModel, BaseViewHolder> {
    public SongModelAdapter() {
        super(R.layout.item_simple_model);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, CommonConfigApi.SongSubModel songModel) {
        // Formatted with the default locale, so a currency of 20 shows as "20/两首".
        baseViewHolder.setText(R.id.tvGoldNum, String.format(Locale.getDefault(), "%d/两首", songModel.getCurrency()));
        baseViewHolder.setText(R.id.tvModelName, songModel.getTitle());
        baseViewHolder.setText(R.id.tvModelDesc, songModel.getText());
        baseViewHolder.setVisible(R.id.ivVipLabel, songModel.getIsVip() == 1);
        baseViewHolder.setVisible(R.id.ivModelBg, songModel.isSelected());

    }
}
