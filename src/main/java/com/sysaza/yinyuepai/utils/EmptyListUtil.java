/*
 * Passes a newly created empty ArrayList to the given consumer, synchronously, on each call.
 */
package com.sysaza.yinyuepai.utils;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;

public final class EmptyListUtil {
    public static void deliverEmptyList(Utils.Consumer consumer) {


        consumer.accept(new ArrayList<>());
    }
}
