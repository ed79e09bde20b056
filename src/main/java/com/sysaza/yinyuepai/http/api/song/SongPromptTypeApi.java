package com.sysaza.yinyuepai.http.api.song;

import yd.b_2;

/**
 * Takes no parameters; a() only returns the fixed ai/SongPromptType string.
 */
public class SongPromptTypeApi implements b_2 {
    @Override
    public String a() {
        return "ai/SongPromptType";
    }
}
