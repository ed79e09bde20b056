/*
 * Copies files in two directions: bundled assets into the app's private files directory, and
 * existing media files into shared storage where gallery and music apps can see them. saveToAlbum
 * sorts a path by its lower-cased extension into video, image or audio. It then calls save with
 * the matching public directory, MediaStore collection and MIME type. save uses the MediaStore
 * insert-and-stream route from Android 10 on. Earlier versions get a direct file copy followed by
 * a media scan. Every copy goes through the shared 8 KB copy loop, and callers own and close the
 * streams.
 */
package com.sysaza.yinyuepai.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import log.AppLog;

/**
 * 保存工具：把 assets 里的文件复制到应用目录，把图片/视频/音频保存到系统相册（媒体库）。
 */
public final class SaveUtil {

    /**
     * Stateless singleton; every method works only from its arguments and the constant suffix
     * sets.
     */
    public static final SaveUtil INSTANCE = new SaveUtil();

    private static final String TAG = "SaveUtil";
    /** 相册中的子目录 */
    private static final String ALBUM_DIR = "yinyue";

    private static final Set<String> VIDEO_SUFFIXES = new HashSet<>(Arrays.asList(
            "mp4", "m4v", "mov", "3gp", "3g2", "avi", "mkv", "flv", "wmv", "webm", "ts", "mpg", "mpeg"));
    private static final Set<String> IMAGE_SUFFIXES = new HashSet<>(Arrays.asList(
            "jpg", "jpeg", "png", "gif", "webp", "bmp", "heic"));

    private SaveUtil() {
    }

    /**
     * 把 assets 中的文件复制到应用 files 目录（已存在则直接使用），返回其路径
     */
    public String saveAsset(String assetName) throws IOException {
        Context context = Utils.getApp();
        File file = new File(context.getFilesDir(), assetName);
        // An existing file is reused only if non-empty, so a zero-length leftover is copied over
        // again.
        if (file.exists() && file.length() > 0) {
            return file.getAbsolutePath();
        }
        try (InputStream in = context.getAssets().open(assetName);
             OutputStream out = new FileOutputStream(file)) {
            copy(in, out);
        }
        return file.getAbsolutePath();
    }

    /** 按扩展名判断是否视频文件 */
    public boolean isVideo(String path) {
        // Uses the same suffix rule as saveToAlbum, so "clip.MP4" counts as video and a path
        // without an extension does not.
        return VIDEO_SUFFIXES.contains(suffixOf(path));
    }

    /** 保存图片到相册 */
    public boolean saveImage(Context context, String path) {
        return save(context, path, Environment.DIRECTORY_PICTURES,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/" + mimeSuffix(path));
    }

    /** 保存视频到相册 */
    public boolean saveVideo(Context context, String path) {
        return save(context, path, Environment.DIRECTORY_MOVIES,
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/" + mimeSuffix(path));
    }

    /** 同 {@link #saveVideo(Context, String)} */
    public boolean saveVideoToAlbum(Context context, String path) {
        return saveVideo(context, path);
    }

    /** 按文件类型保存到相册：视频、图片，其余按音频 */
    public boolean saveToAlbum(Context context, String path) {
        // Anything outside the two sets, including a path with no extension, falls through to the
        // audio branch and is filed under Music.
        String suffix = suffixOf(path);
        if (VIDEO_SUFFIXES.contains(suffix)) {
            return saveVideo(context, path);
        }
        if (IMAGE_SUFFIXES.contains(suffix)) {
            return saveImage(context, path);
        }
        return save(context, path, Environment.DIRECTORY_MUSIC,
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "audio/" + mimeSuffix(path));
    }

    /**
     * Android 10 及以上写入媒体库；更早的系统复制到公共目录后通知媒体扫描
     */
    private boolean save(Context context, String path, String publicDir, Uri collection, String mimeType) {
        // A null, missing or directory path fails early and is logged, before any MediaStore row
        // or target file is created.
        File source = path == null ? null : new File(path);
        if (source == null || !source.isFile()) {
            AppLog.e(TAG, "file not found:" + path);
            return false;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = context.getContentResolver();
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, source.getName());
                values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
                // The relative path puts the file in an app subfolder of the public directory, for
                // example Pictures/yinyue for images.
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, publicDir + File.separator + ALBUM_DIR);
                // A null URI means the provider refused the row, so nothing is copied and the call
                // reports false.
                Uri uri = resolver.insert(collection, values);
                if (uri == null) {
                    return false;
                }
                try (InputStream in = new FileInputStream(source);
                     OutputStream out = resolver.openOutputStream(uri)) {
                    if (out == null) {
                        return false;
                    }
                    copy(in, out);
                }
            } else {
                // Both routes use the same public directory and subfolder, so files land in the
                // same visible place on every version.
                File dir = new File(Environment.getExternalStoragePublicDirectory(publicDir), ALBUM_DIR);
                if (!dir.exists() && !dir.mkdirs()) {
                    return false;
                }
                // The target keeps the source file name, so saving the same name twice writes over
                // the earlier copy on this route.
                File target = new File(dir, source.getName());
                try (InputStream in = new FileInputStream(source);
                     OutputStream out = new FileOutputStream(target)) {
                    copy(in, out);
                }
                // The scan registers the copied file with the media database; without it the
                // gallery would not list it right away.
                MediaScannerConnection.scanFile(context, new String[]{target.getAbsolutePath()},
                        new String[]{mimeType}, null);
            }
            return true;
        } catch (IOException | RuntimeException e) {
            AppLog.e(TAG, "save err:" + e);
            return false;
        }
    }

    private static String suffixOf(String path) {
        if (path == null) {
            return "";
        }
        int dot = path.lastIndexOf('.');
        int slash = path.lastIndexOf('/');
        // The dot must come after the last slash to count. "/a.b/c" gives "", "x/song.MP3" gives
        // "mp3", and a trailing dot gives "".
        return dot > slash ? path.substring(dot + 1).toLowerCase(Locale.ROOT) : "";
    }

    /** MIME 子类型：jpg 记作 jpeg，mp3 记作 mpeg，没有扩展名时为 * */
    private static String mimeSuffix(String path) {
        String suffix = suffixOf(path);
        if (suffix.isEmpty()) {
            return "*";
        }
        if ("jpg".equals(suffix)) {
            return "jpeg";
        }
        if ("mp3".equals(suffix)) {
            return "mpeg";
        }
        return suffix;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        // Reads until end of stream in 8 KB chunks and never closes either stream; each caller
        // wraps them in try-with-resources.
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }
}
