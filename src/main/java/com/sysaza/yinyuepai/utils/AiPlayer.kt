/*
 * Wraps one ExoPlayer for audio playback, with audio output tapped to report the stream's sample
 * rate and optionally fed to an FFT processor. initPlayer or initPlayerWithOptions must run first:
 * it stores the context and listener and builds the player once, with a renderers factory that
 * reads teeAudioProcessor and fftAudioProcessor at that moment. playAudio and playAudioFrom then
 * load and prepare a source without starting it, resumePlayback and pausePlayback toggle
 * playWhenReady, and stopPlayer or releasePlayer end playback. playVideo replaces the stored
 * player with a plain looping one bound to a view.
 */
package com.sysaza.yinyuepai.utils

import android.content.Context
import android.net.Uri
import android.os.Handler
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Renderer
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.audio.AudioCapabilities
import com.google.android.exoplayer2.audio.AudioProcessor
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.audio.AudioSink
import com.google.android.exoplayer2.audio.DefaultAudioSink
import com.google.android.exoplayer2.audio.MediaCodecAudioRenderer
import com.google.android.exoplayer2.audio.TeeAudioProcessor
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import fft.FftAudioProcessor
import log.AppLog
import java.nio.ByteBuffer
import java.util.ArrayList

class AiPlayer {

    private val TAG = "AiPlayer"

    private var context: Context? = null
    private var exoPlayer: ExoPlayer? = null
    private var listener: Player.Listener? = null
    /**
     * The default tap ignores the PCM data and only reports format changes: on each flush it
     * passes the new sample rate to sampleRateConsumer, which is read at that moment, so the
     * consumer can be set after the player is built.
     */
    private var teeAudioProcessor: TeeAudioProcessor = TeeAudioProcessor(object : TeeAudioProcessor.AudioBufferSink {
        override fun handleBuffer(buffer: ByteBuffer) {
        }

        override fun flush(sampleRateHz: Int, channelCount: Int, encoding: Int) {
            AppLog.debug("TeeAudioProcessor", "sampleRateHz:$sampleRateHz,channelCount:$channelCount")
            sampleRateConsumer?.accept(sampleRateHz)
        }
    })

    /**
     * When null, flushes are still logged but the sample rate goes nowhere.
     */
    private var sampleRateConsumer: Utils.Consumer<Int>? = null

    private var fftAudioProcessor: FftAudioProcessor = FftAudioProcessor()

    /**
     * Only takes effect if called before the player is built, because the renderers factory reads
     * this field when ExoPlayer.Builder.build creates the renderers.
     */
    fun setFftAudioProcessor(fftAudioProcessor: FftAudioProcessor) {
        this.fftAudioProcessor = fftAudioProcessor
    }

    /**
     * Keeps the current speed, so speed 1.5 with pitch 0.8 gives PlaybackParameters(1.5, 0.8);
     * without a player the whole assignment is skipped.
     */
    fun setPitch(pitch: Float) {
        exoPlayer?.playbackParameters =
            PlaybackParameters(exoPlayer?.playbackParameters?.speed ?: 1f, pitch)
    }

    fun setRepeatMode(repeatMode: Int) {
        exoPlayer?.repeatMode = repeatMode
    }

    fun setSampleRateConsumer(sampleRateConsumer: Utils.Consumer<Int>?) {
        this.sampleRateConsumer = sampleRateConsumer
    }

    /**
     * Mirror of setPitch: the current pitch is kept and only the speed changes.
     */
    fun setSpeed(speed: Float) {
        exoPlayer?.playbackParameters =
            PlaybackParameters(speed, exoPlayer?.playbackParameters?.pitch ?: 1f)
    }

    /**
     * Like setFftAudioProcessor, this must be called before the player is built; the existing
     * audio sink keeps the processor it was built with.
     */
    fun setTeeAudioProcessor(processor: TeeAudioProcessor) {
        this.teeAudioProcessor = processor
    }

    fun setVolume(volume: Float) {
        exoPlayer?.volume = volume
    }

    // 创建由三个音频组成的音频源
    fun createConcatenatedSource(
        audioUri: Uri,
        backgroundAudioUri: Uri,
        nearbyAudioUri: Uri
    ): MediaSource {

        // Throws if no context was stored by initPlayer or setContext. The three sources are
        // merged to play side by side as one period, not one after another; in MergingMediaSource
        // the first true adjusts period time offsets so they line up and the second clips the
        // duration to the shortest source.
        val dataSourceFactory = DefaultDataSource.Factory(context!!.applicationContext)

        // 使用第一个音频文件创建MediaItem
        val audioMediaSource = ProgressiveMediaSource.Factory(
            dataSourceFactory
        )
            .createMediaSource(MediaItem.fromUri(audioUri))

        // 使用第二个音频文件创建MediaItem
        val backgroundMediaSource = ProgressiveMediaSource.Factory(
            dataSourceFactory
        )
            .createMediaSource(MediaItem.fromUri(backgroundAudioUri))

        // 使用第三个音频文件创建MediaItem
        val nearbyMediaSource = ProgressiveMediaSource.Factory(
            dataSourceFactory
        )
            .createMediaSource(MediaItem.fromUri(nearbyAudioUri))

        // 返回一个MergingMediaSource，它将多个MediaSource合并在一起
        return MergingMediaSource(
            true,
            true,
            audioMediaSource,
            backgroundMediaSource,
            nearbyMediaSource
        );
    }

    fun getContext(): Context? {
        return context
    }

    fun getCurrentPositionSeconds(): Int {
        // Rounds up to whole seconds, so 2300 ms gives 3 and 0 ms gives 0; without a player the
        // result is 0.
        return Math.ceil((exoPlayer?.currentPosition?.toFloat()?.div(1000) ?: 0f).toDouble()).toInt()
    }

    fun getExoPlayer(): ExoPlayer? {
        return exoPlayer
    }

    fun getFftAudioProcessor(): FftAudioProcessor {
        return fftAudioProcessor
    }

    /**
     * Inner class so it can read the enclosing player's tee and FFT processors when the renderers
     * are built.
     */
    inner class CustomRenderersFactory(context: Context) : DefaultRenderersFactory(context) {
        /**
         * A renderer whose sink holds only the FFT processor is put in the list first, ahead of
         * the default renderers that super adds. The FFT renderer's sink does not contain the tee
         * processor; only the default renderers get the sink from buildAudioSink.
         */
        override fun buildAudioRenderers(
            context: Context,
            extensionRendererMode: Int,
            mediaCodecSelector: MediaCodecSelector,
            enableDecoderFallback: Boolean,
            audioSink: AudioSink,
            eventHandler: Handler,
            eventListener: AudioRendererEventListener,
            out: ArrayList<Renderer>
        ) {
            // 创建一个数组，包含所有需要的音频处理器
            val audioProcessors = arrayOf<AudioProcessor>(
                fftAudioProcessor
                // 可以在这里添加更多的音频处理器
            )

            // 添加自定义的音频渲染器，使用包含新音频处理器的音频接收器
            out.add(
                MediaCodecAudioRenderer(
                    context,
                    mediaCodecSelector,
                    enableDecoderFallback,
                    eventHandler,
                    eventListener,
                    DefaultAudioSink.Builder().setAudioCapabilities(AudioCapabilities.getCapabilities(context)).setAudioProcessors(audioProcessors).build()
                )
            )

            // 调用父类方法以添加默认的音频渲染器
            super.buildAudioRenderers(
                context,
                extensionRendererMode,
                mediaCodecSelector,
                enableDecoderFallback,
                audioSink,
                eventHandler,
                eventListener,
                out
            )
        }

        /**
         * DefaultRenderersFactory passes the sink returned here as the audioSink argument of
         * buildAudioRenderers. The tee processor therefore sits in the default renderers' chain,
         * and DefaultAudioProcessorChain runs it before the chain's own speed and pitch
         * processing.
         */
        override fun buildAudioSink(
            context: Context,
            enableFloatOutput: Boolean,
            enableAudioTrackPlaybackParams: Boolean,
            enableOffload: Boolean
        ): AudioSink {
            return DefaultAudioSink.Builder()
                .setAudioCapabilities(AudioCapabilities.getCapabilities(context))
                .setAudioProcessorChain(DefaultAudioSink.DefaultAudioProcessorChain(teeAudioProcessor))
                .setEnableFloatOutput(enableFloatOutput)
                .setEnableAudioTrackPlaybackParams(enableAudioTrackPlaybackParams)
                .setOffloadMode(if (enableOffload) 1 else 0) // 设置 offloadMode 参数
                .build()
        }
    }

    // 创建自定义渲染器工厂（不使用扩展）
    fun createRenderersFactoryWithoutExtensions(context: Context): RenderersFactory {
        // Same sink as CustomRenderersFactory.buildAudioSink but with no extra FFT renderer, so
        // with this factory the FFT processor gets no audio from the player.
        return object : DefaultRenderersFactory(context.applicationContext) {
            override fun buildAudioSink(
                context: Context,
                enableFloatOutput: Boolean,
                enableAudioTrackPlaybackParams: Boolean,
                enableOffload: Boolean
            ): AudioSink {
                return DefaultAudioSink.Builder()
                    .setAudioCapabilities(AudioCapabilities.getCapabilities(context))
                    .setAudioProcessorChain(DefaultAudioSink.DefaultAudioProcessorChain(teeAudioProcessor))
                    .setEnableFloatOutput(enableFloatOutput)
                    .setEnableAudioTrackPlaybackParams(enableAudioTrackPlaybackParams)
                    .setOffloadMode(if (enableOffload) 1 else 0)
                    .build()
            }
        }
    }

    // 创建自定义渲染器工厂
    fun createRenderersFactory(context: Context): RenderersFactory {
        // The application context is used so the factory does not hold on to an activity.
        return CustomRenderersFactory(context.applicationContext)
    }

    fun getSampleRateConsumer(): Utils.Consumer<Int>? {
        return sampleRateConsumer
    }

    fun getTeeAudioProcessor(): TeeAudioProcessor {
        return teeAudioProcessor
    }

    fun getDurationSeconds(): Int {
        return Math.ceil((exoPlayer?.duration?.toFloat()?.div(1000) ?: 0f).toDouble()).toInt()
    }

    // 初始化播放器
    fun initPlayer(context: Context?, listener: Player.Listener?) {
        // Passes false, so this entry point never adds the FFT renderer, even though
        // initPlayerWithOptions defaults to true.
        initPlayerWithOptions(context, listener, false)
    }

    // 初始化播放器，可选择是否使用扩展的渲染器工厂
    fun initPlayerWithOptions(
        context: Context?,
        listener: Player.Listener?,
        useExtensions: Boolean = true // 默认使用扩展
    ) {
        // Both fields are overwritten on every call, so releasePlayer and stopPlayer can only
        // remove the most recently given listener.
        this.context = context
        this.listener = listener

        // 使用默认的轨道选择器
        val trackSelector = DefaultTrackSelector(context!!.applicationContext)

        // The player is built only once; later calls reuse it and ignore useExtensions, but still
        // attach the new listener.
        if (exoPlayer == null) {
            val renderersFactory = if (useExtensions) {
                createRenderersFactory(context)
            } else {
                createRenderersFactoryWithoutExtensions(context)
            }

            // 初始化 ExoPlayer
            exoPlayer = ExoPlayer.Builder(context.applicationContext, renderersFactory)
                .setTrackSelector(trackSelector)
                .build()
        }

        // 添加监听器
        listener?.let {
            exoPlayer?.addListener(it)
        }
    }

    fun isPlaying(): Boolean {
        // Reports the intent to play rather than actual playback, so it is true while buffering or
        // after the media has ended.
        return exoPlayer?.playWhenReady ?: false
    }

    /**
     * 是否已加载音源（已 prepare 且未 stop）
     */
    fun isPrepared(): Boolean {
        val player = exoPlayer ?: return false
        // ExoPlayer is idle before prepare, after stop and after a playback error, so all three
        // count as not prepared.
        return player.playbackState != Player.STATE_IDLE
    }

    fun pausePlayback() {
        exoPlayer?.apply {
            if (playWhenReady) { // Check the playback state
                playWhenReady = false // Pause the audio
            }
        }
        AppLog.debug(TAG, "onPause playWhenReady:${exoPlayer?.playWhenReady}")
    }

    // 释放播放器资源
    fun releasePlayer(): Boolean {
        // After this the field is null and every other method does nothing until initPlayer builds
        // a new player; the stored context is kept.
        try {
            // 移除监听器避免内存泄漏
            listener?.let {
                exoPlayer?.removeListener(it)
            }
            // 停止播放
            exoPlayer?.stop()
            // 释放播放器资源
            exoPlayer?.release()
            // 将exoPlayer置为null
            exoPlayer = null
            return true
        } catch (e: Exception) {
            // On failure the field is not cleared, so the half-released player stays stored.
            ToastUtils.showShort("播放器资源释放失败")
            return false
        }
    }

    fun resumePlayback() {
        exoPlayer?.apply {
            if (!playWhenReady) { // Check the playback state
                playWhenReady = true // Resume the audio
            }
        }
        AppLog.debug(TAG, "onResume playWhenReady:${exoPlayer?.playWhenReady}")
    }

    fun playAudio(path: String) {
        try {
            // Both checks are needed because the source factories below use the context and the
            // player must already exist.
            if (context == null || exoPlayer == null) {
                ToastUtils.showShort("请初始化播放器")
                return
            }
            // 设置音频源
            val audioSource = if (path.startsWith("http")) {
                ProgressiveMediaSource.Factory(
                    MediaCacheFactory.getCacheFactory(context!!.applicationContext)
                ).createMediaSource(
                    MediaItem.fromUri(
                        Uri.parse(
                            path
                        )
                    )
                )
            } else {
                ProgressiveMediaSource.Factory(
                    DefaultDataSourceFactory(
                        context!!.applicationContext,
                        "audio_play",
                        null
                    )
                )
                    .createMediaSource(
                        MediaItem.fromUri(
                            Uri.parse(
                                path
                            )
                        )
                    )
            }
            // 将音频源添加到Player
            exoPlayer?.setMediaSource(audioSource)
            // 准备播放
            exoPlayer?.prepare()
            // 不自动播放
            exoPlayer?.playWhenReady = false
        } catch (e: Exception) {
            // Errors are logged and swallowed, so callers get no signal that loading failed.
            AppLog.error("playAudio e:$e")
        }
    }

    // 播放器从某个时间点播放
    fun playAudioFrom(path: String, startPositionMs: Long) {
        // Behaves like playAudio except that the item is clipped, so playback and reported
        // positions start at startPositionMs rather than at the start of the file.
        AppLog.debug("playAudio", "path:$path,startPositionMs:$startPositionMs")
        try {
            if (context == null || exoPlayer == null) {
                ToastUtils.showShort("请初始化播放器")
                return
            }
            // With clipping, the part of the media before startPositionMs cannot be reached by
            // seeking, and positions are measured from the clip start.
            val clippingConfiguration = MediaItem.ClippingConfiguration.Builder()
                .setStartPositionMs(startPositionMs)
                .build()

            val mediaItem = MediaItem.Builder()
                .setUri(Uri.parse(path))
                .setClippingConfiguration(clippingConfiguration)
                .build()

            // 设置音频源
            val audioSource = if (path.startsWith("http")) {
                ProgressiveMediaSource.Factory(
                    MediaCacheFactory.getCacheFactory(context!!.applicationContext)
                ).createMediaSource(
                    mediaItem
                )
            } else {
                ProgressiveMediaSource.Factory(
                    DefaultDataSourceFactory(
                        context!!.applicationContext,
                        "audio_play",
                        null
                    )
                )
                    .createMediaSource(
                        mediaItem
                    )
            }
            // 将音频源添加到Player
            exoPlayer?.setMediaSource(audioSource, startPositionMs)
            // 准备播放
            exoPlayer?.prepare()
            // 不自动播放
            exoPlayer?.playWhenReady = false
        } catch (e: Exception) {
            AppLog.error("playAudio e:$e")
        }
    }

    /**
     * Unlike playAudio, this needs no prior initPlayer and uses its own context argument.
     */
    fun playVideo(
        context: Context,
        path: String,
        videoView: StyledPlayerView
    ) {
        // The old player is released without removing the stored listener. The new one uses
        // default renderers, so neither the tee nor the FFT processor sees its audio.
        exoPlayer?.release()
        // 创建 ExoPlayer 实例
        exoPlayer =
            ExoPlayer.Builder(context.applicationContext)
                .setRenderersFactory(
                    DefaultRenderersFactory(
                        context.applicationContext
                    ).setEnableDecoderFallback(true)
                )
                .build()
        // Loops the video: when playback ends it seeks to the start and plays again.
        exoPlayer?.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) {
                    // 播放完成后，重新播放
                    exoPlayer?.seekTo(0)
                    exoPlayer?.playWhenReady = true
                }
            }
        })
        // Hides the view's on-screen controls, so playback is controlled only from code.
        videoView.setUseController(false)
        // 设置播放器
        videoView.player = exoPlayer
        // 设置视频源
        val videoSource = ProgressiveMediaSource.Factory(
            DefaultDataSourceFactory(
                context.applicationContext,
                "video_play",
                null
            )
        )
            .createMediaSource(
                MediaItem.fromUri(
                    Uri.parse(
                        path
                    )
                )
            )
        // 将视频源添加到Player
        exoPlayer?.setMediaSource(videoSource)
        // 准备播放
        exoPlayer?.prepare()
        // 自动播放
        exoPlayer?.play()
    }

    fun replay() {
        // Seeks to the start and sets playWhenReady, so playback starts again even if the player
        // was paused.
        exoPlayer?.seekTo(0)
        exoPlayer?.playWhenReady = true
    }

    fun seekTo(value: Long) {
        // Position is in milliseconds; for a source loaded with playAudioFrom it is relative to
        // the clip start.
        exoPlayer?.seekTo(value)
    }

    fun setContext(context: Context?) {
        this.context = context
    }

    /**
     * Replacing the player this way does not release or detach the previous one.
     */
    fun setExoPlayer(exoPlayer: ExoPlayer?) {
        this.exoPlayer = exoPlayer
    }

    fun stopPlayback() {
        // Passes false, so the listener stays attached and keeps receiving events.
        stopPlayer(false)
        AppLog.debug(TAG, "onStop playWhenReady:${exoPlayer?.playWhenReady}")
    }

    /**
     * Order is pause, stop, then rewind, which leaves the player idle at position 0. It must be
     * prepared again, as playAudio does, before it can play.
     */
    fun stopPlayer(removeListener: Boolean) {
        pausePlayback()
        // 停止播放
        exoPlayer?.stop()
        seekTo(0)
        if (removeListener) {
            listener?.let {
                // 移除监听器
                exoPlayer?.removeListener(it)
            }
        }
    }
}
