/*
 * App-wide tracker fed by activity lifecycle callbacks once init registers it. Creation appends to
 * the list and destruction removes from it. Creation and resume move topActivity. Start and stop
 * counts decide foreground state. The list is not synchronized and relies on lifecycle callbacks
 * arriving on the main thread.
 */
package manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 栈管理：记录所有存活的 Activity、栈顶 Activity，以及应用是否在前台
 */
public final class ActivityStack implements Application.ActivityLifecycleCallbacks {

    private static volatile ActivityStack sInstance;

    /** 存活的 Activity，按创建顺序 */
    private final List<Activity> activities = new ArrayList<>();

    /** 栈顶（最近创建或回到前台）的 Activity */
    public Activity topActivity;

    /** 已启动（onStart 之后、onStop 之前）的 Activity 个数 */
    private int startedCount;

    private Application application;

    private ActivityStack() {
    }

    /**
     * Double-checked locking; the volatile field makes the published instance visible to other
     * threads.
     */
    public static ActivityStack getInstance() {
        if (sInstance == null) {
            synchronized (ActivityStack.class) {
                if (sInstance == null) {
                    sInstance = new ActivityStack();
                }
            }
        }
        return sInstance;
    }

    /**
     * 注册生命周期回调，应用启动时调用一次
     */
    public void init(Application application) {
        // Calling init again with the same application does nothing, so the callbacks are not
        // registered twice.
        if (this.application == application) {
            return;
        }
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * 应用是否有 Activity 处于前台
     */
    public boolean isForeground() {
        // Counting starts and stops keeps the app foreground during a switch from A to B: B starts
        // before A stops, so the count goes 1, 2, 1 and never reaches zero.
        return startedCount > 0;
    }

    /**
     * 结束指定类的所有 Activity
     */
    public void finishActivity(Class<? extends Activity> clazz) {
        // The loop walks a copy, so destruction callbacks that remove entries cannot disturb the
        // iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            // Classes are compared exactly, so subclasses of clazz are left alone, and activities
            // already finishing are skipped.
            if (activity.getClass() == clazz && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 结束所有 Activity
     */
    public void finishAllActivities() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        activities.add(activity);
        topActivity = activity;
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        topActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // The guard keeps the count from going negative when a stop arrives without a start it
        // saw, e.g. after registering late.
        if (startedCount > 0) {
            startedCount--;
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        activities.remove(activity);
        if (topActivity == activity) {
            // Falls back to the most recently created survivor, which is not necessarily the next
            // one resumed, and to null once none remain.
            topActivity = activities.isEmpty() ? null : activities.get(activities.size() - 1);
        }
    }
}
