package com.sysaza.yinyuepai.http.api.song;

import request.ApiSpec;

/**
 * Supplies the fixed path ai/SongWorksDel through getApiPath. It holds ids as a single string and
 * an int type, both set through chainable setters.
 */
public class SongWorksDelApi implements ApiSpec {
    private String ids;
    private int type;

    @Override
    public String getApiPath() {
        return "ai/SongWorksDel";
    }

    public SongWorksDelApi setIds(String ids) {
        this.ids = ids;
        return this;
    }

    public SongWorksDelApi setType(int type) {
        this.type = type;
        return this;
    }
}
