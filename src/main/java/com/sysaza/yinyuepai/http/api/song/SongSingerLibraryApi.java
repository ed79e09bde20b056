package com.sysaza.yinyuepai.http.api.song;

import yd.b_2;

public class SongSingerLibraryApi implements b_2 {
    /**
     * There are no setters, so page 1 and page size 99999 are fixed.
     */
    private int page = 1, page_size = 99999;

    @Override
    public String a() {
        return "ai/SongSingerLibrary";
    }
}
