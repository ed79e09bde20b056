/*
 * Toast interceptor that swallows null or whitespace-only text by returning true and passes
 * everything else on to the logging parent.
 */
package config;

import com.hjq.toast.ToastLogInterceptor;

/**
 * 吐司拦截器：空内容不显示，其余照常显示（调试模式下记录日志）。
 */
public class ToastInterceptor extends ToastLogInterceptor {

    @Override
    public boolean intercept(CharSequence text) {
        if (text == null || text.toString().trim().isEmpty()) {
            return true;
        }
        return super.intercept(text);
    }
}
