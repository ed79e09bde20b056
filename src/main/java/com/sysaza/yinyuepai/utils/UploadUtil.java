/*
 * Uploads a local file to object storage with temporary STS credentials and reports the stored
 * object name. fetchAuthAndUpload asks ApiUtil for upload authorization, and the result passes
 * through uploadWithAuth into uploadFile. uploadFile builds a client, names the object from the
 * authorized path prefix, the current time in milliseconds and the file extension, and starts an
 * asynchronous put. On success the object name goes to the consumer; on failure the error runnable
 * runs. Both run on the UI thread.
 */
package com.sysaza.yinyuepai.utils;

import ossmodel.PutObjectRequest;
import ossmodel.PutObjectResult;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ThreadUtils;
import com.sysaza.base.BaseActivity;
import com.sysaza.yinyuepai.http.api.common.AuthEntity;

import java.io.File;

import com.hjq.toast.Toaster;

import osssdk.ClientException;
import osssdk.OssClient;
import osssdk.ServiceException;

import osslog.OssLogger;

import osscredential.StsCredentials;

public class UploadUtil {

    public void fetchAuthAndUpload(BaseActivity activity, String localFilePath, Utils.Consumer<String> consumer, Runnable errorRunnable) {

        ApiUtil.getInstance().
                getUploadAuth(activity, 99, authEntity -> {

                    uploadWithAuth(errorRunnable, activity, localFilePath, consumer, authEntity);
                });
    }

    private void uploadWithAuth(Runnable errorRunnable, BaseActivity activity, String localFilePath, Utils.Consumer<String> consumer, AuthEntity authEntity) {
        // A null AuthEntity means authorization failed, so the error runnable runs at once on the
        // calling thread and no upload starts.
        if (authEntity == null) {
            errorRunnable.run();
            return;
        }


        uploadFile(activity, authEntity, localFilePath, consumer, errorRunnable);
    }

    public final void uploadFile(BaseActivity activity, AuthEntity authEntity, String localFilePath, Utils.Consumer<String> consumer, Runnable runnable) {
        // uploadFile is public and repeats the null check, so it also holds when called with an
        // AuthEntity obtained elsewhere.
        if (authEntity == null) {
            runnable.run();
            return;
        }
        AuthEntity.Credentials credentials = authEntity.getCredentials();
        StsCredentials stsTokenCredentialProvider = new StsCredentials
                (credentials.getAccessKeyId(), credentials.getAccessKeySecret(), credentials.getSecurityToken());

        // 配置类如果不设置，会有默认配置。
        osssdk.ClientConfiguration conf = new osssdk.ClientConfiguration();
        // 连接超时，时间的单位为毫秒。
        conf.connectionTimeout = 60 * 1000;
        // Socket超时，时间的单位为毫秒。
        conf.socketTimeout = 60 * 1000;
        // 最大并发请求数。
        conf.maxConcurrentRequests = 10;
        // 失败后最大重试次数。
        conf.maxErrorRetry = 2;
        OssLogger.enableLog();

        File file = new File(localFilePath);
        // For example, prefix "a/", time 123 and file "x.jpg" give "a/123.jpg"; a file without an
        // extension yields a name ending in a dot.
        String ossName = authEntity.getFile_path()
                + System.currentTimeMillis()
                + "." + com.blankj.utilcode.util.FileUtils.getFileExtension(file);

        // A new client is built for every upload from the entity's endpoint and the STS
        // credentials.
        OssClient oss = new OssClient(activity, authEntity.getEndpoint(), stsTokenCredentialProvider, conf);

        PutObjectRequest putObjectRequest = new PutObjectRequest(authEntity.getBucket_name(), ossName, localFilePath, null);

        // 异步上传时可以设置进度回调。
        putObjectRequest.progressCallback = (request, currentSize, totalSize) -> com.hjq.http.EasyLog.print("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
        oss.putObject(putObjectRequest, new osscallback.UploadCallback<PutObjectRequest, PutObjectResult>() {



            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                com.hjq.http.EasyLog.print("onSuccess result:" + result + ",ossName:" + ossName);
                // The consumer receives the object name, not a URL, and always runs on the main
                // thread.
                ThreadUtils.runOnUiThread(() -> consumer.accept(ossName));
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException,  ServiceException serviceException) {


                com.hjq.http.EasyLog.print("onFailure", "onFailure clientException:" + clientException + ",serviceException:" + serviceException);
                if (com.blankj.utilcode.util.AppUtils.isAppDebug()) {
                    Toaster.show("上传异常，请稍后再试");
                }
                ThreadUtils.runOnUiThread(runnable);

            }

        });
    }
}
