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
