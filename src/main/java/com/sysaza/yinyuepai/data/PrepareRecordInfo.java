/*
 * Display data set once in the constructor and read only through getters: an int iconId and two
 * title strings.
 */
package com.sysaza.yinyuepai.data;

public class PrepareRecordInfo {
    private int iconId;
    private String mainTitle;
    private String subTitle;

    public PrepareRecordInfo(int iconId, String mainTitle, String subTitle) {
        this.iconId = iconId;
        this.mainTitle = mainTitle;
        this.subTitle = subTitle;
    }

    public int getIconId() {
        return iconId;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }
}
