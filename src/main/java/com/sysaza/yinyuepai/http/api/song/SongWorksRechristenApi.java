package com.sysaza.yinyuepai.http.api.song;

import request.ApiSpec;

/**
 * Supplies the fixed path ai/SongWorksRechristen through getApiPath. It holds an int id and a
 * title, both set through setters that return this for chaining.
 */
public class SongWorksRechristenApi implements ApiSpec {
    private int id;
    private String title;

    @Override
    public String getApiPath() {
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
