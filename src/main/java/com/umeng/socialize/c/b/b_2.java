/*
 * Creates empty files with a .jpg name in a cache folder and reads whole files back into memory as
 * bytes. A single instance created at class load records the app's cache directory path in a.
 * Method c picks a base directory by platform level and ensures the cache folder under it exists.
 * Method d builds a file name from the current time, and b joins the two to produce a new empty
 * file.
 */
package com.umeng.socialize.c.b;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.umeng.socialize.utils.ContextUtil;
import com.umeng.socialize.utils.DefaultClass;
import com.umeng.socialize.utils.SLog;
import com.umeng.socialize.utils.SocializeUtils;
import com.umeng.socialize.utils.UmengText;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import text.Strings;

public class b_2 {
    private static b_2 b = new b_2();
    /**
     * Cache directory path captured by the constructor. It stays empty if getCanonicalPath throws,
     * and then c falls back to DefaultClass.getString().
     */
    private String a = "";

    public File c() throws IOException {
        String path = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Android 10 (Q) and later, the app-specific external files directory is used
            // instead of shared external storage.
            path = ContextUtil.getContext().getExternalFilesDir(null).getPath();
        } else {
            // getCanonicalPath may throw IOException, which propagates to whoever called c or b.
            if (Environment.getExternalStorageDirectory() != null && !TextUtils.isEmpty(Environment.getExternalStorageDirectory().getCanonicalPath())) {
                path = Environment.getExternalStorageDirectory().getCanonicalPath();
            } else {
                path = !TextUtils.isEmpty(a) ? a : DefaultClass.getString();
                SLog.E(UmengText.CACHE.SD_NOT_FOUNT);
            }
        }
        File imageDir = new File(Strings.format(path, "/umeng_cache/"));
        if (!imageDir.exists()) {
            imageDir.mkdirs();
        }
        return imageDir;
    }

    public String d() {
        // The name depends only on the current millisecond, so calls within the same millisecond
        // produce the same name; b handles this by deleting the existing file.
        String timeStamp = SocializeUtils.hexdigest(String.valueOf(System.currentTimeMillis()));
        String imageFileName = Strings.format(timeStamp, ".jpg");
        return imageFileName;
    }


    private b_2() {
        try {
            a = ContextUtil.getContext().getCacheDir().getCanonicalPath();
        } catch (IOException e) {
            SLog.error(e);
        }
    }

    public static b_2 a() {
        if (b == null) {
            return new b_2();
        }
        return b;
    }


    /**
     * 返回文件数据
     */
    public byte[] a(File bmpFile) {
        InputStream iStream = null;
        ByteArrayOutputStream byteBuf = null;
        try {
            iStream = new FileInputStream(bmpFile);
            byteBuf = new ByteArrayOutputStream();

            // Reads in 4096-byte chunks until read returns -1. For example, a 10,000-byte file
            // takes three reads of 4096, 4096 and 1808 bytes.
            byte[] buffer = new byte[4096];
            int readsize = 0;
            while ((readsize = iStream.read(buffer)) != -1) {
                byteBuf.write(buffer, 0, readsize);
            }

            return byteBuf.toByteArray();
        } catch (Throwable e) {
            SLog.error(UmengText.IMAGE.READ_IMAGE_ERROR, e);
            return DefaultClass.getBytes();
        } finally {
            // Streams are closed after both success and failure. An IOException while closing the
            // input skips closing byteBuf, which holds no system resource.
            try {
                if (iStream != null) {
                    iStream.close();
                }
                if (byteBuf != null) {
                    byteBuf.close();
                }
            } catch (IOException e) {
                SLog.error(UmengText.IMAGE.CLOSE, e);
            }
        }
    }


    /**
     * 创建图片文件
     */
    public File b() throws IOException {
        // c runs first, so the directory exists before the file is created in it.
        File imageFile = new File(c(), d());

        // Any existing file with the same name is deleted, so createNewFile starts a fresh, empty
        // file.
        if (imageFile.exists()) {
            imageFile.delete();
        }
        imageFile.createNewFile();
        return imageFile;
    }

}
