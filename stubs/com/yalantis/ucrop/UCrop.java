/*
 * Stand-in for uCrop (io.github.lucksiege:ucrop, not served; imageengine.ImageLoaderEngine in the app): UCrop. See the class comment.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Stand-in for uCrop's {@code UCrop} (io.github.lucksiege:ucrop, not served). It crops without a
 * crop screen: {@link #start(Context, Fragment, int)} cuts the largest centred part of the source
 * image with the set aspect ratio, writes it as JPEG to the destination Uri and answers the
 * fragment's {@code onActivityResult} with RESULT_OK and the destination as the Intent's data
 * (RESULT_CANCELED when the image cannot be read or written).
 */
public final class UCrop {

    private final Uri mSource;
    private final Uri mDestination;
    private Options mOptions = new Options();
    private UCropImageEngine mImageEngine;

    private UCrop(Uri source, Uri destination) {
        mSource = source;
        mDestination = destination;
    }

    /**
     * @param dataSource the other images of the selection; the stand-in crops only the source
     */
    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination);
    }

    public UCrop setImageEngine(UCropImageEngine engine) {
        mImageEngine = engine;
        return this;
    }

    public UCrop withOptions(Options options) {
        mOptions = options;
        return this;
    }

    public void start(Context context, Fragment fragment, int requestCode) {
        boolean ok = crop(context.getApplicationContext());
        Intent data = ok ? new Intent().setData(mDestination) : null;
        int resultCode = ok ? Activity.RESULT_OK : Activity.RESULT_CANCELED;
        new Handler(Looper.getMainLooper()).post(() -> fragment.onActivityResult(requestCode, resultCode, data));
    }

    private boolean crop(Context context) {
        Bitmap source;
        try (InputStream in = context.getContentResolver().openInputStream(mSource)) {
            source = in != null ? BitmapFactory.decodeStream(in) : null;
        } catch (IOException | SecurityException e) {
            return false;
        }
        if (source == null) {
            return false;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        if (mOptions.mAspectX > 0 && mOptions.mAspectY > 0) {
            float ratio = mOptions.mAspectX / mOptions.mAspectY;
            if (width > height * ratio) {
                width = Math.round(height * ratio);
            } else {
                height = Math.round(width / ratio);
            }
        }
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                (source.getHeight() - height) / 2, width, height);
        try (OutputStream out = context.getContentResolver().openOutputStream(mDestination)) {
            return out != null && cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException | SecurityException e) {
            return false;
        }
    }

    /**
     * Settings of the crop.
     */
    public static final class Options {

        float mAspectX;
        float mAspectY;
        boolean mHideBottomControls;
        int mStatusBarColor;
        int mToolbarColor;

        /** Width to height of the cut; 0 keeps the image's own. */
        public void withAspectRatio(float x, float y) {
            mAspectX = x;
            mAspectY = y;
        }

        /** For the crop screen, which the stand-in does not show. */
        public void setHideBottomControls(boolean hide) {
            mHideBottomControls = hide;
        }

        /** For the crop screen, which the stand-in does not show. */
        public void setStatusBarColor(int color) {
            mStatusBarColor = color;
        }

        /** For the crop screen, which the stand-in does not show. */
        public void setToolbarColor(int color) {
            mToolbarColor = color;
        }
    }
}
