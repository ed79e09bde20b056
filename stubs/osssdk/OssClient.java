/*
 * Stand-in for Aliyun OSS's OSSClient (reached as osssdk.OssClient and u4.d_2). The OSS service is
 * remote; this client uploads with a plain HTTP PUT of the file's bytes to
 * <endpoint>/<bucket>/<objectKey> (the stand-in server answers UploadAuthApi with its own
 * endpoint and serves the stored file at the same URL), sending the STS security token as OSS
 * does. The callback gets the real outcome on the upload's worker thread.
 */
package osssdk;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;
import osscallback.UploadCallback;
import osscredential.StsCredentials;
import osslog.OssLogger;
import ossmodel.PutObjectRequest;
import ossmodel.PutObjectResult;

public final class OssClient {

    private static final MediaType OCTET_STREAM = MediaType.get("application/octet-stream");

    private final String mEndpoint;
    private final StsCredentials mCredentials;
    private final ClientConfiguration mConfiguration;
    private final OkHttpClient mClient;

    public OssClient(Context context, String endpoint, StsCredentials credentials, ClientConfiguration configuration) {
        mEndpoint = endpoint;
        mCredentials = credentials;
        mConfiguration = configuration == null ? new ClientConfiguration() : configuration;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(mConfiguration.connectionTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(mConfiguration.socketTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(mConfiguration.socketTimeout, TimeUnit.MILLISECONDS)
                .build();
        client.dispatcher().setMaxRequests(Math.max(1, mConfiguration.maxConcurrentRequests));
        mClient = client;
    }

    /**
     * 异步上传文件
     */
    public void putObject(PutObjectRequest request, UploadCallback<PutObjectRequest, PutObjectResult> callback) {
        File file = new File(request.getUploadFilePath());
        if (!file.isFile()) {
            callback.onFailure(request, new ClientException("File does not exist: " + file, null), null);
            return;
        }
        String base = mEndpoint.endsWith("/") ? mEndpoint : mEndpoint + "/";
        Request.Builder builder = new Request.Builder()
                .url(base + request.getBucketName() + "/" + request.getObjectKey())
                .put(new FileBody(request, file));
        // Only the STS security token header is sent; unlike the OSS SDK, the request carries no
        // Authorization signature made from the access key id and secret.
        if (mCredentials.getSecurityToken() != null && !mCredentials.getSecurityToken().isEmpty()) {
            builder.header("x-oss-security-token", mCredentials.getSecurityToken());
        }
        if (request.getMetadata() != null) {
            for (Map.Entry<String, String> header : request.getMetadata().getHeaders().entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        enqueue(mClient.newCall(builder.build()), request, callback, 0);
    }

    private void enqueue(Call call, PutObjectRequest request,
                         UploadCallback<PutObjectRequest, PutObjectResult> callback, int retried) {
        OssLogger.logDebug("PutObject " + call.request().url());
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call failed, IOException e) {
                if (retried < mConfiguration.maxErrorRetry) {
                    enqueue(failed.clone(), request, callback, retried + 1);
                    return;
                }
                OssLogger.logDebug("PutObject failed: " + e);
                callback.onFailure(request, new ClientException(e.getMessage(), e), null);
            }

            @Override
            public void onResponse(Call done, Response response) {
                String requestId = response.header("x-oss-request-id", "");
                if (response.isSuccessful()) {
                    response.close();
                    OssLogger.logDebug("PutObject succeeded: " + response.code());
                    callback.onSuccess(request, new PutObjectResult(response.code(), response.header("ETag"), requestId));
                    return;
                }
                String body;
                try {
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    body = "";
                } finally {
                    response.close();
                }
                OssLogger.logDebug("PutObject failed: " + response.code() + " " + body);
                // The error code here is just the HTTP status as text, where the OSS SDK takes the
                // Code element from the XML error body; the raw body is kept as the raw message.
                callback.onFailure(request, null, new ServiceException(response.code(),
                        String.valueOf(response.code()), requestId, done.request().url().host(), body));
            }
        });
    }

    /**
     * 文件请求体，写出时报告进度
     */
    private static final class FileBody extends RequestBody {

        private final PutObjectRequest mRequest;
        private final File mFile;

        FileBody(PutObjectRequest request, File file) {
            mRequest = request;
            mFile = file;
        }

        @Override
        public MediaType contentType() {
            return OCTET_STREAM;
        }

        @Override
        public long contentLength() {
            return mFile.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = mFile.length();
            long written = 0;
            try (Source source = Okio.source(mFile)) {
                long read;
                while ((read = source.read(sink.getBuffer(), 8192)) != -1) {
                    sink.flush();
                    written += read;
                    if (mRequest.progressCallback != null) {
                        mRequest.progressCallback.onProgress(mRequest, written, total);
                    }
                }
            }
        }
    }
}
