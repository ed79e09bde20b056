/*
 * Stand-in for Aliyun OSS's OSSLog (reached as osslog.OssLogger and w4.e_2): once enabled, the
 * upload client writes its progress and outcome to logcat.
 */
package osslog;

import android.util.Log;

public final class OssLogger {

    private static final String TAG = "OSS-Android-SDK";
    private static volatile boolean sEnabled;

    private OssLogger() {
    }

    public static void enableLog() {
        sEnabled = true;
    }

    public static void logDebug(String message) {
        if (sEnabled) {
            Log.d(TAG, message);
        }
    }
}
