/*
 * Declares the media-editing operations the app calls, with results delivered to listener types
 * nested in CoreServiceImpl rather than returned. Most operations take source paths and report
 * through OnFFmpegExecuteListener, while getVideoInfo uses OnVideoInfoListener instead. The size,
 * duration, file-type, resize and bitmap-creation methods return their answers directly. Default
 * arguments declared here carry over to every implementation, since Kotlin does not let an
 * override redeclare them.
 */
package com.sysaza.yinyuepai.utils

import android.content.Context
import android.graphics.Bitmap
import com.sysaza.yinyuepai.data.EffectInfo
import java.io.File

interface CoreService {

    /**
     * Corners are Float pairs, unlike cropVideo's Int pairs, and the caller chooses the output
     * path.
     */
    fun applyCropRegion(
        context: Context,
        assetFilePath: String,
        outputFilePath: String,
        leftTop: Pair<Float, Float>,
        rightBottom: Pair<Float, Float>,
        onFFmpegExecuteListener: CoreServiceImpl.OnFFmpegExecuteListener
    )

    /**
     * 取消任务
     */
    fun cancelTasks()

    /**
     * 添加背景
     */
    fun addBackground(
        context: Context, param: String, backgroundPath: String, frameSize: Pair<Int, Int>,
        onFFmpegExecuteListener: CoreServiceImpl.OnFFmpegExecuteListener
    )

    /**
     * 添加图片
     */
    fun addImageOverlay(
        context: Context,
        videoPath: String,
        imagePath: String,
        outputPath: String,
        onFFmpegExecuteListener: CoreServiceImpl.OnFFmpegExecuteListener
    )

    /**
     * Takes no position or size; addWatermarkAt is the variant where the caller sets x, y, width
     * and height.
     */
    fun addWaterMark(
        context: Context,
        sourcePath: String,
        onFFmpegExecuteListener: CoreServiceImpl.OnFFmpegExecuteListener
    )

    /**
     * 添加水印
     */
    fun addWatermarkAt(
        context: Context,
        sourcePath: String,
        x: Float,
        y: Float,
        width: Float,
        height: Float,
        onFFmpegExecuteListener: CoreServiceImpl.OnFFmpegExecuteListener
    )

    /**
     * Takes no Context and no output path, so where the result lands is up to the implementation.
     */
    fun changeVolume(
        param: String,
        volume: Float,
        onFFmpegExecuteListener: CoreServiceImpl.OnFFmpegExecuteListener
    )

    /**
     * 快慢速播放
     */
    fun changeSpeed(
        context: Context, sourcePath: String, changeSpeedRate: Float,
        onFFmpegExecuteListener: CoreServiceImpl.OnFFmpegExecuteListener
    )

    /**
     * 裁剪音频
     */
    fun cutAudio(
        context: Context, sourPath: String, targetPath: String, startTime: Float, endTime: Float,
        onFFmpegExecuteListener: CoreServiceImpl.OnFFmpegExecuteListener
    )

    /**
     * 分割视频
     */
    fun trimVideo(
        context: Context,
        sourPath: String,
        startTime: Float,
        endTime: Float,
        onFFmpegExecuteListener: CoreServiceImpl.OnFFmpegExecuteListener
    )

    /**
     * No target path is passed, so the implementation chooses where the compressed file is
     * written.
     */
    fun compressVideo(
        context: Context, spath: String,
        onFFmpegExecuteListener: CoreServiceImpl.OnFFmpegExecuteListener
    )

    /**
     * 图片批量合成视频
     */
    fun images2Video(
        audioPath: String? = null,
        context: Context,
        frameRate: Float,
        sourDir: String,
        targetPath: String,
        onFFmpegExecuteListener: CoreServiceImpl.OnFFmpegExecuteListener,
    )

    /**
     * 抽帧
     */
    fun extractFrames(
        videoPath: String,
        onFFmpegExecuteListener: CoreServiceImpl.OnFFmpegExecuteListener
    )

    /**
     * 帧内编码
     */
    fun encodeFramesToVideo(
        sourceFramesDir: File, targetPath: String,
        width: Int, height: Int, frameRate: Int, bitRate: Int,
        onFFmpegExecuteListener: CoreServiceImpl.OnFFmpegExecuteListener
    )

    /**
     * Returns a width-height pair directly instead of through a listener, computed from the file
     * and the two bounds.
     */
    fun getScaledVideoSize(
        maxWidth: Int,
        maxHeight: Int,
        videoFilePath: String
    ): Pair<Int, Int>

    fun getVideoSize(videoFilePath: String): Pair<Int, Int>

    /**
     * isSecond defaults to true, and the Int return leaves no room for fractional durations.
     */
    fun getVideoDuration(videoFilePath: String, isSecond: Boolean = true): Int

    /**
     * Reports through OnVideoInfoListener, the only listener-taking method here that does not use
     * OnFFmpegExecuteListener.
     */
    fun getVideoInfo(
        context: Context, sourPath: String,
        onFFmpegExecuteListener: CoreServiceImpl.OnVideoInfoListener
    )

    fun reverseVideo(
        videoPath: String,
        onFFmpegExecuteListener: CoreServiceImpl.OnFFmpegExecuteListener
    )

    /**
     * 预览
     */
    fun generatePreview(
        context: Context, videoPath: String, onFFmpegExecuteListener: CoreServiceImpl.OnFFmpegExecuteListener
    )

    fun isVideoFile(path: String): Boolean

    /**
     * audioPaths is a single String, not a list, so naming several files depends on a format
     * agreed with the implementation.
     */
    fun mixAudio(
        videoPath: String,
        audioPaths: String,
        targetPath: String,
        onFFmpegExecuteListener: CoreServiceImpl.OnFFmpegExecuteListener,
    )

    /**
     * 混音
     */
    fun mergeAudio(
        audioPath1: String,
        audioPath2: String,
        onFFmpegExecuteListener: CoreServiceImpl.OnFFmpegExecuteListener,
    )

    /**
     * 格式转换
     */
    fun convertFormat(
        spath: String,
        onFFmpegExecuteListener: CoreServiceImpl.OnFFmpegExecuteListener,
    )

    /**
     * 添加文字
     */
    fun addTextOverlay(
        context: Context,
        videoPath: String,
        imagePath: String,
        textFontSize: Int,
        text: String,
        onFFmpegExecuteListener: CoreServiceImpl.OnFFmpegExecuteListener,
    )

    /**
     * Unlike applyCropRegion, corners arrive as Int pairs together with the view's width and
     * height and a separate target width and height.
     */
    fun cropVideo(
        videoPath: String,
        viewWidth: Int,
        viewHeight: Int,
        leftTop: Pair<Int, Int>,
        rightBottom: Pair<Int, Int>,
        targetWidth: Int,
        targetHeight: Int,
        onFFmpegExecuteListener: CoreServiceImpl.OnFFmpegExecuteListener
    )

    /**
     * milliseconds picks the frame by time; there is no output path, so the implementation decides
     * where the cover goes.
     */
    fun extractCoverFrame(
        context: Context,
        videoPath: String,
        milliseconds: Int,
        onFFmpegExecuteListener: CoreServiceImpl.OnFFmpegExecuteListener
    )

    fun replaceAudio(
        videoPath: String,
        audioPath: String,
        onFFmpegExecuteListener: CoreServiceImpl.OnFFmpegExecuteListener,
    )

    /**
     * Returns a nullable File, so callers must handle null as the no-result case.
     */
    fun resizePicture(
        picture: File,
        width: Int,
        height: Int
    ): File?

    /**
     * 去除水印
     */
    fun removeWaterMark(
        context: Context,
        sourcePath: String,
        onFFmpegExecuteListener: CoreServiceImpl.OnFFmpegExecuteListener
    )

    /**
     * speeds is a List of Float rates rather than the single rate that changeSpeed takes.
     */
    fun applyVariableSpeed(
        context: Context,
        videoPath: String,
        speeds: List<Float>,
        onFFmpegExecuteListener: CoreServiceImpl.OnFFmpegExecuteListener
    )

    /**
     * 特效
     */
    fun applyEffect(
        effect: EffectInfo,
        onFFmpegExecuteListener: CoreServiceImpl.OnFFmpegExecuteListener
    )

    /**
     * 取消特效
     */
    fun removeEffect(
        effect: EffectInfo,
        onFFmpegExecuteListener: CoreServiceImpl.OnFFmpegExecuteListener
    )

    /**
     * color defaults to null and the format defaults to PNG; width and height have no defaults, so
     * a caller that skips color must pass them by name.
     */
    fun createBitmapByColor(
        color: Int? = null, width: Int, height: Int,
        bitmapFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG
    ): File?
}
