/*
 * Builds file paths for recorded audio under the app's external files folder "aiMusicVoice", in
 * subfolders pcm, wav and changer (the MP3 folder). Each path getter checks the name and that
 * external storage is mounted, appends the extension if it is missing, creates the subfolder and
 * returns the full path. The list methods return the entries of the PCM or WAV folder, or an empty
 * list.
 */
package com.sysaza.yinyuepai.utils.record;

import android.os.Environment;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AudioFileUtils {

    /**
     * Evaluated once when the class loads; all three base paths below derive from it and end in a
     * slash.
     */
    private static final String rootPath = Utils.getApp().getExternalFilesDir("aiMusicVoice") + "/";

    public static final String AUDIO_PCM_BASE_PATH = rootPath + "pcm/";
    public static final String AUDIO_WAV_BASE_PATH = rootPath + "wav/";
    public static final String AUDIO_MP3_BASE_PATH = rootPath + "changer/";


    /**
     * Integer division truncates: 1,536,000 bytes gives "1MB" and 1,536 bytes gives "1KB"; a null
     * size fails on unboxing.
     */
    public static String formatFileSize(Long size) {
        if (size >= 1 * 1024 * 1024) {
            return size / (1 * 1024 * 1024) + "MB";
        } else if (size >= 1 * 1024) {
            return size / (1 * 1024) + "KB";
        } else {
            return size + "B";
        }
    }


    // 获得mp3音频文件保存地址(存储在sd卡上)
    public static String getMp3FilePath(String fileName) {
        // Only null is rejected here; an empty name becomes ".mp3", whereas getPcmFilePath also
        // rejects empty names.
        if (fileName == null) {
            throw new NullPointerException("fileName can't be null");
        }
        if (!isSdCardMounted()) {
            throw new IllegalStateException("sd card no found");
        }
        // The check is case-sensitive, so "song.MP3" becomes "song.MP3.mp3".
        if (!fileName.endsWith(".mp3")) {
            fileName = fileName + ".mp3";
        }
        // The folder is created before returning, so the caller can write to the path directly.
        FileUtils.createOrExistsDir(AUDIO_MP3_BASE_PATH);
        return AUDIO_MP3_BASE_PATH + fileName;
    }

    public static String getPcmFilePath(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            throw new NullPointerException("fileName isEmpty");
        }

        if (!isSdCardMounted()) {
            throw new IllegalStateException("sd card no found");
        }

        if (!fileName.endsWith(".pcm")) {
            fileName = fileName + ".pcm";
        }
        FileUtils.createOrExistsDir(AUDIO_PCM_BASE_PATH);
        return AUDIO_PCM_BASE_PATH + fileName;
    }


    public static List<File> listPcmFiles() {
        List<File> list = new ArrayList<>();
        File rootFile = new File(AUDIO_PCM_BASE_PATH);
        if (!rootFile.exists()) {
            return list;
        }
        // listFiles returns null when the path is not a directory or cannot be read; entries are
        // not filtered by extension and come in no guaranteed order.
        File[] fileList = rootFile.listFiles();
        if (fileList == null || fileList.length == 0) {
            return list;
        }
        Collections.addAll(list, fileList);
        return list;
    }

    public static String getWavFilePath(String fileName) {
        if (fileName == null) {
            throw new NullPointerException("fileName can't be null");
        }
        if (!isSdCardMounted()) {
            throw new IllegalStateException("sd card no found");
        }
        if (!fileName.endsWith(".wav")) {
            fileName = fileName + ".wav";
        }
        FileUtils.createOrExistsDir(AUDIO_WAV_BASE_PATH);
        return AUDIO_WAV_BASE_PATH + fileName;
    }


    public static List<File> listWavFiles() {
        List<File> list = new ArrayList<>();
        File rootFile = new File(AUDIO_WAV_BASE_PATH);
        if (!rootFile.exists()) {
            return list;
        }
        File[] fileList = rootFile.listFiles();
        if (fileList == null || fileList.length == 0) {
            return list;
        }
        Collections.addAll(list, fileList);
        return list;
    }




    public static boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

}
