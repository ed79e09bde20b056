/*
 * Stand-in for Toaster (com.github.getActivity:Toaster, not served; the app also named it toast/me/app.toast.ToastUtil and me.k_2): IToastStyle. See the class comment.
 */
package com.hjq.toast;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for Toaster's {@code IToastStyle} (com.github.getActivity:Toaster, not served): makes
 * the view a toast shows. {@link #createView(Context)} may return null for the platform's own
 * toast view.
 *
 * @param <V> the view type
 */
public interface IToastStyle<V extends View> {

    /**
     * The view the toast shows; its message goes into the TextView with id
     * {@code android.R.id.message}, or into the view itself when it is a TextView.
     */
    V createView(Context context);
}
