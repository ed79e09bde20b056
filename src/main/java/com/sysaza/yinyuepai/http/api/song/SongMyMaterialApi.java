package com.sysaza.yinyuepai.http.api.song;

import request.ApiSpec;

/**
 * Supplies the fixed path ai/SongMyMaterial through getApiPath. Its fields are fixed at type 1,
 * purpose 1 and page_size 99999, with no setters.
 */
public class SongMyMaterialApi implements ApiSpec {

    private int type = 1;

    private int purpose = 1;

    private int page_size = 99999;


    @Override
    public String getApiPath() {
        return "ai/SongMyMaterial";
    }
}
