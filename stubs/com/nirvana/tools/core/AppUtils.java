/*
 * Stand-in for com.nirvana.tools.core.AppUtils from Aliyun's number-authentication SDK (not
 * served): the app's version name, read from the PackageManager.
 */
package com.nirvana.tools.core;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppUtils {

    private AppUtils() {
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
