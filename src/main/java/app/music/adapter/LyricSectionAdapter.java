/*
 * Binds each LyricSections item to a row, putting its text in one TextView and styling it by the
 * item's selected flag: selected rows get the selected state with 16sp fake-bold text, others 14sp
 * regular text.
 */
package app.music.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.http.api.explore.LyricSections;

import base.BaseItemAdapter;

/**
 * 歌词版块
 */
public class LyricSectionAdapter extends BaseItemAdapter<LyricSections, BaseViewHolder> {
    public LyricSectionAdapter() {
        super(R.layout.item_song_sections);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, LyricSections section) {
        TextView tvSongSections = holder.getView(R.id.tvSongSections);
        tvSongSections.setText(section.getText());
        // Both branches set all three properties, because a recycled row would otherwise keep the
        // style of the item it showed before.
        if (section.getSelected()) {
            tvSongSections.setSelected(true);
            tvSongSections.setTextSize(16);
            tvSongSections.getPaint().setFakeBoldText(true);
        } else {
            tvSongSections.setSelected(false);
            tvSongSections.getPaint().setFakeBoldText(false);
            tvSongSections.setTextSize(14);
        }
    }
}
