/*
 * Sorts MediaInfo by getTime in descending order, largest first, because o2 is compared before o1.
 */
package com.sysaza.yinyuepai.utils;

import com.sysaza.yinyuepai.data.MediaInfo;

import java.util.Comparator;

public class MediaInfoCompare implements Comparator<MediaInfo> {
    @Override
    public int compare(MediaInfo o1, MediaInfo o2) {
        return Long.compare(o2.getTime(), o1.getTime());
    }
}
