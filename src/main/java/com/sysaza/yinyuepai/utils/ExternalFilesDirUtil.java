/*
 * Appends the app's external files directory, resolved for the given name, to the caller's
 * builder; a null directory appends "null".
 */
package com.sysaza.yinyuepai.utils;

import com.blankj.utilcode.util.Utils;

public final class ExternalFilesDirUtil {
    public static void appendExternalFilesDir(String absolutePath, StringBuilder sb) {
        sb.append(Utils.getApp().getExternalFilesDir(absolutePath));
    }
}
