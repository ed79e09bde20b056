package com.sysaza.yinyuepai.utils;

import com.blankj.utilcode.util.b2_2;

import java.util.ArrayList;

public final class EmptyListUtil {
    /**
     * Each call hands the raw consumer a new, mutable, empty ArrayList.
     */
    public static void deliverEmptyList(b2_2.b_2 consumer) {


        consumer.accept(new ArrayList<>());
    }
}
