/*
 * Base Activity that puts a layout on the page, sets up the status bar, hands out a loading dialog
 * built on first use, reads intent extras and frees resources when the page is released. setLayout
 * sets the content, makes the page the listener of the first TitleBar found, then calls
 * observeUserData, which by default builds the ImmersionBar config once and applies it. Many
 * methods are alternate names that call one shared body, as with the click, loading and extra
 * helpers. releaseResources runs onRelease, closes the dialog and disposes the subscriptions, in
 * that order.
 */
package com.sysaza.yinyuepai.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.sysaza.base.BaseActivity;

import app.binding.WaitDialogBinding;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.io.Serializable;

/**
 * 项目中 Activity 的基类：沉浸式状态栏、加载对话框、点击事件绑定、Intent 参数读取，
 * 以及随页面销毁一起释放的订阅。
 */
public abstract class AppActivity extends BaseActivity implements View.OnClickListener, OnTitleBarListener {

    /**
     * 随页面销毁一起释放的 Rx 订阅
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * 子类在 initView 中置为 true，表示控件已经初始化
     */
    public boolean viewInitialized;

    /** 加载对话框，第一次显示时创建 */
    private Dialog loadingDialog;
    /**
     * Built together with loadingDialog and only used once it exists, so the two are either both
     * null or both set.
     */
    private WaitDialogBinding loadingBinding;

    /** 状态栏配置，第一次使用时创建 */
    private ImmersionBar barConfig;

    /* -------------------- 布局 -------------------- */

    @Override
    public void setLayout() {
        // The content is set before the search because findTitleBar walks the content view.
        setContentLayout();
        // 布局里的第一个标题栏把点击交给本页面
        TitleBar titleBar = findTitleBar(getContentView());
        if (titleBar != null) {
            // Only the first bar found gets this page as listener; any later title bars keep their
            // own.
            titleBar.setOnTitleBarListener(this);
        }
        // Runs after the title bar wiring; an override that does not call super skips the status
        // bar setup.
        observeUserData();
    }

    /**
     * 按布局顺序深度优先查找第一个标题栏，没有时返回 null
     */
    private static TitleBar findTitleBar(ViewGroup group) {
        // A null group gives null, so a page without a content view gets no title bar listener.
        if (group == null) {
            return null;
        }
        // Depth first in child order: if a header group holding a TitleBar comes before a sibling
        // TitleBar, the one inside the header wins.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TitleBar) {
                return (TitleBar) child;
            }
            if (child instanceof ViewGroup) {
                TitleBar found = findTitleBar((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * 设置内容布局，默认使用 {@link #getLayoutId()}
     */
    public void setContentLayout() {
        // Calls the base class setLayout, not this class's override, so it does not loop back into
        // setLayout.
        super.setLayout();
    }

    /**
     * 内容布局设置之后调用，默认初始化沉浸式状态栏
     */
    public void observeUserData() {
        configureImmersiveBar().init();
    }

    /* -------------------- 状态栏 -------------------- */

    /**
     * 创建状态栏配置，子类可以在 super 的结果上继续修改
     */
    @NonNull
    public ImmersionBar getBarConfig() {
        // Builds a new config on each call; configureImmersiveBar keeps the first result, so
        // subclass changes here take effect only when that first config is made.
        return ImmersionBar.with(this)
                // 默认状态栏字体深色
                .statusBarDarkFont(true);
    }

    /**
     * 获取状态栏配置（只创建一次）
     */
    @NonNull
    public ImmersionBar configureImmersiveBar() {
        // Cached so later callers change and re-init the same config rather than a fresh default.
        if (barConfig == null) {
            barConfig = getBarConfig();
        }
        return barConfig;
    }

    /* -------------------- 点击事件 -------------------- */

    /**
     * 给这些 id 的控件设置点击监听
     */
    public void setOnClickListener(View.OnClickListener listener, @IdRes int... ids) {
        for (int id : ids) {
            // Ids not found in the current layout are skipped.
            View view = findViewById(id);
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    /**
     * 以本页面作为这些控件的点击监听
     */
    public void setOnClickListener(View... views) {
        // This page is the listener, so the clicks arrive in onClick.
        setOnClickListeners(this, views);
    }

    /**
     * This form and setClickListeners and setClickViews all go through setOnClickListener(View...)
     * and then the form that takes a listener.
     */
    public void setOnClickListeners(View... views) {
        setOnClickListener(views);
    }

    /**
     * 给这些控件设置同一个点击监听
     */
    public void setOnClickListeners(View.OnClickListener listener, View... views) {
        for (View view : views) {
            // Null entries in the array are skipped.
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    public void setClickListeners(View... views) {
        setOnClickListener(views);
    }

    public void setClickViews(View... views) {
        setOnClickListener(views);
    }

    @Override
    public void onClick(View view) {
        // 默认不处理，子类按需重写
    }

    /* -------------------- 标题栏 -------------------- */

    /**
     * 标题栏左边被点击，默认返回
     */
    @Override
    public void onLeftClick(View view) {
        // Goes through onBackPressed, so any back handling a subclass adds applies to the title
        // bar's left button too.
        onBackPressed();
    }

    @Override
    public void onRightClick(View view) {
    }

    @Override
    public void onTitleClick(View view) {
    }

    /* -------------------- 加载对话框 -------------------- */

    /**
     * 显示加载对话框
     *
     * @param cancelable 能否按返回键取消
     */
    public void showLoading(boolean cancelable) {
        showLoading(null, cancelable);
    }

    /**
     * 显示带文字的加载对话框，例如 "下载中..."
     */
    public void showLoading(String message, boolean cancelable) {
        // A dialog cannot be shown on a finishing or destroyed page, so the call is ignored there.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // Dialog and binding are built only on first use and reused after, so later calls only
        // update the message and cancel mode.
        if (loadingDialog == null) {
            loadingBinding = WaitDialogBinding.inflate(getLayoutInflater());
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(loadingBinding.getRoot());
            if (loadingDialog.getWindow() != null) {
                // A transparent window background, so only the layout's own look shows.
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            // A touch outside never closes it; only back can, and only when cancelable is true.
            loadingDialog.setCanceledOnTouchOutside(false);
            // Runs only when back cancels the dialog, not when closeLoadingDialog dismisses it.
            loadingDialog.setOnCancelListener(dialog -> onLoadingCancelled());
        }
        loadingBinding.waitMessage.setText(message);
        // A null or empty message hides the message view, so showLoading(true) shows the dialog
        // without text.
        loadingBinding.waitMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        loadingDialog.setCancelable(cancelable);
        // Calling again while it is showing only updates the message and cancel mode, with no
        // second show.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void setLoading(boolean cancelable) {
        showLoading(cancelable);
    }

    public void showDialog(boolean cancelable) {
        showLoading(cancelable);
    }

    public void showDialogMsg(boolean cancelable) {
        showLoading(cancelable);
    }

    /**
     * 加载对话框是否正在显示
     */
    public boolean isLoadingShowing() {
        return loadingDialog != null && loadingDialog.isShowing();
    }

    /**
     * 隐藏加载对话框
     */
    public void hideLoading() {
        closeLoadingDialog();
    }

    /**
     * 关闭加载对话框（不经过可被子类另作他用的 hideLoading）
     */
    private void closeLoadingDialog() {
        // Does nothing when the dialog was never built or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void dismissLoading() {
        closeLoadingDialog();
    }

    public void hideDialog() {
        closeLoadingDialog();
    }

    /**
     * 用户按返回键取消了加载对话框
     */
    private void onLoadingCancelled() {
        // All four hooks run in this order on each cancel, so a subclass can override whichever
        // one it uses.
        onLoadingCancel();
        onCancelLoading();
        onRetry();
        onErrorRetry();
    }

    /** 加载对话框被取消 */
    public void onLoadingCancel() {
    }

    /** 加载对话框被取消 */
    public void onCancelLoading() {
    }

    /** 加载对话框被取消，页面可以回到可重试的状态 */
    public void onRetry() {
    }

    /** 加载对话框被取消，页面可以回到可重试的状态 */
    public void onErrorRetry() {
    }

    /* -------------------- 页面跳转与参数 -------------------- */

    public Activity getActivity() {
        return this;
    }

    public void openActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(this, clazz));
    }

    public void startActivity(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    public String getIntentString(String key) {
        // getIntentString, getString(String) and getStringExtra give the same value, null when the
        // key is absent.
        return getIntent().getStringExtra(key);
    }

    public String getString(String key) {
        return getIntent().getStringExtra(key);
    }

    public String getStringExtra(String key) {
        return getIntent().getStringExtra(key);
    }

    public boolean getBooleanExtra(String key) {
        // A missing key reads as false.
        return getIntent().getBooleanExtra(key, false);
    }

    public int getInt(String key) {
        // A missing key reads as 0.
        return getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        return getIntent().getIntExtra(key, defaultValue);
    }

    public Serializable getSerializable(String key) {
        return getIntent().getSerializableExtra(key);
    }

    public Serializable getSerializableExtra(String key) {
        return getSerializable(key);
    }

    /**
     * 读取任意类型（Serializable 或 Parcelable）的参数
     */
    public Object getExtra(String key) {
        Bundle bundle = getBundle();
        // A null bundle from getBundle gives null for every key.
        return bundle == null ? null : bundle.get(key);
    }

    public Object getIntentExtra(String key) {
        return getExtra(key);
    }

    /* -------------------- 其他 -------------------- */

    /**
     * 在主线程执行
     */
    public void post(Runnable runnable) {
        // Posting to the decor view queues the runnable on the main thread to run after the
        // current work.
        getWindow().getDecorView().post(runnable);
    }

    /**
     * 让控件获取焦点并弹出软键盘
     */
    public void showSoftInput(View view) {
        if (view == null) {
            return;
        }
        // Focus is requested first; SHOW_IMPLICIT is only a request, which the system may decline.
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 页面销毁时调用，子类在这里释放自己的资源
     */
    public void onRelease() {
    }

    @Override
    public void releaseResources() {
        // Subclass cleanup runs first while the dialog and subscriptions are still live; once
        // disposed, the CompositeDisposable disposes anything added to it later at once.
        onRelease();
        closeLoadingDialog();
        disposables.dispose();
    }
}
