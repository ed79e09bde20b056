/*
 * Opens the gallery picker once the matching permission is granted and hands the chosen files to
 * an OnSelectListener as plain path strings. The public entry points request storage or
 * media-image permission through PermissionUtil, then call openSelector with a pick limit of one
 * or three. openSelector sets up the picker with the Glide image engine and no camera tile, and
 * its result callback turns each LocalMedia into a path. The shared instance holds no state, so
 * calls do not interfere with each other.
 */
package com.sysaza.yinyuepai.utils;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

public class PictureSelectorUtil {

    private static final PictureSelectorUtil
            instance = new PictureSelectorUtil();

    public final void openSelector(Context context, int maxSelectNum, boolean crop, OnSelectListener mOnSelectListener) {

        PictureSelector selectionCreator = PictureSelector.create(context);
        PictureSelectionModel selectionModel = selectionCreator.openGallery(
                1);
        PictureSelectionModel config = selectionModel;
        config.setImageEngine(GlideEngine.InstanceHolder.instance);
        config.isDisplayCamera(false);

        PictureSelectionModel filterEngine = selectionModel.setMaxSelectNum(maxSelectNum);
        filterEngine.setRequestedOrientation(-1);

        // Results arrive asynchronously; an empty selection or a null listener ends the callback
        // without notifying anyone, so the listener only ever sees non-empty lists.
        filterEngine.forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // 结果回调
                com.hjq.http.EasyLog.print("result:" + result);
                if (result.isEmpty()) {
                    return;
                }

                if (mOnSelectListener == null) {
                    return;
                }

                ArrayList<String> list = new ArrayList<>();
                for (LocalMedia localMedia : result) {
                    String path;
                    // Content URIs are not file paths, so the real path is taken for them; a path
                    // such as /sdcard/a.jpg is passed through unchanged.
                    if (localMedia.getPath().startsWith("content://")) {
                        // 如果是content Uri，则使用getRealPath()路径
                        path = localMedia.getRealPath();
                    } else {
                        // 否则使用getPath()路径
                        path = localMedia.getPath();
                    }
                    list.add(path);

                }

                com.hjq.http.EasyLog.print("startSelectAlbum", "paths:" + list);

                mOnSelectListener.onSelected(list);

            }


            // Cancelling never calls the listener, so callers get no signal when the picker is
            // dismissed.
            @Override
            public void onCancel() {
                // 取消
            }
        });
    }

    public static PictureSelectorUtil getInstance() {
        return instance;
    }


    private void selectImage(Context context, OnSelectListener listener) {
        openSelector(context, 1, false, listener);
    }

    private void selectImages(Context context, OnSelectListener listener) {
        // The report's screenshots allow up to three picks.
        openSelector(context, 3, false, listener);
    }


    public void selectImageWithPermission(Context context, OnSelectListener listener) {


        // The context is cast to FragmentActivity, so passing any other Context throws
        // ClassCastException before any permission request.
        PermissionUtil.INSTANCE.requestStoragePermission((FragmentActivity) context, () -> {
            selectImage(context, listener);
        });
    }

    public void selectImagesWithPermission(Context context, OnSelectListener listener) {
        PermissionUtil.INSTANCE.requestReadMediaImagesPermission((FragmentActivity) context, () -> {
            selectImages(context, listener);
        });
    }


    public interface OnSelectListener {
        /**
         * 选择结果回调
         */
        void onSelected(List<String> data);
    }
}
