/*
 * Stand-in for Toaster (com.github.getActivity:Toaster, not served; the app also named it toast/me/app.toast.ToastUtil and me.k_2): IToastInterceptor. See the class comment.
 */
package com.hjq.toast;

/**
 * Stand-in for Toaster's {@code IToastInterceptor} (com.github.getActivity:Toaster, not served):
 * sees every message before it is shown.
 */
public interface IToastInterceptor {

    /**
     * @return true to drop the message
     */
    boolean intercept(CharSequence text);
}
