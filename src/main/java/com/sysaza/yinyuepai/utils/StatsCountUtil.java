/*
 * Limits non-VIP users to two uses per day for each key by storing a StatsCount of date and count
 * in the default MMKV. isWithinDailyLimit reads today's count. incrementDailyCount records one use
 * and restarts from 1 when the stored date is not today. Callers check first and increment after
 * the use. VIP users always pass, and no count is written for them.
 */
package com.sysaza.yinyuepai.utils;

import com.blankj.utilcode.util.TimeUtils;
import com.tencent.mmkv.MMKV;
import com.sysaza.yinyuepai.data.StatsCount;
import com.sysaza.yinyuepai.utils.login.UserUtils;

public class StatsCountUtil {

    public static boolean isWithinDailyLimit(String key) {

        if (UserUtils
                .isVip()) {
            return true;
        }

        String dateString = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
        StatsCount statsCount = MMKV.defaultMMKV().decodeParcelable(key, StatsCount.class);
        int currentCount = 0;
        // A record from another day counts as zero; for example, a count of 2 dated yesterday
        // still allows use, while a count of 2 dated today returns false.
        if (statsCount != null && statsCount.getTime().equals(dateString)) {
            currentCount = statsCount.getCount();
        }
        if (currentCount >= 2) {
            return false;
        }
        return true;
    }

    public static void incrementDailyCount(String key) {
        if (UserUtils
                .isVip()) {
            return;
        }

        String dateString = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
        StatsCount statsCount = MMKV.defaultMMKV().decodeParcelable(key, StatsCount.class);

        if (statsCount == null) {
            statsCount = new StatsCount();
            statsCount.setCount(1);
            statsCount.setTime(dateString);
        } else {
            int currentCount = 0;
            if (statsCount.getTime().equals(dateString)) {
                currentCount = statsCount.getCount();
            }
            statsCount.setTime(dateString);
            statsCount.setCount(currentCount + 1);
        }
        MMKV.defaultMMKV().encode(key, statsCount);
    }

}
