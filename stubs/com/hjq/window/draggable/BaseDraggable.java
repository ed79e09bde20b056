/*
 * Stand-in for EasyWindow (com.github.getActivity:EasyWindow, not served): BaseDraggable. See the class comment.
 */
package com.hjq.window.draggable;

import android.graphics.Rect;
import android.view.View;

import com.hjq.window.EasyWindow;

/**
 * Stand-in for EasyWindow's {@code BaseDraggable} (com.github.getActivity:EasyWindow, not served):
 * the touch handler that moves an {@link EasyWindow}. {@link EasyWindow#show()} calls
 * {@link #start(EasyWindow)}; a subclass does the measuring and moving.
 */
public abstract class BaseDraggable implements View.OnTouchListener {

    /**
     * Told when a drag starts, moves and ends.
     */
    public interface DraggingCallback {
        default void onStartDragging(EasyWindow<?> easyWindow) {
        }

        default void onExecuteDragging(EasyWindow<?> easyWindow) {
        }

        default void onStopDragging(EasyWindow<?> easyWindow) {
        }
    }

    /** Starts handling touches of the window. */
    public abstract void start(EasyWindow<?> easyWindow);

    public abstract EasyWindow<?> getEasyWindow();

    public abstract View getDecorView();

    public abstract void setDraggingCallback(DraggingCallback callback);

    public abstract void dispatchStartDraggingCallback();

    public abstract void dispatchExecuteDraggingCallback();

    public abstract void dispatchStopDraggingCallback();

    /** Smallest finger move, in pixels, that counts as a drag. */
    public abstract float getMinTouchDistance();

    public abstract boolean isFingerMove(float downX, float upX, float downY, float upY);

    /** Insets of the screen's cutout, or null when there is none. */
    public abstract Rect getSafeInsetRect();

    public abstract boolean isAllowMoveToScreenNotch();

    public abstract void setAllowMoveToScreenNotch(boolean allowMoveToScreenNotch);

    public abstract boolean isFollowScreenRotationChanges();

    public abstract void onScreenOrientationChange();

    public abstract void onScreenRotateInfluenceCoordinateChangeFinish();

    public abstract int getViewWidth();

    public abstract int getViewHeight();

    public abstract int getViewOnScreenX();

    public abstract int getViewOnScreenY();

    public abstract int getWindowWidth();

    public abstract int getWindowHeight();

    public abstract int getWindowInvisibleWidth();

    public abstract int getWindowInvisibleHeight();

    public abstract void refreshWindowInfo();

    public abstract void refreshLocationCoordinate();

    public abstract void updateLocation(float x, float y);

    public abstract void updateLocation(float x, float y, boolean allowMoveToScreenNotch);

    public abstract void updateLocation(int x, int y, boolean allowMoveToScreenNotch);

    public abstract void updateWindowCoordinate(int x, int y);
}
