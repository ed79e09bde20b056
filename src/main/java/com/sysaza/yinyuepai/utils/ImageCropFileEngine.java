/*
 * Implements the picture-selector crop engine by handing each crop request to UCrop, set up for a
 * square crop with the bottom controls hidden and a status bar and toolbar color of 0.
 */
package com.sysaza.yinyuepai.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.engine.CropFileEngine;

import com.bumptech.glide.Glide;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;

import com.yalantis.ucrop.UCropImageEngine;

public class ImageCropFileEngine implements CropFileEngine {
    @Override
    public void startCrop(Fragment fragment, Uri srcUri, Uri destUri, ArrayList<String> dataSource, int requestCode) {
        UCrop cropRequest = UCrop.of(srcUri, destUri, dataSource);
        // UCrop draws its preview images through this engine. loadImage passes the URL straight to
        // Glide with no prefixing or placeholder.
        cropRequest.setImageEngine(new UCropImageEngine() {
            @Override
            public void loadImage(Context context, String url, ImageView imageView) {
                Glide.with(context).load(url).into(imageView);
            }

            @Override
            public void loadBitmap(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call) {
            }
        });
        UCrop.Options basisOptions = new UCrop.Options();
        // A 1:1 ratio fixes the crop frame to a square.
        basisOptions.withAspectRatio(1.0F, 1.0F);
        basisOptions.setHideBottomControls(true);
        // A color int of 0 has zero alpha, so both bars get a fully transparent color.
        basisOptions.setStatusBarColor(0);
        basisOptions.setToolbarColor(0);
        cropRequest.withOptions(basisOptions);
        // Starts UCrop from the fragment's host activity with the fragment as the result target,
        // so the crop result comes back to that fragment under requestCode. requireActivity throws
        // if the fragment is not attached.
        cropRequest.start(fragment.requireActivity(), fragment, requestCode);
    }
}
