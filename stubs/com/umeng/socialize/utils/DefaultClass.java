/*
 * Stand-in for Umeng share's DefaultClass: the default values it falls back to.
 */
package com.umeng.socialize.utils;

public final class DefaultClass {

    private DefaultClass() {
    }

    public static String getString() {
        return "";
    }

    public static byte[] getBytes() {
        return new byte[0];
    }
}
