package com.sysaza.yinyuepai.http.api.song;

/**
 * Holds one style entry with read-only id, type, icon and title. The selected flag is the only
 * field with a setter, and it starts as false.
 */
public class SongStyleBean {
    private int id, type;

    private String icon, title;

    private boolean selected;

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
