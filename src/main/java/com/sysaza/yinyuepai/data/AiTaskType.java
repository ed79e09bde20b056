/*
 * Integer task-type codes for AI and audio features. The values are not contiguous (-1000, 8, 9,
 * 51, 53, 56 to 60, 1009), so code must compare against the constants rather than use them as
 * indexes. ModuleType extends this class to add module codes.
 */
package com.sysaza.yinyuepai.data;

public class AiTaskType {
    /**
     * 本地选择音频
     */
    public final static int LOCAL_TAG = -1000;
    /**
     * 文字转语音
     */
    public final static int TextToVoiceTransTag = 8;
    /*
     * 专业翻唱
     */
    public final static int SpkReprintTag = 9;
    /**
     * 人声分离
     */
    public final static int SpkSeparateTag = 53;
    /**
     * 翻唱组
     */
    public final static int SpkReprintGroup = 1009;

    /**
     * 语音转文字
     */
    public final static int AUDIO_TO_TEXT = 51;
    /**
     * 链接提取
     */
    public final static int LINK_EXTRACT = 56;
    /**
     * 翻唱克隆
     */
    public final static int CoverSongSpk = 57;
    /**
     * 翻唱
     */
    public final static int CoverSongReprint = 58;
    /**
     * 生成歌词
     */
    public final static int GenerateLyrics = 59;
    /**
     * 写歌
     */
    public final static int WriteSongs = 60;
}
