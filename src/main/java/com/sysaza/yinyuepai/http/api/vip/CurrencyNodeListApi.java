package com.sysaza.yinyuepai.http.api.vip;

import yd.b_2;

/**
 * 获取货币记录
 */
public class CurrencyNodeListApi implements b_2 {
    private int page;
    /**
     * Twenty records per page unless setPageSize changes it. page itself starts at 0.
     */
    private int page_size = 20;

    @Override
    public String a() {
        return "user/currencyNodeList";
    }

    public CurrencyNodeListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public CurrencyNodeListApi setPageSize(int pageSize) {
        this.page_size = pageSize;
        return this;
    }
}
