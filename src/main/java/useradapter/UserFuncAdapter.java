/*
 * Binds each UserFuncEntity to the item_user_func layout by putting its name and its icon on the
 * same TextView.
 */
package useradapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.data.UserFuncEntity;

import app.binding.UserFuncItemBinding;

import base.BaseItemAdapter;

/**
 * "我的"页的功能入口列表：左边图标，后面名称
 */
public class UserFuncAdapter extends BaseItemAdapter<UserFuncEntity, BaseViewHolder> {

    public UserFuncAdapter() {
        super(R.layout.item_user_func);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, UserFuncEntity item) {
        UserFuncItemBinding binding = UserFuncItemBinding.bind(holder.itemView);
        binding.titleText.setText(item.getItemName());
        // Using the relative start side keeps the icon on the reading-start side in right-to-left
        // layouts too, and the zeros leave the other three sides without a drawable.
        binding.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getItemIconId(), 0, 0, 0);
    }
}
