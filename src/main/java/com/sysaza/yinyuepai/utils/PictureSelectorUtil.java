package com.sysaza.yinyuepai.utils;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import ye.m_2;
import ye.q_2;

import ze.k_2;

/**
 * Holds one shared instance; callers go through getInstance() instead of the constructor.
 */
public class PictureSelectorUtil {

    private static final PictureSelectorUtil
            instance = new PictureSelectorUtil();

    /**
     * Opens the selector with up to maxSelectNum picks and reports the chosen paths to the
     * listener.
     */
    public final void openSelector(Context context, int maxSelectNum, boolean crop, OnSelectListener mOnSelectListener) {

        q_2 selectionCreator = q_2.a(context);
        m_2 selectionModel = new m_2(selectionCreator,
                1);
        k_2 config = selectionModel.a;
        config.L0 = GlideEngine.InstanceHolder.instance;
        config.D = false;

        m_2 filterEngine = selectionModel.t0(maxSelectNum);
        filterEngine.a.B = -1;

        filterEngine.e(new ff.c0_2<df.a_2>() {
            @Override
            public void a(ArrayList<df.a_2> result) {
                // 结果回调
                ud.c_2.c("result:" + result);
                // An empty selection never reaches the listener, so onSelected always gets at
                // least one path.
                if (result.isEmpty()) {
                    return;
                }

                if (mOnSelectListener == null) {
                    return;
                }

                ArrayList<String> list = new ArrayList<>();
                for (df.a_2 localMedia : result) {
                    String path;
                    if (localMedia.A().startsWith("content://")) {
                        // 如果是content Uri，则使用X()路径
                        path = localMedia.X();
                    } else {
                        // 否则使用A()路径
                        path = localMedia.A();
                    }
                    list.add(path);

                }

                ud.c_2.d("startSelectAlbum", "paths:" + list);

                // Paths arrive in the order the selector returned the results.
                mOnSelectListener.onSelected(list);

            }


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
        // Images are limited to a single pick.
        openSelector(context, 1, false, listener);
    }

    private void selectAudio(Context context, OnSelectListener listener) {
        // Audio allows up to three picks.
        openSelector(context, 3, false, listener);
    }


    /**
     * The context must be a FragmentActivity, or the cast throws ClassCastException before any
     * permission request.
     */
    public void selectImageWithPermission(Context context, OnSelectListener listener) {


        // The selector opens only from the granted-permission callback.
        PermissionUtil.INSTANCE.requestSinglePickPermission((FragmentActivity) context, () -> {
            selectImage(context, listener);
        });
    }

    public void selectAudioWithPermission(Context context, OnSelectListener listener) {
        PermissionUtil.INSTANCE.requestMultiPickPermission((FragmentActivity) context, () -> {
            selectAudio(context, listener);
        });
    }


    public interface OnSelectListener {
        /**
         * 选择结果回调
         */
        void onSelected(List<String> data);
    }
}
