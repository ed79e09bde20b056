/*
 * Extraction source kinds, each carrying a fixed int code from 0 to 2; getAll returns a new array
 * in that order.
 */
package com.sysaza.yinyuepai.data;

public enum ExtractType {
    AUDIO(0),
    VIDEO(1),
    LINK(2);
    private final int type;

    ExtractType(int type) {
        this.type = type;
    }

    public static ExtractType[] getAll() {
        return new ExtractType[] {AUDIO, VIDEO, LINK};
    }

    public int getType() {
        return type;
    }
}
