package com.sysaza.yinyuepai.http.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.sysaza.yinyuepai.R;

import j.n0_2;

import java.io.File;
import java.io.InputStream;

import k6.c_2;

import r6.k_2;

import s6.e_2;
import s6.i_2;
import s6.l_2;

import v6.g_2;

/**
 * Glide 全局配置：缓存大小、默认占位图以及网络加载实现
 */
@c_2
public final class GlideConfig extends f7.a_2 {

    /**
     * 磁盘缓存：500 MB容量
     */
    public static final int DISK_CACHE_SIZE = 500 * 1024 * 1024;

    /**
     * 设置内存和磁盘缓存大小以及默认请求选项
     */
    @Override
    public void a(@n0_2 Context context, @n0_2 GlideBuilder builder) {

        File folder = new File(context.getCacheDir(), "glide");
        // 缓存路径被同名文件占用时先删除，再确保缓存目录存在
        if (folder.exists() && folder.isFile()) {
            folder.delete();
        }
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // 使用大容量磁盘缓存
        builder.i = () -> GlideConfig.createDiskCache(folder);

        // 获取内存缓存和复用池的大小，再乘以 1.2 倍的大小
        l_2.a_2 calculatorBuilder = new l_2.a_2(context);
        l_2 calculator = new l_2(calculatorBuilder);
        final int bitmapPoolSize = calculator.b;
        final int memoryCacheSize = calculator.a;

        // 额外增加20%作为缓冲
        builder.f = new i_2((int) (bitmapPoolSize * 1.2));
        builder.d = new k_2((int) (memoryCacheSize * 1.2));

        // 设置默认的加载中和加载失败图片
        h7.i_2 imageOptions = new h7.i_2();
        imageOptions.w0(R.drawable.image_loading_ic);
        imageOptions.x(R.drawable.image_error_ic);
        builder.h(imageOptions);
    }

    /**
     * 绑定自定义ModelLoader，绑定的同时往glide请求里面注入自己的网络加载实现
     */
    @Override
    public void b(@n0_2 Context context, @n0_2 Glide glide, @n0_2 Registry registry) {
        registry.y(g_2.class, InputStream.class,
                new OkHttpGlideUrlLoader.Factory(ud.a_2.f().e));
    }

    /**
     * 创建默认的磁盘缓存
     */
    public static s6.a_2 createDefaultDiskCache(@n0_2 File diskCacheFolder) {
        return createDiskCache(diskCacheFolder);
    }

    /**
     * 创建磁盘缓存
     */
    public static s6.a_2 createDiskCache(@n0_2 File diskCacheFolder) {
        return new e_2(diskCacheFolder, DISK_CACHE_SIZE);
    }

    @Override
    public boolean c() {
        return false;
    }
}
