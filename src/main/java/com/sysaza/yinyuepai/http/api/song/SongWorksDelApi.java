package com.sysaza.yinyuepai.http.api.song;

import yd.b_2;

public class SongWorksDelApi implements b_2 {
    /**
     * ids is a single String, not a list. type stays 0 until setType is called.
     */
    private String ids;
    private int type;

    @Override
    public String a() {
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
