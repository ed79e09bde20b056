/*
 * Shows dubbing-workshop categories as an icon plus a name. The selected category is whichever
 * item has isSelected set, and that flag is applied to both the container and the name on every
 * bind.
 */
package adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.http.api.ai.WorkshopTypeApi;
import com.sysaza.yinyuepai.utils.GlideUtils;

import app.binding.ItemWorkshopTypeBinding;

import base.BaseItemAdapter;

/**
 * 配音工坊的分类标签：图标和名称，选中的分类高亮
 */
public class WorkshopTypeAdapter extends BaseItemAdapter<WorkshopTypeApi.WorkshopTypeData, BaseViewHolder> {

    public WorkshopTypeAdapter() {
        super(R.layout.item_workshop_type);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, WorkshopTypeApi.WorkshopTypeData item) {
        ItemWorkshopTypeBinding binding = ItemWorkshopTypeBinding.bind(holder.itemView);
        GlideUtils.loadImage(getContext(), item.getIcon(), binding.typeCover);
        binding.typeName.setText(item.getTitle());
        // Both views are set on every bind, so a recycled row never keeps the selection of its
        // previous item.
        binding.container.setSelected(item.isSelected());
        binding.typeName.setSelected(item.isSelected());
    }
}
