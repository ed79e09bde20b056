package page;

import android.view.View;

/**
 * 提供页面的根视图和其中的控件
 */
public interface ViewProvider {

    /**
     * 获取根视图
     */
    View getView();

    /**
     * 根据 id 查找控件
     */
    <V extends View> V findViewById(int id);
}
