/*
 * Thin wrapper over BaseQuickAdapter for lists with a single item layout. Each helper forwards to
 * the matching library method, so change notifications and list handling are left to the library.
 */
package base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 项目中单一条目布局列表的适配器基类（BaseRecyclerViewAdapterHelper 的 BaseQuickAdapter），
 * 另外提供按条目操作数据的几个便捷方法。
 */
public abstract class BaseItemAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    public BaseItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    public BaseItemAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    /**
     * 用新的数据替换全部数据（null 视为空列表）
     */
    public void setData(@Nullable List<T> list) {
        // setList replaces the whole data set and refreshes the list.
        setList(list);
    }

    /**
     * 在末尾添加一条数据
     */
    public void addItem(@NonNull T item) {
        addData(item);
    }

    /**
     * 替换指定位置的数据
     */
    public void setItem(int position, @NonNull T item) {
        setData(position, item);
    }

    /**
     * 删除指定位置的数据
     */
    public void removeItem(int position) {
        removeAt(position);
    }

    /**
     * 指定位置条目中指定 id 的控件；条目不在屏幕上时返回 null
     */
    @Nullable
    public View getItemView(int position, int viewId) {
        // Rows that are off screen give null, so callers must check the result.
        return getViewByPosition(position, viewId);
    }
}
