/*
 * Stand-in for uCrop (io.github.lucksiege:ucrop, not served; imageengine.ImageLoaderEngine in the app): UCropImageEngine. See the class comment.
 */
package com.yalantis.ucrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Stand-in for uCrop's {@code UCropImageEngine} (io.github.lucksiege:ucrop, not served): how the
 * crop screen loads images. The stand-in crops without a screen, so it keeps the engine unused.
 */
public interface UCropImageEngine {

    void loadImage(Context context, String url, ImageView imageView);

    void loadBitmap(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call);

    /**
     * Receives a loaded value.
     *
     * @param <T> the value type
     */
    interface OnCallbackListener<T> {
        void onCall(T data);
    }
}
