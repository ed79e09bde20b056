package com.sysaza.yinyuepai.http.api.song;

import request.ApiSpec;

/**
 * Supplies the fixed path ai/SongSingerLibrary through getApiPath, with paging fixed at page 1 and
 * page_size 99999.
 */
public class SongSingerLibraryApi implements ApiSpec {
    private int page = 1, page_size = 99999;

    @Override
    public String getApiPath() {
        return "ai/SongSingerLibrary";
    }
}
