package com.sysaza.yinyuepai.http.api.song;

import request.ApiSpec;

/**
 * Supplies the fixed path ai/SongPrompt through getApiPath. Page starts at 1, page_size at 20 and
 * type at 0, and each can be changed through a setter that returns this for chaining.
 */
public class SongPromptApi implements ApiSpec {
    private int page = 1, page_size = 20, type;

    @Override
    public String getApiPath() {
        return "ai/SongPrompt";
    }

    public SongPromptApi setPage(int page) {
        this.page = page;
        return this;
    }

    public SongPromptApi setPageSize(int pageSize) {
        this.page_size = pageSize;
        return this;
    }

    public SongPromptApi setType(int type) {
        this.type = type;
        return this;
    }
}
