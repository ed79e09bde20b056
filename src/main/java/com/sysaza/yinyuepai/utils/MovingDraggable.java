/*
 * Drag handler for an EasyWindow floating window. start binds the window, registers itself as the
 * touch listener of the ivSwitch view, and after the first layout caches the visible display frame
 * and the view's screen position. onTouch turns finger moves into window positions clamped at
 * zero, and reports the start, move and stop of a drag once the finger passes a 1 dp threshold.
 * Each position goes through updateLocation, which can keep the view out of the display-cutout
 * insets, and then through updateWindowCoordinate, which writes top-start gravity and x/y into the
 * window params and reads the screen position again. On rotation the view's center is kept as a
 * fraction of the window size and applied again after the next layout.
 */
package com.sysaza.yinyuepai.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.util.TypedValue;
import android.view.DisplayCutout;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.hjq.window.EasyWindow;
import com.hjq.window.draggable.BaseDraggable;
import com.sysaza.yinyuepai.R;

public class MovingDraggable extends BaseDraggable {
    /**
     * Both fields are set only by start, and most methods dereference them, so start must run
     * before any other call.
     */
    private View mDecorView;
    private EasyWindow<?> mEasyWindow;

    /**
     * Reused by refreshWindowInfo so that no new Rect is allocated on each refresh.
     */
    private final Rect mTempRect = new Rect();

    /**
     * Screen coordinates of the decor view, read again after each window update and each rotation.
     */
    private int mCurrentViewOnScreenX;
    private int mCurrentViewOnScreenY;
    private int mCurrentWindowWidth;
    private int mCurrentWindowHeight;
    /**
     * Left and top of the visible display frame. They are subtracted from raw touch coordinates to
     * turn screen positions into window positions.
     */
    private int mCurrentWindowInvisibleWidth;
    private int mCurrentWindowInvisibleHeight;
    /**
     * Touch-down point relative to the touched view, kept so that during a move the finger stays
     * at the same point of the view.
     */
    private float mViewDownX;
    private float mViewDownY;
    /**
     * Becomes true once the current gesture passes the minimum distance, and is reset on down, up
     * and cancel.
     */
    private boolean mTouchMoving;
    /**
     * When true, updateLocation skips the cutout clamping.
     */
    private boolean mAllowMoveToScreenNotch = true;

    private BaseDraggable.DraggingCallback mDraggingCallback;

    public interface DraggingCallback {
        default void onStartDragging(EasyWindow<?> easyWindow) {}

        default void onExecuteDragging(EasyWindow<?> easyWindow) {}

        default void onStopDragging(EasyWindow<?> easyWindow) {}
    }

    /**
     * Read the cached window size of a given instance. The rotation layout listener uses them to
     * read the outer instance's values after refreshWindowInfo.
     */
    public static int getCurrentWindowWidth(MovingDraggable draggable) {
        return draggable.mCurrentWindowWidth;
    }

    public static int getCurrentWindowHeight(MovingDraggable draggable) {
        return draggable.mCurrentWindowHeight;
    }

    /**
     * Returns the cutout safe insets in pixels. It returns null below Android P and whenever the
     * window, decor view, insets or cutout is absent, so a device with no cutout yields null
     * rather than an empty Rect.
     */
    public static Rect getSafeInsetRect(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            View decorView = window != null ? window.getDecorView() : null;
            WindowInsets windowInsets = decorView != null ? decorView.getRootWindowInsets() : null;
            DisplayCutout displayCutout =
                    windowInsets != null ? windowInsets.getDisplayCutout() : null;
            return displayCutout != null
                    ? new Rect(
                    displayCutout.getSafeInsetLeft(),
                    displayCutout.getSafeInsetTop(),
                    displayCutout.getSafeInsetRight(),
                    displayCutout.getSafeInsetBottom())
                    : null;
        }
        return null;
    }

    @Override
    public void dispatchExecuteDraggingCallback() {
        // Callbacks are optional, and each dispatch does nothing until setDraggingCallback
        // supplies one.
        if (mDraggingCallback == null) {
            return;
        }
        mDraggingCallback.onExecuteDragging(mEasyWindow);
    }

    @Override
    public void dispatchStartDraggingCallback() {
        if (mDraggingCallback == null) {
            return;
        }
        mDraggingCallback.onStartDragging(mEasyWindow);
    }

    @Override
    public void dispatchStopDraggingCallback() {
        if (mDraggingCallback == null) {
            return;
        }
        mDraggingCallback.onStopDragging(mEasyWindow);
    }

    @Override
    public View getDecorView() {
        return mDecorView;
    }

    @Override
    public EasyWindow<?> getEasyWindow() {
        return mEasyWindow;
    }

    @Override
    public float getMinTouchDistance() {
        // The minimum move is 1 dp in pixels from the system display metrics, such as 3 px at
        // density 3.0. onScreenOrientationChange also uses it as the tolerance for nearness to an
        // edge.
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 1, Resources.getSystem().getDisplayMetrics());
    }

    @Override
    public Rect getSafeInsetRect() {
        Context context = mEasyWindow.getContext();
        // Insets are looked up only when the window's context is an Activity. Otherwise null is
        // returned, and updateLocation then does no cutout clamping.
        if (!(context instanceof Activity)) {
            return null;
        }
        Window window = ((Activity) context).getWindow();
        if (window == null) {
            return null;
        }
        return getSafeInsetRect(window);
    }

    @Override
    public int getViewHeight() {
        return mEasyWindow.getViewHeight();
    }

    @Override
    public int getViewOnScreenX() {
        return mCurrentViewOnScreenX;
    }

    @Override
    public int getViewOnScreenY() {
        return mCurrentViewOnScreenY;
    }

    @Override
    public int getViewWidth() {
        return mEasyWindow.getViewWidth();
    }

    @Override
    public int getWindowHeight() {
        return mCurrentWindowHeight;
    }

    @Override
    public int getWindowInvisibleHeight() {
        return mCurrentWindowInvisibleHeight;
    }

    @Override
    public int getWindowInvisibleWidth() {
        return mCurrentWindowInvisibleWidth;
    }

    @Override
    public int getWindowWidth() {
        return mCurrentWindowWidth;
    }

    @Override
    public boolean isAllowMoveToScreenNotch() {
        return mAllowMoveToScreenNotch;
    }

    @Override
    public boolean isFingerMove(float downX, float upX, float downY, float upY) {
        float minTouchDistance = getMinTouchDistance();
        // A move counts once either axis reaches the threshold. onTouch passes view-relative
        // coordinates here.
        return Math.abs(downX - upX) >= minTouchDistance
                || Math.abs(downY - upY) >= minTouchDistance;
    }

    @Override
    public boolean isFollowScreenRotationChanges() {
        // Returning true makes onScreenOrientationChange take the proportional repositioning path.
        return true;
    }

    public boolean isTouchMoving() {
        return mTouchMoving;
    }

    @Override
    public void onScreenOrientationChange() {
        if (!isFollowScreenRotationChanges()) {
            getEasyWindow()
                    .postDelayed(
                            () -> {
                                refreshWindowInfo();
                                refreshLocationCoordinate();
                            },
                            100);
            return;
        }

        // The view size is captured before rotation, and the listener below uses it again after
        // rotation.
        int viewWidth = getDecorView().getWidth();
        int viewHeight = getDecorView().getHeight();

        // Removing the invisible offsets turns the cached screen position into a position inside
        // the window.
        int windowViewX = mCurrentViewOnScreenX - mCurrentWindowInvisibleWidth;
        int windowViewY = mCurrentViewOnScreenY - mCurrentWindowInvisibleHeight;

        float widthProportion;
        float heightProportion;

        // On each axis, a view within 1 dp of the start edge maps to 0, and one within 1 dp of the
        // far edge maps to 1. Otherwise the view's center is stored as a fraction: x 400 and width
        // 200 in a 1080 window give (400 + 100) / 1080 ≈ 0.463.
        float minTouchDistance = getMinTouchDistance();
        if (windowViewX <= minTouchDistance) {
            widthProportion = 0f;
        } else if (Math.abs(mCurrentWindowWidth - (windowViewX + viewWidth)) < minTouchDistance) {
            widthProportion = 1f;
        } else {
            widthProportion = (windowViewX + viewWidth / 2f) / mCurrentWindowWidth;
        }
        // 获取当前的Y比例
        if (windowViewY <= minTouchDistance) {
            heightProportion = 0f;
        } else if (Math.abs(mCurrentWindowHeight - (windowViewY + viewHeight)) < minTouchDistance) {
            heightProportion = 1f;
        } else {
            heightProportion = (windowViewY + viewHeight / 2f) / mCurrentWindowHeight;
        }

        View decorView = getDecorView();

        if (decorView == null) {
            return;
        }

        // Sizes after rotation are only correct after layout, so a one-shot listener removes
        // itself on the first layout change and then waits another 100 ms before moving the view.
        decorView.addOnLayoutChangeListener(
                new View.OnLayoutChangeListener() {
                    private void finishRotation() {
                        onScreenRotateInfluenceCoordinateChangeFinish();
                    }

                    private void updateLocationAfterRotation(
                            float widthProportion,
                            int viewWidth,
                            float startProportion,
                            View decorView) {
                        refreshWindowInfo();
                        // Puts the view's center at the stored fraction of the refreshed window
                        // size, clamped at 0. For example, 0.463 of a 2340 window with a 200 wide
                        // view gives 1083 - 100 = 983.
                        int nextViewOnScreenX = Math.max(
                                (int) (getCurrentWindowWidth(MovingDraggable.this) * widthProportion - viewWidth / 2f), 0
                        );
                        int nextViewOnScreenY = Math.max(
                                (int) (getCurrentWindowHeight(MovingDraggable.this) * startProportion - viewHeight / 2f), 0
                        );
                        updateLocation(
                                nextViewOnScreenX, nextViewOnScreenY
                        );
                        // Window info and screen position are read again on the next frame, after
                        // the move has been applied.
                        decorView.post(() -> finishRotation());
                    }

                    @Override
                    public void onLayoutChange(
                            View view,
                            int i,
                            int i1,
                            int i2,
                            int i3,
                            int i4,
                            int i5,
                            int i6,
                            int i7) {
                        view.removeOnLayoutChangeListener(this);
                        view.postDelayed(
                                () ->
                                        updateLocationAfterRotation(
                                                widthProportion,
                                                viewWidth,
                                                heightProportion,
                                                view),
                                100);
                    }
                });
    }

    @Override
    public void onScreenRotateInfluenceCoordinateChangeFinish() {
        refreshWindowInfo();
        refreshLocationCoordinate();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stored as offsets inside the touched view, and subtracted from the finger's
                // window position so that the view keeps its grip point.
                mViewDownX = event.getX();
                mViewDownY = event.getY();
                mTouchMoving = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // 这里解释一下，不知道多少人会疑惑为什么要另外定义一个getRawX的变量是用event.getRawX减去getWindowInvisibleWidth()变量？
                // event.getRawX是触摸点相对于屏幕的距离（靠近屏幕左边的X值）
                // event.getX是触摸点相对于View的距离（靠近View左边的X值）
                float moveEndX = event.getRawX() - getWindowInvisibleWidth();
                float moveEndY = event.getRawY() - getWindowInvisibleHeight();
                // 更新当前悬浮窗口位置
                updateLocation(
                        Math.max(moveEndX - mViewDownX, 0), Math.max(moveEndY - mViewDownY, 0));
                // The window moves on every MOVE, even before the threshold. The start callback
                // fires once, when the threshold is first passed, and each later MOVE fires the
                // execute callback.
                if (mTouchMoving) {
                    dispatchExecuteDraggingCallback();
                    break;
                }
                if (isFingerMove(mViewDownX, event.getX(), mViewDownY, event.getY())) {
                    // 触发滑动的事件
                    mTouchMoving = true;
                    dispatchStartDraggingCallback();
                }
                break;
            // 一般情况下不会触发此情况，当然也不排除此特殊情况
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (mTouchMoving) {
                    dispatchStopDraggingCallback();
                }
                try {
                    // 如果当前是滑动状态就拦截事件不让其传递下去
                    return mTouchMoving;
                } finally {
                    // 重置标记
                    mTouchMoving = false;
                }
        }
        // DOWN and MOVE return false, so the view still receives them, for example for click
        // handling.
        return false;
    }

    @Override
    public void refreshLocationCoordinate() {
        View decorView = getDecorView();
        if (decorView == null) {
            return;
        }
        int[] location = new int[2];
        // getLocationOnScreen gives screen coordinates, which include the status bar offset;
        // onScreenOrientationChange removes the invisible offsets from them.
        decorView.getLocationOnScreen(location);
        mCurrentViewOnScreenX = location[0];
        mCurrentViewOnScreenY = location[1];
    }

    @Override
    public void refreshWindowInfo() {
        View decorView = getDecorView();
        if (decorView == null) {
            return;
        }
        // The visible display frame leaves out system bars. Its size becomes the window size, and
        // its left and top become the invisible offsets: a frame of (0, 80, 1080, 2340) gives
        // 1080x2260 with offsets 0 and 80.
        decorView.getWindowVisibleDisplayFrame(mTempRect);

        mCurrentWindowWidth = mTempRect.right - mTempRect.left;
        mCurrentWindowHeight = mTempRect.bottom - mTempRect.top;
        mCurrentWindowInvisibleWidth = mTempRect.left;
        mCurrentWindowInvisibleHeight = mTempRect.top;
    }

    @Override
    public void setAllowMoveToScreenNotch(boolean allowMoveToScreenNotch) {
        mAllowMoveToScreenNotch = allowMoveToScreenNotch;
    }

    @Override
    public void setDraggingCallback(BaseDraggable.DraggingCallback draggingCallback) {
        mDraggingCallback = draggingCallback;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void start(EasyWindow<?> easyWindow) {
        mEasyWindow = easyWindow;
        mDecorView = easyWindow.getDecorView();
        // Only the ivSwitch child drives dragging, so touches elsewhere in the window never reach
        // onTouch.
        mDecorView.findViewById(R.id.ivSwitch).setOnTouchListener(this);
        // Posting delays the reads until the decor view has been laid out. Until then the cached
        // sizes and position stay 0.
        mDecorView.post(
                () -> {
                    refreshWindowInfo();
                    refreshLocationCoordinate();
                });
    }

    @Override
    public void updateLocation(float x, float y) {
        updateLocation(x, y, isAllowMoveToScreenNotch());
    }

    @Override
    public void updateLocation(float x, float y, boolean allowMoveToScreenNotch) {
        // Float coordinates are cast to int, which truncates toward zero, so 12.9 becomes 12.
        updateLocation((int) x, (int) y, allowMoveToScreenNotch);
    }

    @Override
    public void updateLocation(int x, int y, boolean allowMoveToScreenNotch) {
        // When notch movement is allowed, the coordinates go to the window unchanged.
        if (allowMoveToScreenNotch) {
            updateWindowCoordinate(x, y);
            return;
        }

        // 检查穿过屏幕刘海区域的情况
        Rect safeInsetRect = getSafeInsetRect();
        if (safeInsetRect == null) {
            // 如果安全区域为空就直接返回
            updateWindowCoordinate(x, y);
            return;
        }

        // 四边的安全区域都不为零时直接更新坐标
        if (safeInsetRect.left > 0
                && safeInsetRect.right > 0
                && safeInsetRect.top > 0
                && safeInsetRect.bottom > 0) {
            updateWindowCoordinate(x, y);
            return;
        }

        // Clamps only when at least one inset is 0. For example, a left inset of 100 with
        // invisible width 0 turns x 40 into 100, and with a 1080 window, right inset 0 and a 200
        // wide view, any x above 880 becomes 880.
        int viewWidth = mEasyWindow.getViewWidth();
        int viewHeight = mEasyWindow.getViewHeight();
        int windowWidth = getWindowWidth();
        int windowHeight = getWindowHeight();

        // 检查 X 坐标
        if (x < safeInsetRect.left - getWindowInvisibleWidth()) {
            // 不能进入刘海左边边界，这里还要考虑窗口是否被裁减显示
            x = safeInsetRect.left - getWindowInvisibleWidth();
        } else if (x > windowWidth - safeInsetRect.right - viewWidth) {
            // 不能进入刘海右边边界
            x = windowWidth - safeInsetRect.right - viewWidth;
        }
        // 检查 Y 坐标
        if (y < safeInsetRect.top - getWindowInvisibleHeight()) {
            // 不能进入刘海上边边界，这里还要考虑窗口是否被裁减显示
            y = safeInsetRect.top - getWindowInvisibleHeight();
        } else if (y > windowHeight - safeInsetRect.bottom - viewHeight) {
            // 不能进入刘海下边边界
            y = windowHeight - safeInsetRect.bottom - viewHeight;
        }
        updateWindowCoordinate(x, y);
    }

    @Override
    public void updateWindowCoordinate(int x, int y) {
        WindowManager.LayoutParams windowParams = mEasyWindow.getWindowParams();
        // Without window params there is nothing to write, so the move is skipped.
        if (windowParams == null) {
            return;
        }

        // 强制更改窗口位置对齐方式为左上角
        if (windowParams.gravity == (Gravity.TOP | Gravity.START)
                && windowParams.x == x
                && windowParams.y == y) {
            return;
        }

        // Gravity is reset to TOP|START so that x and y count from the top-left corner. The early
        // return above skips update() when nothing would change.
        windowParams.x = x;
        windowParams.y = y;
        windowParams.gravity = Gravity.TOP | Gravity.START;
        mEasyWindow.update();

        // The screen position is read again so that drag and rotation math use the new place.
        refreshLocationCoordinate();
    }
}
