/*
 * Stand-in for PictureSelector (io.github.lucksiege:pictureselector; obfuscated ye/ze/ff/df/cf/pf and cropengine.CropFileEngine in the app): PictureSelectionModel. See the class comment.
 */
package com.luck.picture.lib.basic;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;

import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

/**
 * Stand-in for PictureSelector's {@code PictureSelectionModel} (io.github.lucksiege:pictureselector):
 * the settings of one pick request. {@link #forResult} opens the system's picker (an
 * ACTION_GET_CONTENT intent) from a headless fragment of the activity and answers with the
 * picked items copied to files.
 */
public final class PictureSelectionModel {

    private final PictureSelector mSelector;
    final int mChooseMode;
    ImageEngine mImageEngine;
    boolean mDisplayCamera = true;
    int mMaxSelectNum = 9;
    int mRequestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

    PictureSelectionModel(PictureSelector selector, int chooseMode) {
        mSelector = selector;
        mChooseMode = chooseMode;
    }

    /** Engine for the picker's own screens; the system picker used here does not need it. */
    public PictureSelectionModel setImageEngine(ImageEngine engine) {
        mImageEngine = engine;
        return this;
    }

    /** Whether the picker offers the camera; the system picker decides this itself. */
    public PictureSelectionModel isDisplayCamera(boolean displayCamera) {
        mDisplayCamera = displayCamera;
        return this;
    }

    /** Up to this many items; more than one lets the system picker select several. */
    public PictureSelectionModel setMaxSelectNum(int maxSelectNum) {
        mMaxSelectNum = maxSelectNum;
        return this;
    }

    /** Screen orientation of the picker (-1: unspecified). */
    public PictureSelectionModel setRequestedOrientation(int requestedOrientation) {
        mRequestedOrientation = requestedOrientation;
        return this;
    }

    /**
     * Opens the picker; the listener hears the picked items or the cancel. The selector's context
     * must be (or wrap) a FragmentActivity.
     */
    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        Context context = mSelector.mContext;
        while (context instanceof ContextWrapper && !(context instanceof FragmentActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof FragmentActivity)) {
            throw new IllegalArgumentException("PictureSelector needs a FragmentActivity");
        }
        PickFragment.start((FragmentActivity) context, this, listener);
    }
}
