package page;

import android.os.Bundle;

/**
 * 提供页面的参数包（Activity 的 Intent extras，Fragment 的 arguments）
 */
public interface BundleProvider {

    /**
     * 获取参数包，没有参数时为 null
     */
    Bundle getBundle();
}
