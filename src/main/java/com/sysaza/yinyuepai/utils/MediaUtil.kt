/*
 * Downloads files over HTTP, lists the device's audio and video from MediaStore, and turns byte
 * counts into short size labels. The download methods pass a URL and a target file to
 * DownloadRequest and report back through a DownloadListener or a String consumer. The listing
 * methods request storage permission and query MediaStore on Dispatchers.IO. They keep rows above
 * a configured minimum duration and hand the list back on the main thread. Coroutines run in the
 * class's own MainScope, which every user of the companion instance shares.
 */
package com.sysaza.yinyuepai.utils

import android.provider.MediaStore

import listener.DownloadListener

import com.hjq.http.model.HttpMethod

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.StringUtils
import com.sysaza.base.BaseActivity
import com.sysaza.yinyuepai.data.MediaInfo

import com.hjq.http.request.DownloadRequest

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

import log.AppLog

class MediaUtil : CoroutineScope by MainScope() {
    /**
     * An audio row is kept only if the extension that FileUtils.getFileExtension returns for its
     * path exactly equals one of these entries.
     */
    private val audioExtension: Array<String> = arrayOf(
        "aac",
        "mp3",
        "ogg-opus",
        "speex",
        "silk",
        "wav",
        "pcm",
        "m4a",
        "amr"
    )

    private val changeExtension: Array<String> = arrayOf(
        "mp4",
        "mp3",
        "wav"
    )

    fun downloadVideo(baseActivity: BaseActivity, tempName:String,url: String?, callback: DownloadListener?){
        // When StringUtils.isEmpty(url) holds, the callback gets onError(null, null) and no request is made.
        if (StringUtils.isEmpty(url)){
            callback?.onError(null,null)
        }else {
            // The file goes in the app's "effect" external folder. Its name is tempName, an
            // underscore, the current epoch millis and the URL's extension. For example, "clip"
            // with a URL ending "a.mp4" at millis 1234 gives "clip_1234.mp4", so repeated
            // downloads get distinct names.
            val videoFile =
                File(
                    Utils.getApp().getExternalFilesDir("effect"),
                    "${tempName}_${System.currentTimeMillis()}.${FileUtils.getFileExtension(url)}"
                )
            AppLog.d("downloadVideo", "videoFile:${videoFile}")
            val request = DownloadRequest(baseActivity)
                .url(url)
                .file(videoFile)
            request.method(HttpMethod.GET)
            // The caller's listener receives every event directly, and this method adds no
            // handling of its own.
            request.listener(callback)
            request.start()
        }
    }

    /**
     * consumer receives the saved file's absolute path on success, and "" for an empty URL or a
     * failed download, so callers check for "" to detect failure.
     */
    fun download(baseActivity: BaseActivity,filePath:String, url: String?,consumer: Utils.Consumer<String>){
        if (StringUtils.isEmpty(url)){
            consumer.accept("")
        }else {

            AppLog.d("download", "videoFile:${filePath}")
            val request = DownloadRequest(baseActivity)
                .url(url)
                .file(filePath)
            request.method(HttpMethod.GET)
            request.listener(object :DownloadListener{

                override fun onStart(tasker: File?) {
                    AppLog.d("download", "start")
                }

                override fun onEnd(tasker: File?) {
                    AppLog.d("download", "onEnd")

                }

                // If tasker is null, the consumer receives null rather than "".
                override fun onComplete(tasker: File?) {
                    AppLog.d("download", "onComplete")
                    consumer.accept(tasker?.absolutePath)
                }

                override fun onProgress(tasker: File?, progress: Int) {
                    AppLog.d("download", "onProgress progress:${progress}")
                }

                override fun onError(tasker: File?, e: Exception?) {
                    AppLog.d("download", "onError")
                    consumer.accept("")
                }

            })
            request.start()
        }
    }


    /**
     * Results are sorted newest first by DATE_MODIFIED. A null cursor or an empty result gives an
     * empty list. A row that throws, for example on a missing column, is skipped on its own.
     */
    fun getAudio(baseActivity: BaseActivity, importFrom: Int, block: Utils.Consumer<List<MediaInfo>>){
        PermissionUtil.requestStoragePermission(baseActivity){
            // The query runs in Dispatchers.IO, and block only receives the list inside Dispatchers.Main.
            launch(Dispatchers.IO){
                val list = ArrayList<MediaInfo>()
                val cursor = Utils.getApp().contentResolver.query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    null, null, null, "${MediaStore.Audio.Media.DATE_MODIFIED} DESC")
                cursor?.apply {
                    if (moveToFirst()) {
                        do {
                            try {
                                getColumnIndexOrThrow("_id")
                                val data = getString(getColumnIndexOrThrow("_data"))
                                val displayName = getString(getColumnIndexOrThrow("_display_name"))
                                val size = getLong(getColumnIndexOrThrow("_size"))
                                // MediaStore gives date_modified in seconds, so it is multiplied
                                // by 1000 to store milliseconds in MediaInfo.
                                val dateModified =
                                    getLong(getColumnIndexOrThrow("date_modified"))
                                val duration = getLong(getColumnIndexOrThrow("duration"))
                                val ext = FileUtils.getFileExtension(data)
                                val info = MediaInfo(
                                    data,
                                    FileUtils.getFileNameNoExtension(displayName),
                                    size,
                                    (dateModified * 1000),
                                    duration
                                )
                                // The configured minimum is scaled by 1000 before it is compared
                                // with the millisecond duration, and the comparison is strict. For
                                // example, with a minimum of 30, a track of exactly 30000 ms is
                                // dropped.
                                if (duration>ConfigUtil.getInstance().getMinDuration(importFrom)*1000 && audioExtension.contains(ext)){
                                    list.add(info)
                                }

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } while (moveToNext())
                    }
                }
                cursor?.close()
                withContext(Dispatchers.Main){
                    block.accept(list)
                }
            }
        }
    }
    /**
     * Uses the same query, sort order and per-row error handling as getAudio, but reads video
     * media and applies only the minimum-duration check, with no extension filter.
     */
    fun getVideo(baseActivity: BaseActivity,importFrom: Int, block: Utils.Consumer<List<MediaInfo>>){
        PermissionUtil.requestStoragePermission(baseActivity){
            launch(Dispatchers.IO){
                val list = ArrayList<MediaInfo>()
                val cursor = Utils.getApp().contentResolver.query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    null, null, null, "${MediaStore.Video.Media.DATE_MODIFIED} DESC")
                cursor?.apply {
                    if (moveToFirst()) {
                        do {
                            try {
                                val data = getString(getColumnIndexOrThrow("_data"))
                                val displayName = getString(getColumnIndexOrThrow("_display_name"))
                                val size = getLong(getColumnIndexOrThrow("_size"))
                                val dateModified =
                                    getLong(getColumnIndexOrThrow("date_modified"))
                                val duration = getLong(getColumnIndexOrThrow("duration"))
                                //加载这些视频信息
                                val info = MediaInfo(
                                    data,
                                    FileUtils.getFileNameNoExtension(displayName),
                                    size,
                                    (dateModified * 1000),
                                    duration
                                )
                                if (duration>ConfigUtil.getInstance().getMinDuration(importFrom)*1000){
                                    list.add(info)
                                }

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } while (moveToNext())
                    }
                }
                cursor?.close()
                withContext(Dispatchers.Main){
                    block.accept(list)
                }
            }
        }
    }
    /**
     * Integer division truncates the values: 1536 gives "1KB", 1048575 gives "1023KB" and 1048576
     * gives "1MB". Every branch returns a non-null string.
     */
    fun formatSize(size: Long): String?{
        return if (size>=1024*1024){
            "${size/(1024*1024)}MB"
        }else if (size<1024){
            "${size}B"
        }else{
            "${size/1024}KB"
        }
    }

    companion object{
        /**
         * Created once when the companion initializes, so all callers share one MainScope for
         * their launched queries.
         */
        @JvmStatic
        val instance: MediaUtil = MediaUtil()
    }
}
