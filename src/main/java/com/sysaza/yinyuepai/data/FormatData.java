/*
 * Selectable audio output format entry: an int type from FormatType, a display name and a selected
 * flag. Type and name are fixed at construction, and only selected can change.
 */
package com.sysaza.yinyuepai.data;

public class FormatData {

    /**
     * Codes 0 to 4 for WAV, AAC, M4A, FLAC and AMR, stored in type.
     */
    public static class FormatType {
        public static final int WAV = 0;
        public static final int AAC = 1;
        public static final int M4A = 2;
        public static final int FLAC = 3;
        public static final int AMR = 4;
    }

    private int type;
    private String name;
    private boolean selected;

    /**
     * selected starts as false with this constructor.
     */
    public FormatData(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public FormatData(int type, String name, boolean selected) {
        this.type = type;
        this.name = name;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return "FormatData{" +
                "type=" + type +
                ", name='" + name + '\'' +
                ", selected=" + selected +
                '}';
    }

}
