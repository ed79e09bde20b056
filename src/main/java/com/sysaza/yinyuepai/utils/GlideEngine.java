/*
 * Implements the picture selector's ImageEngine with Glide, so the library's image, album-cover
 * and grid requests are each turned into one Glide request chain. Each load method first checks
 * the context with ActivityCompatHelper, while pause and resume act on the context's requests
 * directly. A single shared instance is reached through getInstance.
 */
package com.sysaza.yinyuepai.utils;

import android.content.Context;
import android.widget.ImageView;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

import com.bumptech.glide.Glide;
import com.sysaza.yinyuepai.R;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Image loader implementation class
 */
public class GlideEngine implements ImageEngine {
    public GlideEngine() {}
    /**
     * Holder idiom: the instance is created when InstanceHolder is first touched, which is the
     * first getInstance call, and JVM class initialisation makes that thread-safe.
     */
    public static final class InstanceHolder {
        static final GlideEngine instance = new GlideEngine();
    }

    public static GlideEngine getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // Every load in this class is skipped when ActivityCompatHelper.assertValidRequest(context) returns false, leaving the
        // ImageView untouched.
        if (ActivityCompatHelper.assertValidRequest(context)) {
            Glide.with(context).load(url).into(imageView);
        }
    }
    @Override
    public void pauseRequests(Context context) {
        // Unlike the load methods, pause and resume run without the assertValidRequest check.
        Glide.with(context).pauseRequests();
    }
    @Override
    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (ActivityCompatHelper.assertValidRequest(context)) {
            // Unlike loadImage, this chain passes fixed values (180, 180, 0.5, 8) and
            // ps_image_placeholder.
            Glide.with(context).asBitmap()
                    .load(url)
                    .override(180, 180)
                    .sizeMultiplier(0.5f)
                    .transform(new CenterCrop(), new RoundedCorners(8))
                    .placeholder(R.drawable.ps_image_placeholder)
                    .into(imageView);
        }
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (ActivityCompatHelper.assertValidRequest(context)) {
            // Grid thumbnails are 200 by 200 and centre-cropped with the placeholder, but unlike
            // album covers they are not decoded as bitmaps or rounded.
            Glide.with(context)
                    .load(url)
                    .override(200, 200)
                    .centerCrop()
                    .placeholder(R.drawable.ps_image_placeholder)
                    .into(imageView);
        }
    }


    @Override
    public void loadImage(Context context, ImageView imageView, String url, int resizeX, int resizeY) {
        if (ActivityCompatHelper.assertValidRequest(context)) {
            // Uses the caller's size with no placeholder or transform.
            Glide.with(context)
                    .load(url)
                    .override(resizeX, resizeY)
                    .into(imageView);
        }
    }
}
