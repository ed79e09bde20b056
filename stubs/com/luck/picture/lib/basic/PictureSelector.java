/*
 * Stand-in for PictureSelector (io.github.lucksiege:pictureselector; obfuscated ye/ze/ff/df/cf/pf and cropengine.CropFileEngine in the app): PictureSelector. See the class comment.
 */
package com.luck.picture.lib.basic;

import android.content.Context;

/**
 * Stand-in for PictureSelector's {@code PictureSelector} (io.github.lucksiege:pictureselector): the
 * start of a pick request.
 */
public final class PictureSelector {

    final Context mContext;

    private PictureSelector(Context context) {
        mContext = context;
    }

    public static PictureSelector create(Context context) {
        return new PictureSelector(context);
    }

    /**
     * Picks from the gallery; chooseMode 1 means images, 2 videos, 3 audio, anything else all.
     */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode);
    }
}
