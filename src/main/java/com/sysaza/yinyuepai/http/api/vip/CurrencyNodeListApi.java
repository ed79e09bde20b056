/*
 * Paged request spec for user/currencyNodeList. page starts at 0 and page_size at 20, and both can
 * be replaced through chained setters.
 */
package com.sysaza.yinyuepai.http.api.vip;

import request.ApiSpec;

/**
 * 获取货币记录
 */
public class CurrencyNodeListApi implements ApiSpec {
    private int page;
    private int page_size = 20;

    @Override
    public String getApiPath() {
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
