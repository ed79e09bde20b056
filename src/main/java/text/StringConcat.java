/*
 * String.valueOf on the first value makes the + a string concatenation even when both values are
 * null.
 */
package text;

/**
 * 字符串拼接
 */
public final class StringConcat {

    private StringConcat() {
    }

    /** 按顺序拼接两个值，null 拼为 "null" */
    public static String concat(Object first, Object second) {
        return String.valueOf(first) + second;
    }
}
