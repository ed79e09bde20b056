/*
 * Immutable menu row: an id from ItemType, an icon resource id and a display name, all fixed at
 * construction with getters only.
 */
package com.sysaza.yinyuepai.data;

public class UserFuncEntity {
    /**
     * Ten distinct ids from 0 to 9; the same numbers mean other rows in SettingFuncItem.ItemType,
     * e.g. PRIVATE is 2 here and 7 there.
     */
    public static class ItemType {
        public static final int TEACH = 0;
        public static final int COMMENT = 1;
        public static final int PRIVATE = 2;
        public static final int AGREEMENT = 3;
        public static final int CONTACT = 4;
        public static final int SETTING = 5;
        public static final int VERSION = 6;
        public static final int SUBSCRIBE = 7;
        public static final int REPORT = 8;
        public static final int QUESTION = 9;
    }

    private final int id;
    private final int itemIconId;
    private final String itemName;

    public UserFuncEntity(int id, int itemIconId, String itemName) {
        this.id = id;
        this.itemIconId = itemIconId;
        this.itemName = itemName;
    }

    public int getId() {
        return id;
    }

    public int getItemIconId() {
        return itemIconId;
    }

    public String getItemName() {
        return itemName;
    }

}
