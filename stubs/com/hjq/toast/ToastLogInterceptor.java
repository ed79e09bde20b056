/*
 * Stand-in for Toaster (com.github.getActivity:Toaster, not served; the app also named it toast/me/app.toast.ToastUtil and me.k_2): ToastLogInterceptor. See the class comment.
 */
package com.hjq.toast;

import android.util.Log;

/**
 * Stand-in for Toaster's {@code ToastLogInterceptor} (com.github.getActivity:Toaster, not served):
 * logs each message with the code location that asked for it, and drops none.
 */
public class ToastLogInterceptor implements IToastInterceptor {

    @Override
    public boolean intercept(CharSequence text) {
        printToast(text);
        return false;
    }

    protected void printToast(CharSequence text) {
        if (!isLogEnable()) {
            return;
        }
        StackTraceElement caller = null;
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            String className = element.getClassName();
            if (!className.startsWith("com.hjq.toast.") && element.getLineNumber() > 0) {
                caller = element;
                break;
            }
        }
        String location = caller == null ? "" : " (" + caller.getFileName() + ":" + caller.getLineNumber() + ")";
        Log.i("Toaster", text + location);
    }

    /** Logging is on only in debug mode (see {@link Toaster#setDebugMode(boolean)}). */
    protected boolean isLogEnable() {
        return Toaster.isDebugMode();
    }
}
