/*
 * Builds a single ExoPlayer DataSource.Factory that streams media over HTTP and stores it in an
 * LRU disk cache in the app's external files folder. The first getCacheFactory call creates the
 * SimpleCache, the HTTP sources and a logging event listener, and stores the result in
 * cacheFactory. Every later call returns that same object.
 */
package com.sysaza.yinyuepai.utils

import android.content.Context

import com.blankj.utilcode.util.Utils

import java.io.File

import log.AppLog

import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource

import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache

object MediaCacheFactory {

    private val TAG ="MediaCacheFactory";
    private var cacheFactory: DataSource.Factory? = null
    private val userAgent: String? = MediaCacheFactory::class.simpleName
    /**
     * This is resolved once, when the object is first accessed, so the cache path stays fixed for
     * the rest of the process.
     */
    private val DIR_CACHE = Utils.getApp().getExternalFilesDir("")
    private val DIR_VIDEO_CACHE: String = "$DIR_CACHE/audio_cache"

    /**
     * The method is synchronized so that two threads calling at once cannot each build a
     * SimpleCache, since ExoPlayer allows only one SimpleCache per folder. ctx is read only on the
     * first call.
     */
    @Synchronized
    fun getCacheFactory(ctx: Context): DataSource.Factory {
        if (cacheFactory == null) {
            // 1 GiB disk cache under DIR_VIDEO_CACHE
            val cache = SimpleCache(File(DIR_VIDEO_CACHE), LeastRecentlyUsedCacheEvictor((1024 * 1024 * 1024).toLong()), StandaloneDatabaseProvider(ctx))
            val factory = CacheDataSource.Factory()
            factory.setCache(cache)
            // Both HTTP factories use 8000 ms connect and read timeouts and follow redirects that
            // switch between http and https.
            val wrappedHttpFactory = DefaultHttpDataSource.Factory()
            wrappedHttpFactory.setAllowCrossProtocolRedirects(true)
            wrappedHttpFactory.setConnectTimeoutMs(8000)
            wrappedHttpFactory.setReadTimeoutMs(8000)
            wrappedHttpFactory.setUserAgent(userAgent)
            factory.setCacheReadDataSourceFactory(DefaultDataSourceFactory(ctx, null, wrappedHttpFactory))
            val httpFactory = DefaultHttpDataSource.Factory()
            httpFactory.setAllowCrossProtocolRedirects(true)
            httpFactory.setConnectTimeoutMs(8000)
            httpFactory.setReadTimeoutMs(8000)
            httpFactory.setUserAgent(userAgent)
            factory.setUpstreamDataSourceFactory(httpFactory)
            // With this flag, an error while reading the cache makes the source skip the cache,
            // read from upstream and report onCacheIgnored.
            factory.setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
            factory.setEventListener(object :CacheDataSource.EventListener{
                override fun onCachedBytesRead(offset: Long, length: Long) {
                    AppLog.d(TAG,"onCachedBytesRead $offset  >> $length")
                }

                override fun onCacheIgnored(reason: Int) {
                    AppLog.d(TAG,"onCacheIgnored $reason")
                }

            })
            cacheFactory = factory
        }
        return cacheFactory!!
    }
}
