/*
 * Base list adapter that keeps its rows in one internal ArrayList and pairs each change with the
 * matching RecyclerView notification, so subclasses only have to bind views. getItemCount reads
 * the same list through getCount.
 */
package common;

import android.content.Context;

import androidx.annotation.NonNull;

import base.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 持有一组数据的 RecyclerView 适配器基类
 */
public abstract class DataAdapter<T> extends RecyclerAdapter<RecyclerAdapter<?>.ViewHolder> {

    /** 列表数据 */
    private final List<T> data = new ArrayList<>();

    public DataAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        return getCount();
    }

    /**
     * 数据条数
     */
    public int getCount() {
        return data.size();
    }

    public List<T> getData() {
        // Returns the live list; changes made through it send no notification to the view.
        return data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /**
     * 用新的数据替换全部数据
     */
    public void setData(List<T> list) {
        // Copies the elements of the given list; null just clears the data.
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * 在末尾添加一条数据
     */
    public void addItem(@NonNull T item) {
        data.add(item);
        // The new item's index is the last index after adding.
        notifyItemInserted(data.size() - 1);
    }

    /**
     * 删除指定位置的数据
     */
    public void removeItem(int position) {
        // An out-of-range position throws from ArrayList before any notification is sent.
        data.remove(position);
        notifyItemRemoved(position);
    }
}
