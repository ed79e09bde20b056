/*
 * Supplies the fixed path ai/SongTpl through getApiPath and holds page, page_size and type as ints
 * that start at 0.
 */
package com.sysaza.yinyuepai.http.api.explore;

import request.ApiSpec;

public class SongTplApi implements ApiSpec {
    private int page, page_size, type;

    @Override
    public String getApiPath() {
        return "ai/SongTpl";
    }

    /**
     * Each setter returns this, so page, page size and type can be set in one chained call.
     */
    public SongTplApi setPage(int page) {
        this.page = page;
        return this;
    }

    public SongTplApi setPageSize(int pageSize) {
        this.page_size = pageSize;
        return this;
    }

    public SongTplApi setType(int type) {
        this.type = type;
        return this;
    }
}
