package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.view.CornerImageView;

import j.n0_2;
import j.p0_2;
import v3.c_2;
import v3.d_2;

import pl.droidsonroids.gif.GifImageView;

/**
 * View references for item_customize_song. bind throws NullPointerException naming the first
 * required view that is missing.
 */
public final class ItemCustomizeSongBinding implements c_2 {
    @n0_2
    public final ShapeConstraintLayout rootView;

    @n0_2
    public final ShapeConstraintLayout rootLayout;

    @n0_2
    public final GifImageView gifView;

    @n0_2
    public final CornerImageView imgPhoto;

    @n0_2
    public final ShapeTextView ivMakeLabel;

    @n0_2
    public final ImageView ivMore;

    @n0_2
    public final ShapeView svTempBg;

    @n0_2
    public final TextView tvCustomizeName;

    public ItemCustomizeSongBinding(@n0_2 ShapeConstraintLayout rootView,
            @n0_2 ShapeConstraintLayout rootLayout, @n0_2 GifImageView gifView,
            @n0_2 CornerImageView imgPhoto, @n0_2 ShapeTextView ivMakeLabel,
            @n0_2 ImageView ivMore, @n0_2 ShapeView svTempBg,
            @n0_2 TextView tvCustomizeName) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.gifView = gifView;
        this.imgPhoto = imgPhoto;
        this.ivMakeLabel = ivMakeLabel;
        this.ivMore = ivMore;
        this.svTempBg = svTempBg;
        this.tvCustomizeName = tvCustomizeName;
    }

    @Override
    @n0_2
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @n0_2
    public static ItemCustomizeSongBinding inflate(@n0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @n0_2
    public static ItemCustomizeSongBinding inflate(@n0_2 LayoutInflater inflater,
            @p0_2 ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false, so parent only supplies layout params. The view is
        // added separately when attachToParent is true.
        View root = inflater.inflate(R.layout.item_customize_song, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @n0_2
    public static ItemCustomizeSongBinding bind(@n0_2 View rootView) {
        // The root must be a ShapeConstraintLayout, or this cast throws. rootLayout and rootView
        // end up as the same object.
        ShapeConstraintLayout rootLayout = (ShapeConstraintLayout) rootView;

        int id;
        // id always holds the id tried last, so after a null result the message names the view
        // that failed. Checks run in field order, and only the first missing view is reported.
        missingId: {
            id = R.ViewIds.gifImageView;
            GifImageView gifView = d_2.a(rootView, id);
            if (gifView == null) {
                break missingId;
            }

            id = R.ViewIds.imgPhoto;
            CornerImageView imgPhoto = d_2.a(rootView, id);
            if (imgPhoto == null) {
                break missingId;
            }

            id = R.ViewIds.ivMakeLabel;
            ShapeTextView ivMakeLabel = d_2.a(rootView, id);
            if (ivMakeLabel == null) {
                break missingId;
            }

            id = R.ViewIds.ivMore;
            ImageView ivMore = d_2.a(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.ViewIds.svTempBg;
            ShapeView svTempBg = d_2.a(rootView, id);
            if (svTempBg == null) {
                break missingId;
            }

            id = R.ViewIds.tvCustomizeName;
            TextView tvCustomizeName = d_2.a(rootView, id);
            if (tvCustomizeName == null) {
                break missingId;
            }

            return new ItemCustomizeSongBinding((ShapeConstraintLayout) rootView, rootLayout,
                    gifView, imgPhoto, ivMakeLabel, ivMore, svTempBg, tvCustomizeName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
