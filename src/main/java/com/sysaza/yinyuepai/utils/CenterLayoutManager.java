/*
 * A LinearLayoutManager whose smooth scrolls stop with the target item centered. The scroll speed
 * is scaled by how many positions the jump covers. scrollToCenterPosition stores the previous and
 * target positions in static fields that the scroller reads when it computes speed. Calling
 * smoothScrollToPosition directly reuses whatever positions were stored last.
 */
package com.sysaza.yinyuepai.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CenterLayoutManager extends LinearLayoutManager {


    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
    //点击居中，配合下面的scrollTo使用
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is made per call; its centering and speed rules replace the default ones
        // that only bring the item into view.
        CenterSmoothScroller centerSmoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        centerSmoothScroller.setTargetPosition(position);
        startSmoothScroll(centerSmoothScroller);
    }

    /**
     * 居中滚动到选中位置
     */
    public void scrollToCenterPosition(RecyclerView recyclerView, RecyclerView.State state, int last, int current) {
        lastPosition = last;
        targetPosition = current;
        smoothScrollToPosition(recyclerView,state,targetPosition);
    }

    /**
     * These are static, so they are shared across all instances, and the latest
     * scrollToCenterPosition call sets the speed for every list.
     */
    static int lastPosition;
    static int targetPosition;

    public static class CenterSmoothScroller extends LinearSmoothScroller {

        public CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Returns the box center minus the view center. For example, a box of 0–1000 and a
            // view of 100–300 give 500 − 200 = 300 pixels.
            return (boxEnd - boxStart) / 2 + boxStart - ((viewEnd - viewStart) / 2 + viewStart);
        }

        private static final float duration = 400f;

        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            float speed;
            if (targetPosition != lastPosition) {
                // The fixed 400 is divided by the jump distance, so a jump of 4 positions gives
                // 100. Divided by a densityDpi of 480, that is about 0.21 ms per pixel, which
                // makes longer jumps move faster. Equal positions keep the full 400.
                speed = duration / Math.abs(targetPosition - lastPosition);
            } else {
                speed = duration;
            }
            return speed / displayMetrics.densityDpi;
        }

        @Override
        public int calculateTimeForScrolling(int dx) {
            return super.calculateTimeForScrolling(dx);
        }
    }
}
