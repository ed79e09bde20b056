/*
 * Extends Glide's RequestOptions so that chains of option calls keep the GlideOptions type from
 * start to finish. Each static ...Of factory creates a fresh instance and applies one setting. The
 * instance methods override the parent's setters and cast the result back to GlideOptions. The
 * cast holds because the parent returns this object or a clone of it. Several presets are built on
 * the first call, switched to autoClone mode and kept in public static fields. Callers share one
 * instance, and any further setter on it returns a modified copy rather than changing the shared
 * preset.
 */
package glide.ext;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.RequestOptions;

import androidx.annotation.IntRange;
import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public final class GlideOptions extends RequestOptions implements Cloneable {

    /**
     * A multiplier of 0.5 on a 400 by 300 target loads the image at 200 by 150. The annotation
     * limits the value to the range 0 to 1.
     */
    @CheckResult
    @NonNull
    public static GlideOptions sizeMultiplierOf(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return new GlideOptions().sizeMultiplier(sizeMultiplier);
    }

    /**
     * The strategy decides whether source data, transformed data, both or neither are written to
     * and read from Glide's disk cache.
     */
    @CheckResult
    @NonNull
    public static GlideOptions diskCacheStrategyOf(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
        return new GlideOptions().diskCacheStrategy(diskCacheStrategy);
    }

    @CheckResult
    @NonNull
    public static GlideOptions priorityOf(@NonNull com.bumptech.glide.Priority priority) {
        return new GlideOptions().priority(priority);
    }

    /**
     * The drawable is shown while the load is running. Null is accepted.
     */
    @CheckResult
    @NonNull
    public static GlideOptions placeholderOf(@Nullable Drawable drawable) {
        return new GlideOptions().placeholder(drawable);
    }

    @CheckResult
    @NonNull
    public static GlideOptions placeholderOf(@DrawableRes int resourceId) {
        return new GlideOptions().placeholder(resourceId);
    }

    /**
     * Shown in place of the placeholder when the load fails.
     */
    @CheckResult
    @NonNull
    public static GlideOptions errorOf(@Nullable Drawable drawable) {
        return new GlideOptions().error(drawable);
    }

    @CheckResult
    @NonNull
    public static GlideOptions errorOf(@DrawableRes int resourceId) {
        return new GlideOptions().error(resourceId);
    }

    /**
     * With true, the result is neither read from nor written to the in-memory cache, but the disk
     * cache is still used.
     */
    @CheckResult
    @NonNull
    public static GlideOptions skipMemoryCacheOf(boolean skipMemoryCache) {
        return new GlideOptions().skipMemoryCache(skipMemoryCache);
    }

    /**
     * Width and height are in pixels and replace the size Glide would otherwise take from the
     * target.
     */
    @CheckResult
    @NonNull
    public static GlideOptions overrideOf(int width, int height) {
        return new GlideOptions().override(width, height);
    }

    @CheckResult
    @NonNull
    public static GlideOptions overrideOf(int size) {
        // overrideOf(200) goes through override(int) to override(200, 200), the same as overrideOf(200, 200).
        return new GlideOptions().override(size);
    }

    /**
     * The key becomes part of the cache key, so a new signature makes loads of the same source
     * miss results cached under the old one.
     */
    @CheckResult
    @NonNull
    public static GlideOptions signatureOf(@NonNull com.bumptech.glide.load.Key signature) {
        return new GlideOptions().signature(signature);
    }

    /**
     * Although it shares the name signatureOf, this overload calls downsample(). It sets how the
     * source is scaled while decoding, not the cache signature.
     */
    @CheckResult
    @NonNull
    public static GlideOptions signatureOf(@NonNull DownsampleStrategy signature) {
        return new GlideOptions().downsample(signature);
    }

    /**
     * The class is the resource type to decode into, for example Bitmap.class.
     */
    @CheckResult
    @NonNull
    public static GlideOptions decodeTypeOf(@NonNull Class<?> clazz) {
        return new GlideOptions().decode(clazz);
    }

    /**
     * The timeout is in milliseconds and applies to fetching the source over the network.
     */
    @CheckResult
    @NonNull
    public static GlideOptions timeoutOf(@IntRange(from = 0L) int timeout) {
        return new GlideOptions().timeout(timeout);
    }

    /**
     * The generic parameter ties the value type to the Option, so an Option<Integer> accepts only
     * an Integer.
     */
    @CheckResult
    @NonNull
    public static <T> GlideOptions optionsOf(@NonNull Option<T> option, @NonNull T value) {
        return new GlideOptions().set(option, value);
    }

    @CheckResult
    @NonNull
    public static GlideOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
        return new GlideOptions().encodeFormat(format);
    }

    /**
     * Quality runs from 0 to 100 and is passed to Bitmap.compress when results are encoded with a
     * lossy format.
     */
    @CheckResult
    @NonNull
    public static GlideOptions encodeQualityOf(@IntRange(from = 0L, to = 100L) int value) {
        return new GlideOptions().encodeQuality(value);
    }

    /**
     * Calls format(), which picks the Bitmap config used while decoding, such as ARGB_8888 or
     * RGB_565.
     */
    @CheckResult
    @NonNull
    public static GlideOptions decodeFormatOf(@NonNull DecodeFormat format) {
        return new GlideOptions().format(format);
    }

    /**
     * The value is a time in microseconds that picks the video frame to decode; 2000000 takes the
     * frame at two seconds.
     */
    @CheckResult
    @NonNull
    public static GlideOptions frameOf(@IntRange(from = 0L) long value) {
        return new GlideOptions().frame(value);
    }

    /**
     * The transformation is required, so a load whose resource type has no matching transformation
     * fails instead of skipping it.
     */
    @CheckResult
    @NonNull
    public static GlideOptions transformOf(@NonNull Transformation<Bitmap> transformation) {
        return new GlideOptions().transform(transformation);
    }

    /**
     * The instance is built on the first call, with fitCenter() and then autoClone(), and kept in this public
     * static field. Every later caller receives that same instance.
     */
    public static GlideOptions fitCenterCache;

    @CheckResult
    @NonNull
    public static GlideOptions fitCenterOptions() {
        // autoClone() runs last, after fitCenter() is already stored. From then on, a setter
        // called on the shared object returns a changed copy and leaves the preset as it was.
        if (fitCenterCache == null) {
            fitCenterCache = new GlideOptions().fitCenter().autoClone();
        }
        return fitCenterCache;
    }

    /**
     * Holds the instance built by centerInsideOptions2 and shared by all of its callers.
     */
    public static GlideOptions centerInsideCache;

    @CheckResult
    @NonNull
    public static GlideOptions centerInsideOptions2() {
        if (centerInsideCache == null) {
            centerInsideCache = new GlideOptions().circleCrop().autoClone();
        }
        return centerInsideCache;
    }

    /**
     * Holds the centerInsideOptions preset, which is filled on the first call and returned on
     * every later call.
     */
    public static GlideOptions autoCloneCache;

    /**
     * This caches into autoCloneCache and builds with centerInside(). centerInsideOptions2
     * uses circleCrop() and its own field.
     */
    @CheckResult
    @NonNull
    public static GlideOptions centerInsideOptions() {
        if (autoCloneCache == null) {
            autoCloneCache = new GlideOptions().centerInside().autoClone();
        }
        return autoCloneCache;
    }

    /**
     * Holds the centerCropOptions preset, built once with centerCrop() followed by autoClone().
     */
    public static GlideOptions centerCropCache;

    @CheckResult
    @NonNull
    public static GlideOptions centerCropOptions() {
        if (centerCropCache == null) {
            // centerCrop scales the image until it fills the target and crops whatever overflows.
            centerCropCache = new GlideOptions().centerCrop().autoClone();
        }
        return centerCropCache;
    }

    /**
     * Each override below calls the parent setter and casts its result. Without these overrides, a
     * chain such as new GlideOptions().theme(t) would be typed as RequestOptions and could no
     * longer reach members declared in this class.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions theme(@Nullable Resources.Theme theme) {
        return (GlideOptions) super.theme(theme);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float value) {
        return (GlideOptions) super.sizeMultiplier(value);
    }

    /**
     * Stops Glide from decoding into hardware bitmaps, which matters when the pixels must be read
     * or drawn in software.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions disallowHardwareConfig() {
        return (GlideOptions) super.disallowHardwareConfig();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions useAnimationPool(boolean flag) {
        return (GlideOptions) super.useAnimationPool(flag);
    }

    /**
     * With true, the load succeeds only from the memory or disk cache and fails instead of
     * fetching the source.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions onlyRetrieveFromCache(boolean flag) {
        return (GlideOptions) super.onlyRetrieveFromCache(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions diskCacheStrategy(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (GlideOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions priority(@NonNull com.bumptech.glide.Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions placeholder(@Nullable Drawable drawable) {
        return (GlideOptions) super.placeholder(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions placeholder(@DrawableRes int resourceId) {
        return (GlideOptions) super.placeholder(resourceId);
    }

    /**
     * The fallback is shown when the model being loaded is null, while error covers a load that
     * fails.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions fallback(@Nullable Drawable drawable) {
        return (GlideOptions) super.fallback(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions fallback(@DrawableRes int resourceId) {
        return (GlideOptions) super.fallback(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions error(@Nullable Drawable drawable) {
        return (GlideOptions) super.error(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions error(@DrawableRes int resourceId) {
        return (GlideOptions) super.error(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions skipMemoryCache(boolean flag) {
        return (GlideOptions) super.skipMemoryCache(flag);
    }

    /**
     * Both values are in pixels.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions override(int width, int height) {
        return (GlideOptions) super.override(width, height);
    }

    // Square size: same value for width and height
    @Override
    @CheckResult
    @NonNull
    public GlideOptions override(int size) {
        return override(size, size);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions signature(@NonNull com.bumptech.glide.load.Key key) {
        return (GlideOptions) super.signature(key);
    }

    /**
     * The parameter is named signature but holds a DownsampleStrategy that governs scaling during
     * decode.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions downsample(@NonNull DownsampleStrategy signature) {
        return (GlideOptions) super.downsample(signature);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions decode(@NonNull Class<?> clazz) {
        return (GlideOptions) super.decode(clazz);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions timeout(@IntRange(from = 0L) int value) {
        return (GlideOptions) super.timeout(value);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideOptions set(@NonNull Option<Y> option, @NonNull Y value) {
        return (GlideOptions) super.set(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (GlideOptions) super.encodeFormat(format);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions encodeQuality(@IntRange(from = 0L, to = 100L) int value) {
        return (GlideOptions) super.encodeQuality(value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions format(@NonNull DecodeFormat format) {
        return (GlideOptions) super.format(format);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions frame(@IntRange(from = 0L) long value) {
        return (GlideOptions) super.frame(value);
    }

    /**
     * centerCrop, centerInside, circleCrop and fitCenter each store a Bitmap transformation under
     * the same resource class, so a later call among them replaces an earlier one.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions centerCrop() {
        return (GlideOptions) super.centerCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions centerInside() {
        return (GlideOptions) super.centerInside();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions circleCrop() {
        return (GlideOptions) super.circleCrop();
    }

    /**
     * Clears every transformation set so far, including those from fitCenter or centerCrop, and
     * marks none as required.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions dontTransform() {
        return (GlideOptions) super.dontTransform();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions fitCenter() {
        return (GlideOptions) super.fitCenter();
    }

    /**
     * The optional forms skip resource types that have no matching transformation instead of
     * failing the load.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions optionalCenterCrop() {
        return (GlideOptions) super.optionalCenterCrop();
    }

    /**
     * Not marked CheckResult because it changes this object in place and returns it. Once the
     * object is locked, any further setter throws IllegalStateException, so call clone() first to
     * derive a changed copy.
     */
    @Override
    @NonNull
    public GlideOptions lock() {
        return (GlideOptions) super.lock();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions optionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions optionalCircleCrop() {
        return (GlideOptions) super.optionalCircleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions optionalFitCenter() {
        return (GlideOptions) super.optionalFitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        // Same as transform(Transformation), except that the transformation is optional.
        return (GlideOptions) super.optionalTransform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideOptions optionalTransform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        // Same as transform(Class, Transformation), except that the transformation is optional.
        return (GlideOptions) super.optionalTransform(resourceClass, transformation);
    }

    /**
     * Applies the transformation to one resource class only, for example Bitmap.class, and marks
     * it as required.
     */
    @Override
    @CheckResult
    @NonNull
    public <Y> GlideOptions transform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (GlideOptions) super.transform(resourceClass, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.transform(transformation);
    }

    @Override
    @SafeVarargs
    @CheckResult
    @NonNull
    public final GlideOptions transform(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideOptions) super.transform(transformations);
    }

    @Override
    @Deprecated
    @SafeVarargs
    @CheckResult
    @NonNull
    public final GlideOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideOptions) super.transforms(transformations);
    }

    /**
     * Turns off decoders that return animated resources, so an animated GIF loads as a still
     * image.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions dontAnimate() {
        return (GlideOptions) super.dontAnimate();
    }

    /**
     * Copies the values set on the given options onto this object, and where both set a value, the
     * given options win.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions apply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> options) {
        return (GlideOptions) super.apply(options);
    }

    /**
     * After this call, setters return a modified clone instead of changing this object, which
     * keeps the shared static presets unchanged.
     */
    @Override
    @NonNull
    public GlideOptions autoClone() {
        return (GlideOptions) super.autoClone();
    }

    /**
     * The cast holds because the parent clone starts from Object.clone, which keeps the runtime
     * class GlideOptions.
     */
    @Override
    @CheckResult
    public GlideOptions clone() {
        return (GlideOptions) super.clone();
    }

    /**
     * Built once with dontAnimate() and then autoClone(). Later calls return the stored instance.
     */
    public static GlideOptions dontAnimateCache;

    @CheckResult
    @NonNull
    public static GlideOptions dontAnimateOptions() {
        if (dontAnimateCache == null) {
            dontAnimateCache = new GlideOptions().dontAnimate().autoClone();
        }
        return dontAnimateCache;
    }

    /**
     * Built once with dontTransform() and then autoClone(). Later calls return the stored instance.
     */
    public static GlideOptions dontTransformCache;

    @CheckResult
    @NonNull
    public static GlideOptions dontTransformOptions() {
        if (dontTransformCache == null) {
            // Built from dontTransform(), so callers that share this preset get images with no fit
            // or crop applied.
            dontTransformCache = new GlideOptions().dontTransform().autoClone();
        }
        return dontTransformCache;
    }
}
