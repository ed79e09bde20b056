/*
 * Gives each screen activity a fixed startup order and shared plumbing. onCreate runs initialize,
 * which sets the layout from getLayoutId, then calls initViews before initData, and registers with
 * the EventBus default bus when useEventBus is set. onDestroy unregisters under the same flag, so
 * the flag must be set before onCreate and stay unchanged. Launches made for a result are routed
 * to a ResultCallback through resultCallbacks, keyed by a random request code. Key events are
 * offered to resumed BaseFragment children before normal dispatch, and the soft keyboard is hidden
 * on root taps, on launches for a result and on finish.
 */
package com.sysaza.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;

import page.BundleProvider;
import page.ContextProvider;
import page.KeyboardHandler;
import page.PageSupport;
import page.Releasable;

import java.util.Random;

public abstract class BaseActivity extends AppCompatActivity implements ContextProvider, KeyboardHandler, Releasable, BundleProvider, PageSupport {

    // 是否注册事件总线，子类可以修改
    public boolean useEventBus;
    public static final int INVALID_REQUEST_CODE = -2;
    /**
     * Pending callbacks keyed by request code. It is created lazily on the first callback launch,
     * so it may be null, and each entry is removed once its result has been delivered.
     */
    public SparseArray<ResultCallback> resultCallbacks;

    /**
     * 获取布局ID
     */
    public abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize();
    }

    /**
     * 初始化
     */
    public void initialize() {
        // The layout is set first so that initViews can find views, and initData runs only after
        // the views exist.
        setLayout();
        initViews();
        initData();
        if (useEventBus) {
            EventBus.getDefault().register(this);//加入eventbus
        }
    }

    /**
     * 初始化变量
     */
    public abstract void initData();

    public void setLayout() {
        // A layout id of zero or less skips both setContentView and the root click listener, so
        // the subclass must supply its own content.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
            setRootClickListener();
        }
    }

    public void setRootClickListener() {
        // Tapping empty space on the android.R.id.content root hides the keyboard for whichever
        // view currently holds focus.
        getContentView().setOnClickListener(v -> {
            onRootClick(v);
        });
    }

    private void onRootClick(View v) {
        hideKeyboard(getCurrentFocus());
    }

    /**
     * 获取内容根视图
     */
    public ViewGroup getContentView() {
        return findViewById(android.R.id.content);
    }

    public abstract void initViews();


    @Override
    public Bundle getBundle() {
        // Reads the extras of the intent last passed to setIntent, which onNewIntent updates; the
        // result is null when that intent has no extras.
        return getIntent().getExtras();
    }

    @Override
    public Context getContext() {
        return this;
    }


    public void startActivityForResultWithCallback(Intent intent, @Nullable Bundle options, ResultCallback callback) {
        if (resultCallbacks == null) {
            resultCallbacks = new SparseArray<>(1);
        }
        Random random = new Random();
        // Math.pow(2, 16) is 65536, so nextInt returns a code from 0 to 65535, which keeps it
        // within the 16 bits that FragmentActivity accepts for request codes.
        int requestCode = random.nextInt((int) Math.pow(2, 16));

        // The callback is stored before the launch so that onActivityResult can find it by the
        // same code later.
        resultCallbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode, options);
    }

    public void startIntentWithCallback(Intent intent, ResultCallback callback) {
        startActivityForResultWithCallback(intent, null, callback);
    }

    public void startClassWithCallback(Class<? extends Activity> clazz, ResultCallback callback) {
        Intent intent = new Intent(this, clazz);
        startActivityForResultWithCallback(intent, null, callback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A matching callback consumes the result and is removed, so it runs at most once. Codes
        // with no stored callback fall through to the superclass handling.
        if (resultCallbacks != null) {
            ResultCallback callback = resultCallbacks.get(requestCode);
            if (callback != null) {
                callback.onResult(resultCode, data);
                resultCallbacks.remove(requestCode);
                return;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only BaseFragment children in the RESUMED state are offered the event, in fragment
        // manager order, and the first one that returns true consumes it.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseFragment) {
                if (fragment.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED &&
                        ((BaseFragment) fragment).dispatchKey(event)) {
                    return true;
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseResources();
        if (useEventBus) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes getBundle return the extras of the newest intent.
        setIntent(intent);
    }

    @Override
    public void finish() {
        super.finish();
        hideKeyboard(getCurrentFocus());
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        // Every launch for a result, including the callback helpers, passes through here, so the
        // keyboard is hidden before the next screen opens.
        hideKeyboard(getCurrentFocus());
        super.startActivityForResult(intent, requestCode, options);
    }

    /**
     * Receives the result code and data for one launch made through
     * startActivityForResultWithCallback.
     */
    public interface ResultCallback {
        void onResult(int resultCode, @Nullable Intent data);
    }
}
