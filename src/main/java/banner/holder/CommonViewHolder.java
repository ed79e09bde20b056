/*
 * Caches the child views of one RecyclerView item and sets their content. Every setter first calls
 * findViewById, which looks the id up in the views SparseArray and falls back to
 * itemView.findViewById. It stores what it finds, so later lookups by the same id skip walking the
 * view tree. The text setters and the image setters other than setImageBitmap2 check the view type
 * and do nothing on a mismatch or a missing view. The background, visibility, bitmap and click
 * setters call the view directly, so an id with no view throws NullPointerException.
 */
package banner.holder;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

/**
 * 自定义 ViewHolder
 *
 */
public class CommonViewHolder<T> extends RecyclerView.ViewHolder {

    /**
     * 一个viewHolder里会有很多个针对不同Id的View,SparseArray保存了控件的id及其对应的View对象
     *
     */
    public final SparseArray<View> views = new SparseArray<>();

    public CommonViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Deprecated
    public void bindPayload(T data, int position, int payload) {
    }


    public void setBackgroundResource2(int resId, @DrawableRes int backgroundRes) {
        View view = findViewById(resId);
        view.setBackgroundResource(backgroundRes);
    }

 
    public void setText3(int resId, @StringRes int strId) {
        View view = findViewById(resId);
        if (view instanceof TextView) {
            ((TextView) view).setText(strId);
        }
    }


    public void setText2(int resId, CharSequence value) {
        View view = findViewById(resId);
        if (view instanceof TextView) {
            ((TextView) view).setText(value);
        }
    }


    public void setTextColor2(int resId, @ColorInt int textColor) {
        View view = findViewById(resId);
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(textColor);
        }
    }


    /**
     * Resolves the color resource through ContextCompat using the item view's context, whereas
     * setTextColor2 takes a color int that is already resolved.
     */
    public void setTextColorRes(@IdRes int resId, @ColorRes int textColorRes) {
        View view = findViewById(resId);
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(ContextCompat.getColor(itemView.getContext(), textColorRes));
        }
    }


    public void setImageResource2(@IdRes int resId, @DrawableRes int imageResId) {
        View view = findViewById(resId);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(imageResId);
        }
    }


    public void setImageDrawable2(@IdRes int resId, Drawable drawable) {
        View view = findViewById(resId);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(drawable);
        }
    }


    /**
     * Casts without a type check, so a view of another type throws ClassCastException here, unlike
     * setImageDrawable2, which skips it.
     */
    public void setImageBitmap2(@IdRes int resId, Bitmap bitmap) {
        ImageView view = (ImageView) findViewById(resId);
        view.setImageBitmap(bitmap);
    }


    public void setBackgroundColor2(int resId, @ColorInt int color) {
        View view = findViewById(resId);
        view.setBackgroundColor(color);
    }


    public void setVisibility2(@IdRes int resId, int visibility) {
        View view = findViewById(resId);
        view.setVisibility(visibility);
    }


    /**
     * The unchecked cast lets the caller choose the type, as in TextView t = findViewById(id), and
     * a wrong type throws ClassCastException at the caller. A miss stores null, and because get
     * then returns null again, that id is searched for in the tree on every call.
     */
    public <V extends View> V findViewById(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    public void setOnClickListener2(int resId, View.OnClickListener listener) {
        View v = findViewById(resId);
        v.setOnClickListener(listener);
    }
}
