package page;

import android.content.Context;

/**
 * 提供页面的上下文
 */
public interface ContextProvider {

    /**
     * 获取上下文
     */
    Context getContext();
}
