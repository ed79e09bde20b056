/*
 * Stand-in for BannerViewPager (com.github.zhpanvip:bannerviewpager, not served): BannerViewPager. See the class comment.
 */
package com.zhpan.bannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

/**
 * Stand-in for BannerViewPager's {@code BannerViewPager} (com.github.zhpanvip:bannerviewpager, not
 * served): a {@link ViewPager2} of banner pages that turns to the next page every 3 seconds
 * (back to the first after the last) while its lifecycle is resumed, and reports page clicks.
 *
 * @param <T> the data of one page
 */
public class BannerViewPager<T> extends FrameLayout {

    private static final long INTERVAL_MS = 3000;

    /**
     * Told when a banner page is clicked.
     */
    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private final ViewPager2 mViewPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private BaseBannerAdapter<T> mAdapter;
    private OnPageClickListener mPageClickListener;
    private boolean mLooping;

    private final Runnable mNextPage = new Runnable() {
        @Override
        public void run() {
            int count = mAdapter != null ? mAdapter.getItemCount() : 0;
            if (count > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count, true);
            }
            mHandler.postDelayed(this, INTERVAL_MS);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager2(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        mPageClickListener = listener;
        if (mAdapter != null) {
            mAdapter.setPageClickListener(listener);
        }
        return this;
    }

    /**
     * Turns pages only while this lifecycle is resumed, and stops for good when it is destroyed.
     */
    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                startLoop();
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                stopLoop();
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                stopLoop();
            }
        });
        return this;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        mAdapter = adapter;
        adapter.setPageClickListener(mPageClickListener);
        return this;
    }

    /**
     * Puts the adapter into the pager; call after {@link #setAdapter}.
     */
    public void create() {
        mViewPager.setAdapter(mAdapter);
        startLoop();
    }

    /**
     * Shows these pages from the first one.
     */
    public void refreshData(List<? extends T> data) {
        if (mAdapter == null) {
            return;
        }
        mAdapter.setData(data);
        mViewPager.setCurrentItem(0, false);
        if (mLooping) {
            mHandler.removeCallbacks(mNextPage);
            mHandler.postDelayed(mNextPage, INTERVAL_MS);
        }
    }

    private void startLoop() {
        if (!mLooping && mAdapter != null) {
            mLooping = true;
            mHandler.postDelayed(mNextPage, INTERVAL_MS);
        }
    }

    private void stopLoop() {
        mLooping = false;
        mHandler.removeCallbacks(mNextPage);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }
}
