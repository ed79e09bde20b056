/*
 * Static facade over Glide's static entry points: the singleton, photo cache directories, test
 * setup and teardown, the hardware bitmap switch and request managers. Each method passes its
 * arguments to the Glide method of the same name and returns that result. The with overloads also
 * narrow the returned RequestManager to GlideRequests.
 */
package glide.ext;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import androidx.annotation.VisibleForTesting;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

/**
 * The type Glide api.
 */
public final class GlideApi {
    /**
     * Suppresses the lint check so that members marked visible-for-tests can be called from this
     * wrapper. The same applies to init and enableHardwareBitmaps.
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDown() {
        // Releases the Glide singleton, so the next get or with builds a new one.
        Glide.tearDown();
    }

    /**
     * Returns the process-wide Glide instance and creates it from the context on the first call.
     */
    @NonNull
    public static Glide get(@NonNull Context context) {
        return Glide.get(context);
    }

    /**
     * The result may be null, so check it before writing files into it.
     */
    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        return Glide.getPhotoCacheDir(context);
    }

    /**
     * cacheName names a subdirectory inside the application cache directory, and the result may be
     * null.
     */
    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    /**
     * Installs a Glide instance configured by the builder, which later get and with calls then
     * use.
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void init(@NonNull Context context, @NonNull GlideBuilder builder) {
        Glide.init(context, builder);
    }

    @Deprecated
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void init(Glide glide) {
        Glide.init(glide);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void enableHardwareBitmaps() {
        Glide.enableHardwareBitmaps();
    }

    @NonNull
    public static GlideRequests with(@NonNull Activity activity) {
        // Each with overload casts the result of Glide.with to GlideRequests. Any other returned type
        // fails here with ClassCastException.
        return (GlideRequests) Glide.with(activity);
    }

    /**
     * Takes the deprecated platform Fragment, while another overload handles the androidx
     * Fragment.
     */
    @Deprecated
    @NonNull
    public static GlideRequests with(@NonNull Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }

    /**
     * Glide ties the request to the lifecycle of the fragment or activity that holds the view.
     */
    @NonNull
    public static GlideRequests with(@NonNull View view) {
        return (GlideRequests) Glide.with(view);
    }

    @NonNull
    public static GlideRequests with(@NonNull androidx.fragment.app.Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    @NonNull
    public static GlideRequests with(@NonNull FragmentActivity activity) {
        return (GlideRequests) Glide.with(activity);
    }
}
