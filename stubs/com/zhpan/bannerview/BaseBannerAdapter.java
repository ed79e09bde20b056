/*
 * Stand-in for BannerViewPager (com.github.zhpanvip:bannerviewpager, not served): BaseBannerAdapter. See the class comment.
 */
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import banner.holder.CommonViewHolder;

/**
 * Stand-in for BannerViewPager's {@code BaseBannerAdapter} (com.github.zhpanvip:bannerviewpager,
 * not served): the pages of a {@link BannerViewPager}. A subclass names each page's layout and
 * fills it; the page holder is the app's own copy of the library's holder,
 * {@link CommonViewHolder}.
 *
 * @param <T> the data of one page
 */
public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<CommonViewHolder<T>> {

    private final List<T> mData = new ArrayList<>();
    private BannerViewPager.OnPageClickListener mPageClickListener;

    /** The layout of a page of this view type. */
    public abstract int getLayoutId(int viewType);

    /** Fills the page at {@code position} of {@code pageSize} pages with {@code data}. */
    protected abstract void bindData(CommonViewHolder<T> holder, T data, int position, int pageSize);

    @NonNull
    @Override
    public CommonViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        return new CommonViewHolder<>(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder<T> holder, int position) {
        bindData(holder, mData.get(position), position, mData.size());
        holder.itemView.setOnClickListener(view -> {
            int adapterPosition = holder.getBindingAdapterPosition();
            if (mPageClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                mPageClickListener.onPageClick(view, adapterPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public List<T> getData() {
        return mData;
    }

    void setData(List<? extends T> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    void setPageClickListener(BannerViewPager.OnPageClickListener listener) {
        mPageClickListener = listener;
    }
}
