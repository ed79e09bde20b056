/*
 * Fragment counterpart of BaseActivity, typed by its host activity A. onAttach stores the host,
 * and onCreateView inflates getLayoutId and runs initViews. The first onResume of each created
 * view runs initData and reports the fragment visible. rootView, firstResumeDone and activity are
 * cleared again on view destruction, destroy and detach. Key events arrive from the host's
 * dispatchKeyEvent through dispatchKey, which recurses into resumed BaseFragment children before
 * trying this fragment's own key handlers. Launches for a result go through the host's callback
 * map, so those helpers need an attached fragment.
 */
package com.sysaza.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import androidx.annotation.NonNull;
import androidx.annotation.IdRes;

import page.BundleProvider;
import page.ContextProvider;
import page.KeyboardHandler;
import page.PageSupport;
import page.Releasable;
import page.ViewProvider;

public abstract class BaseFragment<A extends BaseActivity> extends Fragment implements ContextProvider, ViewProvider, Releasable, KeyboardHandler, BundleProvider,
        PageSupport {
    /**
     * Inflated layout root. It is null before onCreateView, after onDestroyView, and whenever
     * getLayoutId is zero or less, and findViewById needs it to be non-null.
     */
    public View rootView;

    /**
     * Set by the first onResume and reset in onCreateView and onDestroy, so a recreated view runs
     * initData again on its next resume.
     */
    public boolean firstResumeDone;

    /**
     * Will be {@code null} after {@link #onDetach()} is called.
     */
    public A activity;

    public abstract int getLayoutId();

    @Override
    public <V extends View> V findViewById(@IdRes int id) {
        // Searches only this fragment's own layout, not the activity's, so lookups work only
        // between onCreateView and onDestroyView.
        return rootView.findViewById(id);
    }

    @NonNull
    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // This is an unchecked cast, so the host must really be an A, or a ClassCastException is
        // thrown when a member typed A is first used.
        activity = (A) requireActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Without a positive layout id, no view is created, initViews is skipped, and
        // firstResumeDone keeps its previous value.
        if (getLayoutId() <= 0) {
            return null;
        }
        // Resetting here makes the first resume after a view is recreated, for example on return
        // from the back stack, run initData again.
        firstResumeDone = false;
        rootView = inflater.inflate(getLayoutId(), container, false);
        initViews();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        firstResumeDone = false;
        releaseResources();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume runs initData and reports visible. Later resumes call onVisibleResume
        // only while the host is at least STARTED, and otherwise report not visible.
        if (!firstResumeDone) {
            firstResumeDone = true;
            initData();
            onVisibilityChanged(true);
        } else {
            // A later resume counts as visible only while the host is at least STARTED; a detached
            // fragment (activity null) reports not visible.
            if (activity != null && activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                onVisibleResume();
            } else {
                onVisibilityChanged(false);
            }
        }
    }

    /**
     * handle some event
     */
    public boolean handleKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * handle some event
     */
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public boolean isViewReady() {
        // True only after initData has run for the current view.
        return firstResumeDone;
    }

    /**
     * Called when {@link #onResume()} is called.
     */
    public void onVisibilityChanged(boolean visible) {
    }

    /**
     * Called when {@link #onResume()} is called and activity is started.
     */
    public void onVisibleResume() {
    }

    /**
     * When dispatching key events
     */
    public boolean dispatchKey(KeyEvent event) {
        // proxy to child fragments
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            // A resumed BaseFragment child that consumes the event ends the search, so nested
            // fragments see keys before their parents do.
            if (fragment instanceof BaseFragment) {
                if (fragment.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED &&
                        ((BaseFragment) fragment).dispatchKey(event)) {
                    return true;
                }
            }
        }

        // Actions other than down and up return false, which lets the host pass the event on to
        // normal dispatch.
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN:
                return handleKeyDown(event.getKeyCode(), event);

            case KeyEvent.ACTION_UP:
                return handleKeyUp(event.getKeyCode(), event);

            default:
                return false;
        }
    }

    public abstract void initData();

    public abstract void initViews();

    public Application getApplicationSafe() {
        // Returns null after detach instead of throwing.
        return activity == null ? null : activity.getApplication();
    }

    /**
     * finish
     */
    public void finishActivity() {
        // Skips the call when the host is detached, already finishing or already destroyed.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.finish();
        }
    }

    public A getBaseActivity() {
        return activity;
    }

    /**
     * bundle
     */
    @Override
    public Bundle getBundle() {
        // Returns the fragment's arguments, not the host's intent extras, and may be null.
        return getArguments();
    }

    /**
     * intent
     */
    public void startIntentWithCallbackAndBundle(Intent intent, Bundle options, BaseActivity.ResultCallback callback) {
        // getBaseActivity is null after onDetach, so these helpers must be called while attached.
        // The result arrives at the host's callback, not at this fragment's onActivityResult.
        getBaseActivity().startActivityForResultWithCallback(intent, options, callback);
    }

    public void startIntentWithCallback(Intent intent, BaseActivity.ResultCallback callback) {
        getBaseActivity().startActivityForResultWithCallback(intent, null, callback);
    }

    public void startClassWithCallback(Class<? extends Activity> clazz, BaseActivity.ResultCallback callback) {
        getBaseActivity().startClassWithCallback(clazz, callback);
    }

}
