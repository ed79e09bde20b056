/*
 * Renders text tabs as a horizontal list or a vertical grid and tracks the selected one in
 * selectedPosition. Clicking a different tab consults the optional TabInterceptor; the selection
 * moves when there is no interceptor or it returns true, and all rows are redrawn. Both view
 * holders draw the title and show the underline only at selectedPosition. A data observer
 * registered at construction rebuilds the grid when the item count changes and shifts
 * selectedPosition when removed items lie before or around it.
 */
package app.music.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysaza.yinyuepai.R;

import base.RecyclerAdapter;

import common.DataAdapter;

/**
 * tab选择适配器
 */
public final class TabSelectAdapter extends DataAdapter<TabSelectAdapter.TabItem> implements RecyclerAdapter.OnItemClickListener {
    public static final int VIEW_TYPE_SIMPLE = 1;
    public static final int VIEW_TYPE_DESIGN = 2;
    /**
     * Fixed at construction: viewType picks the holder class for every row, and isGrid picks a
     * vertical grid instead of a horizontal list.
     */
    public final int viewType;
    public final boolean isGrid;
    @Nullable
    public TabInterceptor onSelectListener;

    /**
     * Starts at the first tab; clicks, setSelectedPosition and removals change it.
     */
    public int selectedPosition = 0;
    public TabSelectAdapter(Context context) {
        this(context, VIEW_TYPE_SIMPLE, false);
    }

    public TabSelectAdapter(Context context, int viewType, boolean isGrid) {
        super(context);
        this.viewType = viewType;
        this.isGrid = isGrid;
        // The adapter handles its own item clicks.
        setOnItemClickListener(this);
        registerAdapterDataObserver(new TabDataObserver());
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectListener(@Nullable TabInterceptor listener) {
        this.onSelectListener = listener;
    }
    /**
     * Unlike a click, this skips the interceptor and redraws only the old and new rows; position
     * is not checked against the item count.
     */
    public void setSelectedPosition(int position) {
        int lastPosition = selectedPosition;
        if (lastPosition != position) {
            notifyItemChanged(lastPosition);
            selectedPosition = position;
            notifyItemChanged(position);
        }
    }

    /**
     * {@link RecyclerAdapter.OnItemClickListener}
     */
    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // Clicking the tab that is already selected does nothing, and the interceptor is not
        // asked.
        if (selectedPosition == position) {
            return;
        }
        TabInterceptor listener = onSelectListener;
        if (listener == null) {
            selectedPosition = position;
            notifyDataSetChanged();
            return;
        }
        // A false result keeps the current tab and redraws nothing.
        if (listener.onInterceptSelect(recyclerView, position)) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports the constructor's viewType, so onCreateViewHolder receives that same
        // value each time.
        return viewType;
    }

    @NonNull
    @Override
    public RecyclerAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Unknown types fall back to the simple label holder; both holders inflate tab_item_style
        // and bind the same way.
        switch (viewType) {
            case VIEW_TYPE_DESIGN:
                return new TabViewHolder();
            case VIEW_TYPE_SIMPLE:
            default: {
                return new TabLabelViewHolder();
            }
        }
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        if (isGrid) {
            // In grid mode each tab gets its own column, so 4 tabs give a 4-column grid; an empty
            // list still gets 1 column, because GridLayoutManager rejects a span count below 1.
            int spanCount = getCount();
            // 列数至少为 1
            int grideCount = spanCount < 1 ? 1 : spanCount;
            return new GridLayoutManager(context, grideCount, RecyclerView.VERTICAL, false);
        }
        return new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Without an item animator, selection changes redraw rows without change animations.
        recyclerView.setItemAnimator(null);
    }

    /**
     * Holder used for VIEW_TYPE_SIMPLE and unknown types.
     */
    public final class TabLabelViewHolder extends RecyclerAdapter<RecyclerAdapter<?>.ViewHolder>.ViewHolder {

        public final View tabLine;
        public final TextView tabTitle;

        public TabLabelViewHolder() {
            super(R.layout.tab_item_style);
            tabLine = findViewById(R.id.v_tab_design_line);
            tabTitle = findViewById(R.id.tv_tab_design_title);

        }

        @Override
        public void bind(int position) {
            TabItem item = getItem(position);
            tabTitle.setText(item.getTitle());
            tabLine.setVisibility(selectedPosition == position ? View.VISIBLE : View.INVISIBLE);
            tabTitle.setSelected(selectedPosition == position);
        }
    }

    /**
     * Holder used for VIEW_TYPE_DESIGN.
     */
    public final class TabViewHolder extends RecyclerAdapter<RecyclerAdapter<?>.ViewHolder>.ViewHolder {

        public final View tabLine;
        public final TextView tabTitle;

        public TabViewHolder() {
            super(R.layout.tab_item_style);
            tabLine = findViewById(R.id.v_tab_design_line);
            tabTitle = findViewById(R.id.tv_tab_design_title);

        }

        @Override
        public void bind(int position) {
            TabItem item = getItem(position);
            tabTitle.setText(item.getTitle());
            tabLine.setVisibility(selectedPosition == position ? View.VISIBLE : View.INVISIBLE);
            tabTitle.setSelected(selectedPosition == position);
        }
    }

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
     * Lets the owner veto a tab change: returning true accepts the click, false keeps the current
     * tab.
     */
    public interface TabInterceptor {

        /**
         * 选项卡选择监听器
         *
         * @param position     当前位置
         * @return             返回选择点击事件拦截结果
         */
        boolean onInterceptSelect(RecyclerView tabLayout, int position);
    }

    /**
     * Keeps the grid columns and the selection in line with the data; changes in place and moves
     * are ignored.
     */
    public final class TabDataObserver extends RecyclerView.AdapterDataObserver {

        @Override
        public void onChanged() {
            // A full data change may alter the count, so the grid is rebuilt.
            rebuildLayoutManager();
        }

        /**
         * Item updates keep the count, so no rebuild is needed.
         */
        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {

        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {

        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            rebuildLayoutManager();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            // The grid is rebuilt before the selection is adjusted.
            rebuildLayoutManager();
            int currentTabIndex = selectedPosition;
            int removeEndIndex = positionStart + itemCount;
            // 如果移除的下标小于当前所在的下标，那么删除之后应该改变当前的选中下标
            if (currentTabIndex >= removeEndIndex) {
                // For example, with tab 5 selected and 2 tabs removed from position 2, the removal
                // ends at 4, so the selection moves to 3 and stays on the same tab.
                selectedPosition = currentTabIndex - itemCount;
            } else if (currentTabIndex >= positionStart) {
                // If the selected tab itself was removed, selection moves to the first tab after
                // the gap, limited to the last index: with 4 tabs left after removing 2 and 3, tab
                // 3 selected becomes 2.
                selectedPosition = Math.max(0, Math.min(positionStart, getCount() - 1));
                if (getCount() > 0) {
                    notifyItemChanged(selectedPosition);
                }
            }
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {

        }

        /**
         * 网格模式下重新设置布局管理器
         */
        public final void rebuildLayoutManager() {
            // Linear layouts need no rebuild, and in grid mode nothing happens until the adapter
            // is attached to a RecyclerView.
            if (!isGrid) {
                return;
            }
            RecyclerView tabLayout = recyclerView;
            if (tabLayout == null) {
                return;
            }
            tabLayout.setLayoutManager(createLayoutManager(context));
        }
    }

}
