/*
 * Stand-in for Aliyun OSS's ServiceException (reached as osssdk.ServiceException and u4.f_2): the
 * storage server answered the upload with an error status.
 */
package osssdk;

public class ServiceException extends Exception {

    private final int mStatusCode;
    private final String mErrorCode;
    private final String mRequestId;
    private final String mHostId;
    private final String mRawMessage;

    public ServiceException(int statusCode, String errorCode, String requestId, String hostId, String rawMessage) {
        super("[StatusCode]: " + statusCode + ", [Code]: " + errorCode + ", [RequestId]: " + requestId);
        mStatusCode = statusCode;
        mErrorCode = errorCode;
        mRequestId = requestId;
        mHostId = hostId;
        mRawMessage = rawMessage;
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    public String getErrorCode() {
        return mErrorCode;
    }

    public String getRequestId() {
        return mRequestId;
    }

    public String getHostId() {
        return mHostId;
    }

    public String getRawMessage() {
        return mRawMessage;
    }
}
