package com.sysaza.yinyuepai.http.api.song;

import yd.b_2;

/**
 * There are no setters, so type, purpose and page_size are fixed at 1, 1 and 99999.
 */
public class SongMyMaterialApi implements b_2 {

    private int type = 1;

    private int purpose = 1;

    private int page_size = 99999;


    @Override
    public String a() {
        return "ai/SongMyMaterial";
    }
}
