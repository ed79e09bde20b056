/*
 * Home module list in which each row shows only the module's cover image. The image is loaded by
 * URL through GlideUtils into item_module's image view.
 */
package app.home;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.http.api.common.ModuleApi;
import com.sysaza.yinyuepai.utils.GlideUtils;

import app.binding.ItemModuleBinding;

import base.BaseItemAdapter;

/**
 * 首页功能模块列表：每个模块一张封面图
 */
public class ModuleAdapter extends BaseItemAdapter<ModuleApi.ModuleData, BaseViewHolder> {

    public ModuleAdapter() {
        super(R.layout.item_module);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ModuleApi.ModuleData item) {
        ItemModuleBinding binding = ItemModuleBinding.bind(holder.itemView);
        GlideUtils.loadImage(getContext(), item.getCover(), binding.ivModule);
    }
}
