/*
 * Stand-in for android-gif-drawable (pl.droidsonroids.gif, native decoder that cannot load here): GifDrawable. See the class comment.
 */
package pl.droidsonroids.gif;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for android-gif-drawable's {@code GifDrawable} (pl.droidsonroids.gif, whose decoder is
 * native code that cannot load here). It decodes the GIF's first frame with {@link BitmapFactory}
 * and draws that still frame; start, stop and pause only change the playing state, since no
 * further frames are decoded.
 */
public class GifDrawable extends Drawable implements Animatable {

    private final Bitmap mFrame;
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
    private boolean mPlaying = true;

    /**
     * Reads the GIF at {@code assetName} in the assets.
     *
     * @throws IOException when the asset cannot be read or is not an image
     */
    public GifDrawable(AssetManager assets, String assetName) throws IOException {
        try (InputStream in = assets.open(assetName)) {
            mFrame = BitmapFactory.decodeStream(in);
        }
        if (mFrame == null) {
            throw new IOException("Cannot decode " + assetName);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (!mFrame.isRecycled()) {
            canvas.drawBitmap(mFrame, null, getBounds(), mPaint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return mFrame.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return mFrame.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        mPlaying = true;
    }

    @Override
    public void stop() {
        mPlaying = false;
    }

    /** Pauses the animation; {@link #start()} resumes it. */
    public void pause() {
        mPlaying = false;
    }

    /** Frees the decoded frame; the drawable draws nothing afterwards. */
    public void recycle() {
        mPlaying = false;
        mFrame.recycle();
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    @Override
    public boolean isRunning() {
        return mPlaying;
    }
}
