/*
 * Stand-in for Tencent Cloud ASR's flash recognizer. The recognition service is remote and cannot
 * be reached, so every recognition answers on the main thread with no result and an exception;
 * the callers' failure path runs.
 */
package com.tencent.cloud.qcloudasrsdk.filerecognize;

import android.os.Handler;
import android.os.Looper;

import com.tencent.cloud.qcloudasrsdk.filerecognize.param.QCloudFlashRecognitionParams;

public final class QCloudFlashRecognizer {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private volatile QCloudFlashRecognizerListener mCallback;

    public QCloudFlashRecognizer(String appId, String secretId, String secretKey, String token) {
    }

    public void setCallback(QCloudFlashRecognizerListener callback) {
        mCallback = callback;
    }

    public void recognize(QCloudFlashRecognitionParams params) {
        mHandler.post(() -> {
            QCloudFlashRecognizerListener callback = mCallback;
            if (callback != null) {
                callback.recognizeResult(this, null,
                        new Exception("speech recognition service unavailable: " + params.getPath()));
            }
        });
    }
}
