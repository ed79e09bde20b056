/*
 * Keeps one selected tab index for a list of TabItem titles, and each row is drawn as selected
 * when its position matches that index. A click goes through onItemClick, which asks the optional
 * OnTabSelectListener before moving the selection and redrawing every row, while
 * setSelectedPosition redraws only the old and new rows. In grid mode the layout is a vertical
 * grid with one column per item, so a nested data observer replaces the RecyclerView's layout
 * manager after inserts, removals and full changes to keep the column count equal to the item
 * count. Both holder classes inflate the same layout and bind the same way; viewType only picks
 * which class is created.
 */
package ui.adapter;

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
import com.sysaza.yinyuepai.data.PlayItem;

import base.RecyclerAdapter;
import common.DataAdapter;

/**
 *    desc   : 选项卡适配器
 */
public final class EffectTabAdapter extends DataAdapter<EffectTabAdapter.TabItem>
        implements RecyclerAdapter.OnItemClickListener {

    /** 默认风格标签 */
    public static final int TYPE_DEFAULT = 1;
    /** 另类风格标签 */
    public static final int TYPE_ALTERNATE = 2;

    /** 当前选中位置 */
    public int selectedPosition = 0;

    /** 类型 */
    public final int viewType;
    /** 是否宫格模式 */
    public final boolean gridMode;
    /** 选项卡选中监听器 */
    @Nullable
    public OnTabSelectListener selectListener;

    /**
     * 选项卡选中监听器
     */
    public interface OnTabSelectListener {
        /**
         * 选项卡选中时回调
         * @return           返回 {@code true} 代表允许选中，反之不允许
         */
        boolean onTabSelected(RecyclerView recyclerView, int position);
    }

    /**
     * Uses TYPE_DEFAULT and non-grid mode, which gives a horizontal linear layout.
     */
    public EffectTabAdapter(Context context) {
        this(context, TYPE_DEFAULT, false);
    }

    public EffectTabAdapter(Context context, int viewType, boolean gridMode) {
        super(context);
        this.viewType = viewType;
        this.gridMode = gridMode;
        // Registering itself as the click listener routes every row click through onItemClick, and
        // the observer registered next sees every later data change.
        setOnItemClickListener(this);
        // 数据源发生改变后，列表如果有选择的位置发生变化，自动调整一下
        registerAdapterDataObserver(new SelectionSyncObserver());
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * 设置选项卡选中监听
     */
    public void setSelectListener(@Nullable OnTabSelectListener listener) {
        this.selectListener = listener;
    }

    /**
     * The old index is notified before it is overwritten so that both the previously and newly
     * selected rows are rebound and read the new selectedPosition.
     */
    public void setSelectedPosition(int selectedPosition) {
        if (this.selectedPosition == selectedPosition) {
            return;
        }
        notifyItemChanged(this.selectedPosition);
        this.selectedPosition = selectedPosition;
        notifyItemChanged(this.selectedPosition);
    }

    public final class SelectionSyncObserver extends RecyclerView.AdapterDataObserver {

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            rebuildLayoutManager();
            // Example: with the selection at 5, removing 2 items starting at 3 gives 5 > 1, so the
            // selection moves to max(0, 1) = 1. With the selection at 0 and 1 item removed at 0,
            // the target is max(0, -1) = 0, which is unchanged, so setSelectedPosition returns
            // early.
            if (selectedPosition > positionStart - itemCount) {
                // 选择的位置如果大于移除起始的位置，则调整当前的选中位置
                setSelectedPosition(Math.max(0, positionStart - itemCount));
            }
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            rebuildLayoutManager();
        }

        @Override
        public void onChanged() {
            rebuildLayoutManager();
        }

        /**
         * Moves and content changes keep the item count the same, so the column count does not
         * need to change.
         */
        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {}

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {}

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {}

        /**
         * Only grid mode depends on the item count, and nothing is done while no RecyclerView
         * reference is held.
         */
        public final void rebuildLayoutManager() {
            if (!gridMode) {
                return;
            }
            if (recyclerView == null) {
                return;
            }
            // 必须强制刷新，否则当前的跨距值会不起作用
            recyclerView.setLayoutManager(createLayoutManager(context));
        }
    }

    /**
     * {@link RecyclerAdapter.OnItemClickListener}
     */
    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // Clicking the tab that is already selected neither calls the listener nor redraws.
        if (selectedPosition == position) {
            return;
        }
        // With no listener, every click is accepted. With a listener, a false return leaves the
        // selection unchanged. An accepted click redraws the whole list, not just two rows.
        if (selectListener == null) {
            selectedPosition = position;
            notifyDataSetChanged();
            return;
        }
        if (selectListener.onTabSelected(recyclerView, position)) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports the single type fixed at construction.
        return viewType;
    }

    @NonNull
    @Override
    public RecyclerAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // TYPE_ALTERNATE creates TabViewHolder, and any other value, including TYPE_DEFAULT,
        // creates TabItemHolder.
        if (viewType == TYPE_ALTERNATE) {
            return new TabViewHolder();
        }
        return new TabItemHolder();
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        if (!gridMode) {
            // 水平方向的线性布局管理器（LinearLayoutManager）
            return new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        }
        // Example: 4 tabs give 4 columns in a single row. An empty list would give 0, which
        // GridLayoutManager rejects, so it becomes 1.
        int spanCount = getCount();
        if (spanCount < 1) {
            // 强行修正为单列
            spanCount = 1;
        }
        // 网格布局管理器（GridLayoutManager）
        return new GridLayoutManager(context, spanCount, RecyclerView.VERTICAL, false);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Without an item animator, the change notifications from selection updates switch rows
        // immediately instead of cross-fading them.
        recyclerView.setItemAnimator(null);
    }

    /**
     * Pairs a PlayItem with the title shown on its tab; both fields are final.
     */
    public static class TabItem {

        public final PlayItem item;
        public final String title;

        public TabItem(PlayItem item, String title) {
            this.item = item;
            this.title = title;
        }

        public PlayItem getItem() {
            return item;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * The instance initializer runs after the super constructor call returns, so the title lookup
     * happens after super(R.layout.tab_item_effect) has run.
     */
    public final class TabViewHolder extends RecyclerAdapter<?>.ViewHolder {

        public final TextView titleView;

        {
            titleView = findViewById(R.id.tv_tab_design_title);
        }

        public TabViewHolder() {
            super(R.layout.tab_item_effect);
        }

        @Override
        public void bind(int position) {
            // The selected state on the TextView is what marks the current tab, so it must be
            // reset on every bind because holders are reused.
            TabItem item = getItem(position);
            titleView.setText(item.getTitle());
            titleView.setSelected(selectedPosition == position);
        }
    }

    public final class TabItemHolder extends RecyclerAdapter<?>.ViewHolder {

        public final TextView titleView;

        {
            titleView = findViewById(R.id.tv_tab_design_title);
        }

        public TabItemHolder() {
            super(R.layout.tab_item_effect);
        }

        @Override
        public void bind(int position) {
            TabItem item = getItem(position);
            titleView.setText(item.getTitle());
            titleView.setSelected(selectedPosition == position);
        }
    }
}
