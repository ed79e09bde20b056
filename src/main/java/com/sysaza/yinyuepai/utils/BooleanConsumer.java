/*
 * Accepts an RxJava emission and casts it to Boolean, doing nothing further with it.
 */
package com.sysaza.yinyuepai.utils;

import io.reactivex.rxjava3.functions.Consumer;

public final class BooleanConsumer implements Consumer {
    @Override
    public final void accept(Object o) {
        Boolean result = (Boolean) o;
    }
}
