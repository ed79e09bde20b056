/*
 * Int codes 0 to 7 that record where an import started. They are plain ints, so any int can be
 * passed where one is expected.
 */
package com.sysaza.yinyuepai.data;

public class ImportFrom {
    /**
     * 文本
     */
    public final static int TEXT = 0;
    /**
     * 音频
     */
    public final static int AUDIO = 1;
    /**
     * 变声
     */
    public final static int CHANGER = 2;
    /**
     * 自定义
     */
    public final static int CUSTOM = 3;
    /**
     * 音频改写
     */
    public final static int AUDIO2DO = 4;
    /**
     * 歌曲克隆
     */
    public final static int SONG_SPK = 5;
    /**
     * 专业翻唱
     */
    public final static int SONG_REPRINT = 6;
    /**
     * 上传写歌语音模块
     */
    public final static int UPLOAD_WRITE_AUDIO = 7;
}
