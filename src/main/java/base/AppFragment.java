/*
 * Common fragment base built on BaseFragment. It caches the host context and activity on attach,
 * offers click-listener helpers, forwards loading dialogs to the host activity, and reads
 * arguments with null-safe defaults. Rx subscriptions added to mDisposables are disposed in
 * releaseResources.
 */
package base;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;

import com.sysaza.base.BaseFragment;
import com.sysaza.yinyuepai.common.AppActivity;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * 项目中 Fragment 的基类：宿主 Activity、点击事件绑定、加载对话框（由宿主显示）、参数读取，
 * 以及随页面销毁一起释放的订阅。
 */
public abstract class AppFragment<A extends AppActivity> extends BaseFragment<A> implements View.OnClickListener {

    /**
     * 宿主的上下文，onAttach 之后可用
     */
    public Context mContext;

    /**
     * 宿主 Activity，onAttach 之后可用，onDetach 之后为 null
     */
    public A mActivity;

    /**
     * 随页面销毁一起释放的 Rx 订阅
     */
    public final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        // The inherited activity field is read only after super.onAttach has run.
        mActivity = activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Only mActivity is cleared here. mContext keeps the old context after detach.
        mActivity = null;
    }

    /**
     * 获取宿主 Activity
     */
    public A getAttachActivity() {
        return activity;
    }

    /**
     * 获取宿主的上下文
     */
    public Context getHostContext() {
        return mContext;
    }

    /**
     * 打开指定的页面
     */
    public void startActivity(Class<?> clazz) {
        // requireContext throws if the fragment is not attached.
        startActivity(new android.content.Intent(requireContext(), clazz));
    }

    /**
     * 关闭宿主 Activity
     */
    public void finish() {
        finishActivity();
    }

    /* -------------------- 点击事件 -------------------- */

    /**
     * 以本页面作为这些控件的点击监听
     */
    public void setOnClickListener(View... views) {
        setOnClickListener(this, views);
    }

    /**
     * 给这些控件设置点击监听
     */
    public void setOnClickListener(View.OnClickListener listener, View... views) {
        for (View view : views) {
            // Null views are skipped, so optional views can be passed in directly.
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    /**
     * Behaves exactly like setOnClickListener(listener, views).
     */
    public void setClickListeners(View.OnClickListener listener, View... views) {
        setOnClickListener(listener, views);
    }

    @Override
    public void onClick(View view) {
        // 默认不处理，子类按需重写
    }

    /* -------------------- 加载对话框 -------------------- */

    /**
     * 显示宿主的加载对话框
     */
    public void showLoading(boolean cancelable) {
        // The loading calls do nothing when there is no host activity.
        if (activity != null) {
            activity.showLoading(cancelable);
        }
    }

    /**
     * 显示宿主的带文字的加载对话框
     */
    public void showTextLoading(String message, boolean cancelable) {
        if (activity != null) {
            activity.showLoading(message, cancelable);
        }
    }

    public void hideLoading() {
        if (activity != null) {
            activity.hideLoading();
        }
    }

    /* -------------------- 参数 -------------------- */

    public <P extends Parcelable> P getParcelable(String key) {
        Bundle bundle = getBundle();
        return bundle == null ? null : bundle.getParcelable(key);
    }

    public int getInt(String key) {
        Bundle bundle = getBundle();
        // A missing bundle gives 0, and Bundle.getInt also returns 0 for an absent key. A stored
        // zero therefore cannot be told apart from no value.
        return bundle == null ? 0 : bundle.getInt(key);
    }

    public String getString(String key) {
        Bundle bundle = getBundle();
        return bundle == null ? null : bundle.getString(key);
    }

    @Override
    public void releaseResources() {
        // A disposed CompositeDisposable disposes anything added later right away, so this
        // instance cannot hold new subscriptions after this call.
        mDisposables.dispose();
    }
}
