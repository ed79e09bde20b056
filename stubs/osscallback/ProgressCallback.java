/*
 * Stand-in for Aliyun OSS's OSSProgressCallback (the progress field of PutObjectRequest, b5.s1_2.j).
 */
package osscallback;

public interface ProgressCallback<T> {

    void onProgress(T request, long currentSize, long totalSize);
}
