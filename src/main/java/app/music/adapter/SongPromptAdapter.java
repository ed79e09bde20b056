/*
 * Binds each song prompt template to a row from the item_write_prompt_tmp layout. It sets the
 * title text and loads the item's icon into the cover image through GlideUtils, passing 14 as the
 * corner size.
 */
package app.music.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.http.api.song.SongPromptBean;
import com.sysaza.yinyuepai.utils.GlideUtils;

import androidx.annotation.NonNull;

import base.BaseItemAdapter;

public class SongPromptAdapter extends BaseItemAdapter<SongPromptBean, BaseViewHolder> {
    public SongPromptAdapter() {
        super(R.layout.item_write_prompt_tmp);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, SongPromptBean songPromptBean) {
        baseViewHolder.setText(R.id.tvTitle, songPromptBean.getTitle());
        ImageView ivCover = baseViewHolder.getView(R.id.ivCover);
        GlideUtils.loadCornerImage(getContext(), songPromptBean.getIcon(), ivCover, 14);
    }
}
