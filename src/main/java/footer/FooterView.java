/*
 * Pull-up load-more footer that keeps the classic arrow, progress and text look, adding only the
 * XML constructor.
 */
package footer;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.footer.ClassicsFooter;

/**
 * 列表上拉加载更多时底部显示的加载视图（SmartRefreshLayout 的经典样式：箭头、进度和文字）
 */
public class FooterView extends ClassicsFooter {

    public FooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
