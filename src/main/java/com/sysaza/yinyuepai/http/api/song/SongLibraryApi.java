package com.sysaza.yinyuepai.http.api.song;

import request.ApiSpec;

/**
 * Supplies the fixed path ai/SongLibrary through getApiPath, with paging fields that start at page
 * 1 and page_size 99999. Chainable setters can change both.
 */
public class SongLibraryApi implements ApiSpec {
    private int page = 1, page_size = 99999;

    @Override
    public String getApiPath() {
        return "ai/SongLibrary";
    }


    public SongLibraryApi setPage(int page) {
        this.page = page;
        return this;
    }

    public SongLibraryApi setPageSize(int pageSize) {
        this.page_size = pageSize;
        return this;
    }
}
