/*
 * Stand-in for EasyHttp's OnDownloadListener (com.hjq.http.listener.OnDownloadListener), which the
 * app reaches as listener.DownloadListener, listener.MediaCallback and be.b_2. EasyHttp is not
 * served. DownloadRequest calls these methods on the main thread.
 */
package listener;

import java.io.File;

/**
 * 下载回调
 */
public interface DownloadListener {

    /**
     * 下载开始
     */
    void onStart(File file);

    /**
     * 下载进度（0 ~ 100）
     */
    void onProgress(File file, int progress);

    /**
     * 下载完成
     */
    void onComplete(File file);

    /**
     * 下载出错
     */
    void onError(File file, Exception e);

    /**
     * 下载结束（完成和出错之后都会调用）
     */
    default void onEnd(File file) {
    }

    /**
     * 下载被取消
     */
    default void onCancel(File file) {
    }
}
