/*
 * Int codes 1 to 3 for the kind of item being collected.
 */
package com.sysaza.yinyuepai.data;

public class CollectType {
    public static final int AUDIO_TMP = 1;
    public static final int SHOP_TMP = 2;
    public static final int SONG_TMP = 3;
}
