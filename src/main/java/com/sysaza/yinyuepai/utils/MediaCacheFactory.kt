package com.sysaza.yinyuepai.utils

import android.content.Context

import com.blankj.utilcode.util.Utils

import java.io.File

import logging.AppLog

import qa.o_2
import qa.x_2
import qa.y_2

import ra.q_2
import ra.t_2

object MediaCacheFactory {

    private val TAG ="MediaCacheFactory";
    private var cacheFactory: o_2.a_2? = null
    /**
     * Resolves to the literal "MediaCacheFactory", sent as the user agent of both HTTP factories
     * below.
     */
    private val userAgent: String? = MediaCacheFactory::class.simpleName
    /**
     * Evaluated once on first access to this object, so the cache directory stays fixed for the
     * process.
     */
    private val DIR_CACHE = Utils.getApp().getExternalFilesDir("")
    private val DIR_VIDEO_CACHE: String = "$DIR_CACHE/audio_cache"

    /**
     * Synchronized so that concurrent first calls build only one factory. Later calls return that
     * instance and ignore their ctx.
     */
    @Synchronized
    fun getCacheFactory(ctx: Context): o_2.a_2 {
        if (cacheFactory == null) {
            // 1 GiB disk cache under DIR_VIDEO_CACHE
            val cache = t_2(File(DIR_VIDEO_CACHE), q_2((1024 * 1024 * 1024).toLong()), y8.e_2(ctx))
            val factory = ra.c_2.d_2()
            factory.a = cache
            val wrappedHttpFactory = y_2.b_2()
            wrappedHttpFactory.g = true
            wrappedHttpFactory.e = 8000
            wrappedHttpFactory.f = 8000
            wrappedHttpFactory.d = userAgent
            factory.b = x_2(ctx, null, wrappedHttpFactory)
            // This is a separate instance with the same settings as wrappedHttpFactory; the two
            // are not shared.
            val httpFactory = y_2.b_2()
            httpFactory.g = true
            httpFactory.e = 8000
            httpFactory.f = 8000
            httpFactory.d = userAgent
            factory.f = httpFactory
            factory.i = 2
            factory.j = object :ra.c_2.c_3{
                override fun b(offset: Long, length: Long) {
                    AppLog.d(TAG,"onCachedBytesRead $offset  >> $length")
                }

                override fun a(reason: Int) {
                    AppLog.d(TAG,"onCacheIgnored $reason")
                }

            }
            cacheFactory = factory
        }
        // This is non-null here because the branch above always assigns it while the lock is held.
        return cacheFactory!!
    }
}
