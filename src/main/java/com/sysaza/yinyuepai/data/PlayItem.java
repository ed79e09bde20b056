/*
 * Three track kinds; getAll returns a new array in declaration order.
 */
package com.sysaza.yinyuepai.data;

public enum PlayItem {
    SOURCE, BG, NEARBY;

    public static PlayItem[] getAll() {
        return new PlayItem[] {SOURCE, BG, NEARBY};
    }

}
