package com.sysaza.yinyuepai.http.api.song;

/**
 * Read-only holder of an id, a title and an icon; it has no setters and only the implicit
 * constructor.
 */
public class PromptTypeBean {
    private String icon, title;
    private int id;

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }
}
