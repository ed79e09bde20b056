/*
 * Stand-in for Toaster (com.github.getActivity:Toaster, not served; the app also named it toast/me/app.toast.ToastUtil and me.k_2): Toaster. See the class comment.
 */
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Stand-in for Toaster's {@code Toaster} (com.github.getActivity:Toaster, not served): shows
 * messages with {@link android.widget.Toast}, on the main thread whatever thread asks. Messages
 * pass the {@link IToastInterceptor} first; the {@link IToastStyle} given to
 * {@link #init(Application, IToastStyle)} supplies the toast's view.
 */
public final class Toaster {

    private static Application sApplication;
    private static IToastStyle<?> sStyle;
    private static IToastInterceptor sInterceptor;
    private static Boolean sDebugMode;
    private static Toast sToast;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private Toaster() {
    }

    public static void init(Application application) {
        init(application, null);
    }

    public static void init(Application application, IToastStyle<?> style) {
        sApplication = application;
        sStyle = style;
    }

    public static void setDebugMode(boolean debug) {
        sDebugMode = debug;
    }

    static boolean isDebugMode() {
        if (sDebugMode == null) {
            return sApplication != null && (sApplication.getApplicationInfo().flags
                    & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }
        return sDebugMode;
    }

    public static void setInterceptor(IToastInterceptor interceptor) {
        sInterceptor = interceptor;
    }

    /**
     * Shows the string resource with this id.
     */
    public static void show(int id) {
        if (sApplication == null) {
            return;
        }
        show(sApplication.getResources().getText(id));
    }

    /**
     * Shows {@code String.valueOf(object)}.
     */
    public static void show(Object object) {
        show((CharSequence) String.valueOf(object));
    }

    /**
     * Shows the text; empty text and text the interceptor drops are not shown. Does nothing
     * before {@link #init(Application)}.
     */
    public static void show(CharSequence text) {
        if (sApplication == null || text == null || text.length() == 0) {
            return;
        }
        if (sInterceptor != null && sInterceptor.intercept(text)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(text);
        } else {
            HANDLER.post(() -> showNow(text));
        }
    }

    private static void showNow(CharSequence text) {
        if (sToast != null) {
            sToast.cancel();
        }
        int duration = text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        View view = sStyle != null ? sStyle.createView(sApplication) : null;
        Toast toast;
        if (view == null) {
            toast = Toast.makeText(sApplication, text, duration);
        } else {
            toast = new Toast(sApplication);
            TextView message = view instanceof TextView ? (TextView) view
                    : view.findViewById(android.R.id.message);
            if (message != null) {
                message.setText(text);
            }
            toast.setView(view);
            toast.setDuration(duration);
        }
        sToast = toast;
        toast.show();
    }
}
