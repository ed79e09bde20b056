/*
 * Settles which view owns a drag, this RecyclerView or the scrolling parent that contains it. On
 * touch down it claims the gesture. On each move it compares horizontal and vertical travel from
 * the down point and keeps the gesture only while the list can still scroll along the dominant
 * axis. It releases the claim on up or cancel. The event is then always passed to the normal
 * RecyclerView dispatch.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 根据滑动方向及是否还能滚动，决定是否禁止父布局拦截触摸事件
 */
public class InterceptRecyclerView extends RecyclerView {

    public InterceptRecyclerView(@NonNull Context context) {
        super(context, null);
    }

    public InterceptRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * These hold the down-point coordinates, truncated to int. Every later move is measured from
     * them, not from the previous move.
     */
    public int downX;
    public int downY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                // Claiming the gesture right away stops the parent from taking the first moves
                // before a direction is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int currentX = (int) ev.getX();
                int currentY = (int) ev.getY();
                // Example: down at (100, 50), now at (40, 60). |−60| > |10|, so the drag is
                // horizontal, and the direction 100 − 40 = 60 asks whether the list can scroll
                // further toward its end. If it cannot, false lets the parent intercept.
                if (Math.abs(currentX - downX) > Math.abs(currentY - downY)) {//横向
                    getParent().requestDisallowInterceptTouchEvent(canScrollHorizontally(downX - currentX));
                } else {//纵向
                    getParent().requestDisallowInterceptTouchEvent(canScrollVertically(downY - currentY));
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            // Releasing on both up and cancel keeps a claim from one gesture from carrying into
            // the next.
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        // Only the raw action values listed are matched. Any other action, including pointer
        // actions that carry an index, passes through with the parent state unchanged.
        return super.dispatchTouchEvent(ev);
    }


}
