/*
 * Static-only helper with one init step that hands the Application to the utility library's Utils;
 * the private constructor prevents instances.
 */
package config;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * 应用基础初始化：工具库（Utils.getApp() 等）绑定到本应用。
 */
public final class AppInitializer {

    private AppInitializer() {
    }

    public static void init(Application application) {
        Utils.init(application);
    }
}
