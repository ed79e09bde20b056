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
