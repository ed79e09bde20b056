/*
 * Two distinct int constants, DETAIL 0 and SHOP 1, passed and compared by value.
 */
package com.sysaza.yinyuepai.data;

public class TeachFrom {
    public static final int DETAIL = 0;
    public static final int SHOP = 1;
}
