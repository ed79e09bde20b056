package com.sysaza.yinyuepai.http.api.user;

import yd.b_2;

/**
 * Carries no fields, so every request is identical.
 */
public class ShowListApi implements b_2 {

    @Override
    public String a() {
        return "order/showList";
    }
}
