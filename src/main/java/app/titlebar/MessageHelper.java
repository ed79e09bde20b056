package app.titlebar;

import androidx.annotation.StringRes;

import app.toast.ToastUtil;

/**
 * 吐司助手
 */
public interface MessageHelper {

    /**
     * Each method passes its argument unchanged to ToastUtil. The int variant takes a string
     * resource id.
     */
    default void showMessage(Object message) {
        ToastUtil.show(message);
    }

    default void showMessageText(CharSequence message) {
        ToastUtil.showText(message);
    }

    default void showMessageRes(@StringRes int stringId) {
        ToastUtil.showRes(stringId);
    }
}
