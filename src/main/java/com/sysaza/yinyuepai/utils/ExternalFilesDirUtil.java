package com.sysaza.yinyuepai.utils;

import com.blankj.utilcode.util.b2_2;

public final class ExternalFilesDirUtil {
    public static void appendExternalFilesDir(String absolutePath, StringBuilder sb) {
        // If getExternalFilesDir returns null, append writes the text "null".
        sb.append(b2_2.a().getExternalFilesDir(absolutePath));
    }
}
