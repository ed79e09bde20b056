/*
 * Turns a byte count into a short readable string using 1024 steps, with the device locale
 * choosing the decimal mark, e.g. "2,00K" in some locales.
 */
package format;

import java.util.Locale;

/**
 * 文件大小格式化
 */
public final class FileSizeUtil {

    private FileSizeUtil() {
    }

    /**
     * 字节数转为可读大小：小于 1K 为 B，其余按 K、M、G 保留两位小数，例如 2048 为 "2.00K"
     */
    public static String formatSize(long size) {
        // Negative sizes also land here, e.g. -5 gives "-5B".
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024L * 1024) {
            return String.format(Locale.getDefault(), "%.2fK", size / 1024.0);
        }
        if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.2fM", size / (1024.0 * 1024));
        }
        // G is the largest unit, so 5 × 1024⁴ bytes prints as "5120.00G".
        return String.format(Locale.getDefault(), "%.2fG", size / (1024.0 * 1024 * 1024));
    }
}
