package com.sysaza.yinyuepai.utils

import android.os.Build

object HarmonyOsUtil {
    fun isHarmonyOs(): Boolean {
        // Catching Throwable makes devices without this class, or any reflection failure, report
        // false.
        return try {
            val buildExClass = Class.forName("com.huawei.system.BuildEx")
            val osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass).toString()
            osBrand.equals("Harmony", ignoreCase = true) && Build.DISPLAY.contains("2.0.0.270")
        } catch (e: Throwable) {
            false
        }
    }

}
