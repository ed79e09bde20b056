/*
 * Horizontal tab strip that keeps the selected index in selectedPosition and redraws only the old
 * and new tab when it changes. The adapter is its own item-click listener. A click on an
 * unselected tab is first offered to onTabClickListener. selectTab can also be called from
 * outside, for example to follow a pager, and it scrolls the strip to the new tab when the adapter
 * is attached.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TabItemSongBinding;

import base.RecyclerAdapter;
import common.DataAdapter;

/**
 * 曲库页顶部的横向标签栏：选中的标签高亮，点击标签交给 {@link OnTabClickListener}，
 * 它返回 true 时切换选中的标签。
 */
public final class SongTabAdapter extends DataAdapter<SongTabAdapter.TabItem> implements RecyclerAdapter.OnItemClickListener {

    /** 标签点击监听 */
    public OnTabClickListener onTabClickListener;

    /** 选中的标签位置 */
    public int selectedPosition = 0;

    public SongTabAdapter(Context context) {
        super(context);
        // This must happen in the constructor, because RecyclerAdapter's ViewHolder only installs
        // its click handler if a listener is already set when the holder is created.
        setOnItemClickListener(this);
    }

    /**
     * 选中指定位置的标签（例如页面滑动之后）
     */
    public void selectTab(int position) {
        if (selectedPosition == position) {
            return;
        }
        // The old index is kept so both rows are rebound. For example, moving from 0 to 2 notifies
        // rows 0 and 2 only.
        int last = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(last);
        notifyItemChanged(position);
        // recyclerView stays null until the adapter is attached. In that case the selection still
        // changes, but no scroll happens.
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(position);
        }
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        if (selectedPosition == position) {
            return;
        }
        // With no listener, every click switches tabs. A listener that returns false keeps the
        // current tab.
        if (onTabClickListener == null || onTabClickListener.onTabClick(recyclerView, position)) {
            selectTab(position);
        }
    }

    @NonNull
    @Override
    public RecyclerAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TabViewHolder(TabItemSongBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        // This is only applied when the RecyclerView has no layout manager of its own, as checked
        // in RecyclerAdapter.onAttachedToRecyclerView.
        return new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
    }

    public final class TabViewHolder extends RecyclerAdapter<?>.ViewHolder {

        public final TabItemSongBinding binding;

        public TabViewHolder(TabItemSongBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            binding.tvTabDesignTitle.setText(getItem(position).getTitle());
            // The selected flag is recomputed on each bind, so the rebind triggered by
            // notifyItemChanged is what moves the highlight.
            binding.tvTabDesignTitle.setSelected(selectedPosition == position);
        }
    }

    /**
     * 一个标签
     */
    public static class TabItem {
        public final String title;

        public TabItem(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * 标签点击监听，返回 true 表示切换到这个标签
     */
    public interface OnTabClickListener {
        boolean onTabClick(RecyclerView recyclerView, int position);
    }
}
