/*
 * Static error logging under one tag: all six methods write msg at error level with the stack
 * trace of t appended. A null message is logged as "null".
 */
package report;

import android.util.Log;

/**
 * 错误日志：记录出错信息和异常，写到 android.util.Log。
 */
public final class ErrorLog {

    private static final String TAG = "ErrorLog";

    private ErrorLog() {
    }

    /** 记录错误 */
    public static void log(String msg, Throwable t) {
        // A null t logs just the message, without a trace.
        Log.e(TAG, String.valueOf(msg), t);
    }

    /** 记录错误 */
    public static void e(String msg, Throwable t) {
        Log.e(TAG, String.valueOf(msg), t);
    }

    /** 记录错误 */
    public static void error(String msg, Throwable t) {
        Log.e(TAG, String.valueOf(msg), t);
    }

    /** 记录错误 */
    public static void report(String msg, Throwable t) {
        Log.e(TAG, String.valueOf(msg), t);
    }

    /** 记录错误 */
    public static void print(String msg, Throwable t) {
        Log.e(TAG, String.valueOf(msg), t);
    }

    /** 记录错误 */
    public static void record(String msg, Throwable t) {
        Log.e(TAG, String.valueOf(msg), t);
    }
}
