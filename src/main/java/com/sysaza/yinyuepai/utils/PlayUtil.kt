/*
 * Wraps one lazily created ExoPlayer for video playback into a StyledPlayerView. init must run
 * before play: it stores the context and builds the player once, with decoder fallback and an
 * optional listener, and play returns early until both exist. play binds the player to the view,
 * picks a cached source for http paths or a plain one otherwise, then prepares and starts it. The
 * other controls are null-guarded no-ops without a player, and release stops it and clears the
 * field so a later init builds a fresh one.
 */
package com.sysaza.yinyuepai.utils

import com.google.android.exoplayer2.source.ProgressiveMediaSource
import android.content.Context
import android.net.Uri
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory

class PlayUtil {

    var context: Context? = null
    private var exoPlayer: ExoPlayer? = null

    fun play(styledPlayerView: StyledPlayerView, path: String) {
        try {
            // Without a context or a player there is nothing to bind, so the call only logs and
            // returns.
            if (context == null || exoPlayer == null) {
                LogUtils.d("")
                return
            }
            //将 exoPlayer 与 playerView 绑定 && 禁掉控制控件
            styledPlayerView.setVisibility(View.VISIBLE)
            styledPlayerView.setUseController(false)
            styledPlayerView.setPlayer(exoPlayer)
            val factory: ProgressiveMediaSource.Factory = if (path.startsWith("http")) {
                ProgressiveMediaSource.Factory(
                    MediaCacheFactory.getCacheFactory(
                        context!!.applicationContext
                    )
                )
            } else {
                ProgressiveMediaSource.Factory(DefaultDataSourceFactory(
                    context!!.applicationContext,
                    "video_play",
                    null
                ))
            }
            // Each call replaces the current media source, so one player instance is reused across
            // successive videos.
            exoPlayer?.setMediaSource(factory.createMediaSource(MediaItem.fromUri(Uri.parse(path))))
            exoPlayer?.prepare()
            exoPlayer?.setPlayWhenReady(true)
        } catch (e: Exception) {
            // Failures while building or preparing the source are only printed, so the caller gets
            // no sign that playback did not start.
            e.printStackTrace()
        }
    }

    fun setPlayWhenReady(b: Boolean) {
        exoPlayer?.setPlayWhenReady(b)
    }

    fun getDuration(): Long {
        // Returns 0 when there is no player; with a player it returns ExoPlayer's duration, which
        // can be C.TIME_UNSET while still unknown.
        return exoPlayer?.duration ?: 0
    }

    fun init(context: Context?, listener: Player.Listener?) {
        this.context = context
        // A repeated init only replaces the stored context; the existing player is kept and a new
        // listener is not attached.
        if (exoPlayer == null) {
            exoPlayer = context?.applicationContext?.let {
                ExoPlayer.Builder(it)
                    .setRenderersFactory(
                        DefaultRenderersFactory(it.getApplicationContext())
                            .setEnableDecoderFallback(true)
                    )
                    .build()
            }
            // The listener is added only when both the new player and the listener are non-null.
            exoPlayer?.let { listener?.let { it1 -> it.addListener(it1) } }
        }
    }

    fun isPlaying(): Boolean {
        if (exoPlayer == null) {
            return false
        }
        return exoPlayer!!.isPlaying()
    }

    fun pause() {
        if (exoPlayer != null) {
            // Clearing playWhenReady pauses while keeping the position and the prepared source.
            if (exoPlayer!!.isPlaying()) {
                exoPlayer!!.setPlayWhenReady(false)
            }
        }
    }

    fun resume() {
        if (exoPlayer != null) {
            if (!exoPlayer!!.isPlaying()) {
                exoPlayer!!.setPlayWhenReady(true)
            }
        }
    }

    fun restart() {
        if (exoPlayer != null) {
            // Seeks to the start and resumes, so it replays whether the player was paused or had
            // ended.
            exoPlayer!!.seekTo(0L)
            exoPlayer!!.setPlayWhenReady(true)
        }
    }

    fun seekTo(lengthMs: Long) {
        if (exoPlayer != null) {
            exoPlayer!!.seekTo(lengthMs)
        }
    }

    /**
     * Returns true only when a player existed and stop and release both completed; afterwards
     * every control does nothing until init runs again.
     */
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
            LogUtils.d("")
            return false
        }
    }
}
