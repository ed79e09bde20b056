/*
 * Stand-in for Aliyun OSS's OSSCompletedCallback (reached as osscallback.UploadCallback and
 * v4.a_2). Called on the upload's worker thread, as the OSS SDK does.
 */
package osscallback;

import osssdk.ClientException;
import osssdk.ServiceException;

public interface UploadCallback<T1, T2> {

    void onSuccess(T1 request, T2 result);

    void onFailure(T1 request, ClientException clientException, ServiceException serviceException);
}
