/*
 * Stand-in for Umeng share's UMImage: a share thumbnail given as a drawable resource or an image
 * URL. Umeng share is not served.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final int mResId;
    private final String mUrl;

    public UMImage(Context context, int resId) {
        mResId = resId;
        mUrl = null;
    }

    public UMImage(Context context, String url) {
        mResId = 0;
        mUrl = url;
    }

    /**
     * 图片地址（以资源给出时为 null）
     */
    public String asUrlImage() {
        return mUrl;
    }

    /**
     * 图片资源 ID（以地址给出时为 0）
     */
    public int getResId() {
        return mResId;
    }
}
