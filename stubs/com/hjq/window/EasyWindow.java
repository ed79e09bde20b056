/*
 * Stand-in for EasyWindow (com.github.getActivity:EasyWindow, not served): EasyWindow. See the class comment.
 */
package com.hjq.window;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.hjq.window.draggable.BaseDraggable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for EasyWindow's {@code EasyWindow} (com.github.getActivity:EasyWindow, not served): a
 * floating window over the whole app, added with {@link WindowManager} as an application overlay
 * (the app must hold the overlay permission on a device). The content view sits in a
 * {@link FrameLayout} decor view; a {@link BaseDraggable} set on it moves the window.
 *
 * @param <X> the window type the setters return
 */
@SuppressWarnings("unchecked")
public class EasyWindow<X extends EasyWindow<?>> {

    private static final List<EasyWindow<?>> sWindows = new ArrayList<>();

    private final Context mContext;
    private final WindowManager mWindowManager;
    private final WindowManager.LayoutParams mWindowParams;
    private final FrameLayout mDecorView;
    private BaseDraggable mDraggable;
    private boolean mShowing;
    private int mOrientation;

    /** Tells the draggable when the screen turns, so it can keep the window in place. */
    private final ComponentCallbacks mRotationCallbacks = new ComponentCallbacks() {
        @Override
        public void onConfigurationChanged(Configuration newConfig) {
            if (newConfig.orientation != mOrientation) {
                mOrientation = newConfig.orientation;
                if (mShowing && mDraggable != null) {
                    mDraggable.onScreenOrientationChange();
                }
            }
        }

        @Override
        public void onLowMemory() {
        }
    };

    private EasyWindow(Application application) {
        mContext = application;
        mWindowManager = (WindowManager) application.getSystemService(Context.WINDOW_SERVICE);
        mDecorView = new FrameLayout(application);
        mWindowParams = new WindowManager.LayoutParams();
        mWindowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindowParams.format = PixelFormat.TRANSLUCENT;
        mWindowParams.gravity = Gravity.CENTER;
        mWindowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        mWindowParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        mWindowParams.packageName = application.getPackageName();
    }

    /**
     * A window shown over every screen of the application.
     */
    public static EasyWindow<?> with(Application application) {
        return new EasyWindow<>(application);
    }

    /**
     * Whether any window made here is showing.
     */
    public static synchronized boolean existShowing() {
        for (EasyWindow<?> window : sWindows) {
            if (window.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Closes every window made here.
     */
    public static void cancelAll() {
        List<EasyWindow<?>> windows;
        synchronized (EasyWindow.class) {
            windows = new ArrayList<>(sWindows);
        }
        for (EasyWindow<?> window : windows) {
            window.cancel();
        }
    }

    public X setContentView(View view) {
        if (mDecorView.getChildCount() == 1 && mDecorView.getChildAt(0) == view) {
            return (X) this;
        }
        if (view.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) view.getParent()).removeView(view);
        }
        mDecorView.removeAllViews();
        mDecorView.addView(view);
        return (X) this;
    }

    public X setGravity(int gravity) {
        mWindowParams.gravity = gravity;
        return (X) this;
    }

    public X setWidth(int width) {
        mWindowParams.width = width;
        return (X) this;
    }

    public X setHeight(int height) {
        mWindowParams.height = height;
        return (X) this;
    }

    /**
     * Moves the window with this draggable; it starts once the window shows.
     */
    public X setDraggable(BaseDraggable draggable) {
        mDraggable = draggable;
        if (mShowing && draggable != null) {
            draggable.start(this);
        }
        return (X) this;
    }

    public void show() {
        if (mShowing) {
            update();
            return;
        }
        mWindowManager.addView(mDecorView, mWindowParams);
        mShowing = true;
        synchronized (EasyWindow.class) {
            sWindows.add(this);
        }
        mOrientation = mContext.getResources().getConfiguration().orientation;
        mContext.registerComponentCallbacks(mRotationCallbacks);
        if (mDraggable != null) {
            mDraggable.start(this);
        }
    }

    /**
     * Removes the window from the screen.
     */
    public void cancel() {
        if (mShowing) {
            mWindowManager.removeViewImmediate(mDecorView);
            mShowing = false;
            mContext.unregisterComponentCallbacks(mRotationCallbacks);
        }
        synchronized (EasyWindow.class) {
            sWindows.remove(this);
        }
    }

    /**
     * Applies the current size, place and content to the showing window.
     */
    public void update() {
        if (mShowing) {
            mWindowManager.updateViewLayout(mDecorView, mWindowParams);
        }
    }

    public boolean isShowing() {
        return mShowing;
    }

    public Context getContext() {
        return mContext;
    }

    public View getDecorView() {
        return mDecorView;
    }

    public WindowManager.LayoutParams getWindowParams() {
        return mWindowParams;
    }

    public int getViewWidth() {
        return mDecorView.getWidth();
    }

    public int getViewHeight() {
        return mDecorView.getHeight();
    }

    public boolean postDelayed(Runnable runnable, long delayMillis) {
        return mDecorView.postDelayed(runnable, delayMillis);
    }
}
