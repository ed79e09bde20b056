/*
 * Stand-in for PictureSelector (io.github.lucksiege:pictureselector; obfuscated ye/ze/ff/df/cf/pf and cropengine.CropFileEngine in the app): CropFileEngine. See the class comment.
 */
package com.luck.picture.lib.engine;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * Stand-in for PictureSelector's {@code CropFileEngine} (io.github.lucksiege:pictureselector):
 * crops a picked image from {@code srcUri} into {@code destUri} and answers the fragment with
 * {@code requestCode}.
 */
public interface CropFileEngine {

    void startCrop(Fragment fragment, Uri srcUri, Uri destUri, ArrayList<String> dataSource, int requestCode);
}
