/*
 * Five distinct int type codes, numbered 0 to 4; the class has no logic.
 */
package com.sysaza.yinyuepai.data;

public class SubType {
    public static final int TEXT_MAKE = 0;
    public static final int AUDIO_MAKE = 1;
    public static final int TEXT_CUSTOM = 2;
    public static final int SEPARATE = 3;
    public static final int LOCAL = 4;
}
