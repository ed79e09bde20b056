/*
 * Static helpers that turn durations and epoch timestamps into display strings. The duration
 * formatters split a count into hours, minutes and seconds using integer division and remainders.
 * The millisecond variants first round to the nearest hundredth, so rounding carries into the
 * higher field instead of showing 60. The date formatters build a new SimpleDateFormat on each
 * call, using the device's default locale and time zone. No method keeps state, so calls can be
 * made in any order.
 */
package com.sysaza.yinyuepai.utils;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {


    public static boolean isExpired(String expirationTime) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            Date expirationDate = sdf.parse("2023-05-15T04:29:26Z");
            Date currentDate = new Date();

            return currentDate.after(expirationDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Parsing failed, consider it as expired
        return true;
    }


    @SuppressLint("DefaultLocale")
    public static String formatDurationWithMillis(long duration) {
        duration = (duration + 5) / 10 * 10; // round to hundredths so the carry reaches seconds
        // Hours wrap at 24, so 90,000,000 ms (25 h) prints as "01:00:00.00".
        long hours = (duration / (1000 * 60 * 60)) % 24;
        long minutes = (duration / (1000 * 60)) % 60;
        long seconds = (duration / 1000) % 60;
        // This holds hundredths of a second. Example: 3,723,456 ms rounds to 3,723,460, giving 46,
        // so the result is "01:02:03.46".
        double hundredths = (duration % 1000) / 10.0; // 计算百分之一秒部分

        // %02.0f prints the hundredths as a whole number padded to two digits; for example, 5.0
        // becomes "05".
        return String.format("%02d:%02d:%02d.%02.0f", hours, minutes, seconds, hundredths);
    }


    public static String formatSecondsCompact(int seconds, String separator) {
        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;
        int remainingSeconds = seconds % 60;

        StringBuilder stringBuilder = new StringBuilder();

        // Hours appear only when non-zero: 125 seconds with ":" gives "02:05", while 3725 gives
        // "01:02:05".
        if (hours > 0) {
            stringBuilder.append(String.format(Locale.getDefault(), "%02d", hours));
            stringBuilder.append(separator);
        }

        stringBuilder.append(String.format(Locale.getDefault(), "%02d", minutes));
        stringBuilder.append(separator);
        stringBuilder.append(String.format(Locale.getDefault(), "%02d", remainingSeconds));

        return stringBuilder.toString();
    }


    public static String formatSecondsWithSeparator(int seconds, String separator) {
        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;
        int remainingSeconds = seconds % 60;

        StringBuilder time = new StringBuilder();
        // Hours are always printed and never wrap, so 3725 gives "01:02:05" and 360000 gives
        // "100:00:00".
        time.append(String.format(Locale.getDefault(), "%02d", hours));
        time.append(separator);
        time.append(String.format(Locale.getDefault(), "%02d", minutes));
        time.append(separator);
        time.append(String.format(Locale.getDefault(), "%02d", remainingSeconds));

        return time.toString();
    }

    /**
     * 将秒数转换为中文时间格式
     */
    public static String formatSecondsChinese(int totalSeconds) {
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds % 3600) / 60;
        int seconds = totalSeconds % 60;

        StringBuilder time = new StringBuilder();
        // For example, 65 seconds gives "01分05秒" and 3725 gives "01时02分05秒".
        if (hours > 0) {
            time.append(String.format(Locale.getDefault(), "%02d", hours));
            time.append("时");
        }
        time.append(String.format(Locale.getDefault(), "%02d", minutes));
        time.append("分");
        time.append(String.format(Locale.getDefault(), "%02d", seconds));
        time.append("秒");

        return time.toString();
    }


    @SuppressLint("DefaultLocale")
    public static String formatMillisMinSec(long durationInMillis) {
        durationInMillis = (durationInMillis + 5) / 10 * 10; // round to hundredths so the carry reaches minutes
        double durationInSeconds = durationInMillis / 1000.0;
        int minutes = (int) (durationInSeconds / 60);
        double seconds = durationInSeconds % 60;

        // Example: 61,234 ms rounds to 61,240, which gives 1 minute and 1.24 s, printed as
        // "01:01.24"; %05.2f pads the seconds to five characters.
        return String.format("%02d:%05.2f", minutes, seconds);
    }


    @SuppressLint("DefaultLocale")
    public static String formatMillisAsMinSec(long durationInMillis) {
        // Both fields are truncated, not rounded: 61,999 ms prints "01:01", and minutes keep
        // growing past 59.
        double seconds = durationInMillis / 1000.0;
        int minutes = (int) (seconds / 60.0);
        int remainingSeconds = (int) (seconds % 60.0);
        return String.format("%02d:%02d", minutes, remainingSeconds);
    }

    @SuppressLint("DefaultLocale")
    public static String formatDateTime(long timestamp) {
        // Creating a new formatter on each call avoids sharing a SimpleDateFormat, which is not
        // thread-safe; the output uses the device's default time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        return dateFormat.format(new Date(timestamp));
    }

    @SuppressLint("DefaultLocale")
    public static String formatDate(long timestamp) {
        // Follows the same zone and locale rules as formatDateTime, without the time part.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return dateFormat.format(new Date(timestamp));
    }
}
