/*
 * Hands out a device id that persists across launches in the SETTING MMKV store, together with a
 * descriptive device tag.
 */
package com.sysaza.yinyuepai.utils;

import android.os.Build;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import java.util.UUID;

/**
 * 设备标识：首次使用时生成一个随机 id 并保存在 MMKV（SETTING），之后一直使用同一个。
 */
public final class UniqueUtil {

    public static final UniqueUtil INSTANCE = new UniqueUtil();

    private static final String KEY_UNIQUE_ID = "UNIQUE_ID";

    private UniqueUtil() {
    }

    /** 设备唯一 id */
    public synchronized String getUniqueId() {
        MMKV mmkv = MMKV.mmkvWithID("SETTING");
        String id = mmkv.getString(KEY_UNIQUE_ID, "");
        if (TextUtils.isEmpty(id)) {
            // Random UUID with dashes stripped, leaving 32 hex characters. The method is
            // synchronized so two first calls cannot store two different ids.
            id = UUID.randomUUID().toString().replace("-", "");
            mmkv.putString(KEY_UNIQUE_ID, id);
        }
        return id;
    }

    /** 系统标识：厂商_型号_Android 版本 */
    public String getSystemTag() {
        return Build.MANUFACTURER + "_" + Build.MODEL + "_" + Build.VERSION.RELEASE;
    }
}
