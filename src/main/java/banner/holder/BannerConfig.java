/*
 * Compile-time constants giving the build type, the library package name and a debug flag that is
 * switched off.
 */
package banner.holder;

/**
 * Banner配置类
 *
 */
public final class BannerConfig {

    public static final String BUILD_TYPE = "release";
    public static final String LIBRARY_PACKAGE_NAME = "com.zhpan.bannerview";
    public static final boolean DEBUG = false;
}
