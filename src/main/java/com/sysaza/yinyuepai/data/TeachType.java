/*
 * Five distinct int constants from 0 to 4, one per kind, compared by value.
 */
package com.sysaza.yinyuepai.data;

public class TeachType {
    public static final int dub_TEACH = 0;
    public static final int SAMPLE = 1;
    public static final int SHARE_WX = 2;
    public static final int SHARE_QQ = 3;
    public static final int Reproduction_TEACH = 4;
}
