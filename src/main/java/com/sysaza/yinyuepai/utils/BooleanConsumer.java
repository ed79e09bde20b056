package com.sysaza.yinyuepai.utils;

import xi.g_2;

public final class BooleanConsumer implements g_2 {
    @Override
    public final void accept(Object o) {
        // Any non-Boolean argument throws ClassCastException; null passes the cast.
        Boolean result = (Boolean) o;
    }
}
