/*
 * Stand-in for Aliyun OSS's PutObjectResult (reached as ossmodel.PutObjectResult and b5.t1_2):
 * what the storage server answered to a successful upload.
 */
package ossmodel;

public final class PutObjectResult {

    private final int mStatusCode;
    private final String mETag;
    private final String mRequestId;

    public PutObjectResult(int statusCode, String eTag, String requestId) {
        mStatusCode = statusCode;
        mETag = eTag;
        mRequestId = requestId;
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    public String getETag() {
        return mETag;
    }

    public String getRequestId() {
        return mRequestId;
    }

    @Override
    public String toString() {
        return "PutObjectResult{statusCode=" + mStatusCode + ", eTag=" + mETag + ", requestId=" + mRequestId + "}";
    }
}
