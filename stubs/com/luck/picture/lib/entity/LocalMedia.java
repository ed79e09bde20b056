/*
 * Stand-in for PictureSelector (io.github.lucksiege:pictureselector; obfuscated ye/ze/ff/df/cf/pf and cropengine.CropFileEngine in the app): LocalMedia. See the class comment.
 */
package com.luck.picture.lib.entity;

/**
 * Stand-in for PictureSelector's {@code LocalMedia} (io.github.lucksiege:pictureselector): one
 * picked file, as the Uri the picker gave and as a file path the app can read.
 */
public class LocalMedia {

    private final String mPath;
    private final String mRealPath;

    public LocalMedia(String path, String realPath) {
        mPath = path;
        mRealPath = realPath;
    }

    /** The picked item as given by the picker, usually a content:// Uri. */
    public String getPath() {
        return mPath;
    }

    /** A file path with the picked item's bytes. */
    public String getRealPath() {
        return mRealPath;
    }

    @Override
    public String toString() {
        return "LocalMedia{" + mPath + " -> " + mRealPath + "}";
    }
}
