/*
 * Masks uiMode down to its night bits and names the theme dark only for UI_MODE_NIGHT_YES; both NO
 * and undefined give the light name.
 */
package theme;

import android.content.Context;
import android.content.res.Configuration;

/**
 * 主题相关
 */
public final class ThemeUtils {

    private ThemeUtils() {
    }

    /**
     * 当前主题的名称（跟随系统的深色/浅色模式）
     */
    public static String getThemeName(Context context) {
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES ? "深色模式" : "浅色模式";
    }
}
