package com.sysaza.yinyuepai.http.api.song;

import request.ApiSpec;

/**
 * Takes no parameters; getApiPath() only returns the fixed ai/SongStyleType string.
 */
public class SongStyleTypeApi implements ApiSpec {
    @Override
    public String getApiPath() {
        return "ai/SongStyleType";
    }
}
