/*
 * Static helpers that load an image into an ImageView through the GlideApi request builder, most
 * with a transparent placeholder. Most methods that take a String treat a value not starting with
 * "http" as a relative path and prefix it with OSS_URLS. loadAbsoluteImageWithOptions and
 * loadImageWithOptionsAndRadius pass the string through unchanged, and loadLocalFileImage turns
 * such a value into a file Uri. The variants differ in their transformation (center crop, or
 * rounded corners through one of several transformation classes), in whether animation is turned
 * off, and in whether a cross-fade of a caller-given length is used. Every method except
 * loadColorImage returns without loading when its context, source or view is missing.
 */
package com.sysaza.yinyuepai.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.sysaza.yinyuepai.R;

import java.io.File;

import glide.ext.GlideApi;
import glide.ext.GlideOptions;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * Holds no state except OSS_URLS, so each call builds its own request and options.
 */
public class GlideUtils {
    /**
     * Joined to relative paths by plain string concatenation. It is public and not final, so any
     * caller can reassign it, and every later relative load then uses the new value.
     */
    public static String OSS_URLS = "http://cdn.media.example/";
    /**
     * 加载网络图片带圆角
     */
    public static void loadRoundedImage(Context context, String url, ImageView imageView, int radius) {
        // A missing context, URL or view ends the call silently, so the caller gets no error and
        // the view keeps whatever it showed before.
        if (context == null || url == null | imageView == null) {
            return;
        } else {
            // Only the "http" prefix is checked, so both http and https URLs pass through as
            // given. Anything else, such as "img/a.png", becomes OSS_URLS + "img/a.png".
            if (!url.startsWith("http"))
                url = OSS_URLS + url;
            // CenterCrop is listed before RoundedCornersTransformation, so the corners are cut
            // from the already cropped image. The radius is given in dp and converted to pixels,
            // so 8 dp at density 2.0 gives 16 px.
            GlideApi.with(context)
                    .asDrawable()
                    .load(url)
                    .apply(
                            new GlideOptions()
                                            .placeholder(R.color.transparent)
                                    .transform(new CenterCrop(), new RoundedCornersTransformation(ConvertUtils.dp2px(radius)))
                    )
                    .into(imageView);
        }

    }
    /**
     * 加载网络图片
     */
    public static void loadImage(Context context, String imageUrl, ImageView imageView) {
        if (context == null || imageUrl == null | imageView == null) {
            return;
        } else {
            if (!imageUrl.startsWith("http"))
                imageUrl = OSS_URLS + imageUrl;
            // dontAnimate turns off Glide's default transition, so the loaded image replaces the
            // placeholder with no fade.
            GlideApi.with(context)
                    .load(imageUrl)
                    .apply(new GlideOptions()
                            .placeholder(R.color.transparent)
                     )
                    .dontAnimate()
                    .into(imageView);
        }

    }
    /**
     * 加载网络图片
     */
    public static void loadImageWithOptions(Context context, String imageUrl, ImageView imageView, int crossFadeMillis) {
        if (context == null || imageUrl == null | imageView == null) {
            return;
        } else {
            // The cross-fade duration reaches the loader only through this config. enabled is set
            // before build() so the built config carries it.
            DrawableCrossFadeFactory.Builder builder = new DrawableCrossFadeFactory.Builder(crossFadeMillis);
            builder.setCrossFadeEnabled(true);
            DrawableCrossFadeFactory crossFade = builder.build();

            if (!imageUrl.startsWith("http"))
                imageUrl = OSS_URLS + imageUrl;
            // withCrossFade uses the factory built above, so the fade from placeholder to image
            // lasts crossFadeMillis milliseconds.
            GlideApi.with(context)
                    .load(imageUrl)
                    .apply(new GlideOptions()
                            .placeholder(R.color.transparent)
                    )
                    .transition(DrawableTransitionOptions.withCrossFade(crossFade))
                    .into(imageView);
        }

    }
    /**
     * 加载完整地址的网络图片
     */
    public static void loadAbsoluteImageWithOptions(Context context, String imageUrl, ImageView imageView, int crossFadeMillis) {
        if (context == null || imageUrl == null | imageView == null) {
            return;
        } else {
            DrawableCrossFadeFactory.Builder builder = new DrawableCrossFadeFactory.Builder(crossFadeMillis);
            builder.setCrossFadeEnabled(true);
            DrawableCrossFadeFactory crossFade = builder.build();
            // The cross-fade setup is the same as in loadImageWithOptions, but the string is used
            // as given with no OSS_URLS prefix, so it must already be a full address.
            GlideApi.with(context)
                    .load(imageUrl)
                    .apply(new GlideOptions()
                            .placeholder(R.color.transparent)
                    )
                    .transition(DrawableTransitionOptions.withCrossFade(crossFade))
                    .into(imageView);
        }

    }

    /**
     * 加载完整地址的网络图片带圆角
     */
    public static void loadImageWithOptionsAndRadius(Context context, String imageUrl, ImageView imageView, int radius, int crossFadeMillis) {
        if (context == null || imageUrl == null | imageView == null) {
            return;
        } else {
            DrawableCrossFadeFactory.Builder builder = new DrawableCrossFadeFactory.Builder(crossFadeMillis);
            builder.setCrossFadeEnabled(true);
            DrawableCrossFadeFactory crossFade = builder.build();

            // The URL is not prefixed here either. RoundedCorners is applied with no CenterCrop
            // before it, unlike loadRoundedImage.
            GlideApi.with(context)
                    .load(imageUrl)
                    .apply(new GlideOptions()
                            .placeholder(R.color.transparent)
                    )
                    .transition(DrawableTransitionOptions.withCrossFade(crossFade))
                    .transform(new RoundedCorners(ConvertUtils.dp2px(radius)))
                    .into(imageView);
        }

    }


    /**
     * 加载带圆角的图片
     */
    public static void loadCornerImage(Context context, String url, ImageView imageView, int radius) {
        if (context == null || url == null | imageView == null) {
            return;
        } else {
            // The radius is converted to pixels, and all four corner flags are set before the
            // transform is handed to the request, so the request carries those settings.
            CornerTransform cornerTransform = new CornerTransform(context, ConvertUtils.dp2px(radius));
            cornerTransform.setCorners(true, true, true, true);
            if(!url.startsWith("http"))
                url = OSS_URLS + url;
            GlideApi.with(context)
                    .load(url)
                    .apply(new GlideOptions()
                            .placeholder(R.color.transparent)
                            .transform(cornerTransform)
                            .dontAnimate()
                    )
                    .into(imageView);
        }

    }
    /**
     * Loads a relative or absolute URL with rounded corners and uses the view's current drawable
     * as the placeholder, so the old image stays visible until the new one arrives. The request is
     * bound to the application context, so it follows the application lifecycle rather than the
     * caller's.
     */
    public static void loadImageWithViewPlaceholder(Context context, String url, ImageView imageView, int radius) {
        if (context == null || url == null | imageView == null) {
            return;
        } else {
            if(!url.startsWith("http"))
                url = OSS_URLS + url;
            GlideApi.with(context.getApplicationContext())
                    .load(url)
                    .apply(new GlideOptions()
                            .placeholder(imageView.getDrawable())
                            .transform(new RoundedCorners(ConvertUtils.dp2px(radius)))
                            .dontAnimate()
                    )
                    .into(imageView);
        }

    }
    /**
     * 加载本地资源图片带圆角
     */
    public static void loadResourceImage(Context context, int resId, ImageView imageView, int radius) {
        // A resId of 0 counts as no resource and stops the load.
        if (context == null || resId == 0 | imageView == null) {
            return;
        } else {
            CornerTransform cornerTransform = new CornerTransform(context, ConvertUtils.dp2px(radius));
            cornerTransform.setCorners(true, true, true, true);

            GlideApi.with(context)
                    .load(resId)
                    .apply(new GlideOptions()
                            .placeholder(R.color.transparent)
                            .transform(cornerTransform)
                            .dontAnimate()
                    )
                    .into(imageView);
        }

    }

    /**
     * 加载纯色图片带圆角
     */
    public static void loadColorImage(Context context, int color, ImageView imageView, int radius) {
        // The color is wrapped in a ColorDrawable and run through Glide so it gets the same
        // RoundedCorners clipping as a loaded image. For example, 4 dp at density 3.0 gives a 12
        // px radius.
        GlideApi.with(context)
                .load(new ColorDrawable(color))
                .apply(new GlideOptions()
                        .placeholder(R.color.transparent)
                        .transform(new RoundedCorners(ConvertUtils.dp2px(radius)))
                        .dontAnimate()
                )
                .into(imageView);

    }

    /**
     * 加载本地图片
     */
    public static void loadLocalFileImage(Context context, String imageUrl, ImageView imageView, int radius) {
        if (context == null || imageUrl == null | imageView == null) {
            return;
        } else {
            GlideApi.with(context)
                    .asBitmap()
                    .load(imageUrl.startsWith("http")? imageUrl: Uri.fromFile(new File(imageUrl)))
                    .apply(new GlideOptions()
                            .placeholder(R.color.transparent)
                            .frame(0L)
                            .transform(new CenterCrop(), new RoundedCornersTransformation(ConvertUtils.dp2px(radius)))
                    )
                    .into(imageView);
        }

    }
}
