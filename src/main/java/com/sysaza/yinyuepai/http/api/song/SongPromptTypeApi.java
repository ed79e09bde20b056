package com.sysaza.yinyuepai.http.api.song;

import request.ApiSpec;

/**
 * Takes no parameters; getApiPath() only returns the fixed ai/SongPromptType string.
 */
public class SongPromptTypeApi implements ApiSpec {
    @Override
    public String getApiPath() {
        return "ai/SongPromptType";
    }
}
