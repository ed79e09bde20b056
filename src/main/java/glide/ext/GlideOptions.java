package glide.ext;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import h7.i_2;

import j.e0_2;
import j.j_2;
import j.n0_2;
import j.p0_2;
import j.u_2;
import j.v_2;

import o6.b_2;
import o6.h_2;
import o6.m_2;

import y6.q_2;

/**
 * Re-declares each chained setter to return GlideOptions, so a chain keeps this type. Each
 * override only casts the superclass result; a result of another class would throw
 * ClassCastException.
 */
public final class GlideOptions extends i_2 implements Cloneable {

    @j_2
    @n0_2
    public static GlideOptions sizeMultiplierOf(@v_2(from = 0.0, to = 1.0) float sizeMultiplier) {
        // Each static factory creates a fresh instance and applies exactly one call to it.
        return new GlideOptions().F0(sizeMultiplier);
    }

    @j_2
    @n0_2
    public static GlideOptions diskCacheStrategyOf(@n0_2 q6.j_2 diskCacheStrategy) {
        return new GlideOptions().r(diskCacheStrategy);
    }

    @j_2
    @n0_2
    public static GlideOptions priorityOf(@n0_2 com.bumptech.glide.j_2 priority) {
        return new GlideOptions().y0(priority);
    }

    @j_2
    @n0_2
    public static GlideOptions placeholderOf(@p0_2 Drawable drawable) {
        return new GlideOptions().x0(drawable);
    }

    @j_2
    @n0_2
    public static GlideOptions placeholderOf(@u_2 int resourceId) {
        return new GlideOptions().w0(resourceId);
    }

    @j_2
    @n0_2
    public static GlideOptions errorOf(@p0_2 Drawable drawable) {
        return new GlideOptions().y(drawable);
    }

    @j_2
    @n0_2
    public static GlideOptions errorOf(@u_2 int resourceId) {
        return new GlideOptions().x(resourceId);
    }

    @j_2
    @n0_2
    public static GlideOptions skipMemoryCacheOf(boolean skipMemoryCache) {
        return new GlideOptions().G0(skipMemoryCache);
    }

    @j_2
    @n0_2
    public static GlideOptions overrideOf(int width, int height) {
        return new GlideOptions().v0(width, height);
    }

    @j_2
    @n0_2
    public static GlideOptions overrideOf(int size) {
        // overrideOf(200) goes through u0 to v0(200, 200), the same as overrideOf(200, 200).
        return new GlideOptions().u0(size);
    }

    @j_2
    @n0_2
    public static GlideOptions signatureOf(@n0_2 o6.f_2 signature) {
        return new GlideOptions().E0(signature);
    }

    @j_2
    @n0_2
    public static GlideOptions signatureOf(@n0_2 q_2 signature) {
        return new GlideOptions().u(signature);
    }

    @j_2
    @n0_2
    public static GlideOptions decodeTypeOf(@n0_2 Class<?> clazz) {
        return new GlideOptions().p(clazz);
    }

    @j_2
    @n0_2
    public static GlideOptions timeoutOf(@e0_2(from = 0L) int timeout) {
        return new GlideOptions().I0(timeout);
    }

    /**
     * The value's type must match the option's type parameter T, which is checked at compile time.
     */
    @j_2
    @n0_2
    public static <T> GlideOptions optionsOf(@n0_2 h_2<T> option, @n0_2 T value) {
        return new GlideOptions().D0(option, value);
    }

    @j_2
    @n0_2
    public static GlideOptions encodeFormatOf(@n0_2 Bitmap.CompressFormat format) {
        return new GlideOptions().v(format);
    }

    /**
     * The annotated range for quality is 0 to 100. Timeout and frame are annotated from 0, and the
     * size multiplier from 0.0 to 1.0.
     */
    @j_2
    @n0_2
    public static GlideOptions encodeQualityOf(@e0_2(from = 0L, to = 100L) int value) {
        return new GlideOptions().w(value);
    }

    @j_2
    @n0_2
    public static GlideOptions decodeFormatOf(@n0_2 b_2 format) {
        return new GlideOptions().C(format);
    }

    @j_2
    @n0_2
    public static GlideOptions frameOf(@e0_2(from = 0L) long value) {
        return new GlideOptions().D(value);
    }

    @j_2
    @n0_2
    public static GlideOptions transformOf(@n0_2 m_2<Bitmap> transformation) {
        return new GlideOptions().L0(transformation);
    }

    /**
     * The instance is built on the first call, with B() and then g(), and kept in this public
     * static field. Every later caller receives that same instance.
     */
    public static GlideOptions fitCenterCache;

    @j_2
    @n0_2
    public static GlideOptions fitCenterOptions() {
        if (fitCenterCache == null) {
            fitCenterCache = new GlideOptions().B().g();
        }
        return fitCenterCache;
    }

    public static GlideOptions centerInsideCache;

    @j_2
    @n0_2
    public static GlideOptions centerInsideOptions2() {
        if (centerInsideCache == null) {
            centerInsideCache = new GlideOptions().k().g();
        }
        return centerInsideCache;
    }

    public static GlideOptions autoCloneCache;

    /**
     * Despite its name, this caches into autoCloneCache and builds with j(). centerInsideOptions2
     * uses k() and its own field.
     */
    @j_2
    @n0_2
    public static GlideOptions centerInsideOptions() {
        if (autoCloneCache == null) {
            autoCloneCache = new GlideOptions().j().g();
        }
        return autoCloneCache;
    }

    public static GlideOptions centerCropCache;

    @j_2
    @n0_2
    public static GlideOptions centerCropOptions() {
        if (centerCropCache == null) {
            centerCropCache = new GlideOptions().h().g();
        }
        return centerCropCache;
    }

    @Override
    @j_2
    @n0_2
    public GlideOptions H0(@p0_2 Resources.Theme theme) {
        return (GlideOptions) super.H0(theme);
    }

    @Override
    @j_2
    @n0_2
    public GlideOptions F0(@v_2(from = 0.0, to = 1.0) float value) {
        return (GlideOptions) super.F0(value);
    }

    @Override
    @j_2
    @n0_2
    public GlideOptions q() {
        return (GlideOptions) super.q();
    }

    @Override
    @j_2
    @n0_2
    public GlideOptions R0(boolean flag) {
        return (GlideOptions) super.R0(flag);
    }

    @Override
    @j_2
    @n0_2
    public GlideOptions Q0(boolean flag) {
        return (GlideOptions) super.Q0(flag);
    }

    @Override
    @j_2
    @n0_2
    public GlideOptions l0(boolean flag) {
        return (GlideOptions) super.l0(flag);
    }

    @Override
    @j_2
    @n0_2
    public GlideOptions r(@n0_2 q6.j_2 strategy) {
        return (GlideOptions) super.r(strategy);
    }

    @Override
    @j_2
    @n0_2
    public GlideOptions y0(@n0_2 com.bumptech.glide.j_2 priority) {
        return (GlideOptions) super.y0(priority);
    }

    @Override
    @j_2
    @n0_2
    public GlideOptions x0(@p0_2 Drawable drawable) {
        return (GlideOptions) super.x0(drawable);
    }

    @Override
    @j_2
    @n0_2
    public GlideOptions w0(@u_2 int resourceId) {
        return (GlideOptions) super.w0(resourceId);
    }

    @Override
    @j_2
    @n0_2
    public GlideOptions A(@p0_2 Drawable drawable) {
        return (GlideOptions) super.A(drawable);
    }

    @Override
    @j_2
    @n0_2
    public GlideOptions z(@u_2 int resourceId) {
        return (GlideOptions) super.z(resourceId);
    }

    @Override
    @j_2
    @n0_2
    public GlideOptions y(@p0_2 Drawable drawable) {
        return (GlideOptions) super.y(drawable);
    }

    @Override
    @j_2
    @n0_2
    public GlideOptions x(@u_2 int resourceId) {
        return (GlideOptions) super.x(resourceId);
    }

    @Override
    @j_2
    @n0_2
    public GlideOptions G0(boolean flag) {
        return (GlideOptions) super.G0(flag);
    }

    @Override
    @j_2
    @n0_2
    public GlideOptions v0(int width, int height) {
        return (GlideOptions) super.v0(width, height);
    }

    // Square size: same value for width and height
    @Override
    @j_2
    @n0_2
    public GlideOptions u0(int size) {
        return v0(size, size);
    }

    @Override
    @j_2
    @n0_2
    public GlideOptions E0(@n0_2 o6.f_2 key) {
        return (GlideOptions) super.E0(key);
    }

    @Override
    @j_2
    @n0_2
    public GlideOptions u(@n0_2 q_2 signature) {
        return (GlideOptions) super.u(signature);
    }

    @Override
    @j_2
    @n0_2
    public GlideOptions p(@n0_2 Class<?> clazz) {
        return (GlideOptions) super.p(clazz);
    }

    @Override
    @j_2
    @n0_2
    public GlideOptions I0(@e0_2(from = 0L) int value) {
        return (GlideOptions) super.I0(value);
    }

    @Override
    @j_2
    @n0_2
    public <Y> GlideOptions D0(@n0_2 h_2<Y> option, @n0_2 Y value) {
        return (GlideOptions) super.D0(option, value);
    }

    @Override
    @j_2
    @n0_2
    public GlideOptions v(@n0_2 Bitmap.CompressFormat format) {
        return (GlideOptions) super.v(format);
    }

    @Override
    @j_2
    @n0_2
    public GlideOptions w(@e0_2(from = 0L, to = 100L) int value) {
        return (GlideOptions) super.w(value);
    }

    @Override
    @j_2
    @n0_2
    public GlideOptions C(@n0_2 b_2 format) {
        return (GlideOptions) super.C(format);
    }

    @Override
    @j_2
    @n0_2
    public GlideOptions D(@e0_2(from = 0L) long value) {
        return (GlideOptions) super.D(value);
    }

    @Override
    @j_2
    @n0_2
    public GlideOptions h() {
        return (GlideOptions) super.h();
    }

    @Override
    @j_2
    @n0_2
    public GlideOptions j() {
        return (GlideOptions) super.j();
    }

    @Override
    @j_2
    @n0_2
    public GlideOptions k() {
        return (GlideOptions) super.k();
    }

    @Override
    @j_2
    @n0_2
    public GlideOptions t() {
        return (GlideOptions) super.t();
    }

    @Override
    @j_2
    @n0_2
    public GlideOptions B() {
        return (GlideOptions) super.B();
    }

    @Override
    @j_2
    @n0_2
    public GlideOptions m0() {
        return (GlideOptions) super.m0();
    }

    @Override
    @n0_2
    public GlideOptions k0() {
        return (GlideOptions) super.k0();
    }

    @Override
    @j_2
    @n0_2
    public GlideOptions n0() {
        return (GlideOptions) super.n0();
    }

    @Override
    @j_2
    @n0_2
    public GlideOptions o0() {
        return (GlideOptions) super.o0();
    }

    @Override
    @j_2
    @n0_2
    public GlideOptions p0() {
        return (GlideOptions) super.p0();
    }

    @Override
    @j_2
    @n0_2
    public GlideOptions s0(@n0_2 m_2<Bitmap> transformation) {
        // Same as L0, except that the flag passed to M0 is false.
        return (GlideOptions) M0(transformation, false);
    }

    @Override
    @j_2
    @n0_2
    public <Y> GlideOptions r0(@n0_2 Class<Y> resourceClass, @n0_2 m_2<Y> transformation) {
        // Same as J0, except that the flag passed to K0 is false.
        return (GlideOptions) K0(resourceClass, transformation, false);
    }

    @Override
    @j_2
    @n0_2
    public <Y> GlideOptions J0(@n0_2 Class<Y> resourceClass, @n0_2 m_2<Y> transformation) {
        return (GlideOptions) K0(resourceClass, transformation, true);
    }

    @Override
    @j_2
    @n0_2
    public GlideOptions L0(@n0_2 m_2<Bitmap> transformation) {
        return (GlideOptions) M0(transformation, true);
    }

    @Override
    @SafeVarargs
    @j_2
    @n0_2
    public final GlideOptions O0(@n0_2 m_2<Bitmap>... transformations) {
        return (GlideOptions) super.O0(transformations);
    }

    @Override
    @Deprecated
    @SafeVarargs
    @j_2
    @n0_2
    public final GlideOptions P0(@n0_2 m_2<Bitmap>... transformations) {
        return (GlideOptions) super.P0(transformations);
    }

    @Override
    @j_2
    @n0_2
    public GlideOptions s() {
        return (GlideOptions) super.s();
    }

    @Override
    @j_2
    @n0_2
    public GlideOptions f(@n0_2 h7.a_2<?> options) {
        return (GlideOptions) super.f(options);
    }

    @Override
    @n0_2
    public GlideOptions g() {
        return (GlideOptions) super.g();
    }

    /**
     * The cast gives callers a GlideOptions without casting it themselves.
     */
    @Override
    @j_2
    public GlideOptions clone() {
        return (GlideOptions) super.clone();
    }

    /**
     * Built once with s() and then g(). Later calls return the stored instance.
     */
    public static GlideOptions dontAnimateCache;

    @j_2
    @n0_2
    public static GlideOptions dontAnimateOptions() {
        if (dontAnimateCache == null) {
            dontAnimateCache = new GlideOptions().s().g();
        }
        return dontAnimateCache;
    }

    /**
     * Built once with t() and then g(). Later calls return the stored instance.
     */
    public static GlideOptions dontTransformCache;

    @j_2
    @n0_2
    public static GlideOptions dontTransformOptions() {
        if (dontTransformCache == null) {
            dontTransformCache = new GlideOptions().t().g();
        }
        return dontTransformCache;
    }
}
