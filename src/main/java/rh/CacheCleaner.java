/*
 * Recursively empties the app's internal and external cache directories and leaves the two root
 * directories in place.
 */
package rh;

import android.content.Context;

import java.io.File;

/**
 * 清除缓存：删除应用内部和外部缓存目录下的所有文件（保留目录本身）。
 */
public final class CacheCleaner {

    private CacheCleaner() {
    }

    public static void clear(Context context) {
        deleteChildren(context.getCacheDir());
        deleteChildren(context.getExternalCacheDir());
    }

    private static void deleteChildren(File dir) {
        // A null dir, such as when external storage is unavailable, or a listing that fails ends
        // the walk quietly.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Contents go first because File.delete fails on a non-empty directory. Failed
                // deletes are ignored.
                deleteChildren(file);
            }
            file.delete();
        }
    }
}
