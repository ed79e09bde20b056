/*
 * Stand-in for Aliyun OSS's ClientConfiguration (reached as osssdk.ClientConfiguration and
 * u4.a_2): timeouts in milliseconds, retries and concurrency of the upload client.
 */
package osssdk;

public final class ClientConfiguration {

    /**
     * 连接超时（毫秒）
     */
    public int connectionTimeout = 60 * 1000;
    /**
     * 读写超时（毫秒）
     */
    public int socketTimeout = 60 * 1000;
    /**
     * 最大并发请求数
     */
    public int maxConcurrentRequests = 5;
    /**
     * 失败后最大重试次数
     */
    public int maxErrorRetry = 2;
}
