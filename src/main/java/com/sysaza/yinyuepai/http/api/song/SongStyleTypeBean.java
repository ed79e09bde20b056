package com.sysaza.yinyuepai.http.api.song;

/**
 * Read-only holder of a style type's id, icon and title, with no setters.
 */
public class SongStyleTypeBean {
    private int id;

    private String icon, title;

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
