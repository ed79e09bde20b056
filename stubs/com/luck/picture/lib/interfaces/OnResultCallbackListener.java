/*
 * Stand-in for PictureSelector (io.github.lucksiege:pictureselector; obfuscated ye/ze/ff/df/cf/pf and cropengine.CropFileEngine in the app): OnResultCallbackListener. See the class comment.
 */
package com.luck.picture.lib.interfaces;

import java.util.ArrayList;

/**
 * Stand-in for PictureSelector's {@code OnResultCallbackListener} (io.github.lucksiege:pictureselector):
 * the files the user picked, or that nothing was picked.
 *
 * @param <T> the picked item type
 */
public interface OnResultCallbackListener<T> {

    void onResult(ArrayList<T> result);

    void onCancel();
}
