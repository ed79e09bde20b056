/*
 * Binds background audio items to item_bg_audio rows: a selected item gets a selected background
 * and shows the edit icon, while an unselected one shows the close icon, and taps on either icon
 * reach the adapter's child click listener.
 */
package ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.data.AudioData;

import androidx.annotation.NonNull;

import base.BaseItemAdapter;

public class BgAudioAdapter extends BaseItemAdapter<AudioData, BaseViewHolder> {
    public BgAudioAdapter(){
        super(R.layout.item_bg_audio);
        addChildClickViewIds(R.id.ivAudioClose,R.id.ivEdit);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, AudioData item) {
        holder.getView(R.id.stv_bg).setSelected(item.isSelected());
        holder.getView(R.id.ivAudioClose).setVisibility(item.isSelected()?View.GONE:View.VISIBLE);
        holder.getView(R.id.ivEdit).setVisibility(item.isSelected()?View.VISIBLE:View.GONE);
    }
}
