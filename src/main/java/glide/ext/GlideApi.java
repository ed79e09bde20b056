package glide.ext;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;

import j.h1_2;
import j.n0_2;
import j.p0_2;

import java.io.File;

/**
 * The type Glide api.
 */
public final class GlideApi {
    /**
     * Suppresses the lint check so that members marked visible-for-tests can be called from this
     * wrapper. The same applies to init and clearPools.
     */
    @SuppressLint("VisibleForTests")
    @h1_2
    public static void tearDown() {
        c_2.d();
    }

    @n0_2
    public static c_2 get(@n0_2 Context context) {
        return c_2.e(context);
    }

    @p0_2
    public static File getPhotoCacheDir(@n0_2 Context context) {
        return c_2.l(context);
    }

    @p0_2
    public static File getPhotoCacheDir(@n0_2 Context context, @n0_2 String cacheName) {
        return c_2.m(context, cacheName);
    }

    @SuppressLint("VisibleForTests")
    @h1_2
    public static void init(@n0_2 Context context, @n0_2 d_2 builder) {
        c_2.q(context, builder);
    }

    @Deprecated
    @SuppressLint("VisibleForTests")
    @h1_2
    public static void init(c_2 glide) {
        c_2.r(glide);
    }

    @SuppressLint("VisibleForTests")
    @h1_2
    public static void clearPools() {
        c_2.y();
    }

    @n0_2
    public static GlideRequests with(@n0_2 Activity activity) {
        // Each with overload casts the result of c_2 to GlideRequests. Any other returned type
        // fails here with ClassCastException.
        return (GlideRequests) c_2.C(activity);
    }

    @Deprecated
    @n0_2
    public static GlideRequests with(@n0_2 Fragment fragment) {
        return (GlideRequests) c_2.D(fragment);
    }

    @n0_2
    public static GlideRequests with(@n0_2 Context context) {
        return (GlideRequests) c_2.E(context);
    }

    @n0_2
    public static GlideRequests with(@n0_2 View view) {
        return (GlideRequests) c_2.F(view);
    }

    @n0_2
    public static GlideRequests with(@n0_2 androidx.fragment.app.Fragment fragment) {
        return (GlideRequests) c_2.G(fragment);
    }

    @n0_2
    public static GlideRequests with(@n0_2 FragmentActivity activity) {
        return (GlideRequests) c_2.H(activity);
    }
}
