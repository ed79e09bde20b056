/*
 * Holds the app's working-directory paths along with string keys and integer request codes. Each
 * path is a String built once, when the companion object is first touched. appendExternalFilesDir
 * writes its base for an empty name into a StringBuilder, and folder names are then appended to
 * it. The getters only return these strings and create no folders. Because the paths are fixed at
 * initialization, each getter returns the same value for the whole life of the process.
 */
package com.sysaza.yinyuepai.utils

import com.sysaza.yinyuepai.utils.ExternalFilesDirUtil.appendExternalFilesDir
import java.io.File

/**
 * Only the companion has members, so everything is reached as EditVideoUtil.name without an
 * instance.
 */
class EditVideoUtil {
    companion object {

        /**
         * This is the root for most scratch folders: with a base of <ext>, it is
         * <ext>/FFmpegTempDir, and the other temp paths nest one level below it.
         */
        private val FFMPEG_TEMP_FILE_DIR =
            buildString {
                // Passing an empty name together with the builder lets appendExternalFilesDir
                // write the base part before the folder label is added.
                appendExternalFilesDir("", this)
                append(File.separatorChar).append("FFmpegTempDir")
            }
        /**
         * The clock is read once, during companion initialization. A value of 1000 therefore
         * yields …/FFmpegTempDir/ChangeSpeedRateDir_1000 for every call in this process, and a new
         * process gets a new folder name. Each of the other timestamped fields reads the clock
         * separately and need not share the same number.
         */
        private val FFMPEG_TEMP_FILE_CHANGE_SPEED_DIR =
            buildString {
                appendExternalFilesDir("", this)
                append(File.separatorChar).append("FFmpegTempDir")
                    .append(File.separatorChar).append("ChangeSpeedRateDir_${System.currentTimeMillis()}")
            }
        /**
         * Names without a timestamp, like Preview8, resolve to the same folder in every process
         * run, so earlier runs and this one point at one shared location.
         */
        private val FFMPEG_TEMP_FILE_8_PREVIEW_IMAGE_DIR =
            buildString {
                appendExternalFilesDir("", this)
                append(File.separatorChar).append("FFmpegTempDir")
                    .append(File.separatorChar).append("Preview8")
            }
        private val FFMPEG_TEMP_FILE_COVER_DIR =
            buildString {
                appendExternalFilesDir("", this)
                append(File.separatorChar).append("FFmpegTempDir")
                    .append(File.separatorChar).append("Cover")
            }
        private val FFMPEG_TEMP_FILE_VIDEO_2_IMAGES_DIR =
            buildString {
                appendExternalFilesDir("", this)
                append(File.separatorChar).append("FFmpegTempDir")
                    .append(File.separatorChar).append("Video2Images_${System.currentTimeMillis()}")
            }
        private val FFMPEG_TEMP_FILE_VIDEO_2_AUDIO_DIR =
            buildString {
                appendExternalFilesDir("", this)
                append(File.separatorChar).append("FFmpegTempDir")
                    .append(File.separatorChar).append("Video2Audio")
            }
        private val FFMPEG_TEMP_FILE_AUDIO_MIX_VIDEO_DIR =
            buildString {
                appendExternalFilesDir("", this)
                append(File.separatorChar).append("FFmpegTempDir")
                    .append(File.separatorChar).append("AudioMixVideo")
            }
        /**
         * This is the only path outside FFmpegTempDir: it sits beside it as <ext>/DiyVideo, so a
         * recursive delete of the temp root leaves this folder alone.
         */
        private val PROGRESS_RESULT_DIR =
            buildString {
                appendExternalFilesDir("", this)
                append(File.separatorChar).append("DiyVideo")
            }
        private val FFMPEG_TEMP_FILE_FORMAT_CONVERT_DIR =
            buildString {
                appendExternalFilesDir("", this)
                append(File.separatorChar).append("FFmpegTempDir")
                    .append(File.separatorChar).append("FormatConvert")
            }
        private val FFMPEG_TEMP_FILE_VIDEO_COMPRESS_DIR =
            buildString {
                appendExternalFilesDir("", this)
                append(File.separatorChar).append("FFmpegTempDir")
                    .append(File.separatorChar).append("VideoCompress_${System.currentTimeMillis()}")
            }
        private val FFMPEG_TEMP_FILE_VIDEO_REVERSE_DIR =
            buildString {
                appendExternalFilesDir("", this)
                append(File.separatorChar).append("FFmpegTempDir")
                    .append(File.separatorChar).append("VideoReverse_${System.currentTimeMillis()}")
            }
        private val FFMPEG_TEMP_FILE_REMOVE_WATER_MARK_DIR =
            buildString {
                appendExternalFilesDir("", this)
                append(File.separatorChar).append("FFmpegTempDir")
                    .append(File.separatorChar).append("RemoveWaterMark_${System.currentTimeMillis()}")
            }
        private val FFMPEG_TEMP_FILE_SIZE_CROP_DIR =
            buildString {
                appendExternalFilesDir("", this)
                append(File.separatorChar).append("FFmpegTempDir")
                    .append(File.separatorChar).append("SizeCrop_${System.currentTimeMillis()}")
            }
        private val FFMPEG_TEMP_FILE_TIME_CROP_DIR =
            buildString {
                appendExternalFilesDir("", this)
                append(File.separatorChar).append("FFmpegTempDir")
                    .append(File.separatorChar).append("TimeCrop")
            }
        private val FFMPEG_TEMP_FILE_FRAME_INNER_ENCODE_DIR =
            buildString {
                appendExternalFilesDir("", this)
                append(File.separatorChar).append("FFmpegTempDir")
                    .append(File.separatorChar).append("FrameInnerEncode_${System.currentTimeMillis()}")
            }
        private val FFMPEG_TEMP_FILE_VIEW_2_BITMAP_DIR =
            buildString {
                appendExternalFilesDir("", this)
                append(File.separatorChar).append("FFmpegTempDir")
                    .append(File.separatorChar).append("View2Bitmap_${System.currentTimeMillis()}")
            }
        private val FFMPEG_TEMP_FILE_ADD_WATER_MARK_DIR =
            buildString {
                appendExternalFilesDir("", this)
                append(File.separatorChar).append("FFmpegTempDir")
                    .append(File.separatorChar).append("WaterMarked_${System.currentTimeMillis()}")
            }
        private val FFMPEG_TEMP_FILE_ADD_BACKGROUND =
            buildString {
                appendExternalFilesDir("", this)
                append(File.separatorChar).append("FFmpegTempDir")
                    .append(File.separatorChar).append("Background_${System.currentTimeMillis()}")
            }
        /**
         * Both background paths start with Background_, but this one adds Color_ before the
         * timestamp, so a clock value of 1000 gives separate folders Background_1000 and
         * Background_Color_1000.
         */
        private val FFMPEG_TEMP_FILE_ADD_BACKGROUND_COLOR_DIR =
            buildString {
                appendExternalFilesDir("", this)
                append(File.separatorChar).append("FFmpegTempDir")
                    .append(File.separatorChar).append("Background_Color_${System.currentTimeMillis()}")
            }

        private val FFMPEG_TEMP_FILE_mergeMultipleAudio_DIR =
            buildString {
                appendExternalFilesDir("", this)
                append(File.separatorChar).append("FFmpegTempDir")
                    .append(File.separatorChar).append("Merge_Audio_${System.currentTimeMillis()}")
            }
        private val FFMPEG_TEMP_FILE_ClipAudio_DIR =
            buildString {
                appendExternalFilesDir("", this)
                append(File.separatorChar).append("FFmpegTempDir")
                    .append(File.separatorChar).append("Clip_Audio_${System.currentTimeMillis()}")
            }
        /**
         * Here the timestamp follows the label with no underscore, so a clock value of 1000 gives
         * Audio_Vol1000; the mono path below gives Audio_Mono1000 the same way.
         */
        private val FFMPEG_TEMP_FILE_AudioVol_DIR =
            buildString {
                appendExternalFilesDir("", this)
                append(File.separatorChar).append("FFmpegTempDir")
                    .append(File.separatorChar).append("Audio_Vol${System.currentTimeMillis()}")
            }
        private val FFMPEG_TEMP_FILE_AudioMono_DIR =
            buildString {
                appendExternalFilesDir("", this)
                append(File.separatorChar).append("FFmpegTempDir")
                    .append(File.separatorChar).append("Audio_Mono${System.currentTimeMillis()}")
            }

        /**
         * Each getter hands back the cached string computed at initialization; none of them
         * rebuilds the path or reads the clock again.
         */
        fun getFfmpegTempDir(): String {
            return FFMPEG_TEMP_FILE_DIR
        }

        fun getFfmpegAddBackgroundDir(): String {
            return FFMPEG_TEMP_FILE_ADD_BACKGROUND
        }
        fun getFfmpegAddBackgroundColorDir(): String {
            return FFMPEG_TEMP_FILE_ADD_BACKGROUND_COLOR_DIR
        }

        fun getFfmpegAddWaterMarkDir(): String {
            return FFMPEG_TEMP_FILE_ADD_WATER_MARK_DIR
        }

        fun getFfmpegAudioMixVideoDir(): String {
            return FFMPEG_TEMP_FILE_AUDIO_MIX_VIDEO_DIR
        }

        /**
         * Returns the timestamped speed folder; because it is fixed per process, repeated speed
         * changes in one session share it.
         */
        fun getFfmpegChangeSpeedDir(): String {
            return FFMPEG_TEMP_FILE_CHANGE_SPEED_DIR
        }

        fun getFfmpegCoverDir(): String {
            return FFMPEG_TEMP_FILE_COVER_DIR
        }

        fun getFfmpegFormatConvertDir(): String {
            return FFMPEG_TEMP_FILE_FORMAT_CONVERT_DIR
        }

        fun getFfmpegFrameInnerEncodeDir(): String {
            return FFMPEG_TEMP_FILE_FRAME_INNER_ENCODE_DIR
        }

        fun getFfmpegPreviewImageDir(): String {
            return FFMPEG_TEMP_FILE_8_PREVIEW_IMAGE_DIR
        }

        fun getFfmpegRemoveWaterMarkDir(): String {
            return FFMPEG_TEMP_FILE_REMOVE_WATER_MARK_DIR
        }

        fun getFfmpegSizeCropDir(): String {
            return FFMPEG_TEMP_FILE_SIZE_CROP_DIR
        }

        fun getFfmpegTimeCropDir(): String {
            return FFMPEG_TEMP_FILE_TIME_CROP_DIR
        }

        fun getFfmpegVideo2ImagesDir(): String {
            return FFMPEG_TEMP_FILE_VIDEO_2_IMAGES_DIR
        }

        fun getFfmpegVideo2AudioDir(): String {
            return FFMPEG_TEMP_FILE_VIDEO_2_AUDIO_DIR
        }

        fun getFfmpegVideoCompressDir(): String {
            return FFMPEG_TEMP_FILE_VIDEO_COMPRESS_DIR
        }

        fun getFfmpegVideoReverseDir(): String {
            return FFMPEG_TEMP_FILE_VIDEO_REVERSE_DIR
        }

        fun getFfmpegView2BitmapDir(): String {
            return FFMPEG_TEMP_FILE_VIEW_2_BITMAP_DIR
        }

        fun getFfmpegMergeAudioDir(): String {
            return FFMPEG_TEMP_FILE_mergeMultipleAudio_DIR
        }

        fun getFfmpegClipAudioDir(): String {
            return FFMPEG_TEMP_FILE_ClipAudio_DIR
        }

        fun getFfmpegAudioVolDir(): String {
            return FFMPEG_TEMP_FILE_AudioVol_DIR
        }

        fun getFfmpegAudioMonoDir(): String {
            return FFMPEG_TEMP_FILE_AudioMono_DIR
        }

        fun getProgressResultDir(): String {
            return PROGRESS_RESULT_DIR
        }

        /**
         * These are plain String constants. A const val is inlined into each caller when that
         * caller is compiled, so changing a value means rebuilding every user.
         */
        const val VIDEO_PATH = "VIDEO_PATH"
        const val PREVIEW_IMAGES_DIR = "PREVIEW_IMAGES_DIR"
        const val FORM_KEY = "FORM_KEY"
        const val SAVED_VIDEO_PATH = "saved_video_path"

        /**
         * Six distinct Int codes, 11 through 16, one per name; a result handler can branch on
         * them, so a new code must not reuse any of these values.
         */
        const val GET_VIDEO_TO_VIDEO_COMPRESS_REQUEST_CODE = 11
        const val GET_VIDEO_TO_ADD_WATERMARK_REQUEST_CODE = 12
        const val GET_VIDEO_TO_TIME_CROP_REQUEST_CODE = 13
        const val GET_VIDEO_TO_CHANGE_SPEED_REQUEST_CODE = 14
        const val GET_VIDEO_TO_REMOVE_WATER_MARK_REQUEST_CODE = 15
        const val GET_VIDEO_TO_SIZE_CROP_REQUEST_CODE = 16

        const val MIN_DURATION = 3

        /**
         * Prefix strings that none of the paths above use; they only supply names for other code.
         */
        const val VIDEO_2_IMAGES_PREFIX = "video2Images"
        const val PREVIEW_IMAGE_PREFIX = "previewImages"
    }



}
