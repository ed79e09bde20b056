/*
 * List adapter for images parsed from a link. Each item is one image URL string, which GlideUtils
 * loads into the row's cover image.
 */
package image;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.utils.GlideUtils;

import app.binding.ParseImageItemBinding;

import base.BaseItemAdapter;

/**
 * 链接解析出的图片列表，每条是一张图片的地址
 */
public class ImageAdapter extends BaseItemAdapter<String, BaseViewHolder> {

    public ImageAdapter() {
        super(R.layout.item_parse_image);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        // The binding is rebuilt from the recycled item view on every bind instead of being cached
        // in the holder.
        ParseImageItemBinding binding = ParseImageItemBinding.bind(holder.itemView);
        GlideUtils.loadImage(getContext(), item, binding.coverImage);
    }
}
