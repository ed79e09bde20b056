/*
 * Stand-in for Tencent Cloud ASR's flash-recognition listener. The recognition service is remote
 * and its SDK is not served.
 */
package com.tencent.cloud.qcloudasrsdk.filerecognize;

public interface QCloudFlashRecognizerListener {

    void recognizeResult(QCloudFlashRecognizer recognizer, String result, Exception exception);
}
