/*
 * Binds an item layout made of a single ShapeTextView, exposing that view both as the root and as
 * typeText. inflate builds it from R.layout.item_sample_type, and bind wraps it without any child
 * lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hjq.shape.view.ShapeTextView;
import com.sysaza.yinyuepai.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class SampleTypeItemBinding implements ViewBinding {
    @NonNull
    public final ShapeTextView rootView;

    @NonNull
    public final ShapeTextView typeText;

    public SampleTypeItemBinding(@NonNull ShapeTextView rootView,
                                  @NonNull ShapeTextView typeText) {
        this.rootView = rootView;
        this.typeText = typeText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SampleTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SampleTypeItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_sample_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SampleTypeItemBinding bind(@NonNull View rootView) {
        // The explicit check fails fast with a NullPointerException labelled "rootView" instead of
        // failing later at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // typeText is the root itself, so rootView and typeText always refer to the same object. A
        // root of any other type throws ClassCastException here.
        ShapeTextView typeText = (ShapeTextView) rootView;


        return new SampleTypeItemBinding((ShapeTextView) rootView, typeText);
    }

    /**
     * Returns the same ShapeTextView as getRoot and typeText.
     */
    @NonNull
    public ShapeTextView getRootLayout(){
        return rootView;
    }
}
