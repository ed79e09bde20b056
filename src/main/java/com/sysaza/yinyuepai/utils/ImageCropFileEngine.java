package com.sysaza.yinyuepai.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import cropengine.CropFileEngine;

import com.bumptech.glide.Glide;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;

import imageengine.ImageLoaderEngine;

/**
 * Crop engine backed by UCrop. Images shown inside the crop screen are loaded with Glide by url.
 */
public class ImageCropFileEngine implements CropFileEngine {
    @Override
    public void startCrop(Fragment fragment, Uri srcUri, Uri destUri, ArrayList<String> dataSource, int requestCode) {
        UCrop cropRequest = UCrop.l(srcUri, destUri, dataSource);
        cropRequest.m(new ImageLoaderEngine() {
            @Override
            public void loadImage(Context context, String url, ImageView imageView) {
                Glide.with(context).o(url).k1(imageView);
            }

            @Override
            public void loadBitmap(Context context, Uri url, int maxWidth, int maxHeight, Callback<Bitmap> call) {
            }
        });
        UCrop.Options basisOptions = new UCrop.Options();
        basisOptions.S(1.0F, 1.0F);
        basisOptions.c(true);
        basisOptions.K(0);
        basisOptions.M(0);
        cropRequest.v(basisOptions);
        // requireActivity() throws IllegalStateException when the fragment is not attached. Start
        // a crop only while the fragment is added.
        cropRequest.q(fragment.requireActivity(), fragment, requestCode);
    }
}
