/*
 * Splits a count of seconds into hours, minutes and seconds and prints each part as zero-padded
 * text, joined either by a caller-chosen separator or by Chinese unit characters.
 */
package com.sysaza.yinyuepai.utils;

import java.util.Locale;

public class TimeUtils {
    public static String formatDuration(int durationSec, String connectStr) {
        // Whole hours first, then the leftover minutes and seconds; for example, 3725 gives hour
        // 1, min 2 (3725 % 3600 = 125, then 125 / 60) and second 5.
        int hour = durationSec / (60 * 60);
        int min = durationSec % (60 * 60) / 60;
        int second = durationSec % 60;

        StringBuilder sb = new StringBuilder();
        // The hour part is left out when it is zero, so 125 seconds with ":" gives "02:05"; hours
        // above 99 print with more than two digits.
        if (hour > 0) {
            sb.append(String.format(Locale.getDefault(), "%02d", hour));
            sb.append(connectStr);
        }
        sb.append(String.format(Locale.getDefault(), "%02d", min));
        sb.append(connectStr);
        sb.append(String.format(Locale.getDefault(), "%02d", second));
        return sb.toString();
    }

    public static String formatClock(int durationSec, String connectStr) {
        int hour = durationSec / (60 * 60);
        int min = durationSec % (60 * 60) / 60;
        int second = durationSec % 60;

        StringBuilder sb = new StringBuilder();
        // The hour field is always printed, so 125 seconds with ":" gives "00:02:05".
        sb.append(String.format(Locale.getDefault(), "%02d", hour));
        sb.append(connectStr);
        sb.append(String.format(Locale.getDefault(), "%02d", min));
        sb.append(connectStr);
        sb.append(String.format(Locale.getDefault(), "%02d", second));
        return sb.toString();
    }

    public static String formatDurationZh(int durationSec) {
        int hour = durationSec / (60 * 60);
        int min = durationSec % (60 * 60) / 60;
        int second = durationSec % 60;

        StringBuilder sb = new StringBuilder();
        // Same rule as formatDuration, but with unit characters in place of a separator: 3725
        // gives "01时02分05秒".
        if (hour > 0) {
            sb.append(String.format(Locale.getDefault(), "%02d", hour));
            sb.append("时");
        }
        sb.append(String.format(Locale.getDefault(), "%02d", min));
        sb.append("分");
        sb.append(String.format(Locale.getDefault(), "%02d", second));
        sb.append("秒");
        return sb.toString();
    }


}
