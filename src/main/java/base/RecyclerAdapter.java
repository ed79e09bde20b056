/*
 * Base adapter whose inner ViewHolder class can reach the adapter's context, list and click
 * listener. onBindViewHolder only calls holder.bind(position). Attaching to a RecyclerView records
 * it and, if the list has no layout manager yet, installs the subclass's default. Item clicks go
 * from the holder to one OnItemClickListener along with the clicked position.
 */
package base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 适配器基类：条目布局由 {@link ViewHolder} 按布局 id 创建，条目点击交给
 * {@link OnItemClickListener}；没有设置布局管理器的列表使用 {@link #createLayoutManager(Context)}
 * 给出的布局管理器。
 */
public abstract class RecyclerAdapter<VH extends RecyclerAdapter<?>.ViewHolder> extends RecyclerView.Adapter<VH> {

    /** 上下文 */
    public final Context context;

    /** 当前绑定的列表，onAttachedToRecyclerView 之后可用 */
    public RecyclerView recyclerView;

    /** 条目点击监听 */
    public OnItemClickListener itemClickListener;

    public RecyclerAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // All binding logic lives in each holder's bind.
        holder.bind(position);
    }

    /**
     * 设置条目点击监听（需要在条目创建之前设置）
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        // Holders created earlier keep no click handler, because the ViewHolder constructor
        // installs one only if a listener already exists.
        itemClickListener = listener;
    }

    /**
     * 列表没有布局管理器时使用的布局管理器，返回 null 表示不设置
     */
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        return null;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // A layout manager that is already set wins, so createLayoutManager is only a default.
        if (recyclerView.getLayoutManager() == null) {
            RecyclerView.LayoutManager layoutManager = createLayoutManager(context);
            if (layoutManager != null) {
                recyclerView.setLayoutManager(layoutManager);
            }
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Cleared on detach. Clicks handled afterwards pass a null list to the listener.
        this.recyclerView = null;
    }

    /**
     * 条目的 ViewHolder
     */
    public abstract class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ViewHolder(@LayoutRes int layoutId) {
            // Inflated against recyclerView without attaching. Before the adapter is attached,
            // that parent is null.
            this(LayoutInflater.from(context).inflate(layoutId, recyclerView, false));
        }

        public ViewHolder(View itemView) {
            super(itemView);
            // The check happens once, when the holder is created.
            if (itemClickListener != null) {
                itemView.setOnClickListener(this);
            }
        }

        /**
         * 绑定指定位置的数据
         */
        public abstract void bind(int position);

        public final <V extends View> V findViewById(@IdRes int id) {
            return itemView.findViewById(id);
        }

        @Override
        public void onClick(View view) {
            // The layout position can be negative during layout changes or out of range after
            // removals. Such clicks are dropped.
            int position = getLayoutPosition();
            if (position < 0 || position >= getItemCount()) {
                return;
            }
            if (itemClickListener != null) {
                // view is the item root, because the holder listens only on itemView.
                itemClickListener.onItemClick(recyclerView, view, position);
            }
        }
    }

    /**
     * 条目点击监听
     */
    public interface OnItemClickListener {

        void onItemClick(RecyclerView recyclerView, View itemView, int position);
    }
}
