/*
 * Connects Glide to OkHttp. Glide asks Factory.build for a loader, and every loader gets the same
 * Call.Factory the Factory received. For each image, buildLoadData wraps the GlideUrl in an
 * OkHttpStreamFetcher, which runs the request through that call factory and returns the response
 * body as an InputStream.
 */
package com.sysaza.yinyuepai.http.glide;

import androidx.annotation.NonNull;

import java.io.InputStream;

import com.bumptech.glide.load.Options;

import okhttp3.Call;

import com.bumptech.glide.integration.okhttp3.OkHttpStreamFetcher;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * 通过 OkHttp 为 Glide 加载网络图片
 */
public final class OkHttpGlideUrlLoader implements ModelLoader<GlideUrl, InputStream> {
    /**
     * Every fetch this loader creates goes through this call factory; the loader never closes or
     * replaces it.
     */
    public final Call.Factory callFactory;

    /**
     * The default factory for {@link OkHttpGlideUrlLoader}s.
     */
    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        public final Call.Factory callFactory;

        public Factory(@NonNull Call.Factory callFactory) {
            this.callFactory = callFactory;
        }

        @NonNull
        @Override
        public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new OkHttpGlideUrlLoader(callFactory);
        }

        @Override
        public void teardown() {
            // Do nothing, this instance doesn't own the client.
        }
    }

    public OkHttpGlideUrlLoader(@NonNull Call.Factory client) {
        this.callFactory = client;
    }

    @Override
    public boolean handles(@NonNull GlideUrl url) {
        // Accepts every URL, so no GlideUrl is passed on to another loader for this model and data
        // type.
        return true;
    }

    /**
     * The GlideUrl is used as the cache key for the load, and the width, height and options are
     * ignored because the download does not depend on them.
     */
    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width,
                                  int height, @NonNull Options options) {
        // 返回基于 OkHttp 的数据获取器
        return new ModelLoader.LoadData<InputStream>(model, new OkHttpStreamFetcher(callFactory, model));
    }
}
