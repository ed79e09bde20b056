/*
 * Builds FFmpeg argument arrays for video, image and audio edits: delogo, blurred backgrounds,
 * trims, speed changes, reversal, overlays, format conversions and audio mixing. Each builder is a
 * stateless function of its parameters and never runs FFmpeg itself; the caller hands the returned
 * array to an executor. Most arrays start with -y, so an existing output file is overwritten. The
 * -i inputs come next, then filters and codec options, and the output path comes last. The
 * EffectInfo-based builders pass paths through quotePath, and the list-based builders log the
 * finished list with AppLog.d before converting it to an array.
 */
package com.sysaza.yinyuepai.utils

import com.blankj.utilcode.util.StringUtils
import com.sysaza.yinyuepai.data.EffectInfo
import log.AppLog

/**
 * FFmpeg命令
 */
object FFmpegCommand {
    /**
     * 多区域去水印
     */
    fun buildMultiDelogoCommand(
        sourceVideoFilePath: String,
        outputFilePath: String,
        axis: List<Float>
    ): Array<String> {
        // Only logs and does not return. The loop below reads only complete groups of 4.
        if (axis.count() % 4 > 0){
            AppLog.log("坐标数据不对，应该是4的倍数：其中包括 x位置，y位置，宽，高")
        }
        var delogoParamsText = ""
        // Each pass turns one x, y, w, h group into a delogo filter. For axis [10, 20, 100, 50, 0,
        // 0, 40, 30] the text becomes
        // ",delogo=x=10.0:y=20.0:w=100.0:h=50.0,delogo=x=0.0:y=0.0:w=40.0:h=30.0", since Float
        // values print with a decimal part.
        for (i in 0 until axis.count() / 4 * 4 step 4){
            delogoParamsText += ",delogo=x=${axis[i]}:y=${axis[i+1]}:w=${axis[i+2]}:h=${axis[i+3]}";
        }
        // Drops the leading comma that the first loop pass adds.
        val filterParams = delogoParamsText.drop(1)
        // Joined by commas, the delogo filters form one -vf chain that FFmpeg applies in order to
        // every frame, so overlapping regions are processed one after another.
        return arrayOf("-y", "-i", sourceVideoFilePath, "-vf", filterParams, outputFilePath)
    }


    /**
     * 图片生成为视频
     */
    fun buildImagesToVideoCommand(fps: Float, imagePrefix: String, outputFilePath: String): Array<String> {
        // Placed before -i, -r sets the rate at which the numbered images are read. -start_number
        // 0 makes the %d pattern begin at prefix0.png, then prefix1.png and so on. The fps filter
        // then fixes the output rate, and yuv420p is the pixel format most H.264 players expect.
        return arrayOf(
            "-y",
            "-r",
            fps.toString(),//fps
            "-start_number",
            "0",
            "-i",
            "$imagePrefix%d.png", //源图片路径。
            "-c:v",
            "libx264",
            "-vf",
            "fps=$fps,format=yuv420p",//fps为帧率。
            outputFilePath//输出路径
        )
    }

    /**
     * 模糊背景
     */
    fun buildBlurBackgroundCommand(
        sourceVideoFilePath: String,
        outputFilePath: String,
        dimX: Int,
        dimY: Int,
        bgVideoWidth: Int,
        bgVideoHeight: Int,
        fgVideoWidth: Int,
        fgVideoHeight: Int,
        xOffset: Int,
        yOffset: Int
    ): Array<String> {
        // The graph reads [0:v] twice. One copy is blurred with avgblur and scaled to the
        // background size. The other is scaled to the foreground size and overlaid at xOffset,
        // yOffset. The bare volume filter passes [0:a] through at its default gain so that it can
        // be mapped, which means the input must have an audio stream for this graph to build.
        return arrayOf(
            "-y",
            "-i",
            sourceVideoFilePath,
            "-filter_complex",
            "[0:v]avgblur=sizeX=$dimX:sizeY=$dimY,scale=$bgVideoWidth:$bgVideoHeight[out1];" +
                    "[0:v]scale=${fgVideoWidth}x$fgVideoHeight[out2];[out1][out2]overlay=x=$xOffset:y=$yOffset[out3];[0:a]volume[out4]",
            "-map",
            "[out3]",
            "-map",
            "[out4]",
            outputFilePath
        )
    }

    /**
     * 合并音频
     */
    fun buildMergeAudioCommand(
        effectInfo: EffectInfo,
        outputFilePath: String
    ): Array<String> {
        // The list is built step by step because the number of inputs depends on which EffectInfo
        // paths are set.
        val commandList: ArrayList<String> = ArrayList<String>()
        commandList.add("-y")
        // length counts the inputs actually added and serves as both the amix input count and the
        // gain multiplier. Inputs are indexed in the order they are added, so if source is empty
        // and only bgm is set, length is 1 and [0:a] is the bgm file.
        var length = 0
        // A path is added only when StringUtils.isEmpty is false for it, so a null or empty field
        // leaves that input out and shifts the index of every later input down by one.
        if (!StringUtils.isEmpty(effectInfo.source)) {
            commandList.add("-i")
            commandList.add(quotePath(effectInfo.source!!))
            length++
        }
        if (!StringUtils.isEmpty(effectInfo.bgm)) {
            commandList.add("-i")
            commandList.add(quotePath(effectInfo.bgm!!))
            length++
        }
        if (!StringUtils.isEmpty(effectInfo.nearBy)) {
            commandList.add("-i")
            commandList.add(quotePath(effectInfo.nearBy!!))
            length++
        }
        commandList.add("-filter_complex");
        var filter = StringBuilder()
        // With only the source the graph has the one input [0:a].
        if (length == 1) {
            filter.append("[0:a]")
        // This branch is taken when StringUtils.isEmpty holds for bgm or for nearBy. The graph is then written
        // for two inputs, [0:a] and [1:a]. Input 1 is whichever of bgm or nearBy was added, so f
        // picks bgmVolume when bgm is the one present.
        } else if (StringUtils.isEmpty(effectInfo.bgm) || StringUtils.isEmpty(effectInfo.nearBy)){
            val f = if (!StringUtils.isEmpty(effectInfo.bgm)) effectInfo.bgmVolume else effectInfo.nearByVolume
            // Example with source and bgm present and bgmVolume 0.5: length is 2, which gives
            // "[0:a]volume=2[a0];[1:a]volume=1.0,aloop=...[a1];[a0][a1]". amix lowers each input
            // by the input count, so multiplying every gain by length restores the intended
            // levels. aloop=loop=-1 repeats the second input without end.
            filter.append("[0:a]volume=$length[a0];[1:a]volume=${f * length},aloop=loop=-1:size=2e+09[a1];[a0][a1]")
        }else
        {
            // With all three present, length is 3. The source gets volume 3, while bgm and nearBy
            // each get their own volume times 3, and both are looped without end.
            filter.append("[0:a]volume=$length[a0];[1:a]volume=${effectInfo.bgmVolume * length},aloop=loop=-1:size=2e+09[a1];[2:a]volume=${effectInfo.nearByVolume * length},aloop=loop=-1:size=2e+09[a2];[a0][a1][a2]")
        }

        // duration=first ends the mix when input 0 ends, which stops the endlessly looped inputs
        // from running on.
        filter.append("amix=inputs=$length:duration=first")
        commandList.add(filter.toString())
        commandList.add(outputFilePath)
        AppLog.d("getMergeMultipleAudioCommand", "command:${commandList}");
        return commandList.toTypedArray()
    }

    /**
     * 生成缩略图
     */
    fun buildThumbnailStripCommand(sourceVideoFilePath: String, outputFileFormat: String, videoDuration: Int): Array<String> {
        // Here -r is an output rate of 8/videoDuration frames per second, so about eight
        // thumbnails are spread over the whole clip; a 16 s video gives 0.5 fps, one image every 2
        // s. This is Float division, so a zero duration produces the text "Infinity" rather than
        // an exception. outputFileFormat must be a numbered pattern for several images to be
        // written.
        return arrayOf(
            "-y",
            "-i",
            sourceVideoFilePath,
            "-r",
            "${8.0f / videoDuration}",
            "-s",
            "100x100",
            outputFileFormat
        )
    }

    /**
     * 去水印命令
     */
    fun buildDelogoCommand(
        sourceVideoFilePath: String,
        outputFilePath: String,
        x: Float,
        y: Float,
        waterMarkWidth: Float,
        waterMarkHeight: Float
    ): Array<String> {
        // This is the single-region form of buildMultiDelogoCommand. The Float values are written
        // as they print, for example 12.0.
        return arrayOf(
            "-y",
            "-i",
            sourceVideoFilePath,
            "-vf",
            "delogo=x=$x:y=$y:w=$waterMarkWidth:h=$waterMarkHeight",
            outputFilePath
        )
    }

    /**
     * 截音频
     */
    fun buildAudioTrimCommand(
        sourceFileAudioPath: String,
        outputFilePath: String,
        startTime: String,
        duration: String
    ): Array<String> {
        // With -ss after -i, seeking happens on the output side: FFmpeg decodes from the start and
        // discards audio up to startTime. Both times are passed through unchanged, so any FFmpeg
        // time syntax, such as plain seconds or hh:mm:ss, is accepted.
        return arrayOf(
            "-y",
            "-i",
            sourceFileAudioPath,
            "-ss",
            startTime,
            "-t",
            duration, outputFilePath
        )
    }

    /**
     * 视频截取
     */
    fun buildVideoTrimCommand(
        sourceVideoFilePath: String,
        outputFilePath: String,
        startTime: Float,
        duration: Float
    ): Array<String> {
        // Stream copy on both tracks avoids re-encoding, so the cut is fast but no filter can be
        // applied. The Float times become text such as "1.5".
        return arrayOf(
            "-y",
            "-i",
            sourceVideoFilePath,
            "-ss",
            "$startTime",
            "-t",
            "$duration",
            "-vcodec",
            "copy",
            "-acodec",
            "copy",
            outputFilePath
        )
    }

    /**
     * 按输出文件格式转换
     */
    fun buildRemuxCommand(sourceVideoFilePath: String, outputFilePath: String): Array<String> {
        // No codec options are given, so FFmpeg picks the container and its default codecs from
        // the extension of outputFilePath.
        return arrayOf("-y", "-i", sourceVideoFilePath, outputFilePath)
    }

    /**
     * 合并音视频
     */
    fun buildMuxAudioCommand(
        sourceVideoFilePath: String,
        sourceAudioFilePath: String,
        outputFilePath: String
    ): Array<String> {
        // Only video is copied. With no -map, FFmpeg's default stream selection picks the video
        // and audio streams from across both inputs, and the audio is encoded with the container's
        // default codec.
        return arrayOf(
            "-y",
            "-i",
            sourceVideoFilePath,
            "-i",
            sourceAudioFilePath,
            "-vcodec",
            "copy",
            outputFilePath
        )
    }

    /**
     * x264 重新编码
     */
    fun buildX264Command(sourceVideoFilePath: String, outputFilePath: String, crf: Int = 23): Array<String> {
        // crf defaults to 23; a lower value gives higher quality and larger files. The superfast
        // preset trades compression for speed, and the audio is re-encoded to MP3 with libmp3lame.
        return arrayOf(
            "-y", "-i", sourceVideoFilePath, "-c:v",
            "libx264", "-crf", "$crf", "-preset", "superfast", "-acodec", "libmp3lame", outputFilePath
        )
    }

    /**
     * 获取指定时间的一帧
     */
    fun buildFrameAtTimeCommand(
        sourceVideoFilePath: String,
        outputFilePath: String,
        timeOffset: Int = 1
    ): Array<String> {
        // -ss after -i skips timeOffset whole seconds by decoding, and -vframes 1 stops after one
        // frame. The image format follows from the output extension.
        return arrayOf("-y", "-i", sourceVideoFilePath, "-ss", "$timeOffset", "-vframes", "1", outputFilePath)
    }


    /**
     * 构建输入的文件
     */
    fun buildInputArgString(sourceVideoFilePath: String): String {
        // Returns the input option as a single space-separated string, whereas buildInputArgs
        // keeps the flag and the path as separate array items.
        return "-i $sourceVideoFilePath"
    }

    fun buildInputArgs(sourceVideoFilePath: String): Array<String> {
        return arrayOf("-i", sourceVideoFilePath)
    }


    /**
     * Encodes to AAC at 192 kbit/s. This builder and the conversion builders after it fill a list,
     * log it under a tag and then convert it to an array.
     */
    fun buildMp3ToAacCommand(inputFilePath: String, outputFilePath: String): Array<String> {
        val commandList: ArrayList<String> = ArrayList<String>()
        commandList.add("-y")
        commandList.add("-i")
        commandList.add(inputFilePath)
        commandList.add("-c:a")
        commandList.add("aac")
        commandList.add("-b:a")
        commandList.add("192k")
        commandList.add(outputFilePath)
        AppLog.d(
            "mp3ToAac",
            "command:${commandList}"
        );
        return commandList.toTypedArray()
    }

    /**
     * Sets only the AMR-NB encoder and leaves the sample rate and channels as they are in the
     * input; buildWavToAmrCommand sets 8000 Hz mono explicitly.
     */
    fun buildMp3ToAmrCommand(inputFilePath: String, outputFilePath: String): Array<String> {
        val commandList: ArrayList<String> = ArrayList<String>()
        commandList.add("-y")
        commandList.add("-i")
        commandList.add(inputFilePath)
        commandList.add("-acodec")
        commandList.add("libopencore_amrnb")
        commandList.add(outputFilePath)
        AppLog.d(
            "mp3ToAmr",
            "command:${commandList}"
        );
        return commandList.toTypedArray()
    }

    /**
     * Produces mono FLAC at 16000 Hz, so a stereo 44.1 kHz input is both downmixed and resampled.
     */
    fun buildMp3ToFlacCommand(inputFilePath: String, outputFilePath: String): Array<String> {
        val commandList: ArrayList<String> = ArrayList<String>()
        commandList.add("-y")
        commandList.add("-i")
        commandList.add(inputFilePath)
        commandList.add("-c:a")
        commandList.add("flac")
        commandList.add("-ac")
        commandList.add("1")
        commandList.add("-ar")
        commandList.add("16000")
        commandList.add(outputFilePath)
        AppLog.d(
            "mp3ToFlac",
            "command:${commandList}"
        );
        return commandList.toTypedArray()
    }

    /**
     * Same as buildMp3ToAacCommand plus -vn, which drops any video stream, such as embedded cover
     * art, so the output holds audio only.
     */
    fun buildMp3ToAacNoVideoCommand(inputFilePath: String, outputFilePath: String): Array<String> {
        val commandList: ArrayList<String> = ArrayList<String>()
        commandList.add("-y")
        commandList.add("-i")
        commandList.add(inputFilePath)
        commandList.add("-c:a")
        commandList.add("aac")
        commandList.add("-b:a")
        commandList.add("192k")
        commandList.add("-vn")
        commandList.add(outputFilePath)
        AppLog.d(
            "mp3ToAac",
            "command:${commandList}"
        );
        return commandList.toTypedArray()
    }

    /**
     * Produces 16-bit signed PCM (s16) at 44100 Hz in two channels, whatever the input's layout.
     */
    fun buildMp3ToWavCommand(inputFilePath: String, outputFilePath: String): Array<String> {
        val commandList: ArrayList<String> = ArrayList<String>()
        commandList.add("-y")
        commandList.add("-i")
        commandList.add(inputFilePath)
        commandList.add("-ar")
        commandList.add("44100")
        commandList.add("-ac")
        commandList.add("2")
        commandList.add("-sample_fmt")
        commandList.add("s16")
        commandList.add(outputFilePath)
        AppLog.d(
            "mp3ToWav",
            "command:${commandList}"
        );
        return commandList.toTypedArray()
    }


    fun buildReverseCommand(
        sourceVideoFilePath: String,
        hasAudio: Boolean,
        outputFilePath: String
    ): Array<String> {
        // The reverse and areverse filters buffer the whole clip in memory before they emit
        // anything, so memory use grows with the length of the input.
        return if (hasAudio) {
            arrayOf(
                "-y",
                "-i",
                sourceVideoFilePath,
                "-vf",
                "reverse",
                "-af",
                "areverse",
                "-preset",
                "superfast",
                outputFilePath
            )
        } else {
            // Without audio, the graph labels the reversed video [v] and maps only that label, so
            // the output has no audio stream even if the input had one.
            arrayOf(
                "-y",
                "-i",
                sourceVideoFilePath,
                "-filter_complex",
                "[0:v]reverse[v]",
                "-map",
                "[v]",
                "-preset",
                "superfast",
                outputFilePath
            )
        }
    }

    /**
     * wav to aac
     */
    fun buildWavToAacCommand(inputFilePath: String, outputFilePath: String): Array<String> {
        // Encodes to AAC at the encoder's default bitrate; the container follows the output
        // extension.
        val commandList: ArrayList<String> = ArrayList<String>()
        commandList.add("-y")
        commandList.add("-i")
        commandList.add(inputFilePath)
        commandList.add("-c:a")
        commandList.add("aac")
        commandList.add(outputFilePath)
        AppLog.d(
            "wavToAac",
            "command:${commandList}"
        );
        return commandList.toTypedArray()
    }

    /**
     * wav to amr
     */
    fun buildWavToAmrCommand(inputFilePath: String, outputFilePath: String): Array<String> {
        // Produces AMR-NB at 12.2 kbit/s, 8000 Hz, mono.
        val commandList: ArrayList<String> = ArrayList<String>()
        commandList.add("-y")
        commandList.add("-i")
        commandList.add(inputFilePath)
        commandList.add("-acodec")
        commandList.add("libopencore_amrnb")
        commandList.add("-ab")
        commandList.add("12.2k")
        commandList.add("-ar")
        commandList.add("8000")
        commandList.add("-ac")
        commandList.add("1")
        commandList.add(outputFilePath)
        AppLog.d(
            "wavToAmr",
            "command:${commandList}"
        );
        return commandList.toTypedArray()
    }

    /**
     * wav to flac
     */
    fun buildWavToFlacCommand(inputFilePath: String, outputFilePath: String): Array<String> {
        // No codec option is passed, so FFmpeg chooses the encoder from the output extension.
        val commandList: ArrayList<String> = ArrayList<String>()
        commandList.add("-y")
        commandList.add("-i")
        commandList.add(inputFilePath)
        commandList.add(outputFilePath)
        AppLog.d(
            "wavToFlac",
            "command:${commandList}"
        );
        return commandList.toTypedArray()
    }

    /**
     * wav to m4a
     */
    fun buildWavToM4aCommand(inputFilePath: String, outputFilePath: String): Array<String> {
        // Encodes to AAC at 192 kbit/s; the .m4a container comes from the output extension.
        val commandList: ArrayList<String> = ArrayList<String>()
        commandList.add("-y")
        commandList.add("-i")
        commandList.add(inputFilePath)
        commandList.add("-c:a")
        commandList.add("aac")
        commandList.add("-b:a")
        commandList.add("192k")
        commandList.add(outputFilePath)
        AppLog.d(
            "wavToM4a",
            "command:${commandList}"
        )
        return commandList.toTypedArray()
    }
    /**
     * -f mp3 forces the MP3 muxer whatever the output extension is. Here -y comes after the input
     * options, and FFmpeg still treats it as the global overwrite flag.
     */
    fun buildWavToMp3Command(inputFilePath: String, outputFilePath: String): Array<String> {
        val commandList: ArrayList<String> = ArrayList<String>()
        commandList.add("-i");
        commandList.add(inputFilePath);
        commandList.add("-f");
        commandList.add("mp3");
        commandList.add("-acodec");
        commandList.add("libmp3lame");
        commandList.add("-y");
        commandList.add(outputFilePath);
        AppLog.d(
            "wavToMp3",
            "command:${commandList}"
        )
        return commandList.toTypedArray()
    }

    /**
     * aac to amr, with 8k sample rate and 1 channel
     */
    fun buildAacToAmrCommand(inputFilePath: String, outputFilePath: String): Array<String> {
        // Only the rate and channel options are given, so the encoder is chosen from the output
        // extension.
        val commandList: ArrayList<String> = ArrayList<String>()
        commandList.add("-y");
        commandList.add("-i");
        commandList.add(inputFilePath);
        commandList.add("-ar");
        commandList.add("8000");
        commandList.add("-ac");
        commandList.add("1");
        commandList.add(outputFilePath);
        AppLog.d(
            "aacToAmr",
            "command:${commandList}"
        )
        return commandList.toTypedArray()
    }

    /**
     * aac to flac
     */
    fun buildAacToFlacCommand(inputFilePath: String, outputFilePath: String): Array<String> {
        val commandList: ArrayList<String> = ArrayList<String>()
        commandList.add("-y")
        commandList.add("-i")
        commandList.add(inputFilePath)
        commandList.add("-c:a")
        commandList.add("flac")
        commandList.add(outputFilePath)
        AppLog.d(
            "aacToFlac",
            "command:${commandList}"
        );
        return commandList.toTypedArray()
    }

    /**
     * aac to m4a
     */
    fun buildAacToM4aCommand(inputFilePath: String, outputFilePath: String): Array<String> {
        // copy keeps the AAC stream bit for bit and changes only the container.
        val commandList: ArrayList<String> = ArrayList<String>()
        commandList.add("-y");
        commandList.add("-i");
        commandList.add(inputFilePath);
        commandList.add("-c:a");
        commandList.add("copy");
        commandList.add(outputFilePath);
        AppLog.d(
            "aacToM4a",
            "command:${commandList}"
        );
        return commandList.toTypedArray()
    }

    /**
     * aac to mp3
     */
    fun buildAacToMp3Command(inputFilePath: String, outputFilePath: String): Array<String> {
        // Encodes to MP3 with libmp3lame at its default bitrate.
        val commandList: ArrayList<String> = ArrayList<String>()
        commandList.add("-y");
        commandList.add("-i");
        commandList.add(inputFilePath);
        commandList.add("-acodec");
        commandList.add("libmp3lame");
        commandList.add(outputFilePath);
        AppLog.d(
            "aacToMp3",
            "command:${commandList}"
        );
        return commandList.toTypedArray()
    }

    /**
     * aac to wav
     */
    fun buildAacToWavCommand(inputFilePath: String, outputFilePath: String): Array<String> {
        // The encoder follows the output extension.
        val commandList: ArrayList<String> = ArrayList<String>()
        commandList.add("-y");
        commandList.add("-i");
        commandList.add(inputFilePath);
        commandList.add(outputFilePath);
        AppLog.d(
            "aacToWav",
            "command:${commandList}"
        );
        return commandList.toTypedArray()
    }


    /**
     * 将缩放后的视频叠加到颜色层视频上
     */
    fun buildColorOverlayCommand(
        sourceVideoFilePath: String,
        sourceColorFilePath: String,
        hasAudio: Boolean,//是否有音频
        fgVideoWidth: Int,//前景视频宽
        fgVideoHeight: Int,//前景视频高
        xOffset: Int, //叠加位置
        yOffset: Int,
        outputFilePath: String
    ): Array<String> {
        // [0:v] is scaled into [out1], and the second input's first stream passes through a scale
        // filter with no size into [out3]. [out3] is the base layer, and the scaled video is laid
        // on top of it at xOffset, yOffset. The [0:a] branch is built only when hasAudio is set,
        // because a graph that refers to a missing audio stream fails.
        return if (hasAudio) {
            arrayOf(
                "-y",
                "-i",
                sourceVideoFilePath,
                "-i",
                sourceColorFilePath,
                "-filter_complex",
                "[0:v]scale=${fgVideoWidth}:$fgVideoHeight[out1];[1:0]scale[out3];[0:a]volume[out2];[out3][out1]overlay=$xOffset:$yOffset[out4]",
                "-map",
                "[out4]",
                "-map",
                "[out2]",
                outputFilePath
            )
        } else {
            // Same graph without the audio branch, so only the overlaid video is mapped.
            arrayOf(
                "-y",
                "-i",
                sourceVideoFilePath,
                "-i",
                sourceColorFilePath,
                "-filter_complex",
                "[0:v]scale=${fgVideoWidth}:$fgVideoHeight[out1];[1:0]scale[out3];[out3][out1]overlay=$xOffset:$yOffset[out4]",
                "-map",
                "[out4]",
                outputFilePath
            )
        }
    }

    /**
     * 模糊背景功能：背景和前景两个大小的长宽
     */
    fun buildDualSizeBlurCommand(
        sourceVideoFilePath: String,
        hasAudio: Boolean,
        dimX: Int,
        dimY: Int,
        bgVideoSize: Pair<Int, Int>,
        fgVideoSize: Pair<Int, Int>,
        xOffset: Int,
        yOffset: Int,
        outputFilePath: String
    ): Array<String> {
        // split duplicates the input. [a] is cropped to the background size (crop centres the
        // window when x and y are not given), blurred, and scaled back to that size as [main]. [b]
        // is scaled to the foreground size and overlaid at xOffset, yOffset. Audio is left to
        // FFmpeg's default stream handling.
        return arrayOf(
            "-y",
            "-i",
            sourceVideoFilePath,
            "-vf",
            "split[a][b];[a]crop=w=${bgVideoSize.first}:h=${bgVideoSize.second},avgblur=sizeX=$dimX:sizeY=$dimY,scale=${bgVideoSize.first}:${bgVideoSize.second}[main];" +
                    "[b]scale=${fgVideoSize.first}:${fgVideoSize.second}[child];[main][child]overlay=x=$xOffset:y=$yOffset",
            outputFilePath
        )
    }

    /**
     * 视频加速功能
     *
     */
    fun buildSpeedCommand(sourceVideoFilePath: String, speedRate: Float, outputFilePath: String): Array<String> {
        // FFmpeg's atempo accepts factors only from 0.5 to 2.0, so rates outside that range are
        // split into two chained stages whose product equals speedRate. For example, 0.25 becomes
        // atempo=0.5,atempo=0.5, and 3.0 becomes atempo=2.0,atempo=1.5.
        var atempo = ""
        when {
            speedRate < 0.5f -> atempo = "atempo=0.5,atempo=${speedRate / 0.5.toFloat()}"
            speedRate > 2 -> atempo = "atempo=2.0,atempo=${speedRate / 2}"
            else -> atempo = "atempo=$speedRate"
        }
        // setpts rescales the video timestamps by 1/speedRate, so at 2.0 each frame's PTS is
        // halved and the video plays twice as fast, in step with the audio chain. The graph reads
        // [0:a], so the input must have an audio stream.
        return arrayOf(
            "-y",
            "-i",
            sourceVideoFilePath,
            "-filter_complex",
            "[0:v]setpts=${1 / speedRate}*PTS[v];[0:a]$atempo[a]",
            "-map",
            "[v]",
            "-map",
            "[a]",
            "-preset",
            "superfast",
            outputFilePath
        )
    }

    /**
     * to make picture audio video
     */
    fun buildImageAudioVideoCommand(
        sourceImagePath: String,
        sourceAudioPath: String,
        audioDuration: Int,
        outputFilePath: String
    ): Array<String> {
        // -ignore_loop 0 lets a looping GIF input keep repeating instead of stopping after one
        // pass. -t cuts the output at audioDuration seconds, so the image track lasts as long as
        // the audio. The output size is fixed at 780x1080.
        return arrayOf(
            "-y",
            "-ignore_loop",
            "0",
            "-i",
            sourceImagePath,
            "-i",
            sourceAudioPath,
            "-pix_fmt",
            "yuv420p",
            "-c:v",
            "libx264",
            "-s",
            "780x1080",
            "-t",
            audioDuration.toString(),
            "-preset",
            "superfast",
            outputFilePath
        )
    }

    /**
     * to make video watermark
     */
    fun buildWatermarkImageCommand(
        sourceVideoFilePath: String,
        sourceImageFilePath: String,
        waterMarkWidth: Float,
        waterMarkHeight: Float,
        outputFilePath: String
    ): Array<String> {
        // The movie source filter loads the image inside the -vf graph, scales it to the given
        // size and overlays it at the top-left corner. [in] and [out] are the default labels of a
        // -vf chain.
        return arrayOf(
            "-y",
            "-i",
            sourceVideoFilePath,
            "-vf",
            "movie=$sourceImageFilePath,scale=${waterMarkWidth}:${waterMarkHeight}[watermark];[in][watermark]overlay=0:0[out]",
            outputFilePath
        )
    }

    /**
     * to get audio from video
     */
    fun buildExtractAudioCommand(sourceVideoFilePath: String, outputFilePath: String): Array<String> {
        // -vn drops the video, -map a keeps every audio stream, and -q:a 0 requests the highest
        // variable-bitrate quality from encoders that support it. The audio codec follows the
        // output extension.
        return arrayOf(
            "-y",
            "-i",
            sourceVideoFilePath,
            "-vn",
            "-q:a",
            "0",
            "-map",
            "a",
            outputFilePath
        )
    }

    /**
     * 声音剪辑+变声
     */
    fun buildAudioClipCommand(
        effectInfo: EffectInfo,
        outputFilePath: String
    ): Array<String> {
        AppLog.d("getAudioClipCommand", "effectInfo:${effectInfo}");
        val commandList: ArrayList<String> = ArrayList<String>()
        commandList.add("-y")
        commandList.add("-i")
        // source is force-unwrapped, so a null source throws NullPointerException before the
        // command is finished.
        commandList.add(quotePath(effectInfo.source!!))
        // Raising the declared sample rate by pitch speeds playback up and raises the pitch.
        // aresample then restores the original rate, and atempo=1/pitch undoes the speed change,
        // so only the pitch shift remains; atempo=speed then applies the wanted tempo. Example:
        // 44100 Hz and pitch 1.5 give asetrate=66150, aresample=44100, atempo=0.6666667.
        val newSR = (effectInfo.sourceSampleRateHz * effectInfo.pitch).toInt()
        commandList.add("-af");
        commandList.add("asetrate=$newSR,aresample=${effectInfo.sourceSampleRateHz},atempo=${1.0f / effectInfo.pitch},atempo=${effectInfo.speed}");
        commandList.add(outputFilePath)
        AppLog.d(
            "getAudioClipCommand",
            "command:${commandList}"
        )
        return commandList.toTypedArray()
    }


    /**
     *声音转为单声道
     */
    fun buildAudioMonoCommand(
        inputFilePath: String,
        outputFilePath: String
    ): Array<String> {
        // -ac 1 downmixes every input channel into a single mono channel.
        AppLog.d("getAudioMonoCommand", "inputFilePath:${inputFilePath}");
        val commandList: ArrayList<String> = ArrayList<String>()
        commandList.add("-y")
        commandList.add("-i")
        commandList.add(inputFilePath)
        commandList.add("-ac")
        commandList.add("1")
        commandList.add(outputFilePath)
        AppLog.d(
            "getAudioMonoCommand",
            "command:${commandList}"
        )
        return commandList.toTypedArray()
    }


    /**
     *声音调音量
     */
    fun buildAudioVolumeCommand(
        inputFilePath: String,
        vol: Float,
        outputFilePath: String
    ): Array<String> {
        AppLog.d("getAudioVolCommand", "inputFilePath:${inputFilePath}");
        val commandList: ArrayList<String> = ArrayList<String>()
        commandList.add("-y")
        commandList.add("-i")
        commandList.add(inputFilePath)
        commandList.add("-vol")
        // vol is scaled by 256 (the option's normal level) and passed as an integer, so 0.8 becomes "204".
        commandList.add((vol * 256).toInt().toString())
        commandList.add(outputFilePath)
        AppLog.d(
            "getAudioVolCommand",
            "command:${commandList}"
        )
        return commandList.toTypedArray()
    }

    /**
     * to make fps images from video
     */
    fun buildFramesByCountCommand(sourceVideoFilePath: String, outputFileFormat: String, count: Int): Array<String> {
        // -r sets an output frame rate, so count is the number of images per second of video, not
        // a total. count 2 on a 10 s clip writes about 20 files through the numbered pattern in
        // outputFileFormat.
        return arrayOf(
            "-y",
            "-i",
            sourceVideoFilePath,
            "-r",
            count.toString(),
            outputFileFormat
        )
    }

    /**
     *  Draw image onto video
     */
    fun buildCoverOverlayCommand(
        sourceVideoFilePath: String,
        coverImage: String,
        coverImageSize: Pair<Float, Float>,
        coverImageAxis: Pair<Float, Float>,
        outputFilePath: String
    ): Array<String> {
        // enable='between(t,0,0.2)' shows the scaled cover only during the first 0.2 seconds; [1]
        // is the image and [0] the video. Audio is copied unchanged, while the video is re-encoded
        // as yuv420p.
        return arrayOf(
            "-y",
            "-i",
            sourceVideoFilePath,
            "-i",
            coverImage,
            "-filter_complex",
            "[1]scale=${coverImageSize.first}:${coverImageSize.second}[b];[0][b] overlay=${coverImageAxis.first}:${coverImageAxis.second}:enable='between(t,0,0.2)'",
            "-pix_fmt",
            "yuv420p",
            "-c:a",
            "copy",
            outputFilePath
        )
    }

    /**
     * Uses the same rate splitting as buildSpeedCommand. The only difference is 1.0 / speedRate,
     * which is Double division and prints more digits: 0.3333333333333333 for 3.0 instead of
     * 0.33333334.
     */
    fun buildSpeedWithAtempoCommand(
        sourceVideoFilePath: String,
        speedRate: Float,
        outputFilePath: String
    ): Array<String> {
        var atempo = "atempo=$speedRate"
        if (speedRate < 0.5f) {
            atempo = "atempo=0.5,atempo=${speedRate / 0.5.toFloat()}"
        } else if (speedRate > 2) {
            atempo = "atempo=2.0,atempo=${speedRate / 2}"
        }
        return arrayOf(
            "-y",
            "-i",
            sourceVideoFilePath,
            "-filter_complex",
            "[0:v]setpts=${1.0 / speedRate}*PTS[v];[0:a]$atempo[a]",
            "-map",
            "[v]",
            "-map",
            "[a]",
            "-preset",
            "superfast",
            outputFilePath
        )
    }

    /**
     * Passes the default timeOffset of 1, so the image comes from the one-second mark rather than
     * the very first frame.
     */
    fun buildFirstFrameCommand(sourceVideoFilePath: String, outputFilePath: String): Array<String> {
        return buildFrameAtTimeCommand(sourceVideoFilePath, outputFilePath)
    }

    fun buildCropCommand(
        sourceVideoFilePath: String,
        outputFileWidth: Float,
        outputFileHeight: Float,
        x: Float,
        y: Float,
        outputFilePath: String
    ): Array<String> {
        // crop=w:h:x:y takes a window of the given size whose top-left corner is at x, y. -strict
        // -2 allows experimental encoders, -threads 5 sets the thread count, and ultrafast favours
        // speed over file size.
        return arrayOf(
            "-y",
            "-i",
            sourceVideoFilePath,
            "-vf",
            "crop=$outputFileWidth:$outputFileHeight:$x:$y",
            "-threads",
            "5",
            "-preset",
            "ultrafast",
            "-strict",
            "-2",
            outputFilePath
        )
    }

    /**
     * 以全帧内编码（-intra）重新编码，使每一帧都成为 I 帧
     */
    fun buildIntraFramesCommand(
        sourceVideoFilePath: String,
        outputFilePath: String
    ): Array<String> {
        // -qscale 0 requests the best fixed quantizer the encoder supports, and -strict -2 allows
        // experimental encoders to be chosen.
        return arrayOf(
            "-y",
            "-i",
            sourceVideoFilePath,
            "-strict",
            "-2",
            "-qscale",
            "0",
            "-intra",
            outputFilePath
        )
    }

    /**
     * -ss 1 after -i skips one second by decoding, and -f image2 forces the image muxer whatever
     * the output extension is.
     */
    fun buildCoverScreenshotCommand(videoFilePath: String, outputFilePath: String): Array<String> {
        return arrayOf("-y", "-i", videoFilePath, "-ss", "1", "-f", "image2", outputFilePath)
    }

    fun buildImageResizeCommand(
        sourceImageFilePath: String,
        outputImageFilePath: String,
        widthAndHeight: Pair<Int, Int>
    ): Array<String> {
        // Pair(200, 100) becomes "-s 200x100", which scales the image to exactly that size without
        // keeping the aspect ratio.
        return arrayOf(
            "-y",
            "-i",
            sourceImageFilePath,
            "-s",
            widthAndHeight.first.toString() + "x" + widthAndHeight.second.toString(),
            outputImageFilePath
        )
    }


    /**
     * 路径含空格时加引号
     */
    fun quotePath(inputPath: String): String = if (inputPath.contains(" ")) "\"$inputPath\"" else inputPath
}
