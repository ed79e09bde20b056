package com.sysaza.yinyuepai.http.api.vip;

import com.sysaza.yinyuepai.R;

/**
 * 货币（金币）记录
 */
public class CurrencyNode {

    private int id;
    private String title;
    /** 变动数量：收入为正，支出为负 */
    private int amount;
    /** 时间（秒） */
    private int time;
    /** 1 收入，2 支出 */
    private int type;
    /** 变动后的余额 */
    private int balance;

    public String getTitle() {
        return title;
    }

    public int getAmount() {
        return amount;
    }

    public int getTime() {
        return time;
    }

    /** 记录图标：收入与支出各用一个 */
    public int getIconId() {
        return amount > 0 ? R.drawable.bg_consumes_gold : R.drawable.bg_consumes_gold_none;
    }
}
