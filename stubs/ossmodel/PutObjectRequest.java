/*
 * Stand-in for Aliyun OSS's PutObjectRequest (reached as ossmodel.PutObjectRequest and b5.s1_2):
 * upload the local file at uploadFilePath as objectKey in bucketName.
 */
package ossmodel;

import osscallback.ProgressCallback;

public final class PutObjectRequest {

    private final String mBucketName;
    private final String mObjectKey;
    private final String mUploadFilePath;
    private final ObjectMetadata mMetadata;
    /**
     * 上传进度回调（可为 null）
     */
    public ProgressCallback<PutObjectRequest> progressCallback;

    public PutObjectRequest(String bucketName, String objectKey, String uploadFilePath, ObjectMetadata metadata) {
        mBucketName = bucketName;
        mObjectKey = objectKey;
        mUploadFilePath = uploadFilePath;
        mMetadata = metadata;
    }

    public String getBucketName() {
        return mBucketName;
    }

    public String getObjectKey() {
        return mObjectKey;
    }

    public String getUploadFilePath() {
        return mUploadFilePath;
    }

    public ObjectMetadata getMetadata() {
        return mMetadata;
    }
}
