/*
 * Bottom navigation bar adapter. It registers itself as its own item click listener and asks
 * OnNavigationListener whether a tapped tab may be selected. If so, it stores the new index and
 * rebinds every cell, so icon and title selected states follow. The grid has one column per menu,
 * so all tabs share a single row.
 */
package navigation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.HomeNavigationItemBinding;

import base.RecyclerAdapter;
import common.DataAdapter;

/**
 * 首页底部导航栏：每个菜单一格（图标和标题），选中的菜单高亮。点击菜单交给
 * {@link OnNavigationListener}，它返回 true 时切换选中的菜单。
 */
public final class NavigationAdapter extends DataAdapter<NavigationAdapter.MenuItem> implements RecyclerAdapter.OnItemClickListener {

    /** 当前选中的位置 */
    private int selectedPosition = 0;

    /** 导航栏点击监听 */
    public OnNavigationListener listener;

    public NavigationAdapter(Context context) {
        super(context);
        // Self-registration routes every tap through onItemClick below.
        setOnItemClickListener(this);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        // A call for the position already selected returns early, which avoids a full rebind.
        if (selectedPosition == position) {
            return;
        }
        selectedPosition = position;
        // The whole data set is refreshed because both the old and the new cell must change their
        // selected state.
        notifyDataSetChanged();
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // Tapping the current tab is ignored completely, and the listener is not called.
        if (selectedPosition == position) {
            return;
        }
        // Without a listener every tap switches tabs. With one, returning false leaves the
        // highlight on the old tab.
        if (listener == null || listener.onTabSelected(position)) {
            setSelectedPosition(position);
        }
    }

    @NonNull
    @Override
    public RecyclerAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MenuViewHolder(HomeNavigationItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * The span count is the item count at the moment the manager is created, with a minimum of 1
     * because GridLayoutManager rejects zero spans. Items added later do not change the column
     * count.
     */
    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        // 每个菜单占一列
        return new GridLayoutManager(context, Math.max(getCount(), 1), RecyclerView.VERTICAL, false);
    }

    public final class MenuViewHolder extends RecyclerAdapter<?>.ViewHolder {

        public final HomeNavigationItemBinding binding;

        public MenuViewHolder(HomeNavigationItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            MenuItem item = getItem(position);
            binding.navigationIcon.setImageDrawable(item.getDrawable());
            binding.navigationTitle.setText(item.getText());
            // Setting selected lets selector drawables and colour lists switch the icon and title
            // look.
            binding.navigationIcon.setSelected(selectedPosition == position);
            binding.navigationTitle.setSelected(selectedPosition == position);
        }
    }

    /**
     * 一个菜单：标题和图标（通常是按选中状态变化的 selector）
     */
    public static class MenuItem {

        private final String text;
        private final Drawable drawable;

        public MenuItem(String text, Drawable drawable) {
            this.text = text;
            this.drawable = drawable;
        }

        public String getText() {
            return text;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }

    /**
     * 导航栏点击监听，返回 true 表示切换到这个菜单
     */
    public interface OnNavigationListener {
        boolean onTabSelected(int position);
    }
}
