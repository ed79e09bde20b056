/*
 * Stand-in for PictureSelector (io.github.lucksiege:pictureselector; obfuscated ye/ze/ff/df/cf/pf and cropengine.CropFileEngine in the app): ActivityCompatHelper. See the class comment.
 */
package com.luck.picture.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Stand-in for PictureSelector's {@code ActivityCompatHelper} (io.github.lucksiege:pictureselector).
 */
public final class ActivityCompatHelper {

    private ActivityCompatHelper() {
    }

    /**
     * Whether an image may be loaded for this context: false when its activity is finishing or
     * destroyed.
     */
    public static boolean assertValidRequest(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }
}
