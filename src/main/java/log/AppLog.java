/*
 * Static logging facade over android.util.Log. Many aliases share three levels: debug, info and
 * error. Methods without a tag use TAG, and Tagged binds a tag once for repeated calls. Every
 * message goes through String.valueOf, so a null message is logged as the text "null".
 */
package log;

import android.util.Log;

/**
 * 应用日志：统一的调试日志入口，全部写到 android.util.Log。
 * 未带 TAG 的方法使用默认 TAG {@link #TAG}。
 */
public final class AppLog {

    /** 默认日志 TAG */
    public static final String TAG = "AppLog";

    private AppLog() {
    }

    /** 调试日志（带 TAG） */
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /** 调试日志 */
    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    /** 调试日志（带 TAG） */
    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /** 调试日志 */
    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    /** 调试日志（带 TAG） */
    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /** 调试日志（带 TAG） */
    public static void logWithTag(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /** 调试日志（带 TAG） */
    public static void logTagged(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /** 调试日志 */
    public static void print(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    /** 调试日志 */
    public static void c(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    /** 信息日志 */
    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    /** 信息日志 */
    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    /** 错误日志 */
    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    /** 错误日志（带 TAG） */
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /** 错误日志 */
    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    /** 逐行打印调用栈 */
    public static void logStackTrace(StackTraceElement[] stackTrace) {
        // A null array is ignored, and an empty one writes nothing.
        if (stackTrace == null) {
            return;
        }
        for (StackTraceElement element : stackTrace) {
            // Each frame goes on its own error line, prefixed with a tab and "at" in the same
            // layout printStackTrace uses.
            Log.e(TAG, "\tat " + element);
        }
    }

    /** 取得固定 TAG 的日志对象 */
    public static Tagged forTag(String tag) {
        // Each call makes a new Tagged, and callers can keep it to avoid passing the tag every
        // time.
        return new Tagged(tag);
    }

    /** 固定 TAG 的日志对象 */
    public static final class Tagged {

        private final String tag;

        private Tagged(String tag) {
            this.tag = tag;
        }

        /** 调试日志 */
        public void log(String msg) {
            // Tagged offers only debug and info levels, so errors go through the static e or error
            // methods.
            Log.d(tag, String.valueOf(msg));
        }

        /** 信息日志 */
        public void info(String msg) {
            Log.i(tag, String.valueOf(msg));
        }
    }
}
