/*
 * String codes "1" to "5", one for each field an exclusion can target. They are Strings, so
 * compare them with equals, not ==.
 */
package com.sysaza.yinyuepai.data;

public class ExclusionType {
    /**
     * 关键词
     */
    public static final String ExclusionPrompt = "1";
    /**
     * 歌名
     */
    public static final String ExclusionSong = "2";
    /**
     * 歌手
     */
    public static final String ExclusionSinger = "3";
    /**
     * 风格
     */
    public static final String ExclusionStyle = "4";
    /**
     * 歌词
     */
    public static final String ExclusionLyrics = "5";
}
