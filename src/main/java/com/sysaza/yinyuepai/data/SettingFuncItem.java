/*
 * Row model for a settings list: an id taken from ItemType, a title and subtitle, plus a checked
 * state and phone-binding details that callers set after construction.
 */
package com.sysaza.yinyuepai.data;

public class SettingFuncItem {

    /**
     * Nine distinct ids from 0 to 8, used as the id of a row so callers can switch on it.
     */
    public static class ItemType {
        public static final int personalize = 0;
        public static final int bindPhone = 1;
        public static final int version = 2;
        public static final int cache = 3;
        public static final int delete = 4;

        public static final int SET_PWD = 5;

        public static final int AGREEMENT = 6;
        public static final int PRIVATE = 7;
        public static final int SUBSCRIBE = 8;
    }

    private int id;
    private String title;
    private String subTitle;

    /**
     * drawableId and desc have no setter, so they stay 0 and null for every instance built by the
     * shown constructor.
     */
    private int drawableId;
    private boolean isChecked;

    private String desc;

    /**
     * 绑定手机的相关信息
     */
    //绑定设备的userId
    private int accountId = -1;
    // 绑定的手机号
    private String bindPhone;
    //是否设置了密码
    private boolean setPwd;


    /**
     * Sets only id, title and subTitle; checked and setPwd start false, bindPhone null and
     * accountId -1.
     */
    public SettingFuncItem(int id, String title, String subTitle) {
        this.id = id;
        this.title = title;
        this.subTitle = subTitle;
    }

    /**
     * Returns -1 until setAccountId has been called.
     */
    public int getAccountId() {
        return accountId;
    }

    public String getBindPhone() {
        return bindPhone;
    }

    public String getDesc() {
        return desc;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public int getId() {
        return id;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isSetPwd() {
        return setPwd;
    }


    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public void setBindPhone(String bindPhone) {
        this.bindPhone = bindPhone;
    }

    /**
     * Assigns the isChecked field, read back through isChecked.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setSetPwd(boolean setPwd) {
        this.setPwd = setPwd;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
