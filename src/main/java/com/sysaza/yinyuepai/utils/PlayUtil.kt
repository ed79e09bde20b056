package com.sysaza.yinyuepai.utils

import aa.f1_2
import android.content.Context
import android.net.Uri
import android.view.View
import com.blankj.utilcode.util.m0_2
import com.google.android.exoplayer2.o2_2
import com.google.android.exoplayer2.p_2
import com.google.android.exoplayer2.u_2
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.x3_2
import qa.x_2

class PlayUtil {

    var context: Context? = null
    private var exoPlayer: u_2? = null

    fun play(styledPlayerView: StyledPlayerView, path: String) {
        try {
            if (context == null || exoPlayer == null) {
                m0_2.o("")
                return
            }
            //将 exoPlayer 与 playerView 绑定 && 禁掉控制控件
            styledPlayerView.setVisibility(View.VISIBLE)
            styledPlayerView.w0(false)
            styledPlayerView.h0(exoPlayer)
            val factory: f1_2.b_2 = if (path.startsWith("http")) {
                f1_2.b_2(
                    MediaCacheFactory.createDataSourceFactory(
                        context!!.applicationContext
                    )
                )
            } else {
                f1_2.b_2(x_2(
                    context!!.applicationContext,
                    "video_play",
                    null
                ))
            }
            exoPlayer?.k2(factory.a(o2_2.d(Uri.parse(path))))
            exoPlayer?.i()
            exoPlayer?.y0(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setPlayWhenReady(b: Boolean) {
        exoPlayer?.y0(b)
    }

    fun getDuration(): Long {
        return exoPlayer?.duration ?: 0
    }

    fun init(context: Context?, listener: x3_2.g_2?) {
        this.context = context
        if (exoPlayer == null) {
            exoPlayer = context?.applicationContext?.let {
                u_2.c_2(it)
                    .j0(
                        p_2(it.getApplicationContext())
                            .q(true)
                    )
                    .w()
            }
            exoPlayer?.let { listener?.let { it1 -> it.N1(it1) } }
        }
    }

    fun isPlaying(): Boolean {
        if (exoPlayer == null) {
            return false
        }
        return exoPlayer!!.h1()
    }

    fun pause() {
        if (exoPlayer != null) {
            if (exoPlayer!!.h1()) {
                exoPlayer!!.y0(false)
            }
        }
    }

    fun resume() {
        if (exoPlayer != null) {
            if (!exoPlayer!!.h1()) {
                exoPlayer!!.y0(true)
            }
        }
    }

    fun restart() {
        if (exoPlayer != null) {
            exoPlayer!!.M(0L)
            exoPlayer!!.y0(true)
        }
    }

    fun seekTo(lengthMs: Long) {
        if (exoPlayer != null) {
            exoPlayer!!.M(lengthMs)
        }
    }

    fun release(): Boolean {
        if (exoPlayer == null) {
            return false
        }
        try {
            exoPlayer?.stop()
            exoPlayer?.release()
            exoPlayer = null
            return true
        } catch (e: Exception) {
            m0_2.o("")
            return false
        }
    }
}
