package com.sysaza.yinyuepai.utils;

import android.content.Context;
import android.widget.ImageView;

import cf.f_2;

import com.bumptech.glide.c_2;
import com.sysaza.yinyuepai.R;

import y6.k0_2;

/**
 * Image loader implementation class
 */
public class GlideEngine implements f_2 {
    public GlideEngine() {}
    /**
     * The holder class creates the shared instance on the first getInstance call.
     */
    public static final class InstanceHolder {
        static final GlideEngine instance = new GlideEngine();
    }

    public static GlideEngine getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public void a(Context context, String url, ImageView imageView) {
        // Every load in this class is skipped when pf.a_2.a(context) returns false, leaving the
        // ImageView untouched.
        if (pf.a_2.a(context)) {
            c_2.E(context).o(url).k1(imageView);
        }
    }
    @Override
    public void b(Context context) {
        c_2.E(context).R();
    }
    @Override
    public void c(Context context) {
        c_2.E(context).T();
    }

    @Override
    public void d(Context context, String url, ImageView imageView) {
        if (pf.a_2.a(context)) {
            // Unlike a, this chain passes fixed values (180, 180, 0.5, 8) and
            // ps_image_placeholder.
            c_2.E(context).u()
                    .o(url)
                    .v0(180, 180)
                    .F0(0.5f)
                    .O0(new y6.m_2(), new k0_2(8))
                    .w0(R.drawable.ps_image_placeholder)
                    .k1(imageView);
        }
    }

    @Override
    public void e(Context context, String url, ImageView imageView) {
        if (pf.a_2.a(context)) {
            c_2.E(context)
                    .o(url)
                    .v0(200, 200)
                    .h()
                    .w0(R.drawable.ps_image_placeholder)
                    .k1(imageView);
        }
    }


    @Override
    public void f(Context context, ImageView imageView, String url, int resizeX, int resizeY) {
        // The caller chooses both dimensions, and no placeholder is passed.
        if (pf.a_2.a(context)) {
            c_2.E(context)
                    .o(url)
                    .v0(resizeX, resizeY)
                    .k1(imageView);
        }
    }
}
