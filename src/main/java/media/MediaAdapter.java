/*
 * Grid adapter for local media entries. The path decides video or audio, and that choice sets
 * three things: which duration label shows, whether the video badge shows, and whether a
 * first-frame cover is loaded.
 */
package media;

import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.data.MediaInfo;
import com.sysaza.yinyuepai.utils.SaveUtil;
import com.sysaza.yinyuepai.utils.TimeUtil;

import app.binding.ItemMediaBinding;

import base.BaseItemAdapter;

/**
 * 本地媒体文件网格：视频显示首帧和视频标记，音频显示时长
 */
public class MediaAdapter extends BaseItemAdapter<MediaInfo, BaseViewHolder> {

    public MediaAdapter() {
        super(R.layout.item_media);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MediaInfo item) {
        ItemMediaBinding binding = ItemMediaBinding.bind(holder.itemView);
        boolean isVideo = SaveUtil.INSTANCE.isVideo(item.getPath());
        // The duration is formatted once and written to both labels; only the visible label
        // matters.
        String duration = TimeUtil.formatMillisMinSec(item.getDuration());
        binding.video.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        binding.videoDuration.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        binding.audioDuration.setVisibility(isVideo ? View.GONE : View.VISIBLE);
        binding.videoDuration.setText(duration);
        binding.audioDuration.setText(duration);
        if (isVideo) {
            // 视频显示首帧
            Glide.with(getContext()).load(item.getPath()).into(binding.cover);
        } else {
            // Rows are recycled, so an audio row must clear the cover. Otherwise it could still
            // show a frame bound for an earlier video item.
            binding.cover.setImageDrawable(null);
        }
    }
}
