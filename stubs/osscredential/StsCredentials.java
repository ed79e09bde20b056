/*
 * Stand-in for Aliyun OSS's OSSStsTokenCredentialProvider (reached as osscredential.StsCredentials
 * and x4.h_2): the temporary credentials the upload uses. The OSS SDK talks to a remote service;
 * this set uploads to the stand-in server instead (see osssdk.OssClient).
 */
package osscredential;

public final class StsCredentials {

    private final String mAccessKeyId;
    private final String mAccessKeySecret;
    private final String mSecurityToken;

    public StsCredentials(String accessKeyId, String accessKeySecret, String securityToken) {
        mAccessKeyId = accessKeyId;
        mAccessKeySecret = accessKeySecret;
        mSecurityToken = securityToken;
    }

    public String getAccessKeyId() {
        return mAccessKeyId;
    }

    public String getSecurityToken() {
        return mSecurityToken;
    }
}
