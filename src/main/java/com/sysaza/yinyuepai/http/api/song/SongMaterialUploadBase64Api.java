package com.sysaza.yinyuepai.http.api.song;

import request.ApiSpec;

/**
 * Supplies the fixed path ai/SongMaterialUploadBase64 through getApiPath. It holds a file as a
 * base64 string, a title, and a purpose that starts at 1.
 */
public class SongMaterialUploadBase64Api implements ApiSpec {
    private String file_base64, title;
    private int purpose = 1;

    @Override
    public String getApiPath() {
        return "ai/SongMaterialUploadBase64";
    }

    /**
     * Stores the string exactly as given and returns this, so the other setters can be chained.
     */
    public SongMaterialUploadBase64Api setFileBase64(String fileBase64) {
        this.file_base64 = fileBase64;
        return this;
    }

    public SongMaterialUploadBase64Api setPurpose(int purpose) {
        this.purpose = purpose;
        return this;
    }

    public SongMaterialUploadBase64Api setTitle(String title) {
        this.title = title;
        return this;
    }
}
