package com.sysaza.yinyuepai.utils;

import b5.s1_2;
import b5.t1_2;

import com.blankj.utilcode.util.b2_2;
import com.blankj.utilcode.util.v1_2;
import com.sysaza.base.BaseActivity;
import com.sysaza.yinyuepai.http.api.common.AuthEntity;

import java.io.File;

import me.k_2;

import u4.b_2;
import u4.d_2;
import u4.f_2;

import w4.e_2;

import x4.h_2;

public class UploadUtil {

    /**
     * Fetches upload credentials, then uploads; a null auth result runs errorRunnable and never
     * uploads.
     */
    public void fetchAuthAndUpload(BaseActivity activity, String localFilePath, b2_2.b_2<String> consumer, Runnable errorRunnable) {

        ApiUtil.getInstance().
                getUploadAuth(activity, 99, authEntity -> {

                    uploadWithAuth(errorRunnable, activity, localFilePath, consumer, authEntity);
                });
    }

    private void uploadWithAuth(Runnable errorRunnable, BaseActivity activity, String localFilePath, b2_2.b_2<String> consumer, AuthEntity authEntity) {
        if (authEntity == null) {
            errorRunnable.run();
            return;
        }


        uploadFile(activity, authEntity, localFilePath, consumer, errorRunnable);
    }

    /**
     * Public entry point, so it checks for null auth too. On success the consumer gets the object
     * name, not a URL.
     */
    public final void uploadFile(BaseActivity activity, AuthEntity authEntity, String localFilePath, b2_2.b_2<String> consumer, Runnable runnable) {
        if (authEntity == null) {
            runnable.run();
            return;
        }
        AuthEntity.Credentials credentials = authEntity.getCredentials();
        h_2 stsTokenCredentialProvider = new h_2
                (credentials.getAccessKeyId(), credentials.getAccessKeySecret(), credentials.getSecurityToken());

        // 配置类如果不设置，会有默认配置。
        u4.a_2 conf = new u4.a_2();
        // 连接超时，时间的单位为毫秒。
        conf.c = 60 * 1000;
        // Socket超时，时间的单位为毫秒。
        conf.b = 60 * 1000;
        // 最大并发请求数。
        conf.a = 10;
        // 失败后最大重试次数。
        conf.e = 2;
        e_2.b();

        File file = new File(localFilePath);
        // Example: prefix "audio/", time 123456 ms and extension mp3 give "audio/123456.mp3".
        // Uploads with the same prefix in the same millisecond share a name.
        String ossName = authEntity.getFilePath()
                + System.currentTimeMillis()
                + "." + com.blankj.utilcode.util.d0_2.F(file);

        // The client is built per call from the temporary credentials on this auth entity.
        d_2 oss = new d_2(activity, authEntity.getEndpoint(), stsTokenCredentialProvider, conf);

        s1_2 putObjectRequest = new s1_2(authEntity.getBucketName(), ossName, localFilePath, null);

        // 异步上传时可以设置进度回调。
        putObjectRequest.j = (request, currentSize, totalSize) -> ud.c_2.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
        oss.B(putObjectRequest, new v4.a_2<s1_2, t1_2>() {



            @Override
            public void b(s1_2 request, t1_2 result) {
                ud.c_2.c("onSuccess result:" + result + ",ossName:" + ossName);
                // Captures ossName, so the consumer gets the same name the object was stored
                // under.
                v1_2.s0(() -> consumer.accept(ossName));
            }

            @Override
            public void a(s1_2 request, b_2 clientException,  f_2 serviceException) {


                ud.c_2.d("onFailure", "onFailure clientException:" + clientException + ",serviceException:" + serviceException);
                if (com.blankj.utilcode.util.e_2.J()) {
                    k_2.u("上传异常，请稍后再试");
                }
                // runnable also handles the failure path, whether the error came from the client
                // or the service.
                v1_2.s0(runnable);

            }

        });
    }
}
