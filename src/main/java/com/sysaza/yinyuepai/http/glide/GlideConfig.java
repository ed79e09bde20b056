/*
 * Sets up Glide for the whole app. applyOptions makes sure a "glide" folder exists under the app
 * cache directory and uses it for a disk LRU cache of DISK_CACHE_SIZE bytes. It sets the memory
 * cache and bitmap pool to 1.2 times the sizes Glide calculates for the device, and makes the
 * loading and error drawables the defaults for every request. registerComponents routes every
 * GlideUrl download through OkHttpGlideUrlLoader, using the client from HttpConfig.
 */
package com.sysaza.yinyuepai.http.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.sysaza.yinyuepai.R;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.InputStream;

import com.bumptech.glide.annotation.GlideModule;

import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 全局配置：缓存大小、默认占位图以及网络加载实现
 */
@GlideModule
public final class GlideConfig extends AppGlideModule {

    /**
     * 磁盘缓存：500 MB容量
     */
    public static final int DISK_CACHE_SIZE = 500 * 1024 * 1024;

    /**
     * 设置内存和磁盘缓存大小以及默认请求选项
     */
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {

        // The folder is set up right away, but the lambda below is a DiskCache.Factory that Glide
        // calls only when it first needs the disk cache.
        File folder = new File(context.getCacheDir(), "glide");
        // 缓存路径被同名文件占用时先删除，再确保缓存目录存在
        if (folder.exists() && folder.isFile()) {
            // A plain file at this path would make mkdirs fail, so it is removed before the
            // directory is created.
            folder.delete();
        }
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // 使用大容量磁盘缓存
        builder.setDiskCache(() -> GlideConfig.createDiskCache(folder));

        // 获取内存缓存和复用池的大小，再乘以 1.2 倍的大小
        MemorySizeCalculator.Builder calculatorBuilder = new MemorySizeCalculator.Builder(context);
        // The calculator works out default sizes from the device's memory and screen; these are
        // only the base for the enlarged values below.
        MemorySizeCalculator calculator = calculatorBuilder.build();
        final int bitmapPoolSize = calculator.getBitmapPoolSize();
        final int memoryCacheSize = calculator.getMemoryCacheSize();

        // 额外增加20%作为缓冲
        builder.setMemoryCache(new LruResourceCache((int) (memoryCacheSize * 1.2)));
        // The cast to int drops any fraction, so a calculated size of 10,000,000 bytes becomes
        // 12,000,000 for both the memory cache above and this pool.
        builder.setBitmapPool(new LruBitmapPool((int) (bitmapPoolSize * 1.2)));

        // 设置默认的加载中和加载失败图片
        RequestOptions imageOptions = new RequestOptions();
        // The placeholder shows while a request is running and the error drawable replaces it if
        // the load fails; both apply unless a request sets its own.
        imageOptions.placeholder(R.drawable.image_loading_ic);
        imageOptions.error(R.drawable.image_error_ic);
        builder.setDefaultRequestOptions(imageOptions);
    }

    /**
     * 绑定自定义ModelLoader，绑定的同时往glide请求里面注入自己的网络加载实现
     */
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // replace removes Glide's built-in GlideUrl-to-InputStream loaders, so this OkHttp loader
        // serves every network image with the client from HttpConfig.
        registry.replace(GlideUrl.class, InputStream.class,
                new OkHttpGlideUrlLoader.Factory(network.HttpConfig.getInstance().getClient()));
    }

    /**
     * 创建默认的磁盘缓存
     */
    public static DiskCache createDefaultDiskCache(@NonNull File diskCacheFolder) {
        // Calls createDiskCache, so both give the same folder and size limit.
        return createDiskCache(diskCacheFolder);
    }

    /**
     * 创建磁盘缓存
     */
    public static DiskCache createDiskCache(@NonNull File diskCacheFolder) {
        // 500 * 1024 * 1024 = 524,288,000 bytes, which fits in an int; older entries are evicted
        // once the folder grows past this.
        return DiskLruCacheWrapper.create(diskCacheFolder, DISK_CACHE_SIZE);
    }

    /**
     * Returning false stops Glide from searching AndroidManifest.xml for older module
     * declarations, so only this annotated module applies.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
