/*
 * Holds search options for an AI template query: a keyword, a type and four int flags, each read
 * back through its own getter.
 */
package com.sysaza.yinyuepai.http.api.ai;

public class TmpParam {
    private String keyword;
    private int type, is_song, is_text, is_audio, is_collect;

    public int getIsAudio() {
        return is_audio;
    }

    public int getIsCollect() {
        return is_collect;
    }

    public int getIsSong() {
        return is_song;
    }

    public int getIsText() {
        return is_text;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getType() {
        return type;
    }

    public void setIsAudio(int is_audio) {
        this.is_audio = is_audio;
    }

    /**
     * setIsCollect, setKeyword and setType return this so they can be chained, while the other
     * three setters return void and so end any chain.
     */
    public TmpParam setIsCollect(int is_collect) {
        this.is_collect = is_collect;
        return this;
    }

    public void setIsSong(int is_song) {
        this.is_song = is_song;
    }

    public void setIsText(int is_text) {
        this.is_text = is_text;
    }

    public TmpParam setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public TmpParam setType(int type) {
        this.type = type;
        return this;
    }
}
