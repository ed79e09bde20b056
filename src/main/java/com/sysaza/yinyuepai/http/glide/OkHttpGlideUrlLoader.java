package com.sysaza.yinyuepai.http.glide;

import j.n0_2;

import java.io.InputStream;

import o6.i_2;

import okhttp3.Call;

import glide.ext.f_2;

import v6.g_2;
import v6.n_2;
import v6.o_2;
import v6.r_2;

/**
 * 通过 OkHttp 为 Glide 加载网络图片
 */
public final class OkHttpGlideUrlLoader implements n_2<g_2, InputStream> {
    public final Call.Factory callFactory;

    /**
     * The default factory for {@link OkHttpGlideUrlLoader}s.
     */
    public static class Factory implements o_2<g_2, InputStream> {
        public final Call.Factory callFactory;

        public Factory(@n0_2 Call.Factory callFactory) {
            this.callFactory = callFactory;
        }

        @n0_2
        @Override
        public n_2<g_2, InputStream> c(@n0_2 r_2 multiFactory) {
            return new OkHttpGlideUrlLoader(callFactory);
        }

        @Override
        public void a() {
            // Do nothing, this instance doesn't own the client.
        }
    }

    public OkHttpGlideUrlLoader(@n0_2 Call.Factory client) {
        this.callFactory = client;
    }

    @Override
    public boolean a(@n0_2 g_2 url) {
        return true;
    }

    public boolean handles(@n0_2 g_2 url) {
        return true;
    }

    @Override
    public n_2.a_2<InputStream> b(@n0_2 g_2 model, int width,
                                  int height, @n0_2 i_2 options) {
        // 返回基于 OkHttp 的数据获取器
        return new n_2.a_2<InputStream>(model, new f_2(callFactory, model));
    }
}
