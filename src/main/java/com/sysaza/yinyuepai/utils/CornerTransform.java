/*
 * Produces a Glide bitmap transformation that fills the target size with a centre-cropped copy of
 * the source and rounds a chosen subset of its corners. transform draws the whole result through
 * one shader-backed paint: first a rounded rectangle, then square patches over any corners whose
 * flag is off. The four flags and the radius are mutable state read at transform time. They also
 * feed updateDiskCacheKey and equals, so Glide's caches keep differently cornered results apart.
 */
package com.sysaza.yinyuepai.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide transformation that centre-crops the image to the target size and rounds its corners
 * with the given radius (in pixels). setCorners chooses which corners are rounded; the others
 * stay square. All four are rounded until setCorners is called.
 */
public class CornerTransform extends BitmapTransformation {
    private static final String ID = "com.sysaza.yinyuepai.utils.CornerTransform";
    /**
     * Written into every disk cache key so this transformation's output never shares a key with
     * another transformation's output.
     */
    private static final byte[] ID_BYTES = ID.getBytes();

    private final float radius;
    private boolean leftTop = true;
    private boolean rightTop = true;
    private boolean leftBottom = true;
    private boolean rightBottom = true;

    public CornerTransform(Context context, float radius) {
        this.radius = radius;
    }

    /**
     * true rounds that corner, false leaves it square.
     */
    public void setCorners(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // A non-positive requested size falls back to the source's own dimension, so the output is
        // never sized zero or negative.
        int width = outWidth > 0 ? outWidth : toTransform.getWidth();
        int height = outHeight > 0 ? outHeight : toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Only the rounded area gets painted, so the bitmap must keep alpha for the clipped
        // corners to stay transparent.
        result.setHasAlpha(true);

        // Centre crop: scale so the bitmap covers the target, then centre it.
        float scale = Math.max((float) width / toTransform.getWidth(), (float) height / toTransform.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // Shifts the scaled image so the overflow is split evenly. In the 400×200 example x moves
        // by (200-400)/2 = -100 and y by 0.
        matrix.postTranslate((width - toTransform.getWidth() * scale) / 2f,
                (height - toTransform.getHeight() * scale) / 2f);
        // CLAMP repeats edge pixels if rounding leaves a sliver uncovered. The local matrix maps
        // the source into output coordinates.
        BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);

        Canvas canvas = new Canvas(result);
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // Square off the corners that are not to be rounded.
        if (!leftTop) {
            // Each patch reuses the same shader paint, so it fills the corner back in with
            // matching image pixels. For width 200 and radius 20, the right-top patch covers x
            // 180–200 and y 0–20.
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (!rightTop) {
            canvas.drawRect(width - radius, 0, width, radius, paint);
        }
        if (!leftBottom) {
            canvas.drawRect(0, height - radius, radius, height, paint);
        }
        if (!rightBottom) {
            canvas.drawRect(width - radius, height - radius, width, height, paint);
        }
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Eight bytes exactly: four for the float radius, then one byte per corner flag in
        // leftTop, rightTop, leftBottom, rightBottom order.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(radius)
                .put((byte) (leftTop ? 1 : 0)).put((byte) (rightTop ? 1 : 0))
                .put((byte) (leftBottom ? 1 : 0)).put((byte) (rightBottom ? 1 : 0)).array());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CornerTransform)) {
            return false;
        }
        CornerTransform other = (CornerTransform) o;
        return radius == other.radius && leftTop == other.leftTop && rightTop == other.rightTop
                && leftBottom == other.leftBottom && rightBottom == other.rightBottom;
    }

    @Override
    public int hashCode() {
        // The corner flags are left out of the hash. Transforms that differ only in corners share
        // a hash code, but equals still tells them apart.
        return ID.hashCode() * 31 + Float.floatToIntBits(radius);
    }
}
