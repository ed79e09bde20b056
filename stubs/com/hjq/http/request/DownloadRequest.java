/*
 * Stand-in for EasyHttp's DownloadRequest (reached as de.f_2). EasyHttp is not served. Downloads
 * the url with the OkHttp client of the installed network.HttpConfig into the given file,
 * reporting to a listener.DownloadListener on the main thread; nothing is delivered after the
 * LifecycleOwner is destroyed (the call is cancelled then).
 */
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.model.HttpMethod;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import errors.HttpResponseException;
import listener.DownloadListener;
import network.HttpConfig;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载请求：new DownloadRequest(owner).url(url).file(file).method(GET).listener(l).start()
 */
public final class DownloadRequest {

    private final LifecycleOwner mLifecycleOwner;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private String mUrl;
    private File mFile;
    private HttpMethod mMethod = HttpMethod.GET;
    private DownloadListener mListener;
    private volatile Call mCall;

    public DownloadRequest(LifecycleOwner owner) {
        mLifecycleOwner = owner;
    }

    public DownloadRequest url(String url) {
        mUrl = url;
        return this;
    }

    public DownloadRequest file(File file) {
        mFile = file;
        return this;
    }

    public DownloadRequest file(String path) {
        mFile = new File(path);
        return this;
    }

    public DownloadRequest method(HttpMethod method) {
        mMethod = method;
        return this;
    }

    public DownloadRequest listener(DownloadListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * 开始下载
     */
    public DownloadRequest start() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            begin();
        } else {
            mMainHandler.post(this::begin);
        }
        return this;
    }

    private void begin() {
        if (isDestroyed()) {
            return;
        }
        HttpConfig config = HttpConfig.getInstance();
        Request request;
        try {
            request = new Request.Builder().url(mUrl).method(mMethod.name(), null).build();
        } catch (RuntimeException e) {
            if (mListener != null) {
                mListener.onError(mFile, config.handler.requestFail(e));
                mListener.onEnd(mFile);
            }
            return;
        }
        mCall = config.getClient().newCall(request);
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event != Lifecycle.Event.ON_DESTROY) {
                        return;
                    }
                    source.getLifecycle().removeObserver(this);
                    mCall.cancel();
                }
            });
        }
        if (mListener != null) {
            mListener.onStart(mFile);
        }
        mCall.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(config, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new HttpResponseException("下载失败，响应码：" + response.code(), response);
                    }
                    save(response.body());
                } catch (Exception e) {
                    mFile.delete();
                    deliverError(config, e);
                    return;
                } finally {
                    response.close();
                }
                deliver(() -> {
                    mListener.onComplete(mFile);
                    mListener.onEnd(mFile);
                });
            }
        });
    }

    private void save(ResponseBody body) throws IOException {
        File parent = mFile.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("无法创建目录：" + parent);
        }
        long total = body.contentLength();
        long done = 0;
        int lastProgress = -1;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(mFile)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                if (total > 0) {
                    int progress = (int) (done * 100 / total);
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        deliver(() -> mListener.onProgress(mFile, progress));
                    }
                }
            }
        }
    }

    private void deliverError(HttpConfig config, Exception e) {
        Exception error = config.handler.requestFail(e);
        deliver(() -> {
            mListener.onError(mFile, error);
            mListener.onEnd(mFile);
        });
    }

    private void deliver(Runnable runnable) {
        if (mListener == null) {
            return;
        }
        mMainHandler.post(() -> {
            if (!isDestroyed()) {
                runnable.run();
            }
        });
    }

    private boolean isDestroyed() {
        return mLifecycleOwner != null
                && mLifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED;
    }
}
