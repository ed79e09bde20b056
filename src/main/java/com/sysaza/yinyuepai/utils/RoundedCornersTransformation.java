/*
 * A Glide bitmap transformation that redraws the source image onto a new ARGB_8888 bitmap of the
 * same size, clipped to a rounded rectangle with the configured corner radius. transform paints
 * through a clamped BitmapShader. updateDiskCacheKey feeds a fixed identifier plus the radius into
 * the digest, so Glide's disk cache keeps results for different radii apart.
 */
package com.sysaza.yinyuepai.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class RoundedCornersTransformation extends BitmapTransformation {

    private final float radius;

    public RoundedCornersTransformation(float radius) {
        this.radius = radius;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The output takes the source's own size rather than outWidth and outHeight, so corners
        // are rounded at the source resolution.
        Bitmap roundedBitmap = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(roundedBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        RectF rectF = new RectF(0f, 0f, toTransform.getWidth(), toTransform.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return roundedBitmap;
    }

    private static final String ID = "com.example.RoundedCornersTransformation";
    private static final byte[] ID_BYTES = ID.getBytes();

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius is added as its four raw float bytes, so 8f and 8.5f give different cache
        // keys.
        messageDigest.update(ByteBuffer.allocate(Float.BYTES).putFloat(radius).array());
    }
}
