/*
 * Mixin interface whose default method hides the soft keyboard for any page that implements it.
 */
package page;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘处理
 */
public interface KeyboardHandler {

    /**
     * 隐藏软键盘；view 为 null（没有焦点控件）时什么也不做
     */
    default void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager == null) {
            return;
        }
        // The window token of view identifies which keyboard to close. HIDE_NOT_ALWAYS keeps a
        // keyboard that was shown with SHOW_FORCED.
        manager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
