/*
 * Binds each lyric string to a row from the item_song_lyrics layout, showing the string unchanged
 * as that row's title text.
 */
package app.music.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sysaza.yinyuepai.R;

import androidx.annotation.NonNull;

import base.BaseItemAdapter;

public class LyricsAdapter extends BaseItemAdapter<String, BaseViewHolder> {
    public LyricsAdapter() {
        super(R.layout.item_song_lyrics);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, String s) {
        baseViewHolder.setText(R.id.tvLyricsTitle, s);
    }
}
