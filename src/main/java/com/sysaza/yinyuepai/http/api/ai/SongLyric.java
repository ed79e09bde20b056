/*
 * Holds a song title and lyrics with getters only; TaskResult exposes it under the song_lyric key.
 */
package com.sysaza.yinyuepai.http.api.ai;

/**
 * des  ： 任务结果音转歌歌词
 */
public class SongLyric {
    private String title;

    public String getLyrics() {
        return lyrics;
    }

    private String lyrics;

    public String getTitle() {
        return title;
    }
}
