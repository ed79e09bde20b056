/*
 * Appends each argument to one StringBuilder in order, so format("a", 1, null) gives "a1null".
 */
package text;

/**
 * 字符串拼接
 */
public final class Strings {

    private Strings() {
    }

    /**
     * 把各部分按顺序拼接成一个字符串（null 拼成 "null"）
     */
    public static String format(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
