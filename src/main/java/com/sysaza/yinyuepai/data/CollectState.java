/*
 * Two int codes, 1 and 2, for collecting and cancelling.
 */
package com.sysaza.yinyuepai.data;

public class CollectState {
    public static final int COLLECT = 1;
    public static final int CANCEL = 2;
}
