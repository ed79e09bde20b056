/*
 * Seven distinct tab codes 0 to 6; RefreshWorker starts on SEPARATE or CREATE_SONGS.
 */
package com.sysaza.yinyuepai.data;

public class WorkerTabType {
    public static final int TEXT_MAKE = 0;
    public static final int AUDIO_MAKE = 1;
    public static final int TEXT_CUSTOM = 2;
    public static final int COVER_SONG = 3;
    public static final int SEPARATE = 4;
    public static final int LOCAL = 5;

    public static final int CREATE_SONGS = 6;
}
