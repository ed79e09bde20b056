package app.titlebar;

import androidx.annotation.StringRes;

import com.hjq.toast.Toaster;

/**
 * 吐司助手
 */
public interface MessageHelper {

    /**
     * Each method passes its argument unchanged to Toaster. The int variant takes a string
     * resource id.
     */
    default void showMessage(Object message) {
        Toaster.show(message);
    }

    default void showMessageText(CharSequence message) {
        Toaster.show(message);
    }

    default void showMessageRes(@StringRes int stringId) {
        Toaster.show(stringId);
    }
}
