package com.sysaza.yinyuepai.http.api.song;

import yd.b_2;

public class SongWorksRechristenApi implements b_2 {
    /**
     * id stays 0 and title stays null until set. Setters return this for chaining.
     */
    private int id;
    private String title;

    @Override
    public String a() {
        return "ai/SongWorksRechristen";
    }

    public SongWorksRechristenApi setId(int id) {
        this.id = id;
        return this;
    }

    public SongWorksRechristenApi setTitle(String title) {
        this.title = title;
        return this;
    }
}
